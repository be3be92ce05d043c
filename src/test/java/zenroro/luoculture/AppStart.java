/*
 * Follows each started intent into a newly built activity with LaunchTest.nextStarted. It waits on
 * the store list and its images with StoreTest's helpers, which pump the main looper while the
 * app's background loading runs. The HTTP server must be running before Splash is built, and the
 * finally block shuts it down whether or not a step fails.
 */
package zenroro.luoculture;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The start (not a test): `mvn -B test -Dtest=AppStart` runs the app under Robolectric from its
 * launcher Splash, with the stand-in database server serving stubs/database at the app's
 * firebase_database_url, and prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // the host's part: a device creates the manifest's providers before the first screen
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "zenroro.luoculture.firebaseinitprovider");
        Robolectric.setupContentProvider(PicassoProvider.class, "zenroro.luoculture.com.squareup.picasso");
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The whole request path, query string included, is resolved under stubs/database
                // relative to the working directory, so a request for /Data.json reads
                // stubs/database/Data.json.
                Path file = Paths.get("stubs/database", request.getPath());
                try {
                    return new MockResponse().setBody(new Buffer().write(Files.readAllBytes(file)));
                } catch (IOException e) {
                    // Any read failure, including a missing file, answers 404 rather than failing
                    // the dispatcher.
                    return new MockResponse().setResponseCode(404);
                }
            }
        });
        // The server takes its port from the app's own database URL resource, so the app,
        // configured from that resource, reaches it unchanged; start fails if that port is already
        // taken.
        server.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.firebase_database_url)).getPort());
        try {
            Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
            System.out.println("Splash");
            Intent next = LaunchTest.nextStarted(splash);
            About about = Robolectric.buildActivity(About.class, next).setup().get();
            System.out.println("About: slide 1 of " + about.viewPager.getAdapter().getCount() + ", Skip");
            about.skipButton.performClick();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, LaunchTest.nextStarted(about)).setup().get();
            TextView marquee = main.findViewById(R.id.MarqueeText);
            System.out.println("MainActivity, HomeFragment: \"" + marquee.getText() + "\", banner: "
                    + ((android.view.ViewGroup) main.findViewById(R.id.banner)).getChildAt(0).getClass().getName());
            main.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.navigation)
                    .setSelectedItemId(R.id.navigation_store);
            // Idling commits the fragment transaction, so findFragmentById returns the store.
            shadowOf(Looper.getMainLooper()).idle();
            StoreFragment store = (StoreFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
            // Waits for at least one laid-out row; the wait ends silently at its round limit, and
            // the loop below then prints whatever rows exist.
            StoreTest.waitFor(store, 1);
            System.out.println("StoreFragment, rows from " + server.url("/Data.json") + ":");
            Bitmap loading = BitmapFactory.decodeResource(main.getResources(), R.drawable.loading);
            // Only rows present as child views are printed, not every item the adapter holds.
            for (int row = 0; row < store.recyclerView.getChildCount(); row++) {
                // Glide brings the row's image from the server in place of the loading placeholder
                ImageView image = store.recyclerView.getChildAt(row).findViewById(R.id.image);
                StoreTest.waitUntil(() -> !((BitmapDrawable) image.getDrawable()).getBitmap().sameAs(loading));
                Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
                System.out.println("  " + ((TextView) store.recyclerView.getChildAt(row).findViewById(R.id.title)).getText()
                        + ", " + ((TextView) store.recyclerView.getChildAt(row).findViewById(R.id.price)).getText()
                        + String.format(", image #%06X", bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xFFFFFF));
            }
        } finally {
            // Releases the port taken from the database URL.
            server.shutdown();
        }
    }
}
