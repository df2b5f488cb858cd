/*
 * Shows one club filter section: a disabled title and a nested RecyclerView of club items in a
 * 4-column grid. bind gives the nested list a fresh FilterClubListListAdapter that shares this
 * holder's listener. Taps on club items and on the section therefore reach the same
 * RecyclerViewClickListener. The section's filter id goes on the item view tag, so it travels with
 * the view passed to that listener.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.FilterVO;
import br.com.ralratro.cartolafc.presentation.ui.adapter.FilterClubListListAdapter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.RecyclerViewClickListener;

public class FilterClubSectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final RecyclerViewClickListener recyclerViewClickListener;
    private final AppCompatTextView textViewTitle;
    private final RecyclerView recyclerView;

    public FilterClubSectionViewHolder(View itemView, RecyclerViewClickListener recyclerViewClickListener) {
        super(itemView);
        this.recyclerViewClickListener = recyclerViewClickListener;
        textViewTitle = (AppCompatTextView) itemView.findViewById(R.id.view_holder_filter_clubs_section_text_view_title);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.view_holder_filter_clubs_section_recycler_view);
        itemView.setOnClickListener(this);
    }

    public void bind(FilterVO filter) {
        textViewTitle.setEnabled(false);
        textViewTitle.setClickable(true);
        textViewTitle.setText(filter.getTitle());

        // A new adapter and layout manager are made on every bind, replacing whatever the previous
        // bind installed on the reused nested list.
        FilterClubListListAdapter adapter = new FilterClubListListAdapter();
        adapter.setItems(filter.getFilterItemVOList());
        adapter.setClickListener(recyclerViewClickListener);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(ElravexApplication_.getInstance().getApplicationContext(), 4));
        itemView.setTag(filter.getId());
    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no adapter
        // position, and that value is passed on unchanged.
        recyclerViewClickListener.onClick(view, getAdapterPosition());
    }

    public void cleanUp() {
        // Drops the nested list's adapter; the next bind installs a new one.
        recyclerView.setAdapter(null);
    }
}
