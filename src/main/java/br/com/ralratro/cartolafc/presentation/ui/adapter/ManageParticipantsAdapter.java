/*
 * Lists TeamVO participants of a league for management, each row a
 * ManageLeagueParticipantsViewHolder built from the parent's context. Only holder creation is
 * overridden, and viewType is ignored, so every row has the same layout.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.ViewGroup;

import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.ManageLeagueParticipantsViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.ManageLeagueParticipantsViewHolder_;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper;

public class ManageParticipantsAdapter extends BaseRecyclerViewAdapter<TeamVO, ManageLeagueParticipantsViewHolder, RecyclerViewWrapper.OnItemClickListener> {

    @Override
    protected ManageLeagueParticipantsViewHolder onCreateItemView(ViewGroup parent, int viewType) {
        return ManageLeagueParticipantsViewHolder_.build(parent.getContext());
    }
}
