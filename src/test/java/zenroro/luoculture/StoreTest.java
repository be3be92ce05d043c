/*
 * Tests StoreFragment's Firebase-backed list, whether its adapter listens across stop and start, a
 * failing server, the no-network dialog, and ImageDetailsActivity. serveRows starts a local server
 * and points the default FirebaseApp at it. Its dispatcher reads the static rows on each request,
 * so a test can change rows later to change the next answer. Firebase loads off the main thread,
 * so waitUntil alternates real sleeps with main looper time until rows appear. MainActivityTest
 * and AppStart also use serveRows, waitUntil and waitFor.
 */
package zenroro.luoculture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zenroro.luoculture.LaunchTest.assertStarts;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.widgets.MovieViewHolder;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.squareup.picasso.PicassoProvider;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    /**
     * Shared by every caller of serveRows; each call shuts down the previous server before making
     * a new one.
     */
    private static MockWebServer server;
    private static String rows;

    /** Serves the given children of "Data" and points the app's Firebase options at them. */
    static void serveRows(String json) throws IOException {
        if (server != null) {
            server.shutdown();
        }
        rows = json;
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the exact path /Data.json is served, so a request with a query string gets
                // 404.
                return request.getPath().equals("/Data.json") ? new MockResponse().setBody(rows) : new MockResponse().setResponseCode(404);
            }
        });
        // start with no argument picks a free port, which is read back for the database URL below.
        server.start();
        // Clearing the existing apps lets initializeApp create a new default app, since
        // initializing a default app twice throws IllegalStateException.
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setDatabaseUrl("http://localhost:" + server.getPort()).build());
    }

    private static StoreFragment openStore(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_store);
        shadowOf(Looper.getMainLooper()).idle();
        return (StoreFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** Runs the main looper while the app's background work goes on, until done or 100 rounds. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Runs at most 100 rounds of a 20 ms sleep plus 50 ms of looper time, and returns without
        // failing when the limit is hit, so the caller's assertions report the timeout.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    static void waitFor(StoreFragment store, int count) throws InterruptedException {
        // Waits for at least count rows to be laid out, so more rows also end the wait.
        waitUntil(() -> store.recyclerView.getChildCount() >= count);
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheRowsAndATapOpensItsDetails() throws Exception {
        // Keys b then a: the rows are expected sorted by key, so Drum under a is row 0 and Nyatiti
        // is row 1.
        serveRows("{\"b\":{\"title\":\"Nyatiti\",\"price\":\"900\",\"description\":\"lyre\",\"image\":\"http://localhost/n.png\"},"
                + "\"a\":{\"title\":\"Drum\",\"price\":\"300\",\"description\":\"ohangla\",\"image\":\"http://localhost/d.png\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StoreFragment store = openStore(main);
        waitFor(store, 2);
        assertTrue(((FrameLayout) store.getView().findViewById(R.id.banner)).getChildAt(0) instanceof AdView);
        // The first request the server received is a plain GET for Data.
        assertEquals("GET /Data.json HTTP/1.1", server.takeRequest().getRequestLine());
        assertEquals("Drum", text(store.recyclerView, 0, R.id.title));
        assertEquals("Nyatiti", text(store.recyclerView, 1, R.id.title));
        assertEquals("900", text(store.recyclerView, 1, R.id.price));

        // Tapping a row starts the details screen with all four of its fields as extras.
        store.recyclerView.getChildAt(1).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertStarts(ImageDetailsActivity.class, details);
        assertEquals("Nyatiti", details.getStringExtra("title"));
        assertEquals("900", details.getStringExtra("price"));
        assertEquals("lyre", details.getStringExtra("description"));
        assertEquals("http://localhost/n.png", details.getStringExtra("image"));

        // a pull reloads the list
        rows = "{\"c\":{\"title\":\"Pot\"},\"d\":{\"title\":\"Stool\"},\"e\":{\"title\":\"Spear\"}}";
        // rows was changed first because the dispatcher reads it when the reload's request
        // arrives; the three new rows carry only titles, and Spear under key e is row 2.
        store.onRefresh();
        waitFor(store, 3);
        assertEquals("Spear", text(store.recyclerView, 2, R.id.title));
    }

    @Test
    public void onlyTheNewestAdapterListensAndAStoppedStoreNone() throws Exception {
        serveRows("{\"a\":{\"title\":\"Drum\"},\"b\":{\"title\":\"Nyatiti\"}}");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        StoreFragment store = openStore(controller.get());
        waitFor(store, 2);
        // Kept so the replaced adapter can be checked after the restart.
        FirebaseRecyclerAdapter<Movie, MovieViewHolder> first = store.adapter;
        // Stopping the activity stops the adapter listening.
        controller.pause().stop();
        assertFalse(first.getSnapshots().isListening());
        controller.start().resume();
        waitUntil(() -> store.adapter.getItemCount() == 2);
        // After the restart the fragment holds a different adapter; the first stays stopped, and
        // isListening(adapter) confirms the new one is the registered listener.
        assertFalse(first.getSnapshots().isListening());
        assertTrue(store.adapter.getSnapshots().isListening(store.adapter));
        assertEquals(2, store.adapter.getItemCount());
    }

    @Test
    public void anUnreachableServerLeavesTheListEmpty() throws Exception {
        serveRows("{}");
        // Shut down after Firebase points at it, so the request for Data fails.
        server.shutdown();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StoreFragment store = openStore(main);
        // The adapter logs the failure under its tag, and the logged error names the Data path.
        waitUntil(() -> !ShadowLog.getLogsForTag("FirebaseRecyclerAdapter").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("FirebaseRecyclerAdapter").get(0).throwable.getMessage().contains("/Data.json"));
        assertEquals(0, store.adapter.getItemCount());
        // The list stays empty and the fragment remains added.
        assertTrue(store.isAdded());
    }

    @Test
    public void withoutNetworkTheDialogClosesOrGoesHome() throws Exception {
        serveRows("{}");
        Context context = RuntimeEnvironment.getApplication();
        // With the default network inactive, dowry.isNetworkConnected reports no connection, and
        // opening the store then shows a dialog.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        assertFalse(dowry.isNetworkConnected(context));

        MainActivity stay = Robolectric.buildActivity(MainActivity.class).setup().get();
        openStore(stay);
        AlertDialog close = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button only closes the dialog.
        close.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(close.isShowing());
        assertFalse(stay.isFinishing());

        MainActivity leave = Robolectric.buildActivity(MainActivity.class).setup().get();
        openStore(leave);
        AlertDialog dismiss = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button starts MainActivity and finishes the current one.
        dismiss.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertStarts(MainActivity.class, shadowOf(leave).getNextStartedActivity());
        assertTrue(leave.isFinishing());
    }

    @Test
    public void detailsShowTheItemOverRunningBackgrounds() {
        // Registers the Picasso provider under its authority before the details screen is built.
        Robolectric.setupContentProvider(PicassoProvider.class, "zenroro.luoculture.com.squareup.picasso");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageDetailsActivity.class)
                .putExtra("title", "Drum").putExtra("price", "300").putExtra("description", "ohangla")
                .putExtra("image", "http://localhost/d.png");
        ActivityController<ImageDetailsActivity> controller = Robolectric.buildActivity(ImageDetailsActivity.class, intent).setup();
        ImageDetailsActivity details = controller.get();
        assertEquals("Drum", details.titleView.getText().toString());
        assertEquals("300", details.priceView.getText().toString());
        assertEquals("ohangla", details.descriptionView.getText().toString());
        assertTrue(details.bannerLayout.getChildAt(0) instanceof AdView);
        // The main layout's background is an AnimationDrawable; both backgrounds run while the
        // screen is resumed, and both stop on pause.
        assertTrue(details.mainLayout.getBackground() instanceof AnimationDrawable);
        assertTrue(details.mainBackground.isRunning() && details.subBackground.isRunning());
        controller.pause();
        assertFalse(details.mainBackground.isRunning() || details.subBackground.isRunning());
        controller.resume();

        // Back finishes the details screen; on a second instance, home starts MainActivity with
        // CLEAR_TOP and finishes that screen too.
        details.findViewById(R.id.back).performClick();
        assertTrue(details.isFinishing());
        ImageDetailsActivity again = Robolectric.buildActivity(ImageDetailsActivity.class, intent).setup().get();
        again.findViewById(R.id.home).performClick();
        Intent home = shadowOf(again).getNextStartedActivity();
        assertStarts(MainActivity.class, home);
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(again.isFinishing());
    }
}
