package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.View;

/**
 * ParentFooterLogoutViewHolder calls this with the parent adapter position.
 */
public interface RecyclerViewClickListener
{
    /**
     * Called when the item at the given position is clicked
     */
    public void onClick(View view, int position);
}
