/*
 * Base activity that occasionally invites the user to review or share the app, and that opens the
 * store page, a publisher search or a share chooser. Each invitation checks the launch count, a
 * preference and a flag, then posts a MessageDialog after a short delay. Pressing review or other
 * apps sets IsAppRatedOrReviewed, and pressing share sets IsAppSharedKey, which stop the matching
 * invitation on later calls.
 */
package app.game;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.Menu;
import android.view.View;

import app.base.core.BaseActivity;
import app.common.prefs.AppSession;
import app.common.prefs.ui.MessageDialog;
import elmelio.fifteen.R;

public class RateShareActivity extends BaseActivity {

    public AppSession session;

    public void maybeShowRateDialog(boolean restoreSettingsFromCloud) {
        // Counts 1, 2 and 4 return here; 3 and every count above 4 continue.
        if (session.getLaunchCount() <= 4 && (session.getLaunchCount() % 3) != 0) {
            return;
        }
        if (session.prefs.getBoolean("IsAppRatedOrReviewed", false)) {
            return;
        }

        // Without an active network no prompt appears; the share invitation has no such check.
        boolean networkAvailable = session.connectivity.getActiveNetworkInfo() != null;
        if (!networkAvailable) {
            return;
        }

        if (restoreSettingsFromCloud) {
            session.restoreSettingsFromCloud();
        }

        if (!session.getFlag("showReviewDialog", true)) {
            return;
        }
        session.setFlag("showReviewDialog", true);

        // show dialog with some delay
        final RateShareActivity activity = this;
        // A Handler built without a Looper argument posts to the calling thread's looper, so this
        // method must run on a thread that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MessageDialog.show(activity,
                        R.string.term_notification_header,
                        R.string.term_message_invite_rate_share,
                        R.string.term_button_review,
                        R.string.term_button_cancel,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                btnReview_Click(v);
                            }
                        }
                        , null, session, "showReviewDialog", false);
            }
        }, 500L);
    }

    public void maybeShowShareDialog(boolean restoreSettingsFromCloud) {
        // Counts 1 to 3 and 5 to 7 return here; 4 and every count above 7 continue.
        if (session.getLaunchCount() <= 7 && (session.getLaunchCount() % 4) != 0) {
            return;
        }
        if (session.prefs.getBoolean("IsAppSharedKey", false)) {
            return;
        }

        if (restoreSettingsFromCloud) {
            session.restoreSettingsFromCloud();
        }

        if (!session.getFlag("showShareDialog", true)) {
            return;
        }
        session.setFlag("showShareDialog", true);

        // show dialog with some delay
        final RateShareActivity activity = this;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MessageDialog.show(activity,
                        R.string.term_notification_header,
                        R.string.term_message_invite_share,
                        R.string.term_button_share,
                        R.string.term_button_later,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The shared flag is written before the chooser opens, so it stays
                                // set even if the user then cancels the share.
                                session.prefs.edit().putBoolean("IsAppSharedKey", true).commit();
                                shareApp();
                            }
                        }
                        , null, session, "showShareDialog", false);
            }
        }, 300L);
    }

    public void btnOtherApps_Click(View v) {
        try
        {
            // Opening the publisher search also sets the rated flag, which stops the rate
            // invitation from appearing again.
            session.prefs.edit().putBoolean("IsAppRatedOrReviewed", true).commit();

            Uri marketUri = Uri.parse("market://search?q=pub:Sample Publisher");
            Intent goMarket = new Intent(Intent.ACTION_VIEW, marketUri);
            startActivity(goMarket);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void btnReview_Click(View v) {
        try
        {
            session.prefs.edit().putBoolean("IsAppRatedOrReviewed", true).commit();

            // If no app handles the market URI, startActivity throws and the catch ignores it, but
            // the rated flag has already been saved.
            Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
            Intent goMarket = new Intent(Intent.ACTION_VIEW, marketUri);
            startActivity(goMarket);
        } catch (Exception ex) {
        }
    }

    public void shareApp() {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, session.getString(R.string.app_name));
            sendIntent.putExtra(Intent.EXTRA_TEXT, session.getString(R.string.term_text_try_app) + "\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(sendIntent, session.getString(R.string.term_menu_recommend_friend)));
        } catch(Exception ex) {
        }
    }

    public void initMenu() {}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        initMenu();
        // Returning false keeps the system options menu from showing, while initMenu still runs on
        // each call.
        return false;
    }

}
