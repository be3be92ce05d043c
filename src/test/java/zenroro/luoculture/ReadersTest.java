/*
 * Tests the dashboard's buttons and every reader screen. The dashboard test clicks each button
 * from a table and checks the intent it starts. The reader test builds each reader from a table of
 * classes and asset names. For each reader it checks that both HTML pages exist, then checks the
 * banner, the page, icon and background the day/night toggle sets, and the home button.
 */
package zenroro.luoculture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zenroro.luoculture.LaunchTest.assertStarts;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadersTest {

    /**
     * Compares icons by their centre pixel, because the toggle and getDrawable give different
     * drawable objects; a drawable that is not a BitmapDrawable throws ClassCastException.
     */
    private static int fill(Drawable toggleArt) {
        Bitmap bitmap = ((BitmapDrawable) toggleArt).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void dashboardButtonsOpenEverySection() {
        // Pairs of button id and the activity class its click is expected to start.
        Object[][] buttons = {
                {R.id.btn_news_feed, NewsFeedActivity.class}, {R.id.btn_friends, FriendsActivity.class},
                {R.id.btn_messages, MessagesActivity.class}, {R.id.btn_places, PlacesActivity.class},
                {R.id.btn_events, EventsActivity.class}, {R.id.btn_photos, PhotosActivity.class},
                {R.id.mail, MailActivity.class}, {R.id.donate, ManualPaymentActivity.class},
                {R.id.btn_colonial, colonial.class}, {R.id.btn_curses, curses.class}, {R.id.btn_death, death.class},
                {R.id.btn_dowry, dowry.class}, {R.id.btn_origin, origin.class}, {R.id.btn_precolonial, precolonial.class},
                {R.id.btn_taboo, taboo.class}, {R.id.btn_twists, twists.class}};
        AndroidDashboardDesignActivity dashboard = Robolectric.buildActivity(AndroidDashboardDesignActivity.class).setup().get();
        assertTrue(((FrameLayout) dashboard.findViewById(R.id.banner)).getChildAt(0) instanceof AdView);
        for (Object[] button : buttons) {
            // Each click's intent is consumed here, so the next iteration sees only its own.
            dashboard.findViewById((Integer) button[0]).performClick();
            assertStarts((Class<?>) button[1], shadowOf(dashboard).getNextStartedActivity());
        }
        dashboard.findViewById(R.id.home).performClick();
        assertStarts(MainActivity.class, shadowOf(dashboard).getNextStartedActivity());
        // Home starts MainActivity and finishes the dashboard, and back does the same below.
        assertTrue(dashboard.isFinishing());

        AndroidDashboardDesignActivity back = Robolectric.buildActivity(AndroidDashboardDesignActivity.class).setup().get();
        back.onBackPressed();
        assertStarts(MainActivity.class, shadowOf(back).getNextStartedActivity());
        assertTrue(back.isFinishing());
    }

    @Test
    public void everyReaderTogglesBetweenItsDayAndNightPage() throws Exception {
        // Pairs of reader class and asset base name; the day page sits at the asset root and the
        // night page under night/.
        Object[][] readers = {
                {ab.class, "atob"}, {calender.class, "super"}, {colonial.class, "agikuyucolonialperiod"},
                {curses.class, "curses"}, {death.class, "death"}, {dowry.class, "dowry"}, {origin.class, "origin"},
                {precolonial.class, "agikuyucolonialfight"}, {taboo.class, "taboo"}, {tales.class, "tales"},
                {tu.class, "theluo"}, {twists.class, "tounguetwist"}, {NewsFeedActivity.class, "foods"},
                {PhotosActivity.class, "family"}, {PlacesActivity.class, "marriage"}};
        for (Object[] reader : readers) {
            // An unchecked cast, because the table holds the classes as Object.
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) reader[0]).setup().get();
            String day = reader[1] + ".html";
            String night = "night/" + day;
            for (String page : new String[]{day, night}) {
                // AssetManager.open throws IOException for a missing file, so a missing page fails
                // the test here.
                assertNotNull(activity.getAssets().open(page));
            }
            assertTrue(((FrameLayout) activity.findViewById(R.id.banner)).getChildAt(0) instanceof AdView);
            WebView webView = activity.findViewById(R.id.webview);
            ToggleButton toggle = activity.findViewById(R.id.abt);
            // A reader opens on its day page.
            assertEquals("file:///android_asset/" + day, shadowOf(webView).getLastLoadedUrl());
            // setChecked fires the toggle's listener, which loads the night page, swaps the icon
            // and turns the background black.
            toggle.setChecked(true);
            assertEquals(fill(activity.getDrawable(R.drawable.ic_invert_colors_black_24dp)), fill(toggle.getButtonDrawable()));
            assertEquals("file:///android_asset/" + night, shadowOf(webView).getLastLoadedUrl());
            assertEquals(Color.BLACK, shadowOf(webView).getBackgroundColor());
            toggle.setChecked(false);
            assertEquals(fill(activity.getDrawable(R.drawable.ic_invert_colors_off_black_24dp)), fill(toggle.getButtonDrawable()));
            assertEquals("file:///android_asset/" + day, shadowOf(webView).getLastLoadedUrl());
            // Unchecking restores the day page and the R.color.h background.
            assertEquals(activity.getColor(R.color.h), shadowOf(webView).getBackgroundColor());

            // Each reader's home button starts MainActivity and finishes the reader.
            activity.findViewById(R.id.home).performClick();
            assertStarts(MainActivity.class, shadowOf(activity).getNextStartedActivity());
            assertTrue(activity.isFinishing());
        }
    }
}
