/*
 * Shows knockout matches built from a list of KnockoutKeyVO items, where each row stands for a
 * pair of keys. Every holder is built with the whole list and two display flags, and the row count
 * is half the list size.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.ViewGroup;

import br.com.ralratro.cartolafc.model.entities.KnockoutKeyVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.PostRaffleLeagueViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.PostRaffleLeagueViewHolder_;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper;

public class PostRaffleLeagueMatchesListAdapter extends BaseRecyclerViewAdapter<KnockoutKeyVO, PostRaffleLeagueViewHolder, RecyclerViewWrapper.OnItemClickListener> {

    /**
     * Both flags are read only when holders are created, so set them before the first rows are
     * built.
     */
    private boolean isHiddenMatchKey;
    private boolean isWithoutCaptain = false;

    /**
     * Stores the argument as given, whatever its name says.
     */
    public void setHiddenMatchKey(boolean isAllTeamsInPlayoff) {
        this.isHiddenMatchKey = isAllTeamsInPlayoff;
    }

    public void setIsWithoutCaptain(boolean isWithoutCaptain) {
        this.isWithoutCaptain = isWithoutCaptain;
    }

    @Override
    protected PostRaffleLeagueViewHolder onCreateItemView(ViewGroup parent, int viewType) {
        // Each holder gets the whole list rather than one item.
        return PostRaffleLeagueViewHolder_.build(parent.getContext(), getList(), isHiddenMatchKey, isWithoutCaptain);
    }

    @Override
    public int getItemCount() {
        // Integer division: 8 keys give 4 rows, 7 keys give 3, so an odd last key gets no row of
        // its own; a null list gives 0.
        return this.getList() != null ? this.getList().size() / 2 : 0;
    }
}
