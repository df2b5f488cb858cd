/*
 * Shows one price filter section: a disabled title and a nested RecyclerView of price buttons in a
 * 3-column grid. bind installs a fresh FilterPriceListAdapter that shares this holder's
 * RecyclerViewClickListener. It also tags the item view with the filter id and registers onClick
 * on the nested list, which reports the clicked view and this holder's adapter position.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.FilterVO;
import br.com.ralratro.cartolafc.presentation.ui.adapter.FilterPriceListAdapter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.RecyclerViewClickListener;

public class FilterPriceSectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final RecyclerViewClickListener recyclerViewClickListener;
    private final AppCompatTextView textViewTitle;
    private final RecyclerView recyclerView;

    public FilterPriceSectionViewHolder(View itemView, RecyclerViewClickListener recyclerViewClickListener) {
        // Unlike the club and status sections, the constructor sets no click listener on the item
        // view; only the nested list gets this holder as its listener, in bind.
        super(itemView);
        this.recyclerViewClickListener = recyclerViewClickListener;
        textViewTitle = (AppCompatTextView) itemView.findViewById(R.id.view_holder_filter_price_section_text_view_title);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.view_holder_filter_price_section_recycler_view);
    }

    public void bind(FilterVO filter) {
        textViewTitle.setEnabled(false);
        textViewTitle.setClickable(true);
        textViewTitle.setText(filter.getTitle());

        // The adapter and layout manager are rebuilt on every bind, so the nested list shows the
        // latest FilterVO items.
        FilterPriceListAdapter adapter = new FilterPriceListAdapter();
        adapter.setItems(filter.getFilterItemVOList());
        adapter.setClickListener(recyclerViewClickListener);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(ElravexApplication_.getInstance().getApplicationContext(), 3));
        itemView.setTag(filter.getId());
    }

    @Override
    public void onClick(View v) {
        recyclerViewClickListener.onClick(v, getAdapterPosition());
    }
}
