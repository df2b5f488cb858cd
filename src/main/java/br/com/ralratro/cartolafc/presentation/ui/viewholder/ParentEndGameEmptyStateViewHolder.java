/*
 * Fills the empty-state subtitle with the current season year and the year after it, in that
 * order.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.TextUtils;
import br.com.ralratro.cartolafc.model.entities.EndGameParentVO;

/**
 * A view that represents the empty state of our Endgame Screen.
 */

public class ParentEndGameEmptyStateViewHolder extends ParentEndGameViewHolder {

    private final AppCompatTextView textViewSubTitle;

    private final Context context;

    public ParentEndGameEmptyStateViewHolder(View view) {
        super(view);

        context = view.getContext();
        textViewSubTitle = view.findViewById(R.id.view_end_game_empty_state_sub_title_text);
    }

    public void bind(EndGameParentVO endGameParentVO) {

        final int currentSeason = endGameParentVO.getSeasonYear();

        // For example, a season year of 5 gives 6, and both 5 and 6 are passed to the subtitle
        // format.
        final int nextSeason = currentSeason + 1;

        // The argument order must match the placeholders in view_end_game_empty_state_sub_title.
        textViewSubTitle.setText(
                TextUtils.validText(context,R.string.view_end_game_empty_state_sub_title, currentSeason,nextSeason)
        );
    }
}
