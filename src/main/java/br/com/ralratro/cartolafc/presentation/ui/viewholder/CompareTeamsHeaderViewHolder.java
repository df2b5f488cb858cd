/*
 * Fills the header row that compares two teams side by side. The two teams are the user's team and
 * the other team in a TeamsComparisonVO. The constructor looks up every child view once and sets
 * its typeface. bindTeamsComparison then writes the round label and sends each team through the
 * same helpers for points, the points title, the scheme and team names, the shield and the profile
 * picture. Images load through Picasso, and the placeholder drawables held in fields also give the
 * pixel size that downloads are resized to.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import br.com.ralratro.cartolafc.R;
import com.selvoro.cartolafc.common.TransformCircle;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.entities.TeamsComparisonVO;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl_;
import br.com.ralratro.cartolafc.presentation.ui.views.TextColorView;

import com.squareup.picasso.Picasso;

public class CompareTeamsHeaderViewHolder extends RecyclerView.ViewHolder {

    Context context;
    FontTypeImpl_ fontTypeImpl;
    AppCompatTextView myTeamScheme;
    AppCompatTextView friendTeamScheme;
    AppCompatTextView myPartialPointsTitle;
    AppCompatTextView friendPartialPointsTitle;
    AppCompatTextView friendTeamName;
    AppCompatTextView myTeamName;
    AppCompatTextView round;
    AppCompatImageView friendShieldImage;
    AppCompatImageView myShieldImage;
    AppCompatImageView friendProfileImage;
    AppCompatImageView myProfileImage;
    TextColorView friendPartialPoints;
    TextColorView myPartialPoints;

    /**
     * Field initializers run right after super(itemView), so itemView is already set here. Each
     * drawable is both a Picasso placeholder and the source of the width and height passed to
     * resize().
     */
    Drawable playerNoBorderDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_placeholder_player_noborder);
    Drawable shieldSmallDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_placeholder_team_small);

    public CompareTeamsHeaderViewHolder(View itemView) {

        super(itemView);

        this.context = itemView.getContext();

        // Typefaces do not depend on the bound data, so they are set once here rather than on
        // every bind.
        this.fontTypeImpl = FontTypeImpl_.getInstance_(this.context);
        this.friendPartialPoints = (TextColorView) itemView.findViewById(R.id.view_compare_teams_header_my_friend_partial_points);
        this.myPartialPoints = (TextColorView) itemView.findViewById(R.id.view_compare_teams_header_my_partial_points);

        this.friendTeamScheme = (AppCompatTextView) itemView.findViewById(R.id.view_compare_teams_header_my_friend_team_scheme);
        this.myTeamScheme = (AppCompatTextView) itemView.findViewById(R.id.view_compare_teams_header_my_team_scheme);
        this.myPartialPointsTitle = (AppCompatTextView) itemView.findViewById(R.id.view_compare_teams_header_my_partial_points_title);
        this.friendPartialPointsTitle = (AppCompatTextView) itemView.findViewById(R.id.view_compare_teams_header_my_friend_partial_points_title);
        this.friendTeamName = (AppCompatTextView) itemView.findViewById(R.id.view_compare_teams_header_my_friend_team_name);
        this.myTeamName = (AppCompatTextView) itemView.findViewById(R.id.view_compare_teams_header_my_team_name);
        this.round = (AppCompatTextView) itemView.findViewById(R.id.view_compare_teams_header_round_text);

        this.friendShieldImage = (AppCompatImageView) itemView.findViewById(R.id.view_compare_teams_header_my_friend_shield_image);
        this.myShieldImage = (AppCompatImageView) itemView.findViewById(R.id.view_compare_teams_header_my_shield_image);
        this.friendProfileImage = (AppCompatImageView) itemView.findViewById(R.id.view_compare_teams_header_my_friend_profile_image);
        this.myProfileImage = (AppCompatImageView) itemView.findViewById(R.id.view_compare_teams_header_my_profile_image);

        this.myTeamScheme.setTypeface(fontTypeImpl.getOpenSansRegular());
        this.myTeamName.setTypeface(fontTypeImpl.getOpenSansBold());
        this.friendTeamScheme.setTypeface(fontTypeImpl.getOpenSansRegular());
        this.friendTeamName.setTypeface(fontTypeImpl.getOpenSansBold());
        this.myPartialPointsTitle.setTypeface(fontTypeImpl.getProximaNovaRegular());
        this.friendPartialPointsTitle.setTypeface(fontTypeImpl.getProximaNovaRegular());
        this.friendPartialPoints.setTypeface(fontTypeImpl.getRobotoSlabBold());
        this.myPartialPoints.setTypeface(fontTypeImpl.getRobotoSlabBold());
        this.round.setTypeface(fontTypeImpl.getProximaNovaBold());

    }

    public void bindTeamsComparison(TeamsComparisonVO teamsComparisonVO, int marketStatus) {

        MyTeamVO friendTeam = teamsComparisonVO.getOtherteamVO();
        MyTeamVO myTeamVO = teamsComparisonVO.getMyTeamVO();

        // If either team is null, nothing is written and the recycled row keeps the text and
        // images from its earlier bind.
        if (myTeamVO != null && friendTeam != null) {

            // The round number comes from the other team only and is formatted into a string
            // resource.
            this.round.setText(this.context.getString(R.string.view_compare_teams_header_round_text, friendTeam.getCurrentRound()));

            this.setupMyTeam(myTeamVO, marketStatus);

            this.setupFriendTeam(friendTeam, marketStatus);

        }

    }

    private void setupMyTeam(MyTeamVO myTeamVO, int marketStatus) {

        // The whole MyTeamVO is passed along with the score so setupPartialPoints can check
        // hasPlayed() when the score is zero.
        this.setupPartialPoints(myTeamVO, myTeamVO.getScore(), this.myPartialPoints);

        this.setupPointsTitle(marketStatus, this.myPartialPointsTitle);

        this.setupMyTeamScheme(myTeamVO.getTeamVO());

    }

    private void setupFriendTeam(MyTeamVO myTeamVO, int marketStatus) {

        this.setupPartialPoints(myTeamVO, myTeamVO.getScore(), this.friendPartialPoints);

        this.setupPointsTitle(marketStatus, this.friendPartialPointsTitle);

        this.setupFriendTeamScheme(myTeamVO.getTeamVO());

    }

    private void setupMyTeamScheme(TeamVO teamVO) {

        // A null TeamVO leaves the scheme, name, shield and profile views as they were.
        if (teamVO != null) {

            this.myTeamScheme.setText(teamVO.getSchemeName());
            this.myTeamName.setText(teamVO.getTeamName());

            String myShieldPicture = teamVO.getShieldPicture();

            this.setupUserShieldImage(myShieldPicture, this.myShieldImage);

            String myProfilePicture = teamVO.getProfilePicture();

            this.setupProfilePicture(myProfilePicture, this.myProfileImage);

        }
    }

    private void setupFriendTeamScheme(TeamVO teamVO) {

        if (teamVO != null) {

            this.friendTeamScheme.setText(teamVO.getSchemeName());
            this.friendTeamName.setText(teamVO.getTeamName());

            String friendShieldPicture = teamVO.getShieldPicture();
            this.setupUserShieldImage(friendShieldPicture, this.friendShieldImage);

            String friendProfilePicture = teamVO.getProfilePicture();
            this.setupProfilePicture(friendProfilePicture, this.friendProfileImage);

        }

    }

    private void setupProfilePicture(String profilePicture, AppCompatImageView imageView) {

        // A null or empty URL falls back to the bundled player placeholder. It is still
        // circle-cropped, so it looks like a loaded photo.
        if (profilePicture != null && !profilePicture.isEmpty()) {


            // Resizing to the placeholder's intrinsic size makes the downloaded photo take the
            // same pixel size as the placeholder before TransformCircle crops it.
            Picasso.with(itemView.getContext()).load(profilePicture).
                    placeholder(this.playerNoBorderDrawable)
                    .resize(this.playerNoBorderDrawable.getIntrinsicWidth(), this.playerNoBorderDrawable.getIntrinsicHeight())
                    .transform(new TransformCircle()).into(imageView);
        } else {
            Picasso.with(itemView.getContext()).load(R.drawable.ic_placeholder_player_noborder)
                    .placeholder(this.playerNoBorderDrawable).transform(new TransformCircle()).into(imageView);
        }

    }

    private void setupUserShieldImage(String shieldPicture, AppCompatImageView imageView) {

        if (shieldPicture != null && !shieldPicture.isEmpty()) {
            Picasso.with(itemView.getContext()).load(shieldPicture)
                    .placeholder(this.shieldSmallDrawable).resize(this.shieldSmallDrawable.getIntrinsicWidth(), this.shieldSmallDrawable.getIntrinsicHeight())
                    .into(imageView);
        } else {
            // Unlike the profile fallback, the shield fallback gets neither a resize nor a
            // transform.
            Picasso.with(itemView.getContext()).load(R.drawable.ic_placeholder_team_small)
                    .placeholder(this.shieldSmallDrawable).into(imageView);
        }

    }

    private void setupPointsTitle(int marketStatus, AppCompatTextView textView) {

        // A marketStatus of exactly 1 selects the market-open title. Any other value, including 0
        // or negative numbers, gets the default title.
        textView.setText((marketStatus == 1) ?
                this.context.getString(R.string.view_friend_partial_comparision_header_textview_market_open) :
                this.context.getString(R.string.view_friend_partial_comparision_header_textview));


    }

    private void setupPartialPoints(MyTeamVO myTeam, Double score, TextColorView textViewColor) {

        // && binds tighter than ||, so this reads score == null || (score == 0.0 && !hasPlayed()).
        // For example, a null score shows the empty-traces string in gray. A score of 0.0 from a
        // team that has not played shows the same. A score of 0.0 from a team that has played goes
        // to setValue.
        if (score == null || (score == 0.0) && !myTeam.hasPlayed()) {
            textViewColor.setText(this.context.getString(R.string.empty_traces));
            textViewColor.setTextColor(ContextCompat.getColor(this.context, R.color.gray));
        } else {
            // TextColorView gets the raw Double and the "%.2f" pattern. For example, 47.3 becomes
            // 47.30.
            textViewColor.setValue(score, "%.2f");
        }

    }

}
