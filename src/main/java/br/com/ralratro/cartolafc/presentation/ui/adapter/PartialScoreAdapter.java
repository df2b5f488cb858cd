/*
 * Shows athletes as partial-score rows with one holder type, so viewType is ignored. Every row is
 * built from the parent's context, and list storage and binding come from BaseRecyclerViewAdapter.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.ViewGroup;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.PartialScoreViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.PartialScoreViewHolder_;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper;

import org.androidannotations.annotations.EBean;

@EBean
public class PartialScoreAdapter extends BaseRecyclerViewAdapter<AthleteVO, PartialScoreViewHolder, RecyclerViewWrapper.OnItemClickListener> {

    @Override
    protected PartialScoreViewHolder onCreateItemView(ViewGroup parent, int viewType) {
        return PartialScoreViewHolder_.build(parent.getContext());
    }
}
