/*
 * Child row base for the end-game expandable list; it only passes the item view on to the library
 * ChildViewHolder.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.view.View;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;

public class ChildEndGameViewHolder extends ChildViewHolder {

    public ChildEndGameViewHolder(View itemView) {
        super(itemView);
    }
}
