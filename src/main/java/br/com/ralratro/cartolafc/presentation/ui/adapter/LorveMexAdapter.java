/*
 * Shows TeamVO items, each in a LorveMexViewHolder built from the parent's context; only holder
 * creation is overridden, and viewType is ignored, so all rows are the same kind.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.ViewGroup;

import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.LorveMexViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.LorveMexViewHolder_;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper;

public class LorveMexAdapter extends BaseRecyclerViewAdapter<TeamVO, LorveMexViewHolder, RecyclerViewWrapper.OnItemClickListener> {

    @Override
    protected LorveMexViewHolder onCreateItemView(ViewGroup parent, int viewType) {
        return LorveMexViewHolder_.build(parent.getContext());
    }
}
