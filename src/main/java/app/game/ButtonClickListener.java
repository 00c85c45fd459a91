/*
 * Routes clicks from the main screen's buttons to handler methods on the activity, picking the
 * handler by the clicked view's id; an id with no matching case does nothing.
 */
package app.game;

import android.view.View;

import elmelio.fifteen.F15MainActivity;
import elmelio.fifteen.R;

public class ButtonClickListener implements View.OnClickListener {

    public final F15MainActivity activity;

    public ButtonClickListener(F15MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.btnNewGame:
                activity.btnNewGame_Click(v);
                break;
            case R.id.btnSound:
                activity.btnSound_Click(v);
                break;
            case R.id.btnHint:
                activity.btnHint_Click(v);
                break;
            case R.id.btnAd:
                activity.btnAddHint_Click(v);
                break;
            case R.id.btnLeaderboard:
                activity.btnLeaderboard_Click(v);
                break;
            case R.id.btnOtherApps:
                activity.btnOtherApps_Click(v);
                break;
            // The menu button calls initMenu directly and passes no View, unlike the other cases.
            case R.id.btnMenu:
                activity.initMenu();
                break;
        }
    }

}
