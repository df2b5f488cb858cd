/*
 * Shows athletes as partial-list rows with one holder type, so viewType is ignored. Every row is
 * built from the parent's context, and list storage and binding come from BaseRecyclerViewAdapter.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.ViewGroup;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.PartialItemViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.PartialItemViewHolder_;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper;

import org.androidannotations.annotations.EBean;

@EBean
public class PartialListAdapter extends BaseRecyclerViewAdapter<AthleteVO, PartialItemViewHolder, RecyclerViewWrapper.OnItemClickListener> {

    @Override
    protected PartialItemViewHolder onCreateItemView(ViewGroup parent, int viewType) {
        return PartialItemViewHolder_.build(parent.getContext());
    }
}
