/*
 * Child row holder for the league expandable list; it adds nothing beyond passing the item view to
 * ChildViewHolder.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.view.View;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;

public class ChildLeagueViewHolder extends ChildViewHolder {

    public ChildLeagueViewHolder(View itemView) {
        super(itemView);
    }

}
