/*
 * Binds one filter group: a title that is not editable and a nested four-column grid of the
 * group's items, fed by a new adapter on each bind. The constructor looks up the views once.
 * Clicks on the row or the grid go to the shared listener with the holder's adapter position.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.FilterVO;
import br.com.ralratro.cartolafc.presentation.ui.adapter.FilterClubListListAdapter;
import br.com.ralratro.cartolafc.presentation.ui.adapter.RecyclerViewClickListener;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl_;

public class FilterClubViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Receives clicks from the row and the grid, and is also handed to the nested adapter for its
     * items.
     */
    final RecyclerViewClickListener recyclerViewClickListener;

    AppCompatTextView textViewTitle;

    RecyclerView recyclerView;

    public FilterClubViewHolder(View view, RecyclerViewClickListener recyclerViewClickListener) {
        super(view);
        this.recyclerViewClickListener = recyclerViewClickListener;
        this.textViewTitle = (AppCompatTextView) view.findViewById(R.id.view_filter_item_textview_title);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.view_filter_item_clubs_recycler_view);
        view.setOnClickListener(this);
    }

    public void bind(final FilterVO filterVO) {
        // The title is shown disabled. Its text and typeface are set again on every bind, so a
        // recycled holder shows the current group.
        this.textViewTitle.setEnabled(false);
        this.textViewTitle.setClickable(true);
        this.textViewTitle.setText(filterVO.getTitle());
        this.textViewTitle.setTypeface(FontTypeImpl_.getInstance_(ElravexApplication_.getInstance()).getProximaNovaBold());

        // A new adapter is built on each bind, so a recycled holder never keeps the previous
        // group's items.
        FilterClubListListAdapter filterClubListAdapter = new FilterClubListListAdapter();
        filterClubListAdapter.setItems(filterVO.getFilterItemVOList());
        filterClubListAdapter.setClickListener(this.recyclerViewClickListener);

        this.recyclerView.setAdapter(filterClubListAdapter);
        this.recyclerView.setOnClickListener(this);
        // A span count of 4 lays the items out four to a row. For example, 10 items fill rows of
        // 4, 4 and 2.
        this.recyclerView.setLayoutManager(new GridLayoutManager(ElravexApplication_.getInstance().getApplicationContext(), 4));
        // The group id is stored in the row's tag, where the listener can read it from the clicked
        // view.
        this.itemView.setTag(filterVO.getId());
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) once the holder is no longer
        // tied to an adapter item, so the listener may receive -1.
        recyclerViewClickListener.onClick(v, getAdapterPosition());
    }
}
