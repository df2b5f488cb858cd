/*
 * Lists SortVO.Items rows, leaving storage, binding and clicks to the base adapter.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.ViewGroup;

import br.com.ralratro.cartolafc.model.entities.SortVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.SortViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.SortViewHolder_;

public class SortAdapter extends BaseRecyclerViewAdapter<SortVO.Items, SortViewHolder, RecyclerViewWrapper.OnItemClickListener> {

    @Override
    protected SortViewHolder onCreateItemView(ViewGroup parent, int viewType) {
        // Every view type gets the same holder kind, so viewType is ignored here.
        return SortViewHolder_.build(parent.getContext());
    }
}
