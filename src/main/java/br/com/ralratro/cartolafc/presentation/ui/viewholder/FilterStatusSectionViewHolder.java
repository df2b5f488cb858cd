/*
 * Shows one status filter section: a disabled title and a nested RecyclerView of status rows in a
 * LinearLayoutManager list. bind fills the list with a fresh FilterStatusListListAdapter that
 * shares this holder's RecyclerViewClickListener. Row taps and taps on the section itself
 * therefore reach one listener. The filter id goes on the item view tag.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.FilterVO;
import br.com.ralratro.cartolafc.presentation.ui.adapter.FilterStatusListListAdapter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.RecyclerViewClickListener;

public class FilterStatusSectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final RecyclerViewClickListener recyclerViewClickListener;
    private final AppCompatTextView textViewTitle;
    private final RecyclerView recyclerView;

    public FilterStatusSectionViewHolder(View itemView, RecyclerViewClickListener recyclerViewClickListener) {
        super(itemView);
        this.recyclerViewClickListener = recyclerViewClickListener;
        textViewTitle = (AppCompatTextView) itemView.findViewById(R.id.view_holder_filter_price_section_text_view_title);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.view_holder_filter_status_section_recycler_view);
        // Taps on the item view report the section with its adapter position, which is
        // RecyclerView.NO_POSITION (-1) when the holder has no position.
        itemView.setOnClickListener(this);
    }

    public void bind(FilterVO filter) {
        textViewTitle.setEnabled(false);
        textViewTitle.setClickable(true);
        textViewTitle.setText(filter.getTitle());

        FilterStatusListListAdapter adapter = new FilterStatusListListAdapter();
        adapter.setItems(filter.getFilterItemVOList());
        adapter.setClickListener(recyclerViewClickListener);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnClickListener(this);
        // A vertical list here, where the club and price sections use grids of 4 and 3 columns.
        recyclerView.setLayoutManager(new LinearLayoutManager(ElravexApplication_.getInstance().getApplicationContext()));
        itemView.setTag(filter.getId());
    }

    @Override
    public void onClick(View v) {
        recyclerViewClickListener.onClick(v, getAdapterPosition());
    }

}
