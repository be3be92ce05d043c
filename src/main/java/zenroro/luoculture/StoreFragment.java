/*
 * Lists the children of the Data node of the default Firebase Realtime Database as image-and-text
 * rows in a one-column RecyclerView inside a pull-to-refresh container, alongside an anchored
 * adaptive banner ad. On creation it shows a dialog that cannot be cancelled when no network is
 * found. The list is only ever built in setupAdapter: each call stops the previous
 * FirebaseRecyclerAdapter, makes a new one over a fresh FirebaseArray, starts it and attaches it.
 * setupAdapter is called from onCreateView, from onStart, from a posted task, and on every swipe
 * refresh. The adapter's callbacks are what turn the refresh spinner off.
 */
package zenroro.luoculture;

import android.annotation.SuppressLint;
import android.os.Bundle;
import com.google.android.gms.ads.MobileAds;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

import com.app.ads.util.AdUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Objects;

public class StoreFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener  {
    public DatabaseReference query;
    public FirebaseDatabase database;
    public FirebaseRecyclerOptions<Movie> options;
    public FirebaseRecyclerAdapter<Movie, MovieViewHolder> adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeContainer;
    public FrameLayout bannerLayout;
    public AdView adView;
    /**
     * These Glide options are shared by every row. The loading drawable shows until the image
     * arrives, and DiskCacheStrategy.ALL keeps fetched images in the disk cache.
     */
    public RequestOptions requestOptions = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.loading)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .fitCenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireNonNull throws NullPointerException when getActivity() returns null rather than passing
        // null on. The dialog is built only when no network is found.
        if (!(dowry.isNetworkConnected(Objects.requireNonNull(getActivity())))) {

            AlertDialog.Builder alert = new AlertDialog.Builder(Objects.requireNonNull(getActivity()), android.R.style.Theme_Material_Dialog_Alert);
            alert.setTitle("No Internet");
            alert.setMessage("Please make sure you have active internet connection ");
            alert.setPositiveButton("Close", new StoreFragmentDismissListener(this));
            alert.setNegativeButton("Dismiss", new StoreFragmentNavigateListener(this));
            alert.setIcon(android.R.drawable.ic_dialog_alert);
            // The dialog cannot be cancelled, so Back or a touch outside cannot close it; only one
            // of its two buttons can.
            alert.setCancelable(false);
            alert.create().show();
        }
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_store, container, false);
        recyclerView = rootView.findViewById(R.id.recycler_view);

        // resolves the database of the default app from its configured URL; an empty or missing
        // URL stops here with DatabaseException.
        database = FirebaseDatabase.getInstance();
        // Every adapter built later reads from this reference, so it must be set before the first
        // setupAdapter call below.
        query = database.getReference("Data");

        // A span count of 1 makes the grid a one-column list.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);

        swipeContainer = rootView.findViewById(R.id.swipe_container);
        // Setup refresh listener which triggers new data loading
        swipeContainer.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);
        // The posted task runs on the UI thread after the current work. It turns the spinner on
        // and builds another adapter, which replaces the one created just below. onBindViewHolder,
        // onDataChanged or onError on that adapter turns the spinner off again.
        swipeContainer.post(new Runnable() {
            @Override
            public void run() {
                swipeContainer.setRefreshing(true);
                setupAdapter();
            }
        });
        swipeContainer.setOnRefreshListener(this);
        // An adapter exists from here on, before the posted task runs.
        setupAdapter();
        // initializes the mobile ads SDK
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
            bannerLayout = rootView.findViewById(R.id.banner);
        adView = new AdView(Objects.requireNonNull(getActivity()));
        adView.setAdUnitId(getString(R.string.adaptive_banner_ad_Common));
        AdRequest adRequest = AdUtils.bannerRequest(bannerLayout, adView);

        DisplayMetrics metrics = AdUtils.displayMetricsOf(Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay());
        // dp width is pixels divided by density, truncated: 1080 px at density 3.0 gives 360 dp.
        int adWidth = (int) (metrics.widthPixels / metrics.density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            // The null check covers any call made before setupAdapter has run.
            adapter.startListening();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (adapter != null) {
            adapter.startListening();
        }
        // setupAdapter stops the adapter started just above and replaces it with a new one that is
        // already listening. So each start reloads the list from a fresh snapshot array.
        setupAdapter();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (adapter != null) {
            // Stopping here removes the database listeners while the fragment is stopped; onStart
            // builds a new adapter when it comes back.
            adapter.stopListening();
        }
    }

    public final void setupAdapter() {
        // The adapter being replaced stops listening, so only the newest one holds database listeners.
        if (adapter != null) {
            adapter.stopListening();
        }
        ClassSnapshotParser<Movie> parser = new ClassSnapshotParser<>(Movie.class);
        // The FirebaseArray keeps the children of query in order, each one turned into a Movie by
        // the parser.
        FirebaseArray<Movie> snapshots = new FirebaseArray<>(query, parser);
        options = new FirebaseRecyclerOptions.Builder<Movie>().setSnapshotArray(snapshots).build();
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
            public void onBindViewHolder(MovieViewHolder holder, int position, Movie movie) {
                FragmentActivity activity = Objects.requireNonNull(StoreFragment.this.getActivity());
                // Glide ties the request to the activity's lifecycle, and requireNonNull throws if
                // the fragment is detached during binding. thumbnail(0.1f) first shows a copy at a
                // tenth of the target size, for example 40 by 30 px for a 400 by 300 view, while
                // the full image loads.
                Glide.with(activity).load(movie.getImage()).apply(requestOptions).thumbnail(0.1f).into(holder.imageView);

                holder.titleView.setText(movie.getTitle());
                holder.priceView.setText(movie.getPrice());
                holder.descriptionView.setText(movie.getDescription());
                // Each bind gives the holder a new callback that refers back to this fragment.
                holder.callback = new ItemClickCallbackImpl(StoreFragment.this);

                // Binding a row stops the spinner; onDataChanged and onError stop it when no row comes.
                swipeContainer.setRefreshing(false);

            }

            @Override
            public void onDataChanged() {
                // This runs after each batch of changes, including when Data has no children, so
                // the spinner also stops for an empty list.
                swipeContainer.setRefreshing(false);
            }

            @Override
            public void onError(DatabaseError error) {
                // Calling super first keeps the base class's error handling before the spinner is
                // stopped.
                super.onError(error);
                swipeContainer.setRefreshing(false);
            }
        };

        // The adapter starts listening before it is attached, so the RecyclerView receives rows as
        // the first snapshot arrives.
        adapter.startListening();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // A swipe rebuilds the whole adapter rather than refreshing in place. The new adapter's
        // callbacks stop the spinner that the gesture started.
        setupAdapter();
    }

}
