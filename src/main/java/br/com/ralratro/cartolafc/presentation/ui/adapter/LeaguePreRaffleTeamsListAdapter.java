/*
 * Lists TeamVO items from the base class's list. Each row is inflated from
 * view_league_pre_raffle_footer_item and filled by LeaguePreRaffleTeamsViewHolder.bindBody.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.LeaguePreRaffleTeamsViewHolder;

import org.androidannotations.annotations.EBean;

@EBean
public class LeaguePreRaffleTeamsListAdapter extends RecyclerViewListAdapter<LeaguePreRaffleTeamsViewHolder, TeamVO, RecyclerViewClickListener> {

    @Override
    protected LeaguePreRaffleTeamsViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_league_pre_raffle_footer_item, viewGroup, false);

        // No click listener is passed, so these rows get none from the adapter, even though the
        // type parameter names RecyclerViewClickListener.
        return new LeaguePreRaffleTeamsViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(LeaguePreRaffleTeamsViewHolder holder, int position) {
        if (position >= 0 && position <= getItemCount() && getItemCount() > 0) {
            holder.bindBody(getItems().get(position));
        }
    }
}
