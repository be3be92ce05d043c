/*
 * Dialog button handler that launches ManualPaymentActivity on top of MainActivity and then closes
 * the dialog, whichever button is pressed.
 */
package app.ui.widgets;

import android.content.DialogInterface;
import android.content.Intent;

import zenroro.luoculture.MainActivity;
import zenroro.luoculture.ManualPaymentActivity;

public class MainActivityPaymentListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MainActivityPaymentListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent goToManualPaymentActivity=new Intent(activity.getApplicationContext(), ManualPaymentActivity.class);
        // Starting through the activity rather than the application context means no
        // FLAG_ACTIVITY_NEW_TASK is needed.
        activity.startActivity(goToManualPaymentActivity);
        dialog.dismiss();
    }
}
