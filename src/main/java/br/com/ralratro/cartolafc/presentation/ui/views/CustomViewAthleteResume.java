/*
 * Shows an athlete summary card. Chained setters collect names, club, position, points, price,
 * variation, a status code and the shield and photo URLs. build() writes these into the child
 * views, picks the status and variation icons and starts three image downloads. actionType comes
 * from the XML attribute or from code and selects one of three button layouts: a buy/sell button,
 * captain and exclude buttons with spoken descriptions, or no buttons. onFinishInflate() already
 * calls build() outside the layout editor, so a caller that changes data must call build() again.
 * Clicks on the action and exclude buttons go straight to the caller's listener, while captain
 * clicks pass through onClick() first.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import br.com.ralratro.cartolafc.base.imagebutton.CustomImageButton;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.TextUtils;

import com.selvoro.cartolafc.common.ImageLoader;
import com.selvoro.cartolafc.coreview.view.button.CustomButton;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

public class CustomViewAthleteResume extends LinearLayoutCompat implements View.OnClickListener {

    /**
     * Limits actionType to the three constants below for lint checks; SOURCE retention means
     * nothing of it is kept at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SINGLE_ACTION, DOUBLE_ACTION, NO_ACTION})
    public @interface CardType {
    }

    /**
     * These numbers are only identifiers compared in build()'s switch. Any other value makes
     * build() leave the button visibility as the layout set it.
     */
    public static final int SINGLE_ACTION = 7070;
    public static final int DOUBLE_ACTION = 6060;
    public static final int NO_ACTION = 8080;

    AppCompatTextView textViewAthleteName;
    AppCompatTextView textViewPositionAbbreviation;
    AppCompatTextView textViewClub;
    AppCompatTextView textViewAveragePoints;
    AppCompatTextView textViewLastPoints;
    CustomTextColorView textViewVariationValue;
    AppCompatTextView textViewPriceValue;
    CustomButton buttonAction;
    CustomImageButton imageButtonCaptain;
    CustomImageButton imageButtonExclude;
    AppCompatImageView imageViewVisitingShield;
    AppCompatImageView imageViewHouseShield;
    AppCompatImageView imageViewPhoto;
    AppCompatImageView imageViewDetailsIndicator;
    AppCompatImageView imageViewDalsaRio;
    AppCompatImageView imageViewCaptainBadge;

    String houseShield, visitingShield, name, houseName, visitingName, clubName, photo, positionAbbreviation, positionName;
    double averagePoints, lastPoints, priceValue, variationValue;
    boolean hasIndicator, isCaptain, isTechnical, isAvailableToBuy;
    Drawable drawableShield, drawableAthlete;
    int status;
    /**
     * Format pattern passed to String.format for the last points, average and price, and to
     * textViewVariationValue for the variation.
     */
    String decimalFormat;

    /**
     * Stays NO_ACTION unless the XML attribute or actionType() sets it.
     */
    @CardType
    int actionType = NO_ACTION;

    /**
     * The same listener serves the action, exclude and captain buttons. It is kept here so that
     * onClick() can forward captain taps.
     */
    private OnClickListener onClickListener;

    public CustomViewAthleteResume(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads index 0 of the CustomViewAthleteResume styleable and falls back to NO_ACTION.
        // After recycle() the TypedArray must not be used again.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomViewAthleteResume, 0, 0);
            actionType = typedArray.getInt(0, NO_ACTION);
            typedArray.recycle();
        }
    }

    public CustomViewAthleteResume(Context context) {
        this(context, null);
    }

    public CustomViewAthleteResume(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Skipped in the layout editor preview. Otherwise the card is filled once with whatever
        // fields are set at this point.
        if (!isInEditMode()) {
            build();
        }
    }

    public CustomViewAthleteResume name(String name) {
        this.name = name;
        return this;
    }

    public CustomViewAthleteResume clubName(String clubName) {
        this.clubName = clubName;
        return this;
    }

    public CustomViewAthleteResume positionAbbreviation(String positionAbbreviation) {
        this.positionAbbreviation = positionAbbreviation;
        return this;
    }

    public CustomViewAthleteResume positionName(String positionName) {
        this.positionName = positionName;
        return this;
    }

    /**
     * Null becomes 0.0 instead of failing when unboxed into the primitive field. The other numeric
     * setters take primitives and cannot receive null.
     */
    public CustomViewAthleteResume lastPoints(Double lastPoints) {
        this.lastPoints = lastPoints != null ? lastPoints : 0.0;
        return this;
    }

    public CustomViewAthleteResume average(double averagePoints) {
        this.averagePoints = averagePoints;
        return this;
    }

    public CustomViewAthleteResume priceValue(double priceValue) {
        this.priceValue = priceValue;
        return this;
    }

    public CustomViewAthleteResume variationValue(double variationValue) {
        this.variationValue = variationValue;
        return this;
    }

    public CustomViewAthleteResume status(int status) {
        this.status = status;
        return this;
    }

    public CustomViewAthleteResume houseShield(String houseShield) {
        this.houseShield = houseShield;
        return this;
    }

    public CustomViewAthleteResume visitingShield(String visitingShield) {
        this.visitingShield = visitingShield;
        return this;
    }

    public CustomViewAthleteResume houseName(String houseName) {
        this.houseName = houseName;
        return this;
    }

    public CustomViewAthleteResume visitingName(String visitingName) {
        this.visitingName = visitingName;
        return this;
    }

    public CustomViewAthleteResume photo(String photo) {
        this.photo = photo;
        return this;
    }

    public CustomViewAthleteResume actionType(int actionType) {
        this.actionType = actionType;
        return this;
    }

    /**
     * The buttons must already be non-null, so call this after inflation. The captain button is
     * routed through onClick(), so it toggles its selected state before the same listener runs;
     * the other two buttons call the listener directly. Calling this again replaces the listener
     * for all three.
     */
    public CustomViewAthleteResume actionButtonListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        buttonAction.setOnClickListener(onClickListener);
        imageButtonExclude.setOnClickListener(onClickListener);
        imageButtonCaptain.setOnClickListener(this);

        return this;
    }

    /**
     * Enables or disables only the buy/sell and exclude buttons; the captain button is left as it
     * is.
     */
    public CustomViewAthleteResume actionButtonAvailability(boolean availability) {
        buttonAction.setEnabled(availability);
        imageButtonExclude.setEnabled(availability);

        return this;
    }

    public CustomViewAthleteResume athleteAvailableToBuy(boolean isAvailableToBuy) {
        this.isAvailableToBuy = isAvailableToBuy;
        return this;
    }

    public CustomViewAthleteResume hasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
        return this;
    }

    public CustomViewAthleteResume isCaptain(boolean isCaptain) {
        this.isCaptain = isCaptain;
        return this;
    }

    public CustomViewAthleteResume isTechnical(boolean isTechnical) {
        this.isTechnical = isTechnical;
        return this;
    }

    /**
     * Setters only store values, so nothing on screen changes until this runs. The variation gets
     * an arrow drawable on its right: 2.5 gives the positive arrow, -1.0 the negative one and 0.0
     * none. Status 5 shows vector_injured, and an unlisted status passes 0. The button switch runs
     * before the downloads start. An actionType outside the three constants falls to default and
     * changes no button.
     */
    public void build() {
        textViewClub.setText(TextUtils.validText(getContext(), clubName));
        textViewAthleteName.setText(TextUtils.validText(getContext(), name));
        textViewPositionAbbreviation.setText(TextUtils.validText(getContext(), positionAbbreviation));
        textViewVariationValue.setValue(variationValue, decimalFormat);
        textViewVariationValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, recoverVariationDrawable(variationValue), 0);
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale; for
        // example, "%.2f" on 3.5 gives 3.50.
        textViewLastPoints.setText(String.format(Locale.ENGLISH, decimalFormat, lastPoints));
        textViewAveragePoints.setText(String.format(Locale.ENGLISH, decimalFormat, averagePoints));
        textViewPriceValue.setText(String.format(Locale.ENGLISH, decimalFormat, priceValue));
        imageViewDalsaRio.setImageResource(recoverDalsaRioDrawable(status));
        imageViewDetailsIndicator.setVisibility(hasIndicator ? View.VISIBLE : View.GONE);

        switch (actionType) {
            case SINGLE_ACTION:
                manageSingleActionType();
                break;
            case DOUBLE_ACTION:
                manageDoubleActionType();
                break;
            case NO_ACTION:
                manageNoActionType();
                break;

            default:
                break;
        }

        ImageLoader.downloadImage(photo, drawableAthlete, imageViewPhoto);
        ImageLoader.downloadImage(houseShield, drawableShield, imageViewHouseShield);
        ImageLoader.downloadImage(visitingShield, drawableShield, imageViewVisitingShield);
    }

    @Override
    public void onClick(View v) {

        // Only the captain button is registered to this listener, and the id check keeps any other
        // view from toggling. The selection flips before forwarding, so the caller reads the new
        // state from v.isSelected(). Neither isCaptain nor the button image is updated, and the
        // next build() resets the selection from isCaptain.
        if (v.getId() == R.id.custom_view_athlete_resume_image_button_captain) {
            v.setSelected(!v.isSelected());

            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        }
    }

    /**
     * Buy/sell layout: the captain is shown only as a badge. isAvailableToBuy picks a green
     * background with the buy label; otherwise the background is red with the sell label.
     */
    private void manageSingleActionType() {
        imageViewCaptainBadge.setVisibility(isCaptain ? VISIBLE : GONE);
        imageButtonCaptain.setVisibility(GONE);
        imageButtonExclude.setVisibility(GONE);
        buttonAction.setVisibility(VISIBLE);

        if (isAvailableToBuy) {
            buttonAction.setBackgroundResource(R.drawable.ripple_green);
            buttonAction.setText(R.string.custom_view_athlete_resume_button_buy);
        } else {
            buttonAction.setBackgroundResource(R.drawable.ripple_red);
            buttonAction.setText(R.string.custom_view_athlete_resume_button_sell);
        }
    }

    /**
     * In this layout the captain button replaces the badge and is hidden when isTechnical is true.
     * Its selected state and its orange or gray icon follow isCaptain. Only this layout sets
     * content descriptions, so in the other layouts the views keep the descriptions they already
     * had.
     */
    private void manageDoubleActionType() {
        imageViewCaptainBadge.setVisibility(GONE);

        imageButtonCaptain.setVisibility(isTechnical ? GONE : VISIBLE);
        imageButtonCaptain.setSelected(isCaptain);
        imageButtonCaptain.setImageResource(isCaptain ? R.drawable.vector_captain_rounded_orange : R.drawable.vector_captain_rounded_gray);

        imageButtonExclude.setVisibility(VISIBLE);
        buttonAction.setVisibility(GONE);

        setupCardAccessibility();
        setupCaptainAccessibility();
        setupSellButtonAccessibility();
    }

    /**
     * Read-only layout: only the captain badge may show, and all three buttons are hidden.
     */
    private void manageNoActionType() {
        imageViewCaptainBadge.setVisibility(isCaptain ? VISIBLE : GONE);
        imageButtonCaptain.setVisibility(GONE);
        imageButtonExclude.setVisibility(GONE);
        buttonAction.setVisibility(GONE);
    }

    /**
     * Describes the variation with a text chosen by its sign. 1.2 uses the positive text and -0.8
     * the negative one. 0.0, or NaN, which fails both tests, gets the neutral text, which takes no
     * argument.
     */
    private void setupCardAccessibility() {
        String textDalsaRio = getDalsaRioText(status);
        String textVariation;

        if (variationValue > 0) {
            textVariation = getResources().getString(R.string.custom_view_athlete_resume_accessibility_positive_variation, variationValue);
        } else if (variationValue < 0) {
            textVariation = getResources().getString(R.string.custom_view_athlete_resume_accessibility_negative_variation, variationValue);
        } else {
            textVariation = getResources().getString(R.string.custom_view_athlete_resume_accessibility_neutral_variation);
        }

        // The ten arguments must match the placeholders of
        // custom_view_athlete_resume_accessibility_view in order and in type.
        setContentDescription(getResources().getString(R.string.custom_view_athlete_resume_accessibility_view,
                name,
                positionName,
                clubName,
                textDalsaRio,
                lastPoints,
                averagePoints,
                houseName,
                visitingName,
                priceValue,
                textVariation));
    }

    /**
     * The description follows isCaptain, not the button's selected flag, so it shows the value
     * from the last build().
     */
    private void setupCaptainAccessibility() {
        imageButtonCaptain.setContentDescription(getResources().getString(isCaptain ? R.string.custom_view_athlete_resume_accessibility_selected_captain : R.string.custom_view_athlete_resume_accessibility_select_captain));
    }

    private void setupSellButtonAccessibility() {
        imageButtonExclude.setContentDescription(getResources().getString(R.string.custom_view_athlete_resume_accessibility_sell_player_button));
    }

    /**
     * Maps the same four status codes as recoverDalsaRioDrawable, so keep the two switches in
     * step. Any other code gives an empty string, which leaves a blank in the card description.
     */
    private String getDalsaRioText(int status) {

        String textDalsaRio = "";
        switch (status) {
            case 7:
                textDalsaRio = getResources().getString(R.string.activity_filter_list_status_probable);
                break;
            case 3:
                textDalsaRio = getResources().getString(R.string.activity_filter_list_status_suspended);
                break;
            case 2:
                textDalsaRio = getResources().getString(R.string.activity_filter_list_status_doubt);
                break;
            case 5:
                textDalsaRio = getResources().getString(R.string.activity_filter_list_status_bruised);
                break;
            default:
                textDalsaRio = "";
        }
        return textDalsaRio;
    }

    /**
     * Cancels the photo request and both shield requests started in build().
     */
    public void cleanUp() {
        ImageLoader.cancelDownload(imageViewPhoto);
        ImageLoader.cancelDownload(imageViewHouseShield);
        ImageLoader.cancelDownload(imageViewVisitingShield);
    }

    /**
     * Must keep the same codes as getDalsaRioText. Any other code returns 0, which build() passes
     * as is to setImageResource.
     */
    private int recoverDalsaRioDrawable(int statusId) {

        switch (statusId) {
            case 7:
                return R.drawable.vector_probable;
            case 3:
                return R.drawable.vector_expelled;
            case 2:
                return R.drawable.vector_doubt;
            case 5:
                return R.drawable.vector_injured;
            default:
                return 0;
        }
    }

    /**
     * Returns 0 for zero or NaN. setCompoundDrawablesWithIntrinsicBounds takes 0 as no drawable,
     * so a zero variation shows no arrow.
     */
    private int recoverVariationDrawable(double variationValue) {

        if (variationValue > 0) {
            return R.drawable.vector_arrow_positive;
        } else if (variationValue < 0){
            return R.drawable.vector_arrow_negative;
        }

        return 0;
    }
}
