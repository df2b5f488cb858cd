/*
 * Binds one team row of a league list: a status icon, a PRO badge, a shield image and a profile
 * picture loaded through Picasso, and the team and player names. The constructor looks up the
 * views once, and bindBody overwrites each of them on every call, so a recycled row shows only the
 * new TeamVO's data. The team name's original text colors are captured at construction so that
 * statuses 1 and 2 can restore them after the default branch has greyed the name for an earlier
 * team. Binding a null TeamVO changes nothing, leaving the previous team's data visible.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.R;
import com.selvoro.cartolafc.common.TransformCircle;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl_;

import com.squareup.picasso.Picasso;

public class LeaguePreRaffleTeamsViewHolder extends RecyclerView.ViewHolder {

    AppCompatImageView appCompatImageViewStatus;
    AppCompatImageView appCompatImageViewLeagueShield;
    AppCompatImageView appCompatImageViewPicture;
    AppCompatTextView appCompatTextViewTeamName;
    AppCompatTextView appCompatTextViewUserName;
    AppCompatImageView imageViewPRO;
    /**
     * Read from the layout before any bind alters the color, so it holds the layout's own colors
     * and not the grey set by the default status branch.
     */
    ColorStateList teamNameDefaultColors;

    /**
     * Loaded once per holder from the application context. Only its intrinsic width and height are
     * used, as the target size for every shield load, so downloaded shields match the
     * placeholder's box.
     */
    Drawable drawable = ContextCompat.getDrawable(ElravexApplication_.getInstance(), R.drawable.ic_placeholder_team_small);

    public LeaguePreRaffleTeamsViewHolder(View view) {
        super(view);

        appCompatImageViewStatus = (AppCompatImageView) view.findViewById(R.id.view_league_pre_raffle_footer_item_imageview_status);
        appCompatImageViewLeagueShield = (AppCompatImageView) view.findViewById(R.id.view_league_pre_raffle_footer_item_imageview_shield);
        appCompatImageViewPicture = (AppCompatImageView) view.findViewById(R.id.view_league_pre_raffle_footer_item_imageview_picture);
        appCompatTextViewTeamName = (AppCompatTextView) view.findViewById(R.id.view_league_pre_raffle_footer_item_team_name);
        appCompatTextViewUserName = (AppCompatTextView) view.findViewById(R.id.view_league_pre_raffle_footer_item_textview_user_name);
        imageViewPRO = (AppCompatImageView) view.findViewById(R.id.view_league_pre_raffle_footer_item_imageview_pro);
        // Must run after the team name view is found and before any bind changes its color.
        teamNameDefaultColors = appCompatTextViewTeamName.getTextColors();

    }

    public void bindBody(TeamVO teamVO) {
        // A null TeamVO skips every reset below, so a reused row keeps whatever the last bind put
        // there.
        if (teamVO != null) {

            // INVISIBLE keeps the badge's space, so names line up in the same place whether or not
            // a team is PRO.
            imageViewPRO.setVisibility(teamVO.isPro() ? View.VISIBLE : View.INVISIBLE);

            // Status 1 shows the checked icon and status 2 the doubt icon, both with the default
            // name color. Any other value hides the icon with GONE and greys the name.
            switch (teamVO.getStatus()) {
                case 1:
                    appCompatTextViewTeamName.setTextColor(teamNameDefaultColors);
                    appCompatImageViewStatus.setImageResource(R.drawable.ic_checked);
                    appCompatImageViewStatus.setVisibility(View.VISIBLE);
                    // The tag records the numeric status next to the icon it selected.
                    appCompatImageViewStatus.setTag(teamVO.getStatus());
                    break;
                case 2:
                    appCompatTextViewTeamName.setTextColor(teamNameDefaultColors);
                    appCompatImageViewStatus.setImageResource(R.drawable.ic_doubt);
                    appCompatImageViewStatus.setVisibility(View.VISIBLE);
                    appCompatImageViewStatus.setTag(teamVO.getStatus());
                    break;
                default:
                    // The grey is resolved from the application context on each bind, not cached
                    // in a field.
                    appCompatTextViewTeamName.setTextColor(ContextCompat.getColor(ElravexApplication_.getInstance(), R.color.gray_dark));
                    appCompatImageViewStatus.setVisibility(View.GONE);
                    break;
            }

            // A null or empty URL still goes through Picasso with the placeholder resource. This
            // applies the same resize, and the new request replaces any load still pending for
            // this ImageView from an earlier bind.
            if (teamVO.getShieldPicture() != null && !teamVO.getShieldPicture().isEmpty()) {
                Picasso.with(ElravexApplication_.getInstance())
                        .load(teamVO.getShieldPicture())
                        .resize(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
                        .placeholder(R.drawable.ic_placeholder_team_small)
                        .into(appCompatImageViewLeagueShield);
            } else {
                Picasso.with(ElravexApplication_.getInstance())
                        .load(R.drawable.ic_placeholder_team_small)
                        .resize(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
                        .placeholder(R.drawable.ic_placeholder_team_small)
                        .into(appCompatImageViewLeagueShield);
            }

            // Both the downloaded picture and the fallback placeholder pass through
            // TransformCircle, so they get the same treatment.
            if (teamVO.getProfilePicture() != null && !teamVO.getProfilePicture().isEmpty()) {
                Picasso.with(ElravexApplication_.getInstance())
                        .load(teamVO.getProfilePicture())
                        .transform(new TransformCircle())
                        .placeholder(R.drawable.ic_placeholder_player_noborder)
                        .into(appCompatImageViewPicture);
            } else {
                Picasso.with(ElravexApplication_.getInstance())
                        .load(R.drawable.ic_placeholder_player_noborder)
                        .placeholder(R.drawable.ic_placeholder_player_noborder)
                        .transform(new TransformCircle())
                        .into(appCompatImageViewPicture);
            }

            // A null name is replaced by the R.string.empty resource, so text from a previous bind
            // is always overwritten.
            appCompatTextViewTeamName.setText((teamVO.getTeamName() != null ? teamVO.getTeamName() : ElravexApplication_.getInstance().getString(R.string.empty)));
            // The typefaces are set on every bind from the FontTypeImpl_ instance, not once in the
            // constructor.
            appCompatTextViewTeamName.setTypeface(FontTypeImpl_.getInstance_(ElravexApplication_.getInstance()).getOpenSansBold());

            appCompatTextViewUserName.setText((teamVO.getPlayerName() != null ? teamVO.getPlayerName() : ElravexApplication_.getInstance().getString(R.string.empty)));
            appCompatTextViewUserName.setTypeface(FontTypeImpl_.getInstance_(ElravexApplication_.getInstance()).getOpenSansRegular());
        }
    }
}
