/*
 * Inflates the custom_view_athlete_partial layout into the parent view and binds its children to
 * the parent's fields. It also loads the two placeholder drawables and carries the setter values
 * across saved instance state. The constructors run init_(), which registers this view as the
 * listener on its own notifier. A build(Context...) factory, or the framework after XML inflation,
 * then calls onFinishInflate(). That call inflates the layout once and fires the notifier, so
 * onViewChanged() can look up each child by id. Creating the view with a bare constructor and
 * never calling onFinishInflate() leaves every child field null.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import br.com.ralratro.cartolafc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomViewAthletePartial_
        extends CustomViewAthletePartial
        implements HasViews, OnViewChangedListener {

    /**
     * Bundle key under which the parent's own saved state is nested next to the field values.
     */
    public static final String INSTANCE_STATE_KEY = "instanceState";

    /**
     * Per-instance notifier. init_() registers this view on it, and onFinishInflate() fires it
     * once the layout is in place.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Stops the layout from being inflated twice when onFinishInflate() runs both from a build()
     * factory and from the framework.
     */
    private boolean alreadyInflated_ = false;

    public CustomViewAthletePartial_(Context context) {
        super(context);
        init_();
    }

    public CustomViewAthletePartial_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CustomViewAthletePartial_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Use these factories or XML inflation instead of the bare constructor, since only
     * onFinishInflate() inflates the layout and binds the child views.
     */
    public static CustomViewAthletePartial build(Context context) {
        CustomViewAthletePartial_ instance = new CustomViewAthletePartial_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.custom_view_athlete_partial, this);
            // Leads to onViewChanged(this), which fills the parent's view fields from the layout
            // just inflated.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // Runs on every call, including repeated calls that skip inflation.
        super.onFinishInflate();
    }

    /**
     * Makes this instance's notifier the static current one, so registerOnViewChangedListener
     * attaches to it. It then puts the previous notifier back, so later registrations from other
     * views go where they went before.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        drawableShield = ContextCompat.getDrawable(getContext(), R.drawable.vector_shield_confrontation);
        drawableAthlete = ContextCompat.getDrawable(getContext(), R.drawable.vector_placeholder_athlete);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * The cast is unchecked, so a view of the wrong class only fails where the caller casts or
     * assigns the result.
     */
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static CustomViewAthletePartial build(Context context, AttributeSet attrs) {
        CustomViewAthletePartial_ instance = new CustomViewAthletePartial_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CustomViewAthletePartial build(Context context, AttributeSet attrs, int defStyle) {
        CustomViewAthletePartial_ instance = new CustomViewAthletePartial_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * An id missing from the inflated layout leaves its field null, and build() in the parent
     * would then throw.
     */
    public void onViewChanged(HasViews hasViews) {
        textViewAthleteName = (AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_athlete_partial_text_view_name);
        textViewAthletePositionName = (AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_athlete_partial_text_view_position_abbreviation);
        textViewAthleteTeamName = (AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_athlete_partial_text_view_team_name);
        imageViewAthlete = (AppCompatImageView) hasViews.internalFindViewById(R.id.custom_view_athlete_partial_image_view_photo);
        imageViewCaptainBadge = (AppCompatImageView) hasViews.internalFindViewById(R.id.custom_view_athlete_partial_image_view_captain_badge);
        imageViewDetailsIndicator = (AppCompatImageView) hasViews.internalFindViewById(R.id.custom_view_athlete_partial_image_view_indicator);
        customViewPoints = (CustomViewPoints) hasViews.internalFindViewById(R.id.custom_view_athlete_partial_captain_partial);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable _superState = super.onSaveInstanceState();
        Bundle state = new Bundle();
        state.putParcelable(INSTANCE_STATE_KEY, _superState);
        saveInstanceState(state);
        return state;
    }

    /**
     * partialValue is stored as Serializable so that a null score comes back as null. The
     * drawables are not saved because init_() recreates them.
     */
    private void saveInstanceState(Bundle state) {
        state.putSerializable("partialValue", partialValue);
        state.putString("name", name);
        state.putString("clubName", clubName);
        state.putString("positionAbbreviation", positionAbbreviation);
        state.putString("photo", photo);
        state.putBoolean("isCaptain", isCaptain);
        state.putBoolean("hasIndicator", hasIndicator);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState() above; any object that is not a Bundle
        // throws ClassCastException here.
        Bundle viewState = (Bundle) state;
        Parcelable _superState = viewState.getParcelable(INSTANCE_STATE_KEY);
        partialValue = (Double) viewState.getSerializable("partialValue");
        name = viewState.getString("name");
        clubName = viewState.getString("clubName");
        positionAbbreviation = viewState.getString("positionAbbreviation");
        photo = viewState.getString("photo");
        // Missing keys give false for the flags and null for the strings and the score.
        isCaptain = viewState.getBoolean("isCaptain");
        hasIndicator = viewState.getBoolean("hasIndicator");
        // The fields are restored but no view is refreshed; build() must run again to show them.
        super.onRestoreInstanceState(_superState);
    }
}
