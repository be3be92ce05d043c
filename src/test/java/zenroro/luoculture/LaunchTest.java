/*
 * Tests the launch flow from Splash to About to MainActivity, the About slides, and the shortcut
 * taken on a later run; nextStarted and assertStarts are shared with the other test classes here.
 */
package zenroro.luoculture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.widgets.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** The intent the activity started last, waiting for one started off the main thread. */
    static Intent nextStarted(android.app.Activity activity) throws InterruptedException {
        // Runs up to 100 rounds, each idling the main looper and then sleeping 50 ms, so work
        // posted from another thread gets about five seconds to start an activity before the
        // AssertionError.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // seen once.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no activity started by " + activity);
    }

    static void assertStarts(Class<?> expected, Intent intent) {
        // Compares only the started class's full name, not extras or flags.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void splashOpensAboutThenSkipReachesHomeWithBanner() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent toAbout = nextStarted(splash);
        assertStarts(About.class, toAbout);

        About about = Robolectric.buildActivity(About.class, toAbout).setup().get();
        about.skipButton.performClick();
        Intent toMain = nextStarted(about);
        assertStarts(MainActivity.class, toMain);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        TextView marquee = home.getView().findViewById(R.id.MarqueeText);
        // A marquee TextView only scrolls while selected, so this checks that HomeFragment
        // selected it.
        assertTrue(marquee.isSelected());
        FrameLayout banner = home.getView().findViewById(R.id.banner);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void firstRunPagesThroughTheSlidesToStart() throws Exception {
        About about = Robolectric.buildActivity(About.class).setup().get();
        // Four slides, with one dot per slide.
        assertEquals(4, about.viewPager.getAdapter().getCount());
        assertEquals(4, about.dotsLayout.getChildCount());
        // For pages 1 to 3, Skip stays visible before each Next, and after idling the pager sits
        // on that page.
        for (int page = 1; page < 4; page++) {
            assertEquals(View.VISIBLE, about.skipButton.getVisibility());
            about.nextButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, about.viewPager.getCurrentItem());
        }
        // On the last slide Next reads Start and Skip is gone, and one more click leaves for
        // MainActivity.
        assertEquals(about.getString(R.string.start), about.nextButton.getText().toString());
        assertEquals(View.GONE, about.skipButton.getVisibility());
        about.nextButton.performClick();
        assertStarts(MainActivity.class, nextStarted(about));
    }

    @Test
    public void laterRunGoesStraightToMain() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes the flag synchronously, so About reads firstRun as false when it is
        // created.
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("firstRun", false).commit();
        About about = Robolectric.buildActivity(About.class).setup().get();
        assertStarts(MainActivity.class, nextStarted(about));
        assertTrue(about.isFinishing());
    }
}
