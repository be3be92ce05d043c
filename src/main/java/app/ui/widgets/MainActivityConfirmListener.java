/*
 * Dialog button handler for MainActivity: it first calls handleDialogChoice on the activity, then
 * dismisses the dialog; the which argument is not read.
 */
package app.ui.widgets;

import android.content.DialogInterface;

import zenroro.luoculture.MainActivity;

public class MainActivityConfirmListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MainActivityConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.handleDialogChoice();
        dialog.dismiss();
    }
}
