/*
 * Builds and shows an AlertDialog from string resource ids. Both buttons go through one handler,
 * which picks the positive or negative View listener by the button pressed. The flag that "don't
 * show again" stores is written inside that same handler, ahead of the listener.
 */
package app.common.prefs.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

import app.base.R;
import app.common.prefs.AppSession;

/**
 * A message with a title and two buttons; each button runs its listener, if any, and closes.
 */
public class MessageDialog {

    public static void show(Context context, int titleId, int messageId, int positiveId, int negativeId,
                            View.OnClickListener positive, View.OnClickListener negative) {
        // With no session and no key, the checkbox never shows and no flag is stored.
        show(context, titleId, messageId, positiveId, negativeId, positive, negative, null, null, false);
    }

    /**
     * With a session and a key the dialog offers "don't show again"; when it is checked, value is
     * stored under key as the dialog closes.
     */
    public static void show(Context context, int titleId, int messageId, int positiveId, int negativeId,
                            final View.OnClickListener positive, final View.OnClickListener negative,
                            final AppSession session, final String key, final boolean value) {
        // Made on every call but added to the dialog only when session and key are both given.
        // Otherwise it stays unchecked and stores nothing.
        final CheckBox dontShowAgain = new CheckBox(context);
        dontShowAgain.setText(R.string.term_dont_show_again);

        DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The flag is stored for either button and before its listener runs, so a listener
                // that reads the flag already sees the new value.
                if (session != null && key != null && dontShowAgain.isChecked()) {
                    session.setFlag(key, value);
                }
                View.OnClickListener listener = which == DialogInterface.BUTTON_POSITIVE ? positive : negative;
                if (listener != null) {
                    // The listener gets the pressed Button as its view; AlertDialog then closes
                    // the dialog after this handler.
                    listener.onClick(((AlertDialog) dialog).getButton(which));
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(titleId)
                .setMessage(messageId)
                .setPositiveButton(positiveId, onClick)
                .setNegativeButton(negativeId, onClick);
        if (session != null && key != null) {
            builder.setView(dontShowAgain);
        }
        builder.show();
    }
}
