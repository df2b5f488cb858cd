/*
 * Writes the current season year into the title of the leagues-section header.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.TextUtils;
import br.com.ralratro.cartolafc.model.entities.EndGameParentVO;

/**
 * A view that represents the header of the leagues section in our Endgame Screen.
 */

public class ParentEndGameHeaderLeagueViewHolder extends ParentEndGameViewHolder {

    private final AppCompatTextView textViewSubTitle;

    public ParentEndGameHeaderLeagueViewHolder(View view) {
        super(view);

        // The field holds the view with the header's title id.
        textViewSubTitle = view.findViewById(R.id.view_holder_end_game_header_text_view_title);
    }

    public void bind(EndGameParentVO endGameParentVO) {

        // Uses itemView's context, since no context is stored in a field.
        textViewSubTitle.setText(
                TextUtils.validText(itemView.getContext(), R.string.view_end_game_current_season_title, endGameParentVO.getSeasonYear())
        );
    }

}
