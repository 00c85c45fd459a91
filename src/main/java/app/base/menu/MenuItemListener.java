/*
 * Receives the chosen menu entry from MenuDialog after the menu has closed.
 */
package app.base.menu;

public interface MenuItemListener {

    /**
     * itemId is the string id that the item was added with.
     */
    void onItemClick(int position, int itemId);
}
