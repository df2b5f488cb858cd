/*
 * Contract that mirrors the RecyclerView.Adapter callbacks for item count, ids, view types,
 * creating and binding holders, and attach and detach, so one object can supply a whole adapter's
 * behaviour.
 */
package app.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface AdapterDelegate<VH extends RecyclerView.ViewHolder> {

    int getItemCount();

    long getItemId(int position);

    int getItemViewType(int position);

    void onAttachedToRecyclerView(RecyclerView recyclerView);

    void onBindViewHolder(VH holder, int position);

    VH onCreateViewHolder(ViewGroup parent, int viewType);

    void onDetachedFromRecyclerView(RecyclerView recyclerView);
}
