/*
 * Sectioned adapter for athletes grouped by SectionAthleteVO: each list element is one section
 * whose header binds the section object and whose rows bind its athletes. Item view holders
 * receive this adapter as their click listener. onItemClick turns the flat position into a section
 * index and a relative position before passing both to the registered RecyclerViewClick. Recycled
 * item holders are released through cleanUp.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.SectionAthleteVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.SellPlayerSectionViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.SellPlayerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SellPlayerAdapter extends SectionedRecyclerViewAdapter<RecyclerView.ViewHolder> implements RecyclerViewWrapper.OnItemClickListener {

    /**
     * Starts as an empty list, so the section count is 0 until setSectionAthleteVOS is called.
     */
    private List<SectionAthleteVO> sectionAthleteVOS;
    private SectionedRecyclerViewAdapter.RecyclerViewClick recyclerViewClickListener;

    public SellPlayerAdapter() {
        this.sectionAthleteVOS = new ArrayList<>();
    }

    public List<SectionAthleteVO> getSectionAthleteVOS() {
        return this.sectionAthleteVOS;
    }

    public void setSectionAthleteVOS(List<SectionAthleteVO> sectionAthleteVOS) {
        this.sectionAthleteVOS = sectionAthleteVOS;
    }

    public SectionedRecyclerViewAdapter.RecyclerViewClick getRecyclerViewClickListener() {
        return recyclerViewClickListener;
    }

    public void setRecyclerViewClickListener(SectionedRecyclerViewAdapter.RecyclerViewClick listener) {
        this.recyclerViewClickListener = listener;
    }

    @Override
    public int getSectionCount() {
        return this.sectionAthleteVOS.size();
    }

    @Override
    public int getItemCount(int section) {
        // A section's row count is the size of its athlete list; for example, a section holding 11
        // athletes gives 11.
        return this.sectionAthleteVOS.get(section).getAthleteVOList().size();
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
        ((SellPlayerSectionViewHolder)holder).bind(this.sectionAthleteVOS.get(section));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int section, int relativePosition, int absolutePosition) {
        ((SellPlayerViewHolder)holder).bind((AthleteVO) this.sectionAthleteVOS.get(section).getAthleteVOList().get(relativePosition));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -2 is the section header view type
        if (viewType == -2) {
            return new SellPlayerSectionViewHolder(LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.view_holder_sell_player_section, parent, false));
        }

        // attachToRoot is false because the RecyclerView attaches the row itself, while passing
        // parent still gives the inflated layout its layout params. Every view type other than -2
        // gets an item holder.
        return new SellPlayerViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.view_holder_sell_player_item, parent, false), this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // indexes[0] is the section and indexes[1] the position inside it. The listener is called
        // without a null check, so it must be set before any row can be clicked.
        int[] indexes = getSectionIndexAndRelativePosition(position);
        recyclerViewClickListener.onClick(view, indexes[0],  indexes[1]);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Only item holders get cleanUp; section header holders are left as they are.
        if (holder instanceof SellPlayerViewHolder) {
            ((SellPlayerViewHolder) holder).cleanUp();
        }
    }
}
