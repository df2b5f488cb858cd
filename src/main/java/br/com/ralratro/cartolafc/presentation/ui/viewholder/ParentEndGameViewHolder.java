package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.view.View;

import com.bignerdranch.expandablerecyclerview.ParentViewHolder;

/**
 * Base view holder for the parent rows of the Endgame Screen's ExpandableRecyclerView.
 */

public class ParentEndGameViewHolder extends ParentViewHolder {


    /**
     * Passes the row view to ParentViewHolder. Each subclass defines its own bind.
     */
    public ParentEndGameViewHolder(View parameters) {
        super(parameters);
    }

}
