/*
 * RecyclerView adapter that passes each callback it overrides, unchanged, to the object held in
 * delegate. The list's behaviour can therefore be swapped by assigning a different delegate.
 * Because it also implements AdapterDelegate itself, it can serve as another adapter's delegate.
 */
package app.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class DelegatingAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements AdapterDelegate<VH> {

    /**
     * Must be assigned before the RecyclerView queries the adapter, because while it is null every
     * forwarded call throws NullPointerException. Replacing it does not notify the RecyclerView
     * from this class.
     */
    public AdapterDelegate<VH> delegate;

    @Override
    public int getItemCount() {
        return delegate.getItemCount();
    }

    @Override
    public long getItemId(int position) {
        return delegate.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return delegate.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        delegate.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        delegate.onBindViewHolder(holder, position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegate.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        delegate.onDetachedFromRecyclerView(recyclerView);
    }
}
