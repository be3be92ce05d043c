/*
 * Runs the main screen. A toolbar carries an options menu, and a bottom navigation bar swaps
 * fragments into frame_container. Navigation items go through openFragment to replaceFragment,
 * except the dashboard item, which starts its own activity. Menu items either open dialogs whose
 * buttons are handled by listener classes given this activity, or open store links built by
 * buildMarketIntent or buildWebIntent. Those links try the market: scheme first and fall back to
 * the https URL when no app can handle it. The back key always opens a non-cancelable exit dialog,
 * and onStart clears this app's notifications each time the screen becomes visible.
 */
package zenroro.luoculture;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.widgets.HomeFragment;
import app.ui.widgets.MainActivityConfirmListener;
import app.ui.widgets.MainActivityPaymentDialogListener;
import app.ui.widgets.MainActivityPaymentListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity extends AppCompatActivity {

    public Toolbar toolbar;
    /**
     * Overwritten with a fixed package id on every buildMarketIntent call.
     */
    public String appId;

    /**
     * Forwards to the given instance's replaceFragment, so every navigation change takes the same
     * transaction path.
     */
    public static void openFragment(MainActivity instance, Fragment fragment) {
        instance.replaceFragment(fragment);
    }

    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // Returning true shows the tapped item as selected; an unknown id returns false and
            // leaves the selection unchanged.
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    openFragment(MainActivity.this, new HomeFragment());
                    return true;
                case R.id.navigation_store:
                    openFragment(MainActivity.this, new StoreFragment());
                    return true;
                case R.id.navigation_dashboard:
                    // The dashboard opens as a separate activity, so the fragment in the content
                    // frame stays as it is.
                    startActivity(new Intent(MainActivity.this, AndroidDashboardDesignActivity.class));
                    return true;
            }
            return false;
        }
    };

    /**
     * Each call swaps out whatever fragment is in frame_container and records an unnamed
     * back-stack entry, so the swap can be reversed by popping the stack.
     */
    public final void replaceFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.frame_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public final Intent buildMarketIntent(String baseUrl) {
        appId = "com.example.luoculturepro";
        Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", baseUrl, appId)));
        // NO_HISTORY keeps the store screen out of the history stack once the user leaves it, and
        // MULTIPLE_TASK with NEW_DOCUMENT opens it as its own task in recents.
        storeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        return storeIntent;
    }

    /**
     * The dialogs only inform, so a choice needs nothing more than closing them.
     */
    public void handleDialogChoice() {
    }

    //rate us link
    public final Intent buildWebIntent(String baseUrl) {
        // Uses getPackageName(), so the link points at this app's own store listing.
        Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", baseUrl, getPackageName())));
        storeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        return storeIntent;
    }


    //share App
    public void shareApp() {

        try {

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Luo Culture APP");
            intent.putExtra(Intent.EXTRA_TEXT, "\nWow!! didn't know Luo Traditional Culture is this great, Am pleased learning it from this APP,\nTry it...\n" + "https://play.google.com/store/apps/details?id=" + "com.example.luoculture" + "\n\n");
            // The chooser asks the user every time which app should share the text, instead of
            // reusing a default.
            startActivity(Intent.createChooser(intent, "Choose one"));
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour. Because the dialog cannot be cancelled, the back
        // key or a tap outside cannot close it, so one of its three buttons must be chosen.
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.myTheme).create();
        alertDialog.setCancelable(false);
        alertDialog.setTitle(R.string.out);
        alertDialog.setMessage("Please as you exit, spread love by supporting us, we'ave appreciated");
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.Yes_btn),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });

        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.donate_btn),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // finish only marks this activity to close, so the payment screen still
                        // starts and the main screen is gone behind it.
                        finish();
                        startActivity(new Intent(getApplicationContext(), ManualPaymentActivity.class));
                    }
                });

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.No_btn),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissing the dialog keeps the user in the app.
                        dialog.dismiss();
                    }
                });

        alertDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.toolbarb);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //initialize bottombar navigation
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(navigationListener);

        //fix Bottom navigation hide and show effect
        ((CoordinatorLayout.LayoutParams) navigation.getLayoutParams()).setBehavior(new BottomNavigationBehavior());

        //Fragment; a recreated activity keeps the one its fragment manager restored
        if (savedInstanceState == null) {
            replaceFragment(new HomeFragment());
        }
    }

    //menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem menuItem = menu.findItem(R.id.action_settings);
        // The cast requires the settings icon to be a layer-list drawable.
        LayerDrawable icon = (LayerDrawable) menuItem.getIcon();
        // Their action layouts show the word under the icon; a tap on one goes where the item goes.
        for (int id : new int[]{R.id.action_settings, R.id.proIcon}) {
            MenuItem item = menu.findItem(id);
            // A custom action view takes the tap itself and does not reach onOptionsItemSelected,
            // so this listener routes it there. Both items must have an action layout, or
            // getActionView returns null.
            item.getActionView().setOnClickListener(view -> onOptionsItemSelected(item));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Ids not handled here fall to the default branch and go to the superclass.
        switch (menuItem.getItemId()) {
            case R.id.action_settings:
                AlertDialog dialog = new AlertDialog.Builder(MainActivity.this, R.style.myTheme).create();
                dialog.setTitle(R.string.title_donate);
                dialog.setMessage(this.getString(R.string.donate));
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, this.getString(R.string.support_btn), new MainActivityPaymentDialogListener(this));
                dialog.show();
                return true;
            case R.id.donate:
                this.startActivity(new Intent(this.getApplicationContext(), ManualPaymentActivity.class));
                return true;
            case R.id.item1:
                AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this, R.style.myTheme).create();
                alertDialog.setTitle(R.string.app_title);
                alertDialog.setMessage(this.getString(R.string.item1));
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, this.getString(R.string.love_it_btn), new MainActivityPaymentListener(this));
                alertDialog.show();
                return true;
            case R.id.item2:
                AlertDialog adialog = new AlertDialog.Builder(MainActivity.this, R.style.myTheme).create();
                adialog.setTitle(R.string.title_copy);
                adialog.setMessage(this.getString(R.string.copy));
                adialog.setButton(AlertDialog.BUTTON_POSITIVE, this.getString(R.string.got_it_btn), new MainActivityConfirmListener(this));
                adialog.show();
                return true;
            case R.id.proIcon:
            // The icon and the text entry share the same store action.
            case R.id.protext:
                try {
                    // A market: URI needs an installed store app. Without one, startActivity
                    // throws ActivityNotFoundException and the https form is opened instead,
                    // usually in a browser.
                    startActivity(buildMarketIntent("market://details"));
                } catch (ActivityNotFoundException ex) {
                    startActivity(buildMarketIntent("https://play.google.com/store/apps/details"));
                }
                return true;
            case R.id.rate:
                try {
                    startActivity(buildWebIntent("market://details"));
                } catch (ActivityNotFoundException ex) {
                    startActivity(buildWebIntent("https://play.google.com/store/apps/details"));
                }
                return true;
            case R.id.share:
                shareApp();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getSystemService can return null, hence the check. cancelAll removes every notification
        // this app has posted.
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }
}
