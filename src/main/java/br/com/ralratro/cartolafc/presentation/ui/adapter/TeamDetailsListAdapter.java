/*
 * Lists AthleteVO rows with one holder kind and passes two list-wide values, the target round and
 * the captain id, into every bind.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.ViewGroup;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.TeamDetailsViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.TeamDetailsViewHolder_;

public class TeamDetailsListAdapter extends BaseRecyclerViewAdapter<AthleteVO, TeamDetailsViewHolder, RecyclerViewWrapper.OnItemClickListener> {

    /**
     * Boxed, so it stays null until setCaptainId is called, and it reaches the holder unchanged.
     */
    private Integer captainId;
    private int targetRound;

    @Override
    protected TeamDetailsViewHolder onCreateItemView(ViewGroup parent, int viewType) {
        return TeamDetailsViewHolder_.build(parent.getContext());
    }

    @Override
    public void onBindViewHolder(RecyclerViewWrapper<AthleteVO, TeamDetailsViewHolder> holder, int position) {
        // Click wiring is redone on every bind, ahead of the data.
        holder.getView().click(holder);
        // Both values are read here, so setter changes reach only rows bound afterwards.
        holder.getView().bind(get(position), targetRound, captainId);
    }

    public void setCaptainId(Integer captainId) {
        this.captainId = captainId;
    }

    public void setTargetRound(int targetRound) {
        this.targetRound = targetRound;
    }
}
