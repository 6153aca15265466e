/*
 * Marker for list entries that render as the header rather than as data rows.
 */
package ch.zaldevel.pluspoints.ListAdapters;

public interface DecorationListEntity extends ListEntity {
}
