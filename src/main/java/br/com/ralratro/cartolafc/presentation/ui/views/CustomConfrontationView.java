/*
 * Shows one match between a house team and a visiting team. Each side has a profile, points, a
 * scored-athlete count, a pro badge and a captain-missing marker, and the view adds a shared title
 * and a winner highlight. Callers chain the fluent setters, which only store values in fields, and
 * then call build, which pushes the stored values into the child views in one pass; nothing
 * reaches the screen until build runs. The child view fields and darkBlueGreyColor are assigned by
 * CustomConfrontationView_, whose onViewChanged ends by calling afterViews, so build first runs
 * right after inflation with the default field values. Clicks on either profile go to the one
 * listener set through click.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.IntDef;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.TextUtils;
import br.com.ralratro.cartolafc.common.ViewsUtils;

import com.selvoro.cartolafc.coreview.view.CustomViewProfile;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

public class CustomConfrontationView
        extends LinearLayoutCompat {

    /**
     * A source-retained marker that lists the allowed winner values; it has no effect at runtime.
     */
    @IntDef({NONE, HOUSE, VISITING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface WinnerTeam { }

    public static final int NONE = 2211;
    public static final int HOUSE = 1221;
    public static final int VISITING = 2121;

    /**
     * Zero has three uses here: the default style attribute, the "no resource" value checked in
     * title(int), and the scored-athletes count shown when a result is null.
     */
    private static final int DEFAULT_VALUE = 0;

    CustomViewProfile customViewProfileHouse;

    CustomViewProfile customViewProfileVisiting;

    AppCompatImageView imageViewHousePro;

    AppCompatImageView imageViewVisitingPro;

    AppCompatTextView textViewTitle;

    AppCompatTextView textViewResultDescription;

    AppCompatTextView textViewHouseScoredAthletesResult;

    AppCompatTextView textViewVisitingScoredAthletesResult;

    CustomTextColorView customTextColorViewHousePoints;

    CustomTextColorView customTextColorViewVisitingPoints;

    int darkBlueGreyColor;

    ImageView captainLess1;

    ImageView captainLess2;

    String houseShieldPath = "";

    String visitingShieldPath = "";

    String houseUserPath = "";

    String visitingUserPath = "";

    String houseTeamName = "";

    String visitingTeamName = "";

    Double houseTeamPoints;

    Double visitingTeamPoints;

    Integer houseTeamResult;

    Integer visitingTeamResult;

    /**
     * Defaults to NONE, so a view that was never configured shows both sides at full opacity.
     */
    int winnerTeam = NONE;

    String title;

    boolean visitingTeamPro;

    boolean houseTeamPro;

    boolean isPartialContent;

    /**
     * Switches both captainLess markers together; see manageCaptainFlag.
     */
    boolean isWithoutCaptain = false;

    /**
     * Shared by both profiles. The clicked profile view itself is passed to it, so a listener can
     * tell the sides apart by the tags set with tagHouse and tagVisiting.
     */
    private View.OnClickListener onClickListener;

    public CustomConfrontationView(Context context) {
        this(context, null);
    }

    public CustomConfrontationView(Context context, AttributeSet attrs) {
        this(context, attrs, DEFAULT_VALUE);
    }

    public CustomConfrontationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The neutral colour is set before build, so the points views already have it when
     * managePointsValue writes their values.
     */
    void afterViews() {
        customTextColorViewHousePoints.setNeutralColor(darkBlueGreyColor);
        customTextColorViewVisitingPoints.setNeutralColor(darkBlueGreyColor);
        build();
    }

    void clickProfileHouse() {
        // With no listener set, profile clicks are ignored.
        if (onClickListener != null)
            onClickListener.onClick(customViewProfileHouse);
    }

    void clickProfileVisiting() {
        if (onClickListener != null)
            onClickListener.onClick(customViewProfileVisiting);
    }

    /**
     * Unlike the other setters, this writes straight to the child view, so the views must already
     * be bound, and the tag applies without build.
     */
    public CustomConfrontationView tagHouse(Object tag) {
        customViewProfileHouse.setTag(tag);
        return this;
    }

    public CustomConfrontationView tagVisiting(Object tag) {
        customViewProfileVisiting.setTag(tag);
        return this;
    }

    /**
     * Only stored; the profile click handlers read it when a click happens, so it can be set
     * before or after build.
     */
    public CustomConfrontationView click(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public CustomConfrontationView houseShieldImage(String houseShieldPath) {
        this.houseShieldPath = houseShieldPath;
        return this;
    }

    public CustomConfrontationView visitingShieldImage(String visitingShieldPath) {
        this.visitingShieldPath = visitingShieldPath;
        return this;
    }

    public CustomConfrontationView houseUserImage(String houseUserPath) {
        this.houseUserPath = houseUserPath;
        return this;
    }

    public CustomConfrontationView visitingUserImage(String visitingUserPath) {
        this.visitingUserPath = visitingUserPath;
        return this;
    }

    public CustomConfrontationView houseTeamName(String houseTeamName) {
        this.houseTeamName = houseTeamName;
        return this;
    }

    public CustomConfrontationView visitingTeamName(String visitingTeamName) {
        this.visitingTeamName = visitingTeamName;
        return this;
    }

    public CustomConfrontationView houseTeamPoints(Double houseTeamPoints) {
        this.houseTeamPoints = houseTeamPoints;
        return this;
    }

    public CustomConfrontationView visitingTeamPoints(Double visitingTeamPoints) {
        this.visitingTeamPoints = visitingTeamPoints;
        return this;
    }

    public CustomConfrontationView houseTeamResult(Integer houseTeamResult) {
        this.houseTeamResult = houseTeamResult;
        return this;
    }

    public CustomConfrontationView visitingTeamResult(Integer visitingTeamResult) {
        this.visitingTeamResult = visitingTeamResult;
        return this;
    }

    public CustomConfrontationView winnerTeam(int winnerTeam) {
        this.winnerTeam = winnerTeam;
        return this;
    }

    public CustomConfrontationView title(String title) {
        this.title = title;
        return this;
    }

    public CustomConfrontationView houseTeamPro(boolean houseTeamPro) {
        this.houseTeamPro = houseTeamPro;
        return this;
    }

    public CustomConfrontationView visitingTeamPro(boolean visitingTeamPro) {
        this.visitingTeamPro = visitingTeamPro;
        return this;
    }

    /**
     * A zero id leaves the current title unchanged. Any other id must resolve to a string, which
     * then goes through title(String).
     */
    public CustomConfrontationView title(@StringRes int title) {
        if (title != DEFAULT_VALUE)
            title(getContext().getString(title));
        return this;
    }

    public CustomConfrontationView partialContent(boolean partialContent) {
        this.isPartialContent = partialContent;
        return this;
    }

    public CustomConfrontationView setIsWithoutCaptain(boolean isWithoutCaptain){
        this.isWithoutCaptain = isWithoutCaptain;
        return this;
    }

    /**
     * Each step sets its views from the current fields, so calling build again after changing
     * fields refreshes the view. The only exception is an unrecognised winnerTeam, which leaves
     * the earlier alpha values in place.
     */
    public void build() {
        textViewTitle.setText(TextUtils.validText(getContext(), title));
        setupHouseInformation();
        setupVisitingInformation();
        setupWinnerInformation();
        managePartialContentVisibility();
        manageCaptainFlag();
        // Pro badges use GONE rather than INVISIBLE, so a hidden badge also gives up its layout
        // space.
        imageViewVisitingPro.setVisibility(visitingTeamPro ? VISIBLE : GONE);
        imageViewHousePro.setVisibility(houseTeamPro ? VISIBLE : GONE);
    }

    private void manageCaptainFlag() {
        if(isWithoutCaptain) {
            captainLess1.setVisibility(View.VISIBLE);
            captainLess2.setVisibility(View.VISIBLE);
        }else{
            captainLess1.setVisibility(View.GONE);
            captainLess2.setVisibility(View.GONE);
        }
    }

    /**
     * The scored-athlete lines of both sides and the result description appear only for partial
     * content; otherwise GONE removes them from the layout.
     */
    private void managePartialContentVisibility() {
        if(isPartialContent) {
            ViewsUtils.setVisibleViews(textViewHouseScoredAthletesResult,
                    textViewVisitingScoredAthletesResult,
                    textViewResultDescription);
        } else {
            ViewsUtils.setGoneViews(textViewHouseScoredAthletesResult,
                    textViewVisitingScoredAthletesResult,
                    textViewResultDescription);
        }
    }

    // The losing side is faded out; with no winner both sides stay fully opaque.
    private void setupWinnerInformation() {
        // Both sides are set in each case, so a rebuild after the winner changes clears an earlier
        // fade. A value other than the three constants matches no case and keeps the alphas from
        // the previous build.
        switch (winnerTeam) {
            case HOUSE:
                ViewsUtils.setViewsAlpha(0.5f, customViewProfileVisiting,
                        customTextColorViewVisitingPoints);
                ViewsUtils.setViewsAlpha(1.0f, customViewProfileHouse,
                        customTextColorViewHousePoints);
                break;
            case VISITING:
                ViewsUtils.setViewsAlpha(0.5f, customViewProfileHouse,
                        customTextColorViewHousePoints);
                ViewsUtils.setViewsAlpha(1.0f, customViewProfileVisiting,
                        customTextColorViewVisitingPoints);
                break;
            case NONE:
                ViewsUtils.setViewsAlpha(1.0f, customViewProfileHouse,
                        customViewProfileVisiting, customTextColorViewHousePoints,
                        customTextColorViewVisitingPoints);
                break;
        }
    }

    private void setupHouseInformation() {
        // Shield, photo and title are handed to the profile before bindViews is called, so the
        // profile shows the values just set.
        customViewProfileHouse.setShield(houseShieldPath);
        customViewProfileHouse.setPhoto(houseUserPath);
        customViewProfileHouse.setTitle(houseTeamName);
        customViewProfileHouse.bindViews();
        managePointsValue(customTextColorViewHousePoints, houseTeamPoints);
        textViewHouseScoredAthletesResult.setText(formatScoredAthleteResult(houseTeamResult));
    }

    private void setupVisitingInformation() {
        customViewProfileVisiting.setShield(visitingShieldPath);
        customViewProfileVisiting.setPhoto(visitingUserPath);
        customViewProfileVisiting.setTitle(visitingTeamName);
        customViewProfileVisiting.bindViews();
        managePointsValue(customTextColorViewVisitingPoints, visitingTeamPoints);
        textViewVisitingScoredAthletesResult.setText(formatScoredAthleteResult(visitingTeamResult));
    }

    /**
     * There are three outcomes. Null points show the empty_traces placeholder, partial content
     * passes the raw number and the decimal_value pattern to setValue, and final content formats
     * the text directly. Locale.ENGLISH keeps a dot as the decimal separator on every device, so
     * with a pattern such as %.2f the value 12.5 shows as 12.50, not 12,50.
     */
    private void managePointsValue(CustomTextColorView customTextColorView, Double teamPoints) {
        if (teamPoints != null) {
            if(isPartialContent) {
                customTextColorView.setValue(teamPoints.doubleValue(), getContext()
                        .getString(R.string.decimal_value));
            } else {
                customTextColorView.setText(String.format(Locale.ENGLISH, getContext()
                        .getString(R.string.decimal_value), teamPoints));
            }
        } else {
            customTextColorView.setDefaultValue(R.string.empty_traces);
        }
    }

    /**
     * A null result counts as zero, so a side with no data still gets the scored_athletes_value
     * text formatted with 0 and does not fail on unboxing.
     */
    private String formatScoredAthleteResult(Integer scoredAthlete) {
        return getContext().getString(R.string.scored_athletes_value,
                scoredAthlete != null ? scoredAthlete.intValue() : DEFAULT_VALUE);
    }

    /**
     * Passes cleanup on to both profiles; this view's stored fields are left as they are.
     */
    public void cleanUp() {
        customViewProfileHouse.cleanUp();
        customViewProfileVisiting.cleanUp();
    }

}
