package ch.zaldevel.pluspoints.ListAdapters;

/**
 * Marker-Interface to mark DTOs and entities that can be used with the {@link BaseEntitityListAdapter}.
 */
public interface ListEntity {
}
