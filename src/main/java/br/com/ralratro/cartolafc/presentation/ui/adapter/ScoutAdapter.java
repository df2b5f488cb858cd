/*
 * Adapter for ChildScoutVO rows that builds each ScoutViewHolder from the parent view's context
 * and the current athlete type.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.ViewGroup;

import br.com.ralratro.cartolafc.model.entities.ChildScoutVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.ScoutViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.ScoutViewHolder_;

public class ScoutAdapter extends BaseRecyclerViewAdapter<ChildScoutVO, ScoutViewHolder, RecyclerViewWrapper.OnItemClickListener> {

    /**
     * Read each time a row view is created, so set it before the list is shown; holders already
     * built keep the value they got. It defaults to 0.
     */
    private int athleteType;

    @Override
    protected ScoutViewHolder onCreateItemView(ViewGroup viewGroup, int viewType) {
        return ScoutViewHolder_.build(viewGroup.getContext(), athleteType);
    }

    public void setAthleteType(int athleteType) {
        this.athleteType = athleteType;
    }
}
