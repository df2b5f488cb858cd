/*
 * Holder for a parent row of an expandable list. It adds nothing to the library's
 * ParentViewHolder.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.support.annotation.NonNull;
import android.view.View;

import com.bignerdranch.expandablerecyclerview.ParentViewHolder;

public class ParentLeagueViewHolder extends ParentViewHolder {

    public ParentLeagueViewHolder(@NonNull View itemView) {
        super(itemView);
    }

}
