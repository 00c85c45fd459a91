/*
 * Shows a dialog without a title that lists entries added by string resource id. addItem grows
 * itemIds and the adapter together, so one list position indexes both. A click first dismisses the
 * dialog, so the menu closes even with no listener set. It then reports the position and the
 * entry's string id to the listener.
 */
package app.base.menu;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import app.base.R;

/**
 * A list of menu items; a click closes the menu and reports the item to the listener.
 */
public class MenuDialog extends Dialog implements AdapterView.OnItemClickListener {

    public MenuItemListener listener;
    /**
     * Kept in step with items: position k holds the id of the k-th entry added.
     */
    public final List<Integer> itemIds = new ArrayList<Integer>();
    public final ArrayAdapter<String> items;

    public MenuDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.menu_dialog);
        getWindow().setBackgroundDrawableResource(R.drawable.bkg_control_box);

        items = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1);
        ListView list = findViewById(R.id.menuItems);
        list.setAdapter(items);
        list.setOnItemClickListener(this);
    }

    public void addItem(int stringId) {
        itemIds.add(stringId);
        items.add(getContext().getString(stringId));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
        if (listener != null) {
            // After addItem(A) and addItem(B), a click on the second row reports (1, B).
            listener.onItemClick(position, itemIds.get(position));
        }
    }
}
