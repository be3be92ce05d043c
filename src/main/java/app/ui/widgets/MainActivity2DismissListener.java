/*
 * Dialog button handler that calls handleDialogChoice on MainActivity2 and then dismisses the
 * dialog, whichever button fired it.
 */
package app.ui.widgets;

import android.content.DialogInterface;

import zenroro.luoculture.MainActivity2;

public class MainActivity2DismissListener implements DialogInterface.OnClickListener {
    public final MainActivity2 activity;

    public MainActivity2DismissListener(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.handleDialogChoice();
        dialog.dismiss();
    }
}
