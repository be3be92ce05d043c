package app.ui.widgets;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;

import zenroro.luoculture.ImageDetailsActivity;
import zenroro.luoculture.Movie;
import zenroro.luoculture.R;

/**
 * Row view for a movie; its click handler expects the callback to be an ItemClickCallbackImpl.
 */
public class MovieViewHolder extends RecyclerView.ViewHolder {

    public interface ItemClickCallback{}

    public ImageView imageView;
    public TextView titleView,priceView,descriptionView;

    public ItemClickCallback callback;

    public MovieViewHolder(View view) {
        super(view);
        imageView=(ImageView) view.findViewById(R.id.image);
        titleView=(TextView) view.findViewById(R.id.title);
        priceView=(TextView) view.findViewById(R.id.price);
        descriptionView=(TextView) view.findViewById(R.id.description);


        // Reads the callback when clicked, so it may be assigned after construction.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemClickCallback clickCallback = callback;
                int position = getAdapterPosition();
                // This cast throws ClassCastException for any other callback type.
                ItemClickCallbackImpl impl = (ItemClickCallbackImpl) clickCallback;
                // Read the clicked movie from the store's adapter and open its details
                FirebaseRecyclerAdapter<Movie, MovieViewHolder> adapter = impl.host.adapter;
                // Each field looks up the item again at the same position.
                String title = ((Movie) adapter.getItem(position)).getTitle();
                String price = ((Movie) adapter.getItem(position)).getPrice();
                String description = ((Movie) adapter.getItem(position)).getDescription();
                String image = ((Movie) adapter.getItem(position)).getImage();
                Intent intent = new Intent(v.getContext(), ImageDetailsActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("price", price);
                intent.putExtra("description", description);
                intent.putExtra("image", image);
                // The host starts the details activity.
                impl.host.startActivity(intent);
            }
        });

        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ItemClickCallback clickCallback = callback;
                getAdapterPosition();
                // Long clicks are consumed, but a callback must be set
                if ((ItemClickCallbackImpl) clickCallback == null) {
                    throw new NullPointerException();
                }
                return true;
            }
        });
    }
}
