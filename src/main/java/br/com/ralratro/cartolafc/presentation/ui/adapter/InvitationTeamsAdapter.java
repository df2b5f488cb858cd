/*
 * Shows TeamVO items from the list held by RecyclerViewListAdapter. Each row is inflated from
 * view_team_item and wrapped in an InviteTeamItemViewHolder, which receives the listener returned
 * by getClickListener.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.InviteTeamItemViewHolder;

import org.androidannotations.annotations.EBean;

@EBean
public class InvitationTeamsAdapter extends RecyclerViewListAdapter<RecyclerView.ViewHolder, TeamVO, RecyclerViewClickListener> {

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_team_item, viewGroup, false);

        // The holder keeps the listener returned at creation time, so a listener change reaches
        // only holders created afterwards.
        return new InviteTeamItemViewHolder(view, getClickListener());
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= 0 && position <= getItemCount() && getItemCount() > 0) {
            // The cast relies on onCreateItemViewHolder creating only InviteTeamItemViewHolder
            // instances.
            InviteTeamItemViewHolder itemViewHolder = (InviteTeamItemViewHolder) holder;
            itemViewHolder.bind(getItems().get(position));
        }
    }
}
