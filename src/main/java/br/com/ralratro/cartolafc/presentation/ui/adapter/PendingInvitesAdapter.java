/*
 * Shows LeagueInvitationVO pending invites, each as a PendingInvitesViewHolder built from the
 * parent's context; only holder creation is overridden, and viewType is ignored, so every invite
 * row looks the same.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.ViewGroup;

import br.com.ralratro.cartolafc.model.entities.LeagueInvitationVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.PendingInvitesViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.PendingInvitesViewHolder_;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper;

public class PendingInvitesAdapter extends BaseRecyclerViewAdapter<LeagueInvitationVO, PendingInvitesViewHolder, RecyclerViewWrapper.OnItemClickListener> {

    @Override
    protected PendingInvitesViewHolder onCreateItemView(ViewGroup parent, int viewType) {
        return PendingInvitesViewHolder_.build(parent.getContext());
    }
}
