/*
 * Holds the image and text views of one movie row and wires up its clicks. A tap reads the row's
 * current adapter position and reaches the store fragment's FirebaseRecyclerAdapter through the
 * callback. It then starts ImageDetailsActivity with the movie's title, price, description and
 * image as string extras. A long tap is consumed. The callback field must be set before the row is
 * tapped.
 */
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

public class MovieViewHolder extends RecyclerView.ViewHolder {

    public interface ItemClickCallback{}

    public ImageView imageView;
    public TextView titleView,priceView,descriptionView;

    public ItemClickCallback callback;

    public MovieViewHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.image);
        titleView = view.findViewById(R.id.title);
        priceView = view.findViewById(R.id.price);
        descriptionView = view.findViewById(R.id.description);


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the row's current index in the adapter, so the lookup
                // follows items inserted or removed since binding.
                int position = getAdapterPosition();
                // The cast requires callback to be an ItemClickCallbackImpl; any other
                // implementation throws ClassCastException on tap.
                ItemClickCallbackImpl impl = (ItemClickCallbackImpl) callback;
                // Read the clicked movie from the store's adapter and open its details
                FirebaseRecyclerAdapter<Movie, MovieViewHolder> adapter = impl.host.adapter;
                String title = adapter.getItem(position).getTitle();
                String price = adapter.getItem(position).getPrice();
                String description = adapter.getItem(position).getDescription();
                String image = adapter.getItem(position).getImage();
                Intent intent = new Intent(v.getContext(), ImageDetailsActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("price", price);
                intent.putExtra("description", description);
                intent.putExtra("image", image);
                impl.host.startActivity(intent);
            }
        });

        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long clicks are consumed, but a callback must be set
                if (callback == null) {
                    throw new NullPointerException();
                }
                // Returning true marks the long click as handled, so no ordinary click follows it.
                return true;
            }
        });
    }
}
