/*
 * Inflates the person-league layout into itself, binds the child views and persists the configured
 * values across state save and restore. Each constructor loads the placeholder drawable and
 * registers the instance with its own notifier. onFinishInflate then inflates
 * custom_view_person_league, and the notifier calls onViewChanged, which looks up the six child
 * views and runs afterViews. The static build methods chain construction and onFinishInflate for
 * views created in code.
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

public final class CustomPersonLeagueView_
        extends CustomPersonLeagueView
        implements HasViews, OnViewChangedListener {

    public static final String INSTANCE_STATE_KEY = "instanceState";
    /**
     * Ensures the layout is inflated and the views bound only on the first onFinishInflate call,
     * however often it runs.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CustomPersonLeagueView_(Context context) {
        super(context);
        init_();
    }

    public CustomPersonLeagueView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CustomPersonLeagueView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * For views made in code the framework does not call onFinishInflate, so it is called here and
     * the returned view already has its children bound.
     */
    public static CustomPersonLeagueView build(Context context) {
        CustomPersonLeagueView_ instance_ = new CustomPersonLeagueView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as root attaches the layout's children to this view.
            inflate(getContext(), R.layout.custom_view_person_league, this);
            // Triggers onViewChanged, so fields are bound and afterViews has run before
            // super.onFinishInflate.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The listener is registered on whichever notifier is current, so this instance's notifier
        // is made current for the registration and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Loaded in the constructor so the placeholder is ready before inflation leads to
        // afterViews and build.
        drawableAthleteRounded = ContextCompat.getDrawable(getContext(), R.drawable.vector_athlete_rounded);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static CustomPersonLeagueView build(Context context, AttributeSet attrs) {
        CustomPersonLeagueView_ instance_ = new CustomPersonLeagueView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    public static CustomPersonLeagueView build(Context context, AttributeSet attrs, int defStyle) {
        CustomPersonLeagueView_ instance_ = new CustomPersonLeagueView_(context, attrs, defStyle);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All six fields must be set before afterViews, since build writes into each of them.
        appCompatImageViewPersonOne = hasViews.internalFindViewById(R.id.custom_view_person_league_image_view_one);
        appCompatImageViewPersonTwo = hasViews.internalFindViewById(R.id.custom_view_person_league_image_view_two);
        appCompatImageViewPersonThree = hasViews.internalFindViewById(R.id.custom_view_person_league_image_view_three);
        appCompatImageViewPersonFour = hasViews.internalFindViewById(R.id.custom_view_person_league_image_view_four);
        appCompatImageViewPersonFive = hasViews.internalFindViewById(R.id.custom_view_person_league_image_view_five);
        appCompatTextViewParticipants = hasViews.internalFindViewById(R.id.custom_view_person_league_text_view_participants);
        afterViews();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The parent's state is nested in a Bundle under INSTANCE_STATE_KEY next to the configured
        // values; onRestoreInstanceState unwraps it using the same keys.
        Parcelable state = super.onSaveInstanceState();
        Bundle state_ = new Bundle();
        state_.putParcelable(INSTANCE_STATE_KEY, state);
        saveInstanceState(state_);
        return state_;
    }

    private void saveInstanceState(Bundle outState) {
        outState.putStringArrayList("picturesList", picturesList);
        outState.putInt("totalFriends", totalFriends);
        outState.putInt("totalTeam", totalTeam);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Restoring only refills the fields; nothing here calls build, so this method does not
        // redraw the text or pictures.
        Bundle state_ = (Bundle) state;
        Parcelable superState = state_.getParcelable(INSTANCE_STATE_KEY);
        picturesList = (java.util.ArrayList<String>) state_.getStringArrayList("picturesList");
        totalFriends = state_.getInt("totalFriends");
        totalTeam = state_.getInt("totalTeam");
        // The parent receives its own unwrapped state, not the Bundle.
        super.onRestoreInstanceState(superState);
    }
}
