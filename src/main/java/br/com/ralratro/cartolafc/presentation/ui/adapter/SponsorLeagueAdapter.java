/*
 * Lists TeamVO rows and hands a league type to each new holder.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.ViewGroup;

import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.SponsorLeagueViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.SponsorLeagueViewHolder_;

public class SponsorLeagueAdapter extends BaseRecyclerViewAdapter<TeamVO, SponsorLeagueViewHolder, RecyclerViewWrapper.OnItemClickListener> {

    /**
     * Starts at 0 and is read only when a holder is created, so holders built before setLeagueType
     * keep the earlier value.
     */
    private int leagueType;

    @Override
    protected SponsorLeagueViewHolder onCreateItemView(ViewGroup parent, int viewType) {
        return SponsorLeagueViewHolder_.build(parent.getContext(), leagueType);
    }

    public void setLeagueType(int leagueType) {
        this.leagueType = leagueType;
    }
}
