/*
 * Handles a level choice by closing the dialog first and then reporting the chosen level to the
 * callback, if one was given.
 */
package app.game;

import android.view.View;
import android.widget.AdapterView;

import app.util.ValueListener;

public final class LevelClickListener implements AdapterView.OnItemClickListener {

    public final LevelsDialog dialog;
    public final ValueListener callback;

    public LevelClickListener(LevelsDialog dialog, ValueListener callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        dialog.dismiss();
        if (callback != null) {
            // Turns the 0-based position into a 1-based level, so position 0 reports level 1.
            callback.onValue(position + 1);
        }
    }
}
