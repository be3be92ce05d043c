/*
 * Dialog button handler that sends the user from the store fragment to MainActivity and dismisses
 * the dialog. It then finishes the host activity so that activity leaves the back stack.
 */
package app.ui.widgets;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.Objects;

import zenroro.luoculture.MainActivity;
import zenroro.luoculture.StoreFragment;

public class StoreFragmentNavigateListener implements DialogInterface.OnClickListener {
    public final StoreFragment fragment;

    public StoreFragmentNavigateListener(StoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent goToHome=new Intent(fragment.getActivity(), MainActivity.class);
        fragment.startActivity(goToHome);
        dialog.dismiss();
        // Fails with NullPointerException if the fragment is no longer attached to an activity.
        Objects.requireNonNull(fragment.getActivity()).finish();
    }
}
