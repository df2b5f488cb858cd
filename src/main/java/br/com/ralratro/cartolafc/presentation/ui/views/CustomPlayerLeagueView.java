/*
 * Displays one league ranking row: shield and photo, team and user names, ranking position,
 * scored-athlete count, round score and total, plus a pro badge and a missing-captain marker.
 * Chained setters store the values, and build pushes them into the child views that
 * CustomPlayerLeagueView_ binds. The type decides which sections are visible and whether the
 * captain icon and label appear. Order and highlightValid decide which of the two figures is shown
 * through setValue rather than as plain default text. cleanUp is forwarded to the profile view.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.TextUtils;

import com.selvoro.cartolafc.coreview.view.CustomViewProfile;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CustomPlayerLeagueView extends RelativeLayout {

    /**
     * MONTH, TOTAL and ROUND are Order values and the rest are Type values; all seven numbers
     * differ, so an order never equals a type.
     */
    public static final int MONTH = 5333;
    public static final int TOTAL = 5332;
    public static final int ROUND = 2134;
    public static final int ON_LIMIT = 1010;
    public static final int NORMAL = 2020;
    public static final int NONE = 4040;
    public static final int CAPTAIN = 3030;

    String shield;
    String photo;
    String teamName;
    String userName;
    Integer scoredAthletesValue;
    Integer rankingValue;
    Double totalValue;
    Double scoredValue;
    boolean isPro;
    boolean highlightValid;
    boolean isWithoutCaptain;
    /**
     * If build runs before type is set, the default NONE makes manageViewType hide all four
     * sections.
     */
    int type = NONE;
    /**
     * Defaults to 0, which matches no Order constant, so the label stays total and
     * manageFilterColor takes its last branch.
     */
    int order;

    CustomViewProfile customViewProfile;
    AppCompatTextView textViewTeamName;
    AppCompatTextView textViewUserName;
    AppCompatTextView textViewScoredAthletes;
    CustomTextColorView textViewScored;
    CustomTextColorView textViewTotalPoints;
    AppCompatTextView textViewTotalPointsLabel;
    AppCompatTextView textViewRankingPosition;
    AppCompatImageView withoutCaptainIndicator;
    View viewAthleteScored;
    View viewScored;
    View viewInfo;
    View viewDivider;
    int greenColor;
    int blueDarkColor;

    public CustomPlayerLeagueView(Context context) {
        this(context, null);
    }

    public CustomPlayerLeagueView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPlayerLeagueView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomPlayerLeagueView shield(String shield) {
        this.shield = shield;
        return this;
    }

    public CustomPlayerLeagueView photo(String photo) {
        this.photo = photo;
        return this;
    }

    public CustomPlayerLeagueView teamName(String teamName) {
        this.teamName = teamName;
        return this;
    }

    public CustomPlayerLeagueView isPro(boolean pro) {
        isPro = pro;
        return this;
    }

    public CustomPlayerLeagueView highLightValid(boolean highLightValid) {
        this.highlightValid = highLightValid;
        return this;
    }

    public CustomPlayerLeagueView userName(String userName) {
        this.userName = userName;
        return this;
    }

    public CustomPlayerLeagueView rankingValue(Integer rankingValue) {
        this.rankingValue = rankingValue;
        return this;
    }

    public CustomPlayerLeagueView totalValue(Double totalValue) {
        this.totalValue = totalValue;
        return this;
    }

    public CustomPlayerLeagueView scoredValue(Double scoredValue) {
        this.scoredValue = scoredValue;
        return this;
    }

    public CustomPlayerLeagueView scoredAthletesValue(Integer scoredAthletesValue) {
        this.scoredAthletesValue = scoredAthletesValue;
        return this;
    }

    public CustomPlayerLeagueView shouldShowCaptainlessIndicator(boolean isWithoutCaptain) {
        this.isWithoutCaptain = isWithoutCaptain;
        return this;
    }

    public CustomPlayerLeagueView type(@Type int type) {
        this.type = type;
        return this;
    }

    public CustomPlayerLeagueView order(@Order int order) {
        this.order = order;
        return this;
    }

    /**
     * Child views must already be bound. Shield and photo are given to the profile view before
     * bindViews so it binds with them.
     */
    public void build() {
        customViewProfile.setShield(shield);
        customViewProfile.setPhoto(photo);
        customViewProfile.bindViews();
        textViewTeamName.setText(TextUtils.validText(getContext(), teamName));
        textViewUserName.setText(TextUtils.validText(getContext(), userName));
        textViewRankingPosition.setText(TextUtils.validText(getContext(), R.string.view_item_player_league_text_view_ranking, rankingValue));
        textViewScoredAthletes.setText(TextUtils.scoredAthlete(getContext(), scoredAthletesValue));
        // Resource id 0 leaves no drawable at the start of the user name, which removes any badge
        // from an earlier build.
        int shouldShowPremiumTagDrawable = isPro ? R.drawable.selector_vector_pro_small : 0;
        textViewUserName.setCompoundDrawablesWithIntrinsicBounds(shouldShowPremiumTagDrawable, 0, 0, 0);
        manageViewType(type);

        manageFilterColor();

        if (isWithoutCaptain) {
            withoutCaptainIndicator.setVisibility(VISIBLE);
        } else {
            withoutCaptainIndicator.setVisibility(GONE);
        }

        setTotalViewPointLabel();
    }

    /**
     * CAPTAIN type takes priority over MONTH order; e.g. type CAPTAIN with order MONTH shows
     * captains, type ON_LIMIT with order MONTH shows month, and every other combination keeps
     * total.
     */
    private void setTotalViewPointLabel() {
        int totalPointLabelStringId = R.string.total;

        if (type == CAPTAIN) {
            totalPointLabelStringId = R.string.captains;
        } else if (order == MONTH) {
            totalPointLabelStringId = R.string.month;
        }

        textViewTotalPointsLabel.setText(totalPointLabelStringId);
    }

    /**
     * NONE hides all four sections. NORMAL and CAPTAIN hide only the two scoring sections and
     * ON_LIMIT shows them; neither touches info or divider, which this method only ever hides. Any
     * other value changes nothing.
     */
    private void manageViewType(@Type int type) {
        switch (type) {
            case NONE:
                viewAthleteScored.setVisibility(GONE);
                viewScored.setVisibility(GONE);
                viewInfo.setVisibility(GONE);
                viewDivider.setVisibility(GONE);
                break;
            case NORMAL:
            case CAPTAIN:
                viewAthleteScored.setVisibility(GONE);
                viewScored.setVisibility(GONE);
                break;
            case ON_LIMIT:
                viewAthleteScored.setVisibility(VISIBLE);
                viewScored.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * With highlightValid true and a type other than CAPTAIN or NORMAL, order ROUND sends
     * scoredValue through setupTextColorView and any other order, including the unset 0, sends
     * totalValue; the remaining figure is shown plainly through TextUtils.decimal.
     */
    private void manageFilterColor() {
        // CAPTAIN and NORMAL types, or no highlight, show plain values
        if (type == CAPTAIN || type == NORMAL || !highlightValid) {
            // Only CAPTAIN gets the captain icon; 0 clears the drawable for NORMAL and for rows
            // without highlight.
            int iconResourceId = type == CAPTAIN ? R.drawable.vector_captain_character : 0;
            textViewTotalPoints.setCompoundDrawablesWithIntrinsicBounds(iconResourceId, 0, 0, 0);
            textViewTotalPoints.setDefaultValue(TextUtils.decimal(getContext(), totalValue));
            textViewScored.setDefaultValue(TextUtils.decimal(getContext(), scoredValue));
        } else if (order == ROUND) {
            setupTextColorView(scoredValue, textViewScored);
            textViewTotalPoints.setDefaultValue(TextUtils.decimal(getContext(), totalValue));
        } else {
            setupTextColorView(totalValue, textViewTotalPoints);
            textViewScored.setDefaultValue(TextUtils.decimal(getContext(), scoredValue));
        }
    }

    /**
     * A null value shows the empty_traces string; otherwise the value is passed together with the
     * decimal_value format string.
     */
    private void setupTextColorView(final Double value, final CustomTextColorView textViewColor) {
        if (value != null) {
            textViewColor.setValue(value, getContext().getString(R.string.decimal_value));
        } else {
            textViewColor.setDefaultValue(R.string.empty_traces);
        }
    }

    public void cleanUp(){
        customViewProfile.cleanUp();
    }

    /**
     * Source retention makes these annotations lint checks only; nothing rejects other ints at
     * runtime.
     */
    @IntDef({MONTH, TOTAL, ROUND})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Order {

    }

    @IntDef({ON_LIMIT, NORMAL, NONE, CAPTAIN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }
}
