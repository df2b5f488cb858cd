/*
 * Sets up the congratulations card once, in the constructor. It hides the card's button and gives
 * the row full width, wrapped height, and side and top margins taken from dimension resources.
 * bind is empty, so the card shows only what its layout holds.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.EndGameParentVO;

import com.selvoro.cartolafc.coreview.view.button.CustomButton;

/**
 * A view that represents the congratulations card in our Endgame Screen.
 */

public class ParentEndGameCongratulationsViewHolder extends ParentEndGameViewHolder {

    private final CustomButton cardButton;

    private final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    private final int HORIZONTAL_DIMENSION;

    private final int VERTICAL_DIMENSION;

    public ParentEndGameCongratulationsViewHolder(View view) {
        super(view);

        // getDimension returns pixels as a float, and the int cast truncates it, so 12.75 becomes
        // 12.
        HORIZONTAL_DIMENSION = (int) view.getResources().getDimension(R.dimen.spacings_twelve);
        VERTICAL_DIMENSION = (int) view.getResources().getDimension(R.dimen.spacings_eighteen);
        cardButton = view.findViewById(R.id.view_holder_dashboard_end_game_button_compile);

        cardButton.setVisibility(View.GONE);

        // Left and right use the twelve spacing, top uses the eighteen spacing, and there is no
        // bottom margin.
        layoutParams.setMargins(HORIZONTAL_DIMENSION, VERTICAL_DIMENSION, HORIZONTAL_DIMENSION, 0);

        // These are LinearLayout params, set on the row no matter which container holds it.
        itemView.setLayoutParams(layoutParams);
    }

    public void bind(EndGameParentVO endGameParentVO) {
    }
}
