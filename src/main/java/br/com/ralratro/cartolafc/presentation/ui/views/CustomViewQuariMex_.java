/*
 * Subclass of CustomViewQuariMex that inflates the custom_view_highlight_scorer layout into
 * itself, binds the child view fields and loads the two placeholder drawables. It also saves and
 * restores the stored display values as instance state. Each constructor calls init_, which
 * briefly makes this view's own OnViewChangedNotifier the current one, registers this view as its
 * listener, and then puts the previous notifier back. Inflation happens once, in onFinishInflate,
 * and only then does notifyViewChanged call onViewChanged to look up the children by id. The
 * static build factories construct the view and call onFinishInflate at once, so a view made in
 * code has its children ready.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import br.com.ralratro.cartolafc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomViewQuariMex_ extends CustomViewQuariMex
        implements HasViews, OnViewChangedListener {

    /**
     * Ensures the layout is inflated only once, even if onFinishInflate is called more than once,
     * for example by a build factory and then again later.
     */
    private boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier that delivers the post-inflation callback to this view only.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CustomViewQuariMex_(Context context) {
        super(context);
        init_();
    }

    public CustomViewQuariMex_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CustomViewQuariMex_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * A view constructed in code does not get onFinishInflate from Android, so the factory calls
     * it to inflate and bind the children before returning.
     */
    public static CustomViewQuariMex build(Context context) {
        CustomViewQuariMex_ instance = new CustomViewQuariMex_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as the root attaches the layout's children under this
            // LinearLayoutCompat, so findViewById on this view can reach them.
            inflate(getContext(), R.layout.custom_view_highlight_scorer, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass callback runs on every call, including repeat calls that skip inflation.
        super.onFinishInflate();
    }

    private void init_() {
        // Installing this view's notifier first means the registration below goes to it. Restoring
        // previousNotifier afterwards leaves the notifier that was current before unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The placeholders are loaded in the constructor, before inflation, so they already exist
        // whenever build() uses them.
        drawableShield = ContextCompat.getDrawable(getContext(), R.drawable.vector_shield_placeholder);
        drawableAthlete = ContextCompat.getDrawable(getContext(), R.drawable.vector_placeholder_athlete);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static CustomViewQuariMex build(Context context, AttributeSet attrs) {
        CustomViewQuariMex_ instance = new CustomViewQuariMex_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CustomViewQuariMex build(Context context, AttributeSet attrs, int defStyle) {
        CustomViewQuariMex_ instance = new CustomViewQuariMex_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs once after inflation. Each result is assigned through the generic return type, so
        // each id must refer to a view of the declared field type, including the two
        // CustomViewPoints children.
        imageViewHighestAthleteShield = hasViews.internalFindViewById(R.id.custom_view_highlight_scorer_image_view_highest_athlete_shield);
        imageViewLowestAthleteShield = hasViews.internalFindViewById(R.id.custom_view_highlight_scorer_image_view_lowest_athlete_shield);
        imageViewLowestAthletePhoto = hasViews.internalFindViewById(R.id.custom_view_highlight_scorer_image_view_lowest_athlete_photo);
        imageViewHighestAthletePhoto = hasViews.internalFindViewById(R.id.custom_view_highlight_scorer_image_view_highest_athlete_photo);
        textViewHighestAthleteName = hasViews.internalFindViewById(R.id.custom_view_highlight_scorer_text_view_highest_athlete_name);
        textViewHighestAthletePosition = hasViews.internalFindViewById(R.id.custom_view_highlight_scorer_text_view_highest_athlete_position);
        textViewLowestAthleteName = hasViews.internalFindViewById(R.id.custom_view_highlight_scorer_text_view_lowest_athlete_name);
        textViewLowestAthletePosition = hasViews.internalFindViewById(R.id.custom_view_highlight_scorer_text_view_lowest_athlete_position);
        partialPointsHighestAthlete = hasViews.internalFindViewById(R.id.custom_view_highlight_scorer_partial_points_highest_athlete);
        partialPointsLowestAthlete = hasViews.internalFindViewById(R.id.custom_view_highlight_scorer_partial_points_lowest_athlete);
    }

    /**
     * Key for the superclass state inside the Bundle returned by onSaveInstanceState.
     */
    public static final String INSTANCE_STATE_KEY = "instanceState";

    /**
     * Wraps the superclass state in a Bundle under INSTANCE_STATE_KEY and adds the display fields
     * alongside it.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        Bundle outState = new Bundle();
        outState.putParcelable(INSTANCE_STATE_KEY, superState);
        saveInstanceState(outState);
        return outState;
    }

    /**
     * Only the values set through the chained setters are saved, under keys equal to the field
     * names. Child views and drawables are left out because inflation and init_ recreate them.
     */
    private void saveInstanceState(Bundle outState) {
        outState.putString("highestAthleteShieldPath", highestAthleteShieldPath);
        outState.putString("highestAthleteName", highestAthleteName);
        outState.putString("highestAthletePhotoPath", highestAthletePhotoPath);
        outState.putString("highestAthletePosition", highestAthletePosition);
        outState.putString("lowestAthleteShieldPath", lowestAthleteShieldPath);
        outState.putString("lowestAthletePhotoPath", lowestAthletePhotoPath);
        outState.putString("lowestAthleteName", lowestAthleteName);
        outState.putString("lowestAthletePosition", lowestAthletePosition);
        outState.putDouble("highestPoints", highestPoints);
        outState.putDouble("lowestPoints", lowestPoints);
        outState.putBoolean("isHighestCaptain", isHighestCaptain);
        outState.putBoolean("isLowestCaptain", isLowestCaptain);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the Bundle built by onSaveInstanceState.
        Bundle inState = (Bundle) state;
        Parcelable superState = inState.getParcelable(INSTANCE_STATE_KEY);
        // A missing key yields null for strings, 0.0 for doubles and false for booleans.
        highestAthleteShieldPath = inState.getString("highestAthleteShieldPath");
        highestAthleteName = inState.getString("highestAthleteName");
        highestAthletePhotoPath = inState.getString("highestAthletePhotoPath");
        highestAthletePosition = inState.getString("highestAthletePosition");
        lowestAthleteShieldPath = inState.getString("lowestAthleteShieldPath");
        lowestAthletePhotoPath = inState.getString("lowestAthletePhotoPath");
        lowestAthleteName = inState.getString("lowestAthleteName");
        lowestAthletePosition = inState.getString("lowestAthletePosition");
        highestPoints = inState.getDouble("highestPoints");
        lowestPoints = inState.getDouble("lowestPoints");
        isHighestCaptain = inState.getBoolean("isHighestCaptain");
        isLowestCaptain = inState.getBoolean("isLowestCaptain");
        // Restored fields are not pushed to the child views here; build() has to run again to show
        // them.
        super.onRestoreInstanceState(superState);
    }
}
