/*
 * Dialog for level selection that shows the game_levels_dialog layout on a custom background with
 * no title bar.
 */
package app.game;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import elmelio.fifteen.R;

public class LevelsDialog extends Dialog {

    public LevelsDialog(Context context) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.game_levels_dialog);
        getWindow().setBackgroundDrawableResource(R.drawable.bkg_control_box);
    }

}
