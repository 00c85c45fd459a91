/*
 * Click listener that closes the given levels dialog whenever a view it is attached to is clicked.
 */
package app.game;

import android.view.View;

public final class DismissListener implements View.OnClickListener {

    public final LevelsDialog dialog;

    public DismissListener(LevelsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
