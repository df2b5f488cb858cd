/*
 * Renders one knockout match card: a title and, for each side, a shield image, a rounded user
 * image, a team name, a points value and a scored-athletes count, with the losing side dimmed. The
 * chained setters only store values in fields. build copies every field into the bound child
 * views, so nothing reaches the screen until build runs. afterViews loads the two placeholder
 * drawables, sets the neutral color of both points views and calls build once, so build needs
 * afterViews to have run first. Fields marked InstanceState are kept across state save and restore
 * by the KnockoutConfrontationView_ subclass.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.ralratro.cartolafc.R;
import com.selvoro.cartolafc.common.TransformCircle;
import br.com.ralratro.cartolafc.common.TextUtils;
import br.com.ralratro.cartolafc.common.ViewsUtil;

import com.squareup.picasso.Picasso;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.customview_knockout_confrontation)
public class KnockoutConfrontationView extends LinearLayoutCompat {

    /**
     * Three distinct values for winnerTeam. setupWinnerInformation only compares against them, so
     * only their distinctness matters, not their size.
     */
    public static final int HOUSE = 1221;
    public static final int VISITING = 2121;
    public static final int NONE = 2211;

    @ViewById(R.id.custom_view_knockout_confrontation_house_shield_image)
    ImageView imageViewHouseShield;
    @ViewById(R.id.custom_view_knockout_confrontation_visiting_shield_image)
    ImageView imageViewVisitingShield;
    @ViewById(R.id.custom_view_knockout_confrontation_house_user_image)
    ImageView imageViewHouseUser;
    @ViewById(R.id.custom_view_knockout_confrontation_visiting_user_image)
    ImageView imageViewVisitingUser;
    @ViewById(R.id.custom_view_knockout_confrontation_title_text)
    TextView textViewTitle;
    @ViewById(R.id.custom_view_knockout_confrontation_result_description)
    TextView textViewResultDescription;
    @ViewById(R.id.custom_view_knockout_confrontation_house_team_name_text)
    TextView textViewHouseTeamName;
    @ViewById(R.id.custom_view_knockout_confrontation_visiting_team_name_text)
    TextView textViewVisitingTeamName;
    @ViewById(R.id.custom_view_knockout_confrontation_house_scored_athletes_result_text)
    TextView textViewHouseScoredAthletesResult;
    @ViewById(R.id.custom_view_knockout_confrontation_visiting_scored_athletes_result_text)
    TextView textViewVisitingScoredAthletesResult;
    @ViewById(R.id.custom_view_knockout_confrontation_house_points_value)
    TextColorView textColorViewHousePoints;
    @ViewById(R.id.custom_view_knockout_confrontation_visiting_points_value)
    TextColorView textColorViewVisitingPoints;

    /**
     * Paths and names start as empty strings. downloadImage and downloadRoundedImage skip an empty
     * path just as they skip null, so a build on an unfilled view loads no images.
     */
    @InstanceState
    String houseShieldPath = "";
    @InstanceState
    String visitingShieldPath = "";
    @InstanceState
    String houseUserPath = "";
    @InstanceState
    String visitingUserPath = "";
    @InstanceState
    String houseTeamName = "";
    @InstanceState
    String visitingTeamName = "";
    /**
     * Points and results are boxed so that null can mean no value. For null, managePointsValue and
     * formatScoredAthleteResult both show the empty_traces string.
     */
    @InstanceState
    Double houseTeamPoints;
    @InstanceState
    Double visitingTeamPoints;
    @InstanceState
    Integer houseTeamResult;
    @InstanceState
    Integer visitingTeamResult;
    /**
     * Starts as NONE, so when no winner is set, build shows both sides at full opacity.
     */
    @WinnerTeam
    @InstanceState
    int winnerTeam = NONE;
    @InstanceState
    String title;
    /**
     * Read by both managePointsValue and managePartialContentVisibility, so it must be set before
     * build.
     */
    @InstanceState
    boolean isPartialContent;

    /**
     * These placeholders are loaded in afterViews. build must not run before they are set, because
     * both download methods read their intrinsic size.
     */
    Drawable drawableShield;
    Drawable drawableUser;

    @AfterViews
    void afterViews() {
        this.drawableShield = ContextCompat.getDrawable(this.getContext(), R.drawable.ic_placeholder_team_small);
        this.drawableUser = ContextCompat.getDrawable(this.getContext(), R.drawable.vector_player_rounded);

        final int colorDark = ContextCompat.getColor(this.getContext(), R.color.blue_very_dark);

        this.textColorViewHousePoints.setNeutralColor(colorDark);
        this.textColorViewVisitingPoints.setNeutralColor(colorDark);

        // The first render uses whatever the setters stored before the views were bound. Later
        // setter calls only show after another build.
        this.build();
    }

    /**
     * Each setter only stores its value and returns this for chaining. Views change only on the
     * next build.
     */
    public KnockoutConfrontationView houseShieldImage(final String houseShieldPath) {
        this.houseShieldPath = houseShieldPath;
        return this;
    }

    public KnockoutConfrontationView visitingShieldImage(final String visitingShieldPath) {
        this.visitingShieldPath = visitingShieldPath;
        return this;
    }

    public KnockoutConfrontationView houseUserImage(final String houseUserPath) {
        this.houseUserPath = houseUserPath;
        return this;
    }

    public KnockoutConfrontationView visitingUserImage(final String visitingUserPath) {
        this.visitingUserPath = visitingUserPath;
        return this;
    }

    public KnockoutConfrontationView houseTeamName(final String houseTeamName) {
        this.houseTeamName = houseTeamName;
        return this;
    }

    public KnockoutConfrontationView visitingTeamName(final String visitingTeamName) {
        this.visitingTeamName = visitingTeamName;
        return this;
    }

    public KnockoutConfrontationView houseTeamPoints(final Double houseTeamPoints) {
        this.houseTeamPoints = houseTeamPoints;
        return this;
    }

    public KnockoutConfrontationView visitingTeamPoints(final Double visitingTeamPoints) {
        this.visitingTeamPoints = visitingTeamPoints;
        return this;
    }

    public KnockoutConfrontationView houseTeamResult(final Integer houseTeamResult) {
        this.houseTeamResult = houseTeamResult;
        return this;
    }

    public KnockoutConfrontationView visitingTeamResult(final Integer visitingTeamResult) {
        this.visitingTeamResult = visitingTeamResult;
        return this;
    }

    /**
     * Expects HOUSE, VISITING or NONE. Any other value makes setupWinnerInformation leave the
     * current alphas as they are.
     */
    public KnockoutConfrontationView winnerTeam(@WinnerTeam final int winnerTeam) {
        this.winnerTeam = winnerTeam;
        return this;
    }

    public KnockoutConfrontationView title(final String title) {
        this.title = title;
        return this;
    }

    /**
     * Resource id 0 is skipped, leaving the title as it was. A non-zero id is resolved to its
     * string and stored through the String overload.
     */
    public KnockoutConfrontationView title(@StringRes final int title) {
        if (title != 0) this.title(this.getContext().getString(title));
        return this;
    }

    public KnockoutConfrontationView partialContent(final boolean isPartialContent) {
        this.isPartialContent = isPartialContent;
        return this;
    }

    /**
     * The order is title, house column, visiting column, winner alpha, then visibility of the
     * partial-content rows. Every step reads only fields, so calling build again re-renders from
     * the latest setter values.
     */
    public void build() {
        textViewTitle.setText(TextUtils.validText(getContext(), title));

        setupHouseInformation();
        setupVisitingInformation();
        setupWinnerInformation();
        managePartialContentVisibility();
    }

    /**
     * The scored-athlete rows and the result description go to setVisibleViews only for partial
     * content; otherwise they go to setGoneViews.
     */
    private void managePartialContentVisibility() {
        if (isPartialContent) {
            ViewsUtil.setVisibleViews(textViewHouseScoredAthletesResult, textViewVisitingScoredAthletesResult, textViewResultDescription);
        } else {
            ViewsUtil.setGoneViews(textViewHouseScoredAthletesResult, textViewVisitingScoredAthletesResult, textViewResultDescription);
        }
    }

    /**
     * For HOUSE, the visiting shield, user image, name and points drop to alpha 0.5 and the house
     * ones go to 1. VISITING is the mirror case, and NONE puts all eight views at 1. Each branch
     * sets both sides, so a view rebuilt after a different winner does not keep an old 0.5.
     */
    private void setupWinnerInformation() {
        switch (winnerTeam) {
            case HOUSE:
                ViewsUtil.setImageViewsAlpha(0.5f, imageViewVisitingShield, imageViewVisitingUser);
                ViewsUtil.setViewsAlpha(0.5f, textViewVisitingTeamName, textColorViewVisitingPoints);

                ViewsUtil.setImageViewsAlpha(1f, imageViewHouseShield, imageViewHouseUser);
                ViewsUtil.setViewsAlpha(1f, textViewHouseTeamName, textColorViewHousePoints);
                break;
            case VISITING:
                ViewsUtil.setImageViewsAlpha(0.5f, imageViewHouseShield, imageViewHouseUser);
                ViewsUtil.setViewsAlpha(0.5f, textViewHouseTeamName, textColorViewHousePoints);

                ViewsUtil.setImageViewsAlpha(1f, imageViewVisitingShield, imageViewVisitingUser);
                ViewsUtil.setViewsAlpha(1f, textViewVisitingTeamName, textColorViewVisitingPoints);
                break;
            case NONE:
                ViewsUtil.setImageViewsAlpha(1f, imageViewHouseShield, imageViewHouseUser,
                        imageViewVisitingShield, imageViewVisitingUser);
                ViewsUtil.setViewsAlpha(1f, textViewHouseTeamName, textColorViewHousePoints,
                        textViewVisitingTeamName, textColorViewVisitingPoints);
                break;
            // Any unknown value changes nothing, so the alphas from the previous build remain.
            default:
        }
    }

    /**
     * Fills the house column. setupVisitingInformation does the same for the visiting column with
     * its own fields and views.
     */
    private void setupHouseInformation() {
        downloadImage(houseShieldPath, drawableShield, imageViewHouseShield);
        downloadRoundedImage(houseUserPath, drawableUser, imageViewHouseUser);

        managePointsValue(textColorViewHousePoints, houseTeamPoints);

        textViewHouseTeamName.setText(TextUtils.validText(getContext(), houseTeamName));
        textViewHouseScoredAthletesResult.setText(formatScoredAthleteResult(houseTeamResult));
    }

    private void setupVisitingInformation() {
        downloadImage(visitingShieldPath, drawableShield, imageViewVisitingShield);
        downloadRoundedImage(visitingUserPath, drawableUser, imageViewVisitingUser);

        managePointsValue(textColorViewVisitingPoints, visitingTeamPoints);

        textViewVisitingTeamName.setText(TextUtils.validText(getContext(), visitingTeamName));
        textViewVisitingScoredAthletesResult.setText(formatScoredAthleteResult(visitingTeamResult));
    }

    /**
     * Null points show the empty_traces resource through setEmptyValue. Otherwise, partial content
     * hands the raw number and the "%.2f" pattern to setValue, while final content formats it
     * through the decimal_value string resource and sets it as plain text.
     */
    private void managePointsValue(final TextColorView textColorView, final Double points) {
        if (points != null) {
            if (isPartialContent) {
                textColorView.setValue(points, "%.2f");
            } else {
                textColorView.setText(this.getContext().getString(R.string.decimal_value, points));
            }
        } else {
            textColorView.setEmptyValue(R.string.empty_traces);
        }
    }

    /**
     * Null gives the empty_traces string. Otherwise the count, for example 7, becomes the single
     * format argument of the scored-athletes string resource.
     */
    private String formatScoredAthleteResult(final Integer athletesResult) {
        return (athletesResult == null) ? this.getContext().getString(R.string.empty_traces) :
                this.getContext().getString(R.string.custom_view_knockout_confrontation_scored_athletes_value, athletesResult);
    }

    /**
     * A null or empty path leaves the image view untouched, so it keeps what it showed before.
     * Otherwise Picasso loads the URL asynchronously, shows the placeholder meanwhile and resizes
     * the bitmap to the placeholder's intrinsic width and height.
     */
    private void downloadImage(final String path, final Drawable placeholder, final ImageView imageView) {
        if (path != null && !path.isEmpty()) {
            Picasso.with(this.getContext())
                    .load(path)
                    .placeholder(placeholder)
                    .resize(placeholder.getIntrinsicWidth(), placeholder.getIntrinsicHeight())
                    .into(imageView);
        }
    }

    /**
     * Same as downloadImage, with a TransformCircle transform added for the user images.
     */
    private void downloadRoundedImage(final String path, final Drawable placeholder, final ImageView imageView) {
        if (path != null && !path.isEmpty()) {
            Picasso.with(this.getContext())
                    .load(path)
                    .placeholder(placeholder)
                    .transform(new TransformCircle())
                    .resize(placeholder.getIntrinsicWidth(), placeholder.getIntrinsicHeight())
                    .into(imageView);
        }
    }

    /**
     * All constructors chain to the three-argument form. Views are not bound here, so setters may
     * be called at this point but build may not until afterViews has run.
     */
    public KnockoutConfrontationView(final Context context) {
        this(context, null);
    }

    public KnockoutConfrontationView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KnockoutConfrontationView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Marks ints meant to hold HOUSE, VISITING or NONE on the winnerTeam field and setter.
     */
    public @interface WinnerTeam {
    }

}
