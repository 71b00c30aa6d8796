/*
 * Maps RecyclerView's adapter callbacks onto four abstract methods. Each final override forwards
 * one to one, so subclasses cannot replace the forwarding itself.
 */
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter whose subclasses answer getCount, getViewType, createHolder and bindHolder.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {

    public abstract int getCount();

    public abstract int getViewType(int position);

    public abstract ItemHolder createHolder(ViewGroup parent);

    public abstract void bindHolder(ItemHolder holder, int position);

    /**
     * RecyclerView reads the count and types only through these finals, so subclasses answer them
     * through getCount and getViewType.
     */
    @Override
    public final int getItemCount() {
        return getCount();
    }

    @Override
    public final int getItemViewType(int position) {
        return getViewType(position);
    }

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // createHolder gets only the parent; the view type is not passed on.
        return createHolder(parent);
    }

    /**
     * Binding gets the position unchanged, so bindHolder must index the same data that getCount
     * counts.
     */
    @Override
    public final void onBindViewHolder(ItemHolder holder, int position) {
        bindHolder(holder, position);
    }
}
