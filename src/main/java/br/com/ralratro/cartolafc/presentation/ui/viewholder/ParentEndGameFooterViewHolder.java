/*
 * Shows the next season in the footer. The title and the subtitle are each formatted from their
 * own string resource with the same year, which is one more than the item's season year.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.TextUtils;
import br.com.ralratro.cartolafc.model.entities.EndGameParentVO;

/**
 * A view that represents the footer of our Endgame Screen, about the next season.
 */

public class ParentEndGameFooterViewHolder extends ParentEndGameViewHolder {

    private final AppCompatTextView textViewTitle;

    private final AppCompatTextView textViewSubTitle;

    private final Context context;

    public ParentEndGameFooterViewHolder(View view) {
        super(view);

        // The context is kept so bind can format the string resources.
        context = view.getContext();
        textViewTitle = view.findViewById(R.id.view_holder_end_game_footer_text_view_title);
        textViewSubTitle = view.findViewById(R.id.view_holder_end_game_footer_text_view_sub_title);
    }

    public void bind(EndGameParentVO endGameParentVO) {

        // Computed once and used by both texts. For example, a season year of 7 puts 8 in the
        // title and in the subtitle.
        final int nextSeasonYear = endGameParentVO.getSeasonYear() + 1;

        textViewTitle.setText(
                TextUtils.validText(context, R.string.view_end_game_next_season_title, nextSeasonYear)
        );

        textViewSubTitle.setText(
                TextUtils.validText(context,R.string.view_end_game_next_season_sub_title, nextSeasonYear)
        );
    }

}
