/*
 * Dialog button handler that opens ManualPaymentActivity from MainActivity and then dismisses the
 * dialog.
 */
package app.ui.widgets;

import android.content.DialogInterface;
import android.content.Intent;

import zenroro.luoculture.MainActivity;
import zenroro.luoculture.ManualPaymentActivity;

public class MainActivityPaymentDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MainActivityPaymentDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The application context only names the target component; the intent is started through
        // the activity, so the new screen joins the activity's task.
        Intent goToManualPaymentActivity=new Intent(activity.getApplicationContext(), ManualPaymentActivity.class);
        activity.startActivity(goToManualPaymentActivity);
        dialog.dismiss();
    }
}
