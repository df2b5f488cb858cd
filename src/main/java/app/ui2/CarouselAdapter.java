/*
 * Serves a fixed two-page carousel in which the view type equals the position, so page 0 uses the
 * first layout and page 1 the second.
 */
package app.ui2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.viewholder4.ItemViewHolder;
import ui.holder2.ItemHolder;

import org.jetbrains.annotations.NotNull;

public final class CarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return 2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        return i;
    }

    /**
     * Binding does nothing because each page's content comes entirely from its inflated layout.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        // Type 0 gets an ItemViewHolder; every other type, in practice only 1, gets an ItemHolder
        // for the second layout.
        if (i == 0) {
            return new ItemViewHolder(br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater.inflate2(viewGroup, R.layout.item_carousel_page_first, viewGroup, false));
        }
        return new ItemHolder(br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater.inflate2(viewGroup, R.layout.item_carousel_page_second, viewGroup, false));
    }
}
