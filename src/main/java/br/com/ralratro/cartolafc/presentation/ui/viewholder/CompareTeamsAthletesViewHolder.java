/*
 * Fills a comparison row from an AthletesComparisonVO. The three-argument bind handles the
 * own-team athlete first, then the other-team athlete, with the same steps on each side. Each side
 * marks the captain, sets the name and club text, loads the picture with the shared placeholder,
 * and gives the points view partial or consolidated points depending on the market status, which
 * is read once from elravex. A missing athlete hides that side's group and points view and shows
 * the empty-athlete message instead. The view fields, elravex and drawable must all be assigned
 * before bind runs, or it fails.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.Elravex;
import br.com.ralratro.cartolafc.common.TextUtils;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.AthletesComparisonVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewPoints;

import com.selvoro.cartolafc.common.ImageLoader;

/**
 * Row that compares one athlete from each team side by side. The subclass assigns the view fields
 * after inflation, and sets elravex and drawable in its init.
 */
public class CompareTeamsAthletesViewHolder extends BaseViewHolder<AthletesComparisonVO> implements RecyclerViewWrapper.Binder<AthletesComparisonVO> {

    AppCompatImageView imageViewAthleteMyTeam;

    AppCompatImageView imageViewAthleteFriendTeam;

    AppCompatTextView textViewAthleteNameMyTeam;

    AppCompatTextView textViewAthleteNameFriendsTeam;

    AppCompatTextView textViewAthleteClubMyTeam;

    AppCompatTextView textViewAthleteClubFriend;

    AppCompatTextView textViewEmptyFriendAthleteName;

    AppCompatTextView textViewEmptyAthleteName;

    CustomViewPoints customViewPointsMyTeam;

    CustomViewPoints customViewPointsMyFriend;

    Group myGroup;

    Group friendGroup;

    /**
     * Supplies the market status, which is read once per bind and applied to both sides.
     */
    Elravex elravex;

    /**
     * Placeholder for both athlete pictures while they download.
     */
    Drawable drawable;

    public CompareTeamsAthletesViewHolder(Context context) {
        super(context);
    }

    /**
     * The two sides are bound independently, so one team may show an athlete while the other shows
     * the empty message. A null captain id means that side shows no captain mark.
     */
    public void bind(AthletesComparisonVO athletesComparisonVO, Integer myCaptainId, Integer friendCaptainId) {
        AthleteVO athleteVOMyTeam = athletesComparisonVO.getAthleteVO();
        MarketStatusVO marketStatus = elravex.getMarketStatusVO();

        if (null != athleteVOMyTeam) {
            // A null captain id counts as not captain. For example, myCaptainId 37 with athlete id
            // 37 gives true, which adds the captain icon and is also passed to the points view.
            boolean isCaptain = (null != myCaptainId && myCaptainId.intValue() == athleteVOMyTeam.getAthleteId());

            // Only the captain branch sets the compound drawable. A non-captain bind clears it.
            if (isCaptain) {
                setupCaptainDrawable(textViewAthleteNameMyTeam);
            } else {
                textViewAthleteNameMyTeam.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            textViewAthleteNameMyTeam.setText(TextUtils.validText(getContext(), athleteVOMyTeam.getNickname()));
            textViewAthleteClubMyTeam.setText(TextUtils.validText(getContext(), athleteVOMyTeam.getClubName()));

            ImageLoader.downloadImage(athleteVOMyTeam.getPicture(), drawable, imageViewAthleteMyTeam);

            // Market status 2 shows partial points, otherwise the consolidated ones
            customViewPointsMyTeam.isCaptain(isCaptain)
                    .points((marketStatus != null && marketStatus.getMarketStatus() == 2) ? athleteVOMyTeam.getPartialPoints() : athleteVOMyTeam.getPointsNum())
                    .build();

            myGroup.setVisibility(View.VISIBLE);
            textViewEmptyAthleteName.setVisibility(View.GONE);
        } else {
            // The group and the points view are both hidden and the empty message is set here,
            // because the row may have shown an athlete on an earlier bind.
            myGroup.setVisibility(View.GONE);
            customViewPointsMyTeam.setVisibility(View.GONE);
            textViewEmptyAthleteName.setVisibility(View.VISIBLE);
            textViewEmptyAthleteName.setText(R.string.activity_compare_team_text_view_athletes_empty);
        }

        AthleteVO otherAthleteVO = athletesComparisonVO.getOtherAthleteVO();
        if (null != otherAthleteVO) {
            // Same captain rule as above, checked against friendCaptainId.
            boolean isCaptain = (friendCaptainId != null && friendCaptainId.intValue() == otherAthleteVO.getAthleteId());

            if (isCaptain) {
                setupCaptainDrawable(textViewAthleteNameFriendsTeam);
            } else {
                textViewAthleteNameFriendsTeam.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            textViewAthleteNameFriendsTeam.setText(TextUtils.validText(getContext(), otherAthleteVO.getNickname()));
            textViewAthleteClubFriend.setText(TextUtils.validText(getContext(), otherAthleteVO.getClubName()));

            ImageLoader.downloadImage(otherAthleteVO.getPicture(), drawable, imageViewAthleteFriendTeam);

            // Uses the same marketStatus value as the own-team side, so both sides always show the
            // same kind of points.
            customViewPointsMyFriend.isCaptain(isCaptain)
                    .points((marketStatus != null && marketStatus.getMarketStatus() == 2) ? otherAthleteVO.getPartialPoints() : otherAthleteVO.getPointsNum())
                    .build();

            friendGroup.setVisibility(View.VISIBLE);
            textViewEmptyFriendAthleteName.setVisibility(View.GONE);
        } else {
            friendGroup.setVisibility(View.GONE);
            customViewPointsMyFriend.setVisibility(View.GONE);
            textViewEmptyFriendAthleteName.setVisibility(View.VISIBLE);
            textViewEmptyFriendAthleteName.setText(R.string.activity_compare_team_text_view_athletes_empty);
        }
    }

    @Override
    public void bind(AthletesComparisonVO athletesComparisonVO, int position) {

    }

    @Override
    public void click(OnClickListener onClickListener) {

    }

    /**
     * Centers the text vertically and puts the captain selector drawable on the left, fetching the
     * drawable again on each call. The centered gravity stays after a later non-captain bind,
     * which only clears the drawable.
     */
    private void setupCaptainDrawable(AppCompatTextView textView){
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(getContext(), R.drawable.selector_vector_captain),
                null, null, null
        );
    }
}
