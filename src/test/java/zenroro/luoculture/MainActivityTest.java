/*
 * Exercises MainActivity's menu items, dialogs, back handling, notification clearing, bottom
 * navigation and the scroll behavior of its navigation bar. Each test builds a fresh activity
 * through start, drives it with Robolectric shadows, and reads the result from the next started
 * intent. getNextStartedActivity consumes that intent, so checks on one activity's intents must
 * follow the order in which they were started.
 */
package zenroro.luoculture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zenroro.luoculture.LaunchTest.assertStarts;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import app.ui.widgets.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * clickMenuItem returns true when the activity handled the item; the dialog returned is the
     * latest one shown, which may be an older dialog if this click showed none.
     */
    private static AlertDialog clickMenu(MainActivity main, int itemId) {
        assertTrue(shadowOf(main).clickMenuItem(itemId));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Idling runs the work the click posts, such as dismissal, before the caller checks state.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuDialogsLeadToThePaymentScreen() {
        MainActivity main = start();
        // on a phone in portrait the settings item shows its icon and its word in the action bar
        TextView settings = main.findViewById(R.id.action_settings);
        assertTrue(settings.isShown());
        assertEquals("Settings", settings.getText().toString());
        // Index 1 of the compound drawables is the top one, the icon above the word.
        assertTrue(settings.getCompoundDrawables()[1] instanceof LayerDrawable);
        assertTrue(settings.performClick());
        assertEquals(main.getString(R.string.title_donate), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // Both items open the donate dialog, and its positive button starts ManualPaymentActivity.
        for (int itemId : new int[]{R.id.action_settings, R.id.item1}) {
            click(clickMenu(main, itemId), AlertDialog.BUTTON_POSITIVE);
            assertStarts(ManualPaymentActivity.class, shadowOf(main).getNextStartedActivity());
        }
        // The donate item starts the payment screen at once, with no dialog to confirm.
        clickMenu(main, R.id.donate);
        assertStarts(ManualPaymentActivity.class, shadowOf(main).getNextStartedActivity());

        AlertDialog copyright = clickMenu(main, R.id.item2);
        click(copyright, AlertDialog.BUTTON_POSITIVE);
        assertFalse(copyright.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void storeLinksFallBackToTheWebWithoutAStoreApp() {
        MainActivity main = start();
        shadowOf(main).clickMenuItem(R.id.proIcon);
        // Without activity checking, Robolectric starts any intent, so the store URI itself comes
        // back.
        assertEquals(Uri.parse("market://details?id=com.example.luoculturepro"), shadowOf(main).getNextStartedActivity().getData());
        shadowOf(main).clickMenuItem(R.id.rate);
        assertEquals(Uri.parse("market://details?id=zenroro.luoculture"), shadowOf(main).getNextStartedActivity().getData());

        // only a browser is installed now
        String web = "https://play.google.com/store/apps/details?id=com.example.luoculturepro";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With checking on, starting an intent that no installed activity resolves throws
        // ActivityNotFoundException, so only the web address registered for the browser can
        // succeed; the protext item is expected to fall back to it.
        shadowOf(main.getApplication()).checkActivities(true);
        shadowOf(main).clickMenuItem(R.id.protext);
        assertEquals(Uri.parse(web), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void shareOpensAChooserWithTheShareText() {
        MainActivity main = start();
        shadowOf(main).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Luo Traditional Culture"));
    }

    @Test
    public void backAsksBeforeLeaving() {
        // Three activities, one per button, because two of the choices finish the activity.
        MainActivity stay = start();
        stay.onBackPressed();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(stay.isFinishing());

        MainActivity leave = start();
        leave.onBackPressed();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(leave.isFinishing());

        MainActivity donate = start();
        donate.onBackPressed();
        // The neutral button both finishes the activity and starts the payment screen.
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEUTRAL);
        assertTrue(donate.isFinishing());
        assertStarts(ManualPaymentActivity.class, shadowOf(donate).getNextStartedActivity());
    }

    @Test
    public void startClearsTheAppsNotifications() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(1, new Notification.Builder(context).setContentTitle("news").build());
        start();
        // Starting MainActivity cancels the notification posted above, leaving none.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void bottomNavigationSwapsTabsAndOpensTheDashboard() throws Exception {
        // The store tab loads from Firebase, so an empty Data is served for it.
        StoreTest.serveRows("{}");
        MainActivity main = start();
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.navigation_store);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof StoreFragment);
        navigation.setSelectedItemId(R.id.navigation_home);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof HomeFragment);
        // The dashboard item starts an activity rather than swapping the fragment.
        navigation.setSelectedItemId(R.id.navigation_dashboard);
        assertStarts(AndroidDashboardDesignActivity.class, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void navigationHidesOnScrollDownAndShowsOnScrollUp() {
        MainActivity main = start();
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        CoordinatorLayout parent = (CoordinatorLayout) navigation.getParent();
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) navigation.getLayoutParams()).getBehavior();
        // The behavior accepts vertical nested scrolls only.
        assertTrue(behavior.onStartNestedScroll(parent, navigation, parent, parent, View.SCROLL_AXIS_VERTICAL));
        assertFalse(behavior.onStartNestedScroll(parent, navigation, parent, parent, View.SCROLL_AXIS_HORIZONTAL));

        // A dy of 30 is a downward scroll, and a second of looper time lets the hide animation
        // finish.
        behavior.onNestedPreScroll(parent, navigation, parent, 0, 30, new int[2]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A positive height keeps the next check from passing as 0 equals 0; a translation equal
        // to the height means the bar sits fully below its place.
        assertTrue(navigation.getHeight() > 0);
        assertEquals(navigation.getHeight(), navigation.getTranslationY(), 0f);
        // A dy of -30 scrolls up and brings the bar back to translation 0.
        behavior.onNestedPreScroll(parent, navigation, parent, 0, -30, new int[2]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, navigation.getTranslationY(), 0f);
    }
}
