package zenroro.luoculture;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.widgets.ItemClickCallbackImpl;
import app.ui.widgets.MovieViewHolder;
import app.ui.widgets.StoreFragmentDismissListener;
import app.ui.widgets.StoreFragmentNavigateListener;

import c.a.a.a.a_2;
import c.c.a.m.p.b.j_2;
import c.c.a.m.p.b.n;
import c.e.c.n.v.m;
import c.e.c.n.v.p;
import c.e.c.n.v.z;
import c.e.c.n.v.z0.l;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.firebase.ui.database.ClassSnapshotParser;
import com.firebase.ui.database.FirebaseArray;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.FirebaseDatabaseComponent;

import java.util.Objects;

/**
 * Lists the children of "Data" in the Realtime Database as rows with title, price, description and
 * image, plus pull-to-refresh and a banner ad.
 */
public class StoreFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener  {
    public DatabaseReference query;
    public FirebaseDatabase database;
    public FirebaseRecyclerOptions<Movie> options;
    public FirebaseRecyclerAdapter<Movie, MovieViewHolder> adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeContainer;
    public FrameLayout bannerLayout;
    public AdView adView;
    public RequestOptions requestOptions = new RequestOptions()
            .s(j_2.b, new c.c.a.m.p.b.g_2())
            .k(R.drawable.loading)
            .f(c.c.a.m.n.h_2.a);

    {
        requestOptions = requestOptions.s(j_2.a, new n());
        requestOptions.A = true;
    }
    @Override
    public void K(Bundle savedInstanceState) {
        super.K(savedInstanceState);

        // requireNonNull throws NullPointerException when n() returns null rather than passing
        // null on. The dialog is built only when no network is found.
        if (!(dowry.isNetworkAvailable(Objects.requireNonNull(n())))) {

            AlertDialog.Builder alert = new AlertDialog.Builder(Objects.requireNonNull(n()), android.R.style.Theme_Material_Dialog_Alert);
            AlertController.AlertParams titanic = alert.a;
            titanic.f = "No Internet";
            titanic.h = "Please make sure you have active internet connection ";
            titanic.i = "Close";
            titanic.j = new StoreFragmentDismissListener(this);
            titanic.k = "Dismiss";
            titanic.l = new StoreFragmentNavigateListener(this);
            titanic.c = android.R.drawable.ic_dialog_alert;
            titanic.m = false;
            alert.a().show();
        }
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_store, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);

        // resolves the database of the default app from its configured URL
        FirebaseApp app = FirebaseApp.c();
        app.a();
        String databaseUrl = app.c_4.c_4;
        FirebaseDatabase firebaseDatabase;
        synchronized (FirebaseDatabase.class) {
            // An empty or missing database URL stops here with DatabaseException.
            if (TextUtils.isEmpty(databaseUrl)) {
                throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
            }
            c.e.c.n.v.z0.g_2 parsedUrl = l.e(databaseUrl);
            // The URL must point at the database root, so one that carries a path such as
            // ".../Data" is rejected.
            if (!parsedUrl.b.isEmpty()) {
                throw new DatabaseException("Specified Database URL '" + databaseUrl
                        + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                        + parsedUrl.b.toString());
            }
            MediaSessionCompat.v(app, "Provided FirebaseApp must not be null.");
            app.a();
            FirebaseDatabaseComponent component = app.d.a(FirebaseDatabaseComponent.class);
            MediaSessionCompat.v(component, "Firebase Database component is not present.");
            firebaseDatabase = component.a(parsedUrl.a);
        }
        database = firebaseDatabase;
        // This field is filled at most once. The check and the assignment share this instance's
        // lock, so concurrent callers get the same value.
        synchronized (firebaseDatabase) {
            if (firebaseDatabase.c == null) {
                firebaseDatabase.c = z.a(firebaseDatabase.b, firebaseDatabase.a, firebaseDatabase);
            }
        }
        p repo = firebaseDatabase.c;
        m rootPath = m.f;
        c.e.c.n.v.a1.j_2 defaultParams = c.e.c.n.v.a1.j_2.i;
        if (rootPath.isEmpty()) {
            c.e.c.n.v.z0.m.b("Data");
        } else {
            c.e.c.n.v.z0.m.a("Data");
        }
        // query must be set before setupAdapter runs below, since the adapter reads from it.
        m dataPath = rootPath.n(new m("Data"));
        query = new DatabaseReference(repo, dataPath);

