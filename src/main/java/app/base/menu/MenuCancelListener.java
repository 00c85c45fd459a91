/*
 * Click listener that dismisses its MenuDialog whatever view was clicked, so it can serve any
 * cancel button.
 */
package app.base.menu;

import android.view.View;

/**
 * Closes the menu on any click.
 */
public class MenuCancelListener implements View.OnClickListener {

    public final MenuDialog dialog;

    public MenuCancelListener(MenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
