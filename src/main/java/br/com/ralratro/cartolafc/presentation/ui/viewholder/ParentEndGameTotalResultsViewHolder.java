/*
 * Shows the season totals: the lowest and highest scores with their rounds, the total score, and
 * the total heritage. The two extreme scores go through CustomTextColorView.setValue with the
 * decimal_value format. Each matching indicator label then copies that value view's text color.
 * The total score and heritage are formatted directly with String.format under Locale.ENGLISH.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.EndGameParentVO;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomTextColorView;

import java.util.Locale;

/**
 * A view that represents the total results of the season (lowest score, highest score, total score and heritage).
 */

public class ParentEndGameTotalResultsViewHolder extends ParentEndGameViewHolder {

    private final CustomTextColorView textViewLowestScoreValue;

    private final CustomTextColorView textViewHighestScoreValue;

    private final AppCompatTextView textViewTotalScoreValue;

    private final AppCompatTextView textViewTotalHeritageValue;

    private final AppCompatTextView textViewLowestScoreIndicator;

    private final AppCompatTextView textViewHighestScoreIndicator;

    private final AppCompatTextView textViewLowestScoreRound;

    private final AppCompatTextView textViewHighestScoreRound;

    /**
     * The context is kept for the getString calls in bind.
     */
    private final Context context;

    public ParentEndGameTotalResultsViewHolder(View view) {
        super(view);

        context = view.getContext();
        textViewLowestScoreValue = view.findViewById(R.id.view_holderend_game_lowest_score_text_view_value);
        textViewHighestScoreValue = view.findViewById(R.id.view_holder_end_game_highest_score_text_view_value);
        textViewTotalScoreValue = view.findViewById(R.id.view_holder_end_game_total_score_text_view_value);
        textViewTotalHeritageValue = view.findViewById(R.id.view_holder_end_game_total_heritage_text_view_value);
        textViewLowestScoreIndicator = view.findViewById(R.id.view_holder_end_game_lowest_score_text_view_indicator);
        textViewHighestScoreIndicator = view.findViewById(R.id.view_holder_end_game_highest_score_text_view_indicator);
        textViewLowestScoreRound = view.findViewById(R.id.view_holder_end_game_lowest_score_tezt_view_round);
        textViewHighestScoreRound = view.findViewById(R.id.view_holder_end_game_highest_score_text_view_round);
    }

    public void bind(EndGameParentVO endGameParentVO) {

        textViewLowestScoreValue.setValue(
                endGameParentVO.getLowestScore(),
                context.getString(R.string.decimal_value)
        );

        // Must come after setValue. The indicator copies the value view's current default color,
        // so reading it earlier would take the color left from the previous item.
        textViewLowestScoreIndicator.setTextColor(textViewLowestScoreValue.getTextColors().getDefaultColor());

        // The round number fills the placeholder in view_end_game_round_title.
        textViewLowestScoreRound.setText(
                context.getString(R.string.view_end_game_round_title, endGameParentVO.getLowestScoreRound())
        );

        textViewHighestScoreValue.setValue(
                endGameParentVO.getHighestScore(),
                context.getString(R.string.decimal_value)
        );

        // Same order rule as for the lowest score: the color is read only after setValue has run.
        textViewHighestScoreIndicator.setTextColor(textViewHighestScoreValue.getTextColors().getDefaultColor());

        textViewHighestScoreRound.setText(
                context.getString(R.string.view_end_game_round_title, endGameParentVO.getHighestScoreRound())
        );

        // Locale.ENGLISH makes the decimal separator from the format a dot on every device. For
        // example, 12.5 is written with a dot even under a locale that uses a comma.
        textViewTotalScoreValue.setText(
                String.format(Locale.ENGLISH, context.getString(R.string.decimal_value), endGameParentVO.getTotalScore())
        );

        // Heritage is formatted with the same decimal_value pattern and locale as the total score.
        textViewTotalHeritageValue.setText(
                String.format(Locale.ENGLISH, context.getString(R.string.decimal_value), endGameParentVO.getTotalHeritage())
        );
    }
}
