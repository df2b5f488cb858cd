/*
 * Binds one row of a league ranking list. The row shows the player photo, the team shield, the
 * team and user names, and a pro badge. It also shows three values that depend on a tag string:
 * the points, an up or down variation arrow, and the position. The tag passed to bind selects
 * which getter of PointsVO, VariationVO and RankingVO is read. The accepted tags are "patrimonio",
 * "campeonato", "rodada", "mes" and "turno", and patrimony points are read from the TeamVO itself.
 * Strings, drawables and fonts are taken from the ElravexApplication_ instance rather than from
 * the view's context. setMarginsHeader separately gives the row a bottom margin.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.R;
import com.selvoro.cartolafc.common.TransformCircle;
import br.com.ralratro.cartolafc.model.entities.PointsVO;
import br.com.ralratro.cartolafc.model.entities.RankingVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.entities.VariationVO;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl_;

import com.squareup.picasso.Picasso;

import java.util.Locale;

public class LordeTiaRankingItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Text shown when the points or ranking for the chosen tag is null.
     */
    String trace;
    RelativeLayout linearLayoutCompat;
    AppCompatTextView textViewRanking;
    AppCompatTextView textViewTeamName;
    AppCompatTextView textViewUserName;
    AppCompatImageView imageViewVariation;
    AppCompatImageView imageViewPlayer;
    AppCompatImageView imageViewShield;
    AppCompatTextView textViewPoints;
    AppCompatTextView textViewCurrency;
    View divider;
    /**
     * Read once, when the class loads, from the Elravex_ instance, so that instance must exist
     * before the first holder is created.
     */
    static final int margin = (int) ElravexApplication_.getInstance().getResources().getDimension(R.dimen.spacings_eighteen);
    String tag;
    /**
     * Appended after the formatted points for every tag except "patrimonio".
     */
    String pointsSuffix;
    Drawable noBorderDrawable;
    Drawable teamSmallDrawable;

    /**
     * One params object per holder, used only by setMarginsHeader. Its width is MATCH_PARENT and
     * its height is WRAP_CONTENT.
     */
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    static {
        // Runs once per class load. It lets AppCompat load vector drawables from resources, such
        // as the pro badge and the arrow backgrounds used in bind.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    /**
     * The tag given here is stored in a field, but bind switches on its own tag argument, not on
     * this field.
     */
    public LordeTiaRankingItemViewHolder(View itemView, String tag) {
        super(itemView);

        this.trace = ElravexApplication_.getInstance().getString(R.string.trace);
        this.pointsSuffix = ElravexApplication_.getInstance().getString(R.string.view_classic_league_ranking_item_points);
        this.tag = tag;
        // The root of the row layout must be a RelativeLayout, or this cast throws
        // ClassCastException.
        this.linearLayoutCompat = (RelativeLayout) itemView;
        this.noBorderDrawable = ContextCompat.getDrawable(ElravexApplication_.getInstance(), R.drawable.ic_placeholder_player_noborder);
        this.teamSmallDrawable = ContextCompat.getDrawable(ElravexApplication_.getInstance(), R.drawable.ic_placeholder_team_small);
        this.textViewRanking = (AppCompatTextView) itemView.findViewById(R.id.view_classic_league_ranking_user_position_textview);
        this.textViewTeamName = (AppCompatTextView) itemView.findViewById(R.id.view_classic_league_ranking_team_name_textview);
        this.textViewUserName = (AppCompatTextView) itemView.findViewById(R.id.view_classic_league_ranking_user_name_textview);
        this.textViewPoints = (AppCompatTextView) itemView.findViewById(R.id.view_classic_league_ranking_user_points_textview);
        this.textViewCurrency = (AppCompatTextView) itemView.findViewById(R.id.view_classic_league_ranking_user_patrimony_currency_textview);
        this.imageViewVariation = (AppCompatImageView) itemView.findViewById(R.id.view_classic_league_ranking_image_variation);
        this.imageViewPlayer = (AppCompatImageView) itemView.findViewById(R.id.view_classic_league_ranking_card_picture_imageview);
        this.imageViewShield = (AppCompatImageView) itemView.findViewById(R.id.view_classic_league_ranking_card_shield_imageview);
        this.divider = (View) itemView.findViewById(R.id.view_classic_league_ranking_user_points_divider);

    }

    /**
     * isVisible only shows or hides the divider. A null teamVO leaves the whole row as it was from
     * its last bind.
     */
    public void bind(TeamVO teamVO, boolean isVisible, String tag) {

        if (teamVO != null) {

            // Passing 0 as the end drawable removes the pro badge. Without this, a recycled row
            // that once showed a pro team would keep the badge.
            this.textViewTeamName.setCompoundDrawablesWithIntrinsicBounds(0, 0,  teamVO.isPro() ? R.drawable.selector_vector_pro : 0, 0);

            this.divider.setVisibility(isVisible ? View.VISIBLE : View.GONE);

            // Inicio carregamento imagem do jogador
            if (teamVO.getProfilePicture() != null && !teamVO.getProfilePicture().isEmpty()) {
                // Downloaded photos are circle-cropped and resized to the placeholder's intrinsic
                // size. The fallback at the else branch loads the placeholder itself with no
                // transform.
                Picasso.with(ElravexApplication_.getInstance().getApplicationContext()).load(teamVO.getProfilePicture())
                        .transform(new TransformCircle())
                        .resize(noBorderDrawable.getIntrinsicWidth(), noBorderDrawable.getIntrinsicHeight())
                        .placeholder(noBorderDrawable).into(this.imageViewPlayer);
            } else {
                Picasso.with(ElravexApplication_.getInstance().getApplicationContext()).load(R.drawable.ic_placeholder_player_noborder)
                        .placeholder(R.drawable.ic_placeholder_player_noborder).into(this.imageViewPlayer);
            }


            if (teamVO.getShieldPicture() != null && !teamVO.getShieldPicture().isEmpty()) {

                // The shield is resized to the small team placeholder's size so every row's shield
                // takes the same pixel size.
                Picasso.with(ElravexApplication_.getInstance().getApplicationContext()).load(teamVO.getShieldPicture()).resize(teamSmallDrawable.getIntrinsicWidth(), teamSmallDrawable.getIntrinsicHeight())
                        .placeholder(teamSmallDrawable).into(this.imageViewShield);
            } else {
                Picasso.with(ElravexApplication_.getInstance().getApplicationContext()).load(R.drawable.ic_placeholder_team_small)
                        .placeholder(R.drawable.ic_placeholder_team_small).into(this.imageViewShield);
            }

            this.textViewTeamName.setText(teamVO.getTeamName());
            // The typeface is set again on every bind, each time fetched through
            // FontTypeImpl_.getInstance_.
            this.textViewTeamName.setTypeface(FontTypeImpl_.getInstance_(ElravexApplication_.getInstance()).getOpenSansBold());

            this.textViewUserName.setText(teamVO.getPlayerName());
            this.textViewUserName.setTypeface(FontTypeImpl_.getInstance_(ElravexApplication_.getInstance()).getOpenSansRegular());

            this.textViewPoints.setTypeface(FontTypeImpl_.getInstance_(ElravexApplication_.getInstance()).getRobotoSlabBold());

            this.textViewRanking.setTypeface(FontTypeImpl_.getInstance_(ElravexApplication_.getInstance()).getRobotoSlabBold());

            PointsVO pointsVO = teamVO.getPointsVO();

            // When pointsVO is null, the points text and the currency view keep their values from
            // the earlier bind. This holds even for "patrimonio", whose value lives on teamVO.
            if (pointsVO != null) {

                Double points = null;

                // Switching on a null tag throws NullPointerException. A tag that matches no case
                // leaves points null, so the trace text is shown.
                switch (tag) {
                    case "patrimonio":
                        if (teamVO.getPatrimony() != null) {
                            points = teamVO.getPatrimony();
                        }
                        break;
                    case "campeonato":
                        if (pointsVO.getChampionship() != null) {
                            points = pointsVO.getChampionship();
                        }
                        break;
                    case "rodada":
                        if (pointsVO.getRound() != null) {
                            points = pointsVO.getRound();
                        }
                        break;
                    case "mes":
                        if (pointsVO.getMonth() != null) {
                            points = pointsVO.getMonth();
                        }
                        break;
                    case "turno":
                        if (pointsVO.getTurn() != null) {
                            points = pointsVO.getTurn();
                        }
                        break;
                }

                if (points != null) {
                    // The currency label is visible only for "patrimonio" and is hidden for every
                    // other tag that has points.
                    this.textViewCurrency.setVisibility(tag.equals("patrimonio") ? View.VISIBLE : View.GONE);
                    this.textViewCurrency.setTypeface(FontTypeImpl_.getInstance_(ElravexApplication_.getInstance()).getProximaNovaLight());
                    // Locale.ENGLISH keeps the decimal separator a dot on any device locale. For
                    // example, 1234.5 under "campeonato" becomes "1234.50" followed by
                    // pointsSuffix. Under "patrimonio" it becomes "1234.50" with the currency view
                    // shown.
                    this.textViewPoints.setText(
                            tag.equals("patrimonio") ? String.format(Locale.ENGLISH, "%.2f", points) : String.format(Locale.ENGLISH, "%.2f", points) + pointsSuffix);
                } else {
                    this.textViewPoints.setText(trace);
                }
            }

            VariationVO variationVO = teamVO.getVariationVO();

            if (variationVO != null) {

                Double variation = null;

                // There is no "rodada" case here, so the round tag always leaves variation null
                // and clears the arrow.
                switch (tag) {

                    case "campeonato":
                        if (variationVO.getChampionship() != null) {
                            variation = variationVO.getChampionship();
                        }
                        break;
                    case "patrimonio":
                        if (variationVO.getPatrimony() != null) {
                            variation = variationVO.getPatrimony();
                        }
                        break;
                    case "mes":
                        if (variationVO.getMonth() != null) {
                            variation = variationVO.getMonth();
                        }
                        break;
                    case "turno":
                        if (variationVO.getTurn() != null) {
                            variation = variationVO.getTurn();
                        }
                        break;
                }

                // A missing or zero variation clears the arrow, and any nonzero value picks a
                // direction. For example, 3.0 shows the up arrow and -2.0 shows the down arrow.
                if (variation != null && 0 != variation) {
                    this.imageViewVariation.setBackgroundResource((variation > 0) ? R.drawable.vector_arrow_up : R.drawable.vector_arrow_down);
                } else {
                    // Clearing the background stops a recycled row from keeping an arrow from its
                    // previous team.
                    this.imageViewVariation.setBackgroundDrawable(null);
                }

            }

            RankingVO rankingVO = teamVO.getRankingVO();

            if (rankingVO != null) {

                Integer ranking = null;

                switch (tag) {

                    case "patrimonio":
                        if (rankingVO.getPatrimony() != null) {
                            ranking = rankingVO.getPatrimony();
                        }
                        break;
                    case "campeonato":
                        if (rankingVO.getChampionship() != null) {
                            ranking = rankingVO.getChampionship();
                        }
                        break;
                    case "rodada":
                        if (rankingVO.getRound() != null) {
                            ranking = rankingVO.getRound();
                        }
                        break;
                    case "mes":
                        if (rankingVO.getMonth() != null) {
                            ranking = rankingVO.getMonth();
                        }
                        break;
                    case "turno":
                        if (rankingVO.getTurn() != null) {
                            ranking = rankingVO.getTurn();
                        }
                        break;
                }

                // The integer position is formatted into the ranking_user_position string
                // resource. When it is missing, the trace text is shown instead.
                if (ranking != null) {
                    this.textViewRanking.setText(ElravexApplication_.getInstance().getString(R.string.ranking_user_position, ranking));
                } else {
                    this.textViewRanking.setText(trace);
                }
            }
        }
    }

    /**
     * Replaces the item's layout params with the holder's shared MATCH_PARENT by WRAP_CONTENT
     * params. A bottom margin of `margin` pixels is set on them, truncated from the dimension.
     * Nothing in this class resets the margin, so a reused holder keeps it.
     */
    public void setMarginsHeader(){
        layoutParams.setMargins(0,0,0, margin);
        this.itemView.setLayoutParams(layoutParams);

    }
}
