/*
 * Shows sent invitations with one row type, using the item list and click listener from
 * RecyclerViewListAdapter. Each holder gets the listener when it is built, so the listener has to
 * be set before rows are created.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.SentInvitationsVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RequestTeamItemViewHolder;

import org.androidannotations.annotations.EBean;

@EBean
public class RequestsTeamsAdapter extends RecyclerViewListAdapter<RecyclerView.ViewHolder, SentInvitationsVO, RecyclerViewClickListener> {

    @Override protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_request_team_item, parent, false);
        // Reads the listener as it is at this moment. Changing it later does not reach holders
        // that already exist.
        RecyclerView.ViewHolder viewHolder = new RequestTeamItemViewHolder(view, this.getClickListener());
        return viewHolder;
    }

    @Override public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Binds only when the list is not empty and the position is not negative.
        if (position >= 0 && position <= getItemCount() && getItemCount() > 0) {
            ((RequestTeamItemViewHolder) viewHolder).bind(getItems().get(position));
        }
    }
}
