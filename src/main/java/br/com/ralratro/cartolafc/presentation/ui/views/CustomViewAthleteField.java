/*
 * Draws one athlete slot on a field layout. A caller sets it up through the chained setters
 * athleteVO, isCaptain, type and stateListener, then calls build. build picks a branch by the type
 * constant: an empty buy slot, a disabled slot, a selectable squad member, or a points display.
 * expand and reduce switch an animated enlarged state that shows the sell and captain controls.
 * Taps on the children and on the field itself reach onClick, and long taps reach onLongClick;
 * both pass the current athlete to the registered OnAthleteFieldListener. The child view fields
 * are assigned by CustomViewAthleteField_ after inflation, so build, expand and reduce depend on
 * that having happened.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import br.com.ralratro.cartolafc.base.imagebutton.CustomImageButton;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.AnimationTransitionAxis;
import br.com.ralratro.cartolafc.common.AnimationTransitionScale;
import br.com.ralratro.cartolafc.common.Elravex;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;

import com.selvoro.cartolafc.common.ImageLoader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CustomViewAthleteField extends ConstraintLayout
        implements View.OnClickListener, View.OnLongClickListener {

    /**
     * These drawables are resolved from getContext() when the view is constructed. The photo and
     * shield drawables are passed to ImageLoader as placeholders in setupAthleteImages, and the
     * other two are applied to the sell and buy controls at the end of build.
     */
    private final Drawable drawablePhoto = AppCompatResources.getDrawable(getContext(), R.drawable.vector_athlete_rounded);
    private final Drawable drawableShield = AppCompatResources.getDrawable(getContext(), R.drawable.vector_shield_placeholder);
    private final Drawable drawableSellAthlete = AppCompatResources.getDrawable(getContext(), R.drawable.vector_sell_athlete);
    private final Drawable drawableAdd = AppCompatResources.getDrawable(getContext(), R.drawable.selector_button_add_circle);

    /**
     * Holds fade, scale and axis transitions added in the constructor. expand and reduce pass it
     * to TransitionManager so their property changes animate.
     */
    private final TransitionSet transitionSetExpansion = new TransitionSet();

    private OnAthleteFieldListener onAthleteFieldListener;

    /**
     * These fields are package-private so the subclass can assign them after inflating the layout;
     * they stay null until it does.
     */
    CustomTextColorView textColorViewPoints;
    CustomImageButton imageButtonBuyAthlete;
    AthleteVO athleteVO;
    AppCompatTextView textViewPosition;
    AppCompatImageView imageViewPhoto;
    AppCompatImageView imageViewShield;
    AppCompatImageView imageViewSellAthlete;
    AppCompatImageView imageViewCaptain;
    Elravex elravex;
    /**
     * Pixel offset used for the vertical translations in expand. The subclass reads it from a
     * dimension resource.
     */
    int eightSpace;
    boolean isCaptain;
    /**
     * isExpanded guards expand and reduce, so a repeated call does nothing. isSelected is set by
     * expand and reduce and flipped by onLongClick.
     */
    boolean isExpanded;
    boolean isSelected;
    /**
     * Holds one of the Type constants. build treats any other value, including the default 0, as
     * EMPTY.
     */
    int type;

    /**
     * Arbitrary distinct codes checked by the Type annotation. EMPTY and EMPTY_DISABLED also keep
     * the shield and captain icon hidden in reduce.
     */
    public static final int EMPTY = 1010;
    public static final int EMPTY_DISABLED = 2020;
    public static final int PARTIAL = 3030;
    public static final int SATELLITE = 4040;
    public static final int DISABLED = 5050;
    public static final int LAST_POINTS = 6060;

    public CustomViewAthleteField(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // These are added once per instance. A TransitionSet plays its transitions together by
        // default.
        transitionSetExpansion.addTransition(new Fade());
        transitionSetExpansion.addTransition(new AnimationTransitionScale());
        transitionSetExpansion.addTransition(new AnimationTransitionAxis());
    }

    public CustomViewAthleteField(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomViewAthleteField(Context context) {
        this(context, null);
    }

    /**
     * Each setter only stores its value and returns this for chaining; nothing changes on screen
     * until build is called.
     */
    public CustomViewAthleteField athleteVO(AthleteVO athleteVO) {
        this.athleteVO = athleteVO;

        return this;
    }

    public CustomViewAthleteField isCaptain(boolean isCaptain) {
        this.isCaptain = isCaptain;

        return this;
    }

    public CustomViewAthleteField type(@Type int type) {
        this.type = type;

        return this;
    }

    public CustomViewAthleteField stateListener(OnAthleteFieldListener onAthleteFieldListener) {
        this.onAthleteFieldListener = onAthleteFieldListener;

        return this;
    }

    /**
     * Unlike the other setters, this starts a view-property animation immediately.
     */
    public CustomViewAthleteField alpha(float alpha) {
        animate().alpha(alpha);

        return this;
    }

    public void expand() {
        if (!isExpanded) {
            isExpanded = true;
            isSelected = true;

            // The delayed transition must start before any property changes so the framework can
            // capture the starting values and animate to the new ones.
            TransitionManager.beginDelayedTransition((ViewGroup) getRootView(), transitionSetExpansion);

            imageViewSellAthlete.setVisibility(VISIBLE);
            textViewPosition.setTranslationY(eightSpace);
            imageViewCaptain.setTranslationY(-eightSpace);
            imageViewPhoto.setScaleX(1.3f);
            imageViewPhoto.setScaleY(1.3f);
            imageViewShield.setVisibility(INVISIBLE);
            imageViewShield.setTranslationY(eightSpace);
            // Raises this field above its siblings so the enlarged photo draws over neighbouring
            // fields.
            bringToFront();

            // The captain control becomes tappable only when an athlete is set and its position id
            // is not 6. Otherwise it keeps the visibility build gave it, though it is still
            // translated.
            if (athleteVO != null && athleteVO.getPositionId() != 6) {
                imageViewCaptain.setVisibility(VISIBLE);
                imageViewCaptain.setScaleX(1.5f);
                imageViewCaptain.setScaleY(1.5f);
                imageViewCaptain.setClickable(true);
                imageViewCaptain.setOnClickListener(this);
            }

            imageViewSellAthlete.setOnClickListener(this);
        }
    }

    /**
     * Undoes expand. Shield and captain visibility are recomputed from type and isCaptain rather
     * than restored, so an EMPTY field keeps both hidden even when isCaptain is true.
     */
    public void reduce() {
        if (isExpanded) {
            isExpanded = false;
            isSelected = false;

            TransitionManager.beginDelayedTransition((ViewGroup) getRootView(), transitionSetExpansion);

            imageViewSellAthlete.setVisibility(INVISIBLE);
            textViewPosition.setTranslationY(0);
            imageViewCaptain.setScaleX(1);
            imageViewCaptain.setScaleY(1);
            imageViewPhoto.setScaleX(1);
            imageViewPhoto.setScaleY(1);
            imageViewShield.setVisibility((type != EMPTY && type != EMPTY_DISABLED) ? View.VISIBLE : INVISIBLE);
            imageViewShield.setTranslationY(0);
            imageViewCaptain.setVisibility(isCaptain && type != EMPTY && type != EMPTY_DISABLED ? View.VISIBLE : INVISIBLE);
            imageViewCaptain.setTranslationY(0);
            // The listeners are cleared so taps on the now-hidden controls no longer reach
            // onClick.
            imageViewCaptain.setOnClickListener(null);
            imageViewCaptain.setClickable(false);

            imageViewSellAthlete.setOnClickListener(null);
            imageViewSellAthlete.setClickable(false);
        }
    }

    /**
     * Clears the captain flag and shows the gray icon without calling the listener, unlike
     * handleCaptainClicked.
     */
    public void removeCaptain() {
        TransitionManager.beginDelayedTransition((ViewGroup) getRootView());
        isCaptain = false;
        imageViewCaptain.setVisibility(View.INVISIBLE);
        imageViewCaptain.setImageResource(R.drawable.vector_captain_rounded_gray);
    }

    /**
     * Call this after the setters. Each branch sets visibility, listeners and usually a content
     * description, and the sell and buy drawables are then applied for every type.
     */
    public void build() {
        switch (type) {
            case EMPTY_DISABLED:
                manageWhenTypeIsEmptyDisabled();

                break;
            case PARTIAL:
            case LAST_POINTS:
                manageWhenTypePoints(type);

                break;
            case SATELLITE:
                manageWhenTypeIsSatellite();

                break;
            case DISABLED:
                manageWhenTypeIsDisabled();

                break;
            case EMPTY:
            default:
                manageWhenTypeIsEmpty();
        }

        imageViewSellAthlete.setImageDrawable(drawableSellAthlete);
        imageButtonBuyAthlete.setImageDrawable(drawableAdd);
    }

    /**
     * Shows only the buy button and the position label. Buy taps go to onClick, and the field
     * itself takes no taps. The spoken description is set only when an athlete is present.
     */
    private void manageWhenTypeIsEmpty() {
        textColorViewPoints.setVisibility(INVISIBLE);
        imageViewShield.setVisibility(INVISIBLE);
        imageViewSellAthlete.setVisibility(INVISIBLE);
        imageViewPhoto.setVisibility(INVISIBLE);
        imageButtonBuyAthlete.setVisibility(VISIBLE);
        textViewPosition.setVisibility(VISIBLE);
        imageViewCaptain.setVisibility(View.INVISIBLE);
        imageViewCaptain.setImageResource(R.drawable.vector_captain_rounded_gray);
        imageButtonBuyAthlete.setOnClickListener(this);
        setOnClickListener(null);
        setOnLongClickListener(null);
        setClickable(false);
        setupAthletePosition();

        if (athleteVO != null) {
            setContentDescription(getContext().getString(R.string.custom_view_athlete_field_content_description_empty, athleteVO.getPositionName()));
        }
    }

    /**
     * Same layout as EMPTY, but the buy button gets no listener, so tapping it does nothing. No
     * content description is set.
     */
    private void manageWhenTypeIsEmptyDisabled() {
        textColorViewPoints.setVisibility(INVISIBLE);
        imageViewShield.setVisibility(INVISIBLE);
        imageViewSellAthlete.setVisibility(INVISIBLE);
        imageViewPhoto.setVisibility(INVISIBLE);
        imageButtonBuyAthlete.setVisibility(VISIBLE);
        textViewPosition.setVisibility(VISIBLE);
        imageViewCaptain.setVisibility(View.INVISIBLE);
        imageViewCaptain.setImageResource(R.drawable.vector_captain_rounded_gray);
        imageButtonBuyAthlete.setOnClickListener(null);
        setOnClickListener(null);
        setOnLongClickListener(null);
        setClickable(false);
        setupAthletePosition();
    }

    private void manageWhenTypeIsSatellite() {
        imageButtonBuyAthlete.setVisibility(GONE);
        imageViewSellAthlete.setVisibility(INVISIBLE);
        textColorViewPoints.setVisibility(INVISIBLE);
        textViewPosition.setVisibility(VISIBLE);
        imageViewShield.setVisibility(VISIBLE);
        imageViewCaptain.setVisibility(isCaptain ? View.VISIBLE : View.INVISIBLE);
        imageViewCaptain.setImageResource(isCaptain ? R.drawable.vector_captain_rounded_orange : R.drawable.vector_captain_rounded_gray);
        imageViewPhoto.setVisibility(VISIBLE);
        // Picks the photo border by status id: 7 gives white, 2 gives yellow, and any other id or
        // a missing athlete gives red. The field then accepts both taps and long taps.
        imageViewPhoto.setBackgroundResource((athleteVO != null && athleteVO.getStatusId() == 7) ? R.drawable.shape_oval_white : ((athleteVO != null && athleteVO.getStatusId() == 2) ? R.drawable.shape_oval_with_yellow_border : R.drawable.shape_oval_with_red_border));
        setOnClickListener(this);
        setOnLongClickListener(this);
        setupAthletePosition();
        setupAthleteImages();

        if (athleteVO != null) {
            setContentDescription(getContext().getString(R.string.custom_view_athlete_field_content_description_satellite,
                    athleteVO.getNickname(),
                    athleteVO.getPositionName(),
                    athleteVO.getClubName()));
        }
    }

    /**
     * Same layout as SATELLITE, but the border is only white (status 7) or red, and the field gets
     * no tap listeners.
     */
    private void manageWhenTypeIsDisabled() {
        imageButtonBuyAthlete.setVisibility(GONE);
        imageViewSellAthlete.setVisibility(INVISIBLE);
        textColorViewPoints.setVisibility(INVISIBLE);
        textViewPosition.setVisibility(VISIBLE);
        imageViewShield.setVisibility(VISIBLE);
        imageViewCaptain.setVisibility(isCaptain ? View.VISIBLE : View.INVISIBLE);
        imageViewCaptain.setImageResource(isCaptain ? R.drawable.vector_captain_rounded_orange : R.drawable.vector_captain_rounded_gray);
        imageViewPhoto.setVisibility(VISIBLE);
        imageViewPhoto.setBackgroundResource((athleteVO != null && athleteVO.getStatusId() == 7) ? R.drawable.shape_oval_white : R.drawable.shape_oval_with_red_border);
        setOnClickListener(null);
        setOnLongClickListener(null);
        setupAthletePosition();
        setupAthleteImages();
    }

    /**
     * Shows a points label in place of the position label. PARTIAL reads getPartialPoints and
     * LAST_POINTS reads getPointsNum. With no athlete the value is null, and the empty-traces text
     * is shown instead.
     */
    private void manageWhenTypePoints(@Type int type) {
        Double points;

        imageButtonBuyAthlete.setVisibility(GONE);
        imageViewSellAthlete.setVisibility(INVISIBLE);
        textViewPosition.setVisibility(INVISIBLE);
        textColorViewPoints.setVisibility(VISIBLE);
        imageViewShield.setVisibility(VISIBLE);
        imageViewCaptain.setVisibility(isCaptain ? View.VISIBLE : View.INVISIBLE);
        imageViewCaptain.setImageResource(isCaptain ? R.drawable.vector_captain_rounded_orange : R.drawable.vector_captain_rounded_gray);
        imageViewPhoto.setVisibility(VISIBLE);
        imageViewPhoto.setBackgroundResource(R.drawable.shape_oval_white);
        points = (athleteVO != null) ? (type == PARTIAL)
                ? athleteVO.getPartialPoints()
                : athleteVO.getPointsNum() : null;

        if (points != null) {
            // A captain's points are doubled for display; for example, 4.5 becomes 9.0, formatted
            // with the decimal_value string.
            points = isCaptain ? points * 2 : points;
            textColorViewPoints.setValue(points, getContext().getString(R.string.decimal_value));
        } else {
            textColorViewPoints.setDefaultValue(R.string.empty_traces);
        }

        imageViewCaptain.setOnClickListener(null);
        // The field takes taps but not long taps here, so selection cannot be toggled in this
        // mode.
        setOnClickListener(this);
        setOnLongClickListener(null);
        setClickable(true);
        setupAthleteImages();

        // Chooses one of three descriptions: no points, captain with doubled points, or plain
        // points. points.toString() gives Double's default text, such as "9.0".
        if (athleteVO != null) {
            if (points == null) {
                setContentDescription(getContext().getString(R.string.custom_view_athlete_field_content_description_partial_without_points,
                        athleteVO.getNickname(),
                        athleteVO.getPositionName(),
                        athleteVO.getClubName()));
            } else if (isCaptain) {
                setContentDescription(getContext().getString(R.string.custom_view_athlete_field_content_description_partial_captain_with_points,
                        athleteVO.getNickname(),
                        athleteVO.getPositionName(),
                        athleteVO.getClubName(),
                        points.toString()));
            } else {
                setContentDescription(getContext().getString(R.string.custom_view_athlete_field_content_description_partial_with_points,
                        athleteVO.getNickname(),
                        athleteVO.getPositionName(),
                        athleteVO.getClubName(),
                        points.toString()));
            }
        }
    }

    /**
     * When there is no athlete or no abbreviation, the label is hidden, overriding the VISIBLE set
     * just before by the empty branches.
     */
    private void setupAthletePosition() {
        if (athleteVO != null && athleteVO.getPositionAbbreviation() != null) {
            textViewPosition.setText(athleteVO.getPositionAbbreviation());
            textViewPosition.setVisibility(VISIBLE);
        } else {
            textViewPosition.setVisibility(INVISIBLE);
        }
    }

    /**
     * Loads an image only when its URL is non-null and non-empty; otherwise the view keeps its
     * current content. Only the photo gets the circle transform.
     */
    private void setupAthleteImages() {
        if (athleteVO != null && athleteVO.getPicture() != null && !athleteVO.getPicture().isEmpty()) {
            ImageLoader.downloadImage(athleteVO.getPicture(), drawablePhoto, ImageLoader.circleTransform(), imageViewPhoto);
        }

        if (athleteVO != null && athleteVO.getShield() != null && !athleteVO.getShield().isEmpty()) {
            ImageLoader.downloadImage(athleteVO.getShield(), drawableShield, imageViewShield);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped view. Each listener callback runs only when both the
        // athlete and the listener are set.
        switch (v.getId()) {
            case R.id.custom_view_athlete_field_image_view_buy_athlete:
                if (athleteVO != null && onAthleteFieldListener != null) {
                    onAthleteFieldListener.onBuy(athleteVO);
                }

                break;
            case R.id.custom_view_athlete_field_image_view_sell:
                if (athleteVO != null && onAthleteFieldListener != null) {
                    onAthleteFieldListener.onSell(athleteVO);
                }

                break;
            case R.id.custom_view_athlete_field_image_view_captain:
                // The flag and icon change even when no listener is registered.
                isCaptain = !isCaptain;

                this.imageViewCaptain.setImageResource(isCaptain ? R.drawable.vector_captain_rounded_orange : R.drawable.vector_captain_rounded_gray);

                if (athleteVO != null && onAthleteFieldListener != null) {
                    onAthleteFieldListener.onCaptain(this, athleteVO, isCaptain);
                }

                break;
            // The only other view registered with this listener is the field itself, set up by the
            // SATELLITE and points branches.
            default:
                if (athleteVO != null && onAthleteFieldListener != null) {
                    onAthleteFieldListener.onClickAthleteField((CustomViewAthleteField) v, athleteVO);
                }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Flips isSelected and reports the new value, returning true to consume the event. Without
        // an athlete or a listener it returns false and leaves the flag unchanged.
        if (athleteVO != null && onAthleteFieldListener != null) {
            isSelected = !isSelected;
            onAthleteFieldListener.onLongClickAthleteField((CustomViewAthleteField) v, athleteVO, isSelected);
            return true;
        }

        return false;
    }

    /**
     * Works like the captain tap in onClick but also sets visibility, using GONE rather than
     * INVISIBLE when the captaincy is removed.
     */
    public void handleCaptainClicked() {
        isCaptain = !isCaptain;

        imageViewCaptain.setVisibility(isCaptain ? View.VISIBLE : View.GONE);
        imageViewCaptain.setImageResource(isCaptain ? R.drawable.vector_captain_rounded_orange : R.drawable.vector_captain_rounded_gray);

        if (athleteVO != null && onAthleteFieldListener != null) {
            onAthleteFieldListener.onCaptain(this, athleteVO, isCaptain);
        }
    }

    /**
     * Source-retention IntDef that lets lint check the values passed to type and
     * manageWhenTypePoints.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({EMPTY, EMPTY_DISABLED, PARTIAL, SATELLITE, DISABLED, LAST_POINTS})
    @interface Type {
    }

    /**
     * onClick and onLongClick check athleteVO for null before any call, so these callbacks always
     * receive a non-null athlete.
     */
    public interface OnAthleteFieldListener {
        void onBuy(AthleteVO athleteVO);

        void onSell(AthleteVO athleteVO);

        void onCaptain(CustomViewAthleteField customViewAthleteField, AthleteVO athleteVO, boolean isCaptain);

        void onClickAthleteField(CustomViewAthleteField customViewAthleteField, AthleteVO athleteVO);

        void onLongClickAthleteField(CustomViewAthleteField customViewAthleteField, AthleteVO athleteVO, boolean isSelected);
    }
}
