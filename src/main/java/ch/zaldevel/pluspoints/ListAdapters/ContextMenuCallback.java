/*
 * Receives the adapter position and the menu item id when a context-menu entry is chosen.
 */
package ch.zaldevel.pluspoints.ListAdapters;

public interface ContextMenuCallback {
    boolean onContextMenuItemClick(int index, int menuItemIndex) ;
}
