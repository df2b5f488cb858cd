/*
 * Adapter for TeamVO rows whose item views are SelectTeamsViewHolder instances built from the
 * parent view's context. Its listener type is RecyclerViewWrapper.OnItemClickListener.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.ViewGroup;

import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.SelectTeamsViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.SelectTeamsViewHolder_;

public class SelectTeamsAdapter extends BaseRecyclerViewAdapter<TeamVO, SelectTeamsViewHolder, RecyclerViewWrapper.OnItemClickListener> {

    @Override
    protected SelectTeamsViewHolder onCreateItemView(ViewGroup viewGroup, int viewType) {
        return SelectTeamsViewHolder_.build(viewGroup.getContext());
    }
}
