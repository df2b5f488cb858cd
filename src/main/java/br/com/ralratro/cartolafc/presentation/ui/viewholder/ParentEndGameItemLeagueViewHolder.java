/*
 * Shows one league from the season. The league banner is loaded into the shield view with Picasso,
 * and the league name is formatted into the title. When the item has no HistoricLeagueVO, bind
 * changes nothing, so a reused row keeps its earlier image and text. The row also turns off
 * expansion toggling on item click.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.TextUtils;
import br.com.ralratro.cartolafc.model.entities.EndGameParentVO;
import br.com.ralratro.cartolafc.model.entities.HistoricLeagueVO;

import com.selvoro.cartolafc.common.ImageLoader;
import com.squareup.picasso.Picasso;

/**
 * A view that represents the item league in a season.
 */

public class ParentEndGameItemLeagueViewHolder extends ParentEndGameViewHolder {

    private final Context context;

    private final AppCompatImageView imageViewShield;

    private final AppCompatTextView textViewTitle;

    private final Drawable drawableShield;

    public ParentEndGameItemLeagueViewHolder(View view) {
        super(view);

        context = view.getContext();
        drawableShield = ContextCompat.getDrawable(context, R.drawable.vector_shield_placeholder);
        imageViewShield = view.findViewById(R.id.view_holder_end_game_league_parent_image_view_shield);
        textViewTitle = view.findViewById(R.id.view_holder_end_game_league_parent_text_view_title);
    }

    public void bind(EndGameParentVO endGameParentVO) {

        final HistoricLeagueVO historicLeagueVO = endGameParentVO.getHistoricLeagueVO();

        // Both the image and the title are set only inside this check.
        if (historicLeagueVO != null) {

            Picasso
                    .with(context)
                    .load("".equals(historicLeagueVO.getLeagueBanner()) ? null : historicLeagueVO.getLeagueBanner())
                    .placeholder(drawableShield)
                    .resize(
                            drawableShield.getIntrinsicWidth(),
                            drawableShield.getIntrinsicHeight()
                    )
                    .into(imageViewShield);

            textViewTitle.setText(
                    TextUtils.validText(context, R.string.view_end_game_leagues_title, historicLeagueVO.getLeagueName())
            );
        }

    }

    @Override
    public boolean shouldItemViewClickToggleExpansion() {
        return false;
    }

    public void cleanUp() {
        // The shield view is the only view with an image load to cancel.
        ImageLoader.cancelDownload(imageViewShield);
    }

}
