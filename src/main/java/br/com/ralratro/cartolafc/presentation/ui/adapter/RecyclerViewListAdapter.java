package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per item of a plain list; the subclass creates and binds the rows, and may hand the click
 * listener to each row it creates.
 */
public abstract class RecyclerViewListAdapter<VH extends RecyclerView.ViewHolder, I, L> extends RecyclerView.Adapter<VH> {

    private List<I> items = new ArrayList<>();
    private L clickListener;

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return onCreateItemViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(VH viewHolder, int position) {
        onBindItemViewHolder(viewHolder, position);
    }

    protected abstract VH onCreateItemViewHolder(ViewGroup viewGroup, int viewType);

    protected abstract void onBindItemViewHolder(VH holder, int position);

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<I> getItems() {
        return items;
    }

    public void setItems(List<I> items) {
        this.items = items;
    }

    public L getClickListener() {
        return clickListener;
    }

    public void setClickListener(L clickListener) {
        this.clickListener = clickListener;
    }
}
