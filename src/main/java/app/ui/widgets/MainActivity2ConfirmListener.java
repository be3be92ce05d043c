/*
 * Dialog button handler that passes the choice to MainActivity2.handleDialogChoice and then
 * dismisses the dialog; the which argument is ignored.
 */
package app.ui.widgets;

import android.content.DialogInterface;

import zenroro.luoculture.MainActivity2;

public class MainActivity2ConfirmListener implements DialogInterface.OnClickListener {
    public final MainActivity2 activity;

    public MainActivity2ConfirmListener(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.handleDialogChoice();
        dialog.dismiss();
    }
}
