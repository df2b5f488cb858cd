/*
 * Shows LordeTiaRankingTeam rows, all built by LordeTiaViewHolder_ with the adapter's league type;
 * viewType is ignored, so every row is the same kind.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.ViewGroup;

import br.com.ralratro.cartolafc.model.entities.LordeTiaRankingTeam;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.LordeTiaViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.LordeTiaViewHolder_;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper;

public class LeagueAdapter extends BaseRecyclerViewAdapter<LordeTiaRankingTeam, LordeTiaViewHolder, RecyclerViewWrapper.OnItemClickListener> {

    private int leagueType;

    @Override
    protected LordeTiaViewHolder onCreateItemView(ViewGroup parent, int viewType) {
        return LordeTiaViewHolder_.build(parent.getContext(), leagueType);
    }

    /**
     * The type is read only when a holder is created, so set it before the list lays out its first
     * rows.
     */
    public void setLeagueType(int leagueType) {
        this.leagueType = leagueType;
    }
}
