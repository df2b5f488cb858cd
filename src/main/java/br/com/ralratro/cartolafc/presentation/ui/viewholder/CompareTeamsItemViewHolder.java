/*
 * Renders one row that compares two athletes side by side, taking the left side from getAthleteVO
 * and the right side from getOtherAthleteVO of an AthletesComparisonVO. The constructor looks up
 * every child view once and fixes the typefaces of the club and points labels. The name label's
 * typeface depends on the data, so it is chosen on each bind. bindAthlete runs the same picture,
 * name, points and club steps for each side, and either athlete may be null, in which case that
 * side shows empty-state text instead. Pictures load asynchronously through Picasso.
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
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.AthletesComparisonVO;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl_;
import br.com.ralratro.cartolafc.presentation.ui.views.TextColorView;

import com.squareup.picasso.Picasso;

public class CompareTeamsItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Taken from the item view and used for strings, colors, drawables and Picasso calls.
     */
    Context context;
    FontTypeImpl_ fontType;
    AppCompatImageView appCompatImageViewPlayer;
    AppCompatTextView appCompatTextViewTeamName;
    AppCompatTextView appCompatTextViewTeamClub;
    AppCompatImageView appCompatImageViewPlayerOther;
    AppCompatTextView appCompatTextViewTeamNameOther;
    AppCompatTextView appCompatTextViewTeamClubOther;
    /**
     * The player placeholder, loaded once per holder; its intrinsic width and height also serve as
     * the resize target for remote pictures.
     */
    Drawable drawable;
    TextColorView myPointsTextView;
    TextColorView friendPointsTextView;

    public CompareTeamsItemViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        fontType = FontTypeImpl_.getInstance_(context);
        drawable = ContextCompat.getDrawable(context, R.drawable.vector_placeholder_player);
        appCompatImageViewPlayer = (AppCompatImageView) itemView.findViewById(R.id.view_item_compare_teams_list_image_player_picture);
        appCompatImageViewPlayerOther = (AppCompatImageView) itemView.findViewById(R.id.view_item_compare_teams_list_image_other_player_picture);
        appCompatTextViewTeamName = (AppCompatTextView) itemView.findViewById(R.id.view_item_compare_teams_list_image_player_name);
        appCompatTextViewTeamNameOther = (AppCompatTextView) itemView.findViewById(R.id.view_item_compare_teams_list_image_other_player_name);
        appCompatTextViewTeamClub = (AppCompatTextView) itemView.findViewById(R.id.view_item_compare_teams_list_image_player_club);
        appCompatTextViewTeamClubOther = (AppCompatTextView) itemView.findViewById(R.id.view_item_compare_teams_list_image_other_player_club);
        myPointsTextView = (TextColorView) itemView.findViewById(R.id.view_item_compare_teams_list_text_points);
        friendPointsTextView = (TextColorView) itemView.findViewById(R.id.view_item_compare_teams_list_text_points_other_player);
        // Only the club and points typefaces are fixed here; setupAthleteTeamName sets the name
        // label's typeface on every bind, because it depends on whether an athlete is present.
        appCompatTextViewTeamClub.setTypeface(this.fontType.getProximaNovaRegular());
        myPointsTextView.setTypeface(this.fontType.getRobotoSlabBold());
        appCompatTextViewTeamClubOther.setTypeface(this.fontType.getProximaNovaRegular());
        friendPointsTextView.setTypeface(this.fontType.getRobotoSlabBold());
    }

    /**
     * Each call writes the text of every label and loads every image on both sides, so values left
     * from the previous item of a recycled holder are replaced.
     */
    public void bindAthlete(AthletesComparisonVO athletesComparisonVO) {
        setupFirstAthlete(athletesComparisonVO);
        setupSecondAthlete(athletesComparisonVO);
    }

    private void setupSecondAthlete(AthletesComparisonVO athletesComparisonVO) {
        AthleteVO athleteVOOther = athletesComparisonVO.getOtherAthleteVO();
        // A missing athlete and a missing picture both become null, which recoverAthletePicture
        // handles like an empty URL.
        String pictureOther = (athleteVOOther != null && athleteVOOther.getPicture()!= null) ? athleteVOOther.getPicture() : null;
        recoverAthletePicture(pictureOther, appCompatImageViewPlayerOther);
        setupAthleteTeamName(athleteVOOther, appCompatTextViewTeamNameOther);
        setupAthletePoints(athleteVOOther, friendPointsTextView);
        // Falls back to an empty string, so a recycled row never keeps an earlier club name.
        appCompatTextViewTeamClubOther.setText((athleteVOOther != null && athleteVOOther.getClubName()!= null) ? athleteVOOther.getClubName() : "");
    }

    private void setupFirstAthlete(AthletesComparisonVO athletesComparisonVO) {
        AthleteVO athleteVO  = athletesComparisonVO.getAthleteVO();
        String picture = (athleteVO != null && athleteVO.getPicture()!= null) ? athleteVO.getPicture() : null;
        recoverAthletePicture(picture, appCompatImageViewPlayer);
        setupAthleteTeamName(athleteVO, appCompatTextViewTeamName);
        setupAthletePoints(athleteVO, myPointsTextView);
        appCompatTextViewTeamClub.setText((athleteVO != null && athleteVO.getClubName()!= null) ? athleteVO.getClubName() : "");
    }

    /**
     * There are three outcomes. An athlete who played and has a score shows it through setValue;
     * for example, 7.5 is passed with the pattern %.2f. An athlete who has not played, or has no
     * score, shows the empty-traces string in gray. A null athlete leaves the label blank.
     */
    private void setupAthletePoints(AthleteVO athleteVO, TextColorView textViewColor) {
        if (athleteVO != null) {
            Double pointsNumAthlete = athleteVO.getPointsNum();
            if (athleteVO.hasPlayed() && pointsNumAthlete != null) {
                textViewColor.setValue(pointsNumAthlete, "%.2f");
            } else {
                textViewColor.setText(context.getString(R.string.empty_traces));
                textViewColor.setTextColor(ContextCompat.getColor(context, R.color.gray));
            }
        } else {
            textViewColor.setText("");
        }
    }

    /**
     * A present athlete gets the nickname in upper case, extra-bold and black. A null athlete gets
     * the compare-teams empty message in normal case, a regular typeface and gray. All four
     * properties are set in both branches, so the style never carries over between recycled rows.
     */
    private void setupAthleteTeamName(AthleteVO athleteVO, AppCompatTextView textView) {
        if(athleteVO !=null) {
            textView.setAllCaps(true);
            textView.setText(athleteVO.getNickname());
            textView.setTypeface(fontType.getProximaNovaExtraBold());
            textView.setTextColor(ContextCompat.getColor(context, android.R.color.black));
        } else {
            textView.setAllCaps(false);
            textView.setText(context.getString(R.string.view_compare_teams_empty));
            textView.setTypeface(fontType.getOpenSansRegular());
            textView.setTextColor(ContextCompat.getColor(context, R.color.gray));
        }
    }

    private void recoverAthletePicture(String picture, AppCompatImageView imageView){
        // Null and empty URLs both take the else branch, so Picasso is never handed an empty path.
        if (picture != null && !picture.isEmpty()) {
            Picasso.with(context)
                    .load(picture)
                    .placeholder(drawable)
                    .resize(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
                    .into(imageView);
        } else {
            // Loading the placeholder through Picasso, rather than setting it directly, replaces
            // any pending request for this image view, so a slow download for an earlier row
            // cannot land afterwards.
            Picasso.with(context)
                    .load(R.drawable.vector_placeholder_player)
                    .placeholder(drawable)
                    .into(imageView);
        }
    }
}
