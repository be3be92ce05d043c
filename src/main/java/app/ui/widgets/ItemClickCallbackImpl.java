/*
 * Holds the store fragment so that a tapped list row can reach that fragment's adapter and start
 * activities from it.
 */
package app.ui.widgets;

import zenroro.luoculture.StoreFragment;

public class ItemClickCallbackImpl implements MovieViewHolder.ItemClickCallback {
    public final StoreFragment host;

    public ItemClickCallbackImpl(StoreFragment host) {
        this.host = host;
    }
}
