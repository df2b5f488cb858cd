/*
 * Shows TeamVO items from the base class's list in view_invite_friends_item rows through
 * InviteFriendsViewHolder. Click handling comes from this class's own listener field, set with
 * setRecyclerViewClickListener, which each new holder receives.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.InviteFriendsViewHolder;

import org.androidannotations.annotations.EBean;

@EBean
public class InviteFriendsAdapter extends RecyclerViewListAdapter<InviteFriendsViewHolder, TeamVO, RecyclerViewClickListener> {

    /**
     * This listener is null until setRecyclerViewClickListener is called, and holders created
     * before that call get null.
     */
    private RecyclerViewClickListener recyclerViewClickListener;

    @Override
    protected InviteFriendsViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_invite_friends_item, viewGroup, false);

        // The field is read when the holder is created, so later listener changes do not reach
        // existing holders.
        return new InviteFriendsViewHolder(view, recyclerViewClickListener);
    }

    @Override
    protected void onBindItemViewHolder(InviteFriendsViewHolder holder, int position) {
        if (position >= 0 && position <= getItemCount() && getItemCount() > 0) {
            holder.bind(getItems().get(position));
        }
    }

    public void setRecyclerViewClickListener(RecyclerViewClickListener recyclerViewClickListener) {
        this.recyclerViewClickListener = recyclerViewClickListener;
    }
}
