/*
 * Binds one league child row of the end-game expandable list. bind reads the HistoricLeagueVO from
 * the parent item, fills the team name, score and heritage texts, starts Picasso loads for the
 * shield and profile images, and picks the title and subtitle from the league slug. The redirect
 * button is shown or hidden on each bind. When it is shown, onClick sends its clicks to the
 * RecyclerViewClickListener with the parent's adapter position, and the button's tag carries the
 * slug. The placeholder drawables are loaded once in the constructor, and every bind reuses them
 * as both placeholder and target size. cleanUp stops pending image downloads on the two image
 * views.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.EndGameParentVO;
import br.com.ralratro.cartolafc.model.entities.HistoricLeagueVO;
import br.com.ralratro.cartolafc.presentation.ui.adapter.RecyclerViewClickListener;

import com.selvoro.cartolafc.common.ImageLoader;
import com.selvoro.cartolafc.common.TransformCircle;
import com.selvoro.cartolafc.coreview.view.button.CustomButton;
import com.squareup.picasso.Picasso;

import java.util.Locale;

public class ChildEndGameItemLeagueViewHolder extends ChildEndGameViewHolder implements View.OnClickListener {
    /**
     * Context of the item view, used for every string and drawable lookup in this holder.
     */
    private Context context;
    /**
     * Loaded once in the constructor and used as the Picasso placeholder for the shield. Its
     * intrinsic width and height also set the resize target, so every loaded shield is scaled to
     * the placeholder's size.
     */
    private Drawable drawableShield;
    /**
     * Plays the same role for the profile picture, which is also passed through TransformCircle.
     */
    private Drawable drawableProfile;
    /**
     * Receives clicks from the redirect button. onClick calls it without a null check, so a
     * listener must be supplied whenever the button can be shown.
     */
    private RecyclerViewClickListener recyclerViewClickListener;

    private AppCompatImageView imageViewShield;
    private AppCompatImageView imageViewProfile;
    private AppCompatTextView textViewTeamName;
    private AppCompatTextView textViewTotalScoreValue;
    private AppCompatTextView textViewHeritageValue;
    private AppCompatTextView textViewTitle;
    private AppCompatTextView textViewSubTitle;
    private CustomButton buttonRedirectToLeague;

    public ChildEndGameItemLeagueViewHolder(View itemView, RecyclerViewClickListener recyclerViewClickListener) {
        super(itemView);
        this.recyclerViewClickListener = recyclerViewClickListener;
        context = itemView.getContext();

        drawableShield = ContextCompat.getDrawable(context, R.drawable.vector_shield_placeholder);
        drawableProfile = ContextCompat.getDrawable(context, R.drawable.vector_athlete_rounded);

        imageViewShield = itemView.findViewById(R.id.view_holder_end_game_league_child_image_view_shield);
        imageViewProfile = itemView.findViewById(R.id.view_holder_end_game_league_child_image_view_profile);

        textViewTeamName = itemView.findViewById(R.id.view_holder_end_game_league_child_text_view_team_name);
        textViewTotalScoreValue = itemView.findViewById(R.id.view_holder_end_game_league_child_total_text_view_score_value);
        textViewHeritageValue = itemView.findViewById(R.id.view_holder_end_game_league_child_text_view_heritage_value);
        textViewTitle = itemView.findViewById(R.id.view_holder_end_game_league_child_text_view_congratulation_title);
        textViewSubTitle = itemView.findViewById(R.id.view_holder_end_game_league_child_text_view_congratulation_sub_title);
        buttonRedirectToLeague = itemView.findViewById(R.id.view_holder_end_game_child_button_league);
    }

    public void bind(EndGameParentVO endGameParentVO, boolean isButtonRedirectHidden) {
        HistoricLeagueVO leagueVO = endGameParentVO.getHistoricLeagueVO();
        // With no HistoricLeagueVO, none of the texts or images are touched and only the button
        // visibility below is updated.
        if (null != leagueVO) {
            recoverTeamUserShield(leagueVO.getTeamUserShield());
            recoverUserProfilePicture(leagueVO.getUserProfilePicture());

            String teamName = leagueVO.getTeamName();
            // A null or empty team name falls back to the empty_traces string. The raw teamName is
            // still passed to handleSectionLeague, where it decides the subtitle.
            textViewTeamName.setText(teamName != null && !teamName.isEmpty() ? teamName : context.getString(R.string.empty_traces));

            // Locale.ENGLISH fixes number formatting, such as the decimal separator, whatever the
            // device locale is. The pattern itself comes from the partial_value resource.
            String totalScore = String.format(Locale.ENGLISH, context.getString(R.string.partial_value), leagueVO.getTeamUserPoints());
            textViewTotalScoreValue.setText(totalScore);

            // Same locale rule, with the decimal_value pattern applied to the heritage amount.
            String heritage = String.format(Locale.ENGLISH, context.getString(R.string.decimal_value), leagueVO.getTeamUserHeritage());
            textViewHeritageValue.setText(heritage);

            handleSectionLeague(leagueVO.getLeagueSlug(), leagueVO.getTeamUserName(), teamName);
        }

        // Hiding the button also removes its listener, so a GONE button holds no reference to this
        // holder. Showing it attaches this holder again on every bind, because views are reused
        // across items.
        if (isButtonRedirectHidden) {
            buttonRedirectToLeague.setVisibility(View.GONE);
            buttonRedirectToLeague.setOnClickListener(null);
        } else {
            buttonRedirectToLeague.setVisibility(View.VISIBLE);
            buttonRedirectToLeague.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Forwards the clicked view, which is the redirect button, together with
        // getParentAdapterPosition, so the receiver can also read the slug from the button's tag.
        recyclerViewClickListener.onClick(v, getParentAdapterPosition());
    }

    /**
     * Chooses the title and subtitle from three known slugs. Any other non-empty slug sets both
     * texts to empty_traces, and a null or empty slug leaves the title, subtitle and button tag as
     * they were. For example, slug "nacional" with a non-empty team name shows the national title
     * and the national subtitle formatted with userName. With an empty team name, the subtitle
     * becomes empty_traces.
     */
    private void handleSectionLeague(String leagueSlug, String userName, String teamName) {
        if (leagueSlug != null && !leagueSlug.isEmpty()) {
            switch (leagueSlug) {
                case "elravex-pro":
                    String leagueElravexProSubTitle;
                    if (teamName != null && !teamName.isEmpty()) {
                        leagueElravexProSubTitle = context.getString(R.string.view_end_game_leagues_elravex_pro_sub_title, userName);
                    } else {
                        leagueElravexProSubTitle = context.getString(R.string.empty_traces);
                    }

                    textViewTitle.setText(context.getString(R.string.view_end_game_leagues_elravex_pro_title));
                    // The subtitle goes through Html.fromHtml, so markup inside the string
                    // resource renders as styled text.
                    textViewSubTitle.setText(Html.fromHtml(leagueElravexProSubTitle));
                    break;

                case "nacional":
                    String leagueNationalSubTitle;
                    if (teamName != null && !teamName.isEmpty()) {
                        leagueNationalSubTitle = context.getString(R.string.view_end_game_leagues_national_sub_title, userName);
                    } else {
                        leagueNationalSubTitle = context.getString(R.string.empty_traces);
                    }

                    textViewTitle.setText(context.getString(R.string.view_end_game_leagues_national_title));
                    textViewSubTitle.setText(Html.fromHtml(leagueNationalSubTitle));
                    break;

                case "patrimonio":
                    String leagueHeritageSubTitle;
                    if (teamName != null && !teamName.isEmpty()) {
                        leagueHeritageSubTitle = context.getString(R.string.view_end_game_leagues_heritage_sub_title, userName);
                    } else {
                        leagueHeritageSubTitle = context.getString(R.string.empty_traces);
                    }

                    textViewTitle.setText(context.getString(R.string.view_end_game_leagues_heritage_title));
                    textViewSubTitle.setText(Html.fromHtml(leagueHeritageSubTitle));
                    break;

                default:
                    textViewTitle.setText(context.getString(R.string.empty_traces));
                    textViewSubTitle.setText(context.getString(R.string.empty_traces));
                    break;
            }

            // The tag is set for every non-empty slug, including unknown ones, so a click receiver
            // can read it from the button view.
            buttonRedirectToLeague.setTag(leagueSlug);
        }
    }

    /**
     * A Picasso load starts only for a non-empty URL. With a null or empty URL, no request is made
     * and the view keeps the image it already shows.
     */
    private void recoverUserProfilePicture(String userProfilePicture) {
        if (null != userProfilePicture && !userProfilePicture.isEmpty()) {
            Picasso.with(itemView.getContext())
                    .load(userProfilePicture)
                    .placeholder(drawableProfile)
                    .resize(drawableProfile.getIntrinsicWidth(),
                            drawableProfile.getIntrinsicHeight())
                    .transform(new TransformCircle())
                    .into(imageViewProfile);
        }
    }

    /**
     * Same steps as the profile load, but without the circle transform.
     */
    private void recoverTeamUserShield(String userShield) {
        if (null != userShield && !userShield.isEmpty()) {
            Picasso.with(itemView.getContext())
                    .load(userShield)
                    .placeholder(drawableShield)
                    .resize(drawableShield.getIntrinsicWidth(),
                            drawableShield.getIntrinsicHeight())
                    .into(imageViewShield);
        }
    }

    /**
     * Stops pending image work on both image views, for use when the row is detached or rebound.
     */
    public void cleanUp() {
        ImageLoader.cancelDownload(imageViewShield);
        ImageLoader.cancelDownload(imageViewProfile);
    }
}