        // With a single span, the grid behaves as a plain vertical list.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(n(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);

        swipeContainer = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        // Setup refresh listener which triggers new data loading
        swipeContainer.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);
        // The runnable runs after the current layout pass. It shows the spinner and calls
        // setupAdapter a second time, replacing the adapter installed just below.
        swipeContainer.post(new Runnable() {
            @Override
            public void run() {
                swipeContainer.setRefreshing(true);
                setupAdapter();
            }
        });
        swipeContainer.setOnRefreshListener(this);
        setupAdapter();
        // initializes the mobile ads SDK
        MediaSessionCompat.L0(s(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
            bannerLayout = (FrameLayout) rootView.findViewById(R.id.banner);
        adView = new AdView(Objects.requireNonNull(n()));
        adView.setAdUnitId(B(R.string.adaptive_banner_ad_Common));
        AdRequest adRequest = a_2.A(bannerLayout, adView);

        DisplayMetrics metrics = a_2.x(Objects.requireNonNull(n()).getWindowManager().getDefaultDisplay());
        // The width is in dp. For example, 1440 px at density 3.5 gives 411 dp, and the cast drops
        // any fraction.
        int adWidth = (int) (metrics.widthPixels / metrics.density);
        AdSize adSize = AdSize.a(n(), adWidth);
        // The size and unit id must be set before loadAd.
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        return rootView;
    }

    @Override
    public void R() {
        F = true;
        // adapter stays null until setupAdapter first runs.
        if (adapter != null) {
            adapter.startListening();
        }
    }

    @Override
    public void T() {
        F = true;
        if (adapter != null) {
            adapter.startListening();
        }
        // Besides starting the current adapter's listener, this builds and installs a new adapter
        // on every call.
        setupAdapter();
    }

    @Override
    public void V() {
        F = true;
        if (adapter != null) {
            adapter.startListening();
        }
    }

    /**
     * Builds a new adapter over query, starts it and installs it on the list, replacing options
     * and adapter on every call. query must already be set.
     */
    public final void setupAdapter() {
        // Each child snapshot is mapped onto Movie, so Movie needs what the database mapper needs:
        // a public no-argument constructor and matching properties.
        ClassSnapshotParser<Movie> parser = new ClassSnapshotParser<>(Movie.class);
        FirebaseArray<Movie> builder = new FirebaseArray<>(query, parser);
        options = new FirebaseRecyclerOptions<>(builder, null, null);
        adapter = new FirebaseRecyclerAdapter<Movie, MovieViewHolder>(options) {

            @Override
            public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return createViewHolder(parent);
            }

            public MovieViewHolder createViewHolder(ViewGroup parent) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.store_item_row, parent, false);
                return new MovieViewHolder(view);
            }

            @Override
            public void x(MovieViewHolder holder, Movie movie) {
                FragmentActivity activity = Objects.requireNonNull(StoreFragment.this.n());
                MediaSessionCompat.t(activity, "You cannot start a load on a not yet attached View or a  Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                RequestManager requestManager = Glide.b(activity).h.b(activity);

                String imageUrl = movie.getImage();
                RequestBuilder<Drawable> requestBuilder = new RequestBuilder<>(requestManager.a, requestManager, Drawable.class, requestManager.b_4);
                requestBuilder.j = imageUrl;
                requestBuilder.m = true;
                requestBuilder.b(requestOptions);
                requestBuilder.i(0.1f);
                requestBuilder.e(holder.imageView);

                holder.titleView.setText(movie.getTitle());
                holder.priceView.setText(movie.getPrice());
                holder.descriptionView.setText(movie.getDescription());
                holder.callback = new ItemClickCallbackImpl(this);

                // The spinner stops only when a row is bound, so if "Data" has no children it
                // keeps spinning.
                swipeContainer.setRefreshing(false);

            }
        };

        // Until startListening runs, the adapter has no database listener and shows no rows. It
        // keeps listening until stopListening is called.
        adapter.startListening();
        recyclerView.setAdapter(adapter);
    }

}
