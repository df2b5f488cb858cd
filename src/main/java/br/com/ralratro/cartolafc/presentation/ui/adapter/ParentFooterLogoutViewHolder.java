/*
 * Footer row with one button showing the logout text. A click on the button first runs the parent
 * class's click handling, then goes to the RecyclerViewClickListener with the row's parent adapter
 * position.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.View;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.ParentEndGameViewHolder;

import com.selvoro.cartolafc.coreview.view.button.CustomButton;

class ParentFooterLogoutViewHolder extends ParentEndGameViewHolder {

    private RecyclerViewClickListener recyclerViewClickListener;
    CustomButton customButton;

    public ParentFooterLogoutViewHolder(View itemView, RecyclerViewClickListener recyclerViewClickListener) {
        super(itemView);

        // Must not be null, since onClick calls it without a check.
        this.recyclerViewClickListener = recyclerViewClickListener;

        customButton = (CustomButton) itemView.findViewById(R.id.view_simple_button_item);
        customButton.setText(R.string.view_end_game_empty_state_logout_button);
        // The holder itself is the click listener, so button clicks arrive at onClick below.
        customButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Runs after the parent's handling, with the position of this row in its parent adapter.
        recyclerViewClickListener.onClick(view, getParentAdapterPosition());
    }
}
