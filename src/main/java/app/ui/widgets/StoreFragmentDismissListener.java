/*
 * Dialog button handler that only dismisses the dialog; the store fragment passed to the
 * constructor is not kept.
 */
package app.ui.widgets;

import android.content.DialogInterface;

import zenroro.luoculture.StoreFragment;

public class StoreFragmentDismissListener implements DialogInterface.OnClickListener {
    public StoreFragmentDismissListener(StoreFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
