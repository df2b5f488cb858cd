/*
 * Extends the athlete summary view so it fills itself from the custom_view_athlete_resume layout,
 * binds those children to the parent's fields and keeps the parent's display fields across a state
 * save and restore. Each constructor runs init_, which loads a string and two drawables and
 * registers this object for view-change callbacks. onFinishInflate then inflates the layout once
 * and fires onViewChanged, which looks up each child by id. State is returned as a Bundle that
 * nests the framework's own state beside the name, club, shield, points, flag, status and action
 * fields.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import br.com.ralratro.cartolafc.base.imagebutton.CustomImageButton;
import br.com.ralratro.cartolafc.R;

import com.selvoro.cartolafc.coreview.view.button.CustomButton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomViewAthleteResume_
        extends CustomViewAthleteResume
        implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key for the framework's own view state, so it can be split from the field values on
     * restore.
     */
    public static final String INSTANCE_STATE_KEY = "instanceState";

    /**
     * Lets only the first onFinishInflate inflate and bind; any later call would otherwise add a
     * second copy of the layout.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CustomViewAthleteResume_(Context context) {
        super(context);
        init_();
    }

    public CustomViewAthleteResume_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CustomViewAthleteResume_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * The framework calls onFinishInflate only for views inflated from XML, so each build factory
     * calls it here to inflate and bind the children before returning.
     */
    public static CustomViewAthleteResume build(Context context) {
        CustomViewAthleteResume_ instance = new CustomViewAthleteResume_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.custom_view_athlete_resume, this);
            // Runs onViewChanged only after inflate, because before it every lookup by id would
            // find nothing.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        Resources resources_ = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Resources are read in the constructor, so they are set before onFinishInflate runs.
        decimalFormat = resources_.getString(R.string.decimal_value);
        drawableShield = ContextCompat.getDrawable(getContext(), R.drawable.vector_shield_confrontation);
        drawableAthlete = ContextCompat.getDrawable(getContext(), R.drawable.vector_placeholder_athlete);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
            "hiding", "unchecked"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Because the cast is unchecked, a layout child of the wrong class fails only at the cast
        // in onViewChanged, with a ClassCastException.
        return (T) findViewById(id);
    }

    public static CustomViewAthleteResume build(Context context, AttributeSet attrs) {
        CustomViewAthleteResume_ instance = new CustomViewAthleteResume_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CustomViewAthleteResume build(Context context, AttributeSet attrs, int defStyleAttr) {
        CustomViewAthleteResume_ instance = new CustomViewAthleteResume_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each id must exist in custom_view_athlete_resume with the widget class cast here; a
        // missing id leaves its field null.
        imageViewDetailsIndicator = ((AppCompatImageView) hasViews.internalFindViewById(R.id.custom_view_athlete_resume_image_view_indicator));
        imageViewPhoto = ((AppCompatImageView) hasViews.internalFindViewById(R.id.custom_view_athlete_resume_image_view_athlete));
        imageViewDalsaRio = ((AppCompatImageView) hasViews.internalFindViewById(R.id.custom_view_athlete_resume_image_view_status));
        imageViewHouseShield = ((AppCompatImageView) hasViews.internalFindViewById(R.id.custom_view_athlete_resume_image_view_house_shield));
        imageViewVisitingShield = ((AppCompatImageView) hasViews.internalFindViewById(R.id.custom_view_athlete_resume_image_view_house_visiting));
        imageViewCaptainBadge = ((AppCompatImageView) hasViews.internalFindViewById(R.id.custom_view_athlete_resume_image_view_captain_badge));
        textViewAthleteName = ((AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_athlete_resume_text_view_name));
        textViewPositionAbbreviation = ((AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_athlete_resume_text_view_position_name));
        textViewLastPoints = ((AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_athlete_resume_text_view_last_points_value));
        textViewAveragePoints = ((AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_athlete_resume_text_view_average_points_value));
        textViewPriceValue = ((AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_athlete_resume_text_view_price_value));
        textViewClub = ((AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_athlete_resume_text_view_club));
        textViewVariationValue = ((CustomTextColorView) hasViews.internalFindViewById(R.id.custom_view_athlete_resume_text_color_variation_value));
        buttonAction = ((CustomButton) hasViews.internalFindViewById(R.id.custom_view_athlete_resume_button_action));
        imageButtonCaptain = ((CustomImageButton) hasViews.internalFindViewById(R.id.custom_view_athlete_resume_image_button_captain));
        imageButtonExclude = ((CustomImageButton) hasViews.internalFindViewById(R.id.custom_view_athlete_resume_image_view_exclude_athlete));
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The super state is nested rather than returned, so onRestoreInstanceState must receive
        // this same Bundle to unwrap it.
        Parcelable parcelable = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable(INSTANCE_STATE_KEY, parcelable);
        saveInstanceState(bundle);
        return bundle;
    }

    /**
     * Keys must match those read in onRestoreInstanceState; a mismatched key reads back as null,
     * 0.0, false or 0 with no error.
     */
    private void saveInstanceState(Bundle bundle) {
        bundle.putString("name", name);
        bundle.putString("clubName", clubName);
        bundle.putString("positionAbbreviation", positionAbbreviation);
        bundle.putString("positionName", positionName);
        bundle.putString("houseShield", houseShield);
        bundle.putString("visitingShield", visitingShield);
        bundle.putString("houseName", houseName);
        bundle.putString("visitingName", visitingName);
        bundle.putString("photo", photo);
        bundle.putDouble("lastPoints", lastPoints);
        bundle.putDouble("averagePoints", averagePoints);
        bundle.putDouble("priceValue", priceValue);
        bundle.putDouble("variationValue", variationValue);
        bundle.putBoolean("isAvailableToBuy", isAvailableToBuy);
        bundle.putBoolean("hasIndicator", hasIndicator);
        bundle.putBoolean("isCaptain", isCaptain);
        bundle.putBoolean("isTechnical", isTechnical);
        bundle.putInt("status", status);
        bundle.putInt("actionType", actionType);
    }

    @Override
    public void onRestoreInstanceState(Parcelable bundleState) {
        // Assumes the state is the Bundle built by onSaveInstanceState; any other Parcelable
        // throws ClassCastException.
        Bundle bundle = ((Bundle) bundleState);
        Parcelable parcelable = bundle.getParcelable(INSTANCE_STATE_KEY);
        this.name = bundle.getString("name");
        this.clubName = bundle.getString("clubName");
        this.positionAbbreviation = bundle.getString("positionAbbreviation");
        this.positionName = bundle.getString("positionName");
        this.houseShield = bundle.getString("houseShield");
        this.visitingShield = bundle.getString("visitingShield");
        this.houseName = bundle.getString("houseName");
        this.visitingName = bundle.getString("visitingName");
        this.photo = bundle.getString("photo");
        this.lastPoints = bundle.getDouble("lastPoints");
        this.averagePoints = bundle.getDouble("averagePoints");
        this.priceValue = bundle.getDouble("priceValue");
        this.variationValue = bundle.getDouble("variationValue");
        this.isAvailableToBuy = bundle.getBoolean("isAvailableToBuy");
        this.hasIndicator = bundle.getBoolean("hasIndicator");
        this.isCaptain = bundle.getBoolean("isCaptain");
        this.isTechnical = bundle.getBoolean("isTechnical");
        this.status = bundle.getInt("status");
        this.actionType = bundle.getInt("actionType");
        // Only the unwrapped state reaches super, since the parent chain expects the state it
        // produced itself.
        super.onRestoreInstanceState(parcelable);
    }

}
