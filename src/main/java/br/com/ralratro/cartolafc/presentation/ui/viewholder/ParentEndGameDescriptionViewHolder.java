/*
 * Shows the season title with its year, the team name, and the team shield. The views and the
 * placeholder drawable are looked up once in the constructor. bind writes the texts on each call
 * and starts a Picasso load only when a shield URL is present. cleanUp cancels work on the shield
 * view through ImageLoader.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.TextUtils;
import br.com.ralratro.cartolafc.model.entities.EndGameParentVO;

import com.selvoro.cartolafc.common.ImageLoader;
import com.squareup.picasso.Picasso;

/**
 * A view that represents the description info in our Endgame Screen: season title, team name and shield.
 */

public class ParentEndGameDescriptionViewHolder extends ParentEndGameViewHolder {

    private final AppCompatImageView imageViewShield;

    /**
     * Serves as the image shown while loading and as the target size. The loaded shield is resized
     * to the placeholder's intrinsic width and height, so a 48x48 placeholder gives a 48x48
     * bitmap.
     */
    private final Drawable drawableShield;

    private final AppCompatTextView textViewTitle;

    private final AppCompatTextView textViewTeamName;

    private final Context context;

    public ParentEndGameDescriptionViewHolder(View view) {
        super(view);

        context = view.getContext();
        drawableShield = ContextCompat.getDrawable(context, R.drawable.vector_shield_placeholder);
        textViewTitle = view.findViewById(R.id.view_holder_end_game_description_scored_text_view_title);
        textViewTeamName = view.findViewById(R.id.view_holder_end_game_description_text_view_team_name);
        imageViewShield = view.findViewById(R.id.view_holder_end_game_description_scored_image_view_shield);
    }

    public void bind(EndGameParentVO endGameParentVO) {

        final int seasonYear = endGameParentVO.getSeasonYear();

        // The season year is passed as the format argument of the title string.
        textViewTitle.setText(
                TextUtils.validText(context,R.string.view_end_game_end_season_title, seasonYear)
        );

        textViewTeamName.setText(
                TextUtils.validText(context, endGameParentVO.getTeamNameText())

        );

        final String shieldURL = endGameParentVO.getTeamShieldURL();

        // With a null or empty URL no load starts, so the image view keeps whatever it showed
        // before, which may be an earlier item's shield.
        if (shieldURL != null && !shieldURL.isEmpty()) {

            // RGB_565 stores two bytes per pixel and no alpha, which halves memory compared with
            // ARGB_8888 but drops transparency.
            Picasso
                    .with(context)
                    .load(shieldURL)
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(drawableShield)
                    .resize(
                            drawableShield.getIntrinsicWidth(),
                            drawableShield.getIntrinsicHeight()
                    )
                    .into(imageViewShield);
        }
    }

    public void cleanUp() {
        // The shield view is the only place where this holder starts asynchronous loading.
        ImageLoader.cancelDownload(imageViewShield);
    }
}
