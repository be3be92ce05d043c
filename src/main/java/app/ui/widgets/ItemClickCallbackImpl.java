package app.ui.widgets;

import zenroro.luoculture.StoreFragment$5;

/**
 * Links the store's item clicks to the host that owns the adapter.
 */
public class ItemClickCallbackImpl implements MovieViewHolder.ItemClickCallback {
    public final StoreFragment$5 host;

    public ItemClickCallbackImpl(StoreFragment$5 host) {
        this.host = host;
    }
}
