/*
 * Subclass that wires up KnockoutConfrontationView: it inflates the
 * customview_knockout_confrontation layout into itself, looks up each child view into the base
 * class fields and then calls afterViews. The path runs from the constructor, where init_
 * registers this view as the listener on its own notifier, to onFinishInflate, which inflates once
 * and notifies, which in turn reaches onViewChanged. It also saves every InstanceState field into
 * a Bundle keyed by the field's name and reads them back on restore.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.ralratro.cartolafc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class KnockoutConfrontationView_
    extends KnockoutConfrontationView
    implements HasViews, OnViewChangedListener
{

    /**
     * Key under which the framework's own saved state sits inside the Bundle, next to the
     * per-field keys.
     */
    public final static String INSTANCE_STATE_KEY = "instanceState";
    /**
     * Guards onFinishInflate so the layout is inflated and the views bound only once, even if both
     * a static build and the framework call it.
     */
    private boolean alreadyInflated_ = false;
    /**
     * One notifier per instance, so only this view's listener is told when this view's layout is
     * inflated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public KnockoutConfrontationView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Factory for views created in code. Constructing alone does not inflate, so it calls
     * onFinishInflate itself, which inflates, binds the views and runs afterViews and therefore
     * build.
     */
    public static KnockoutConfrontationView build(Context context) {
        KnockoutConfrontationView_ instance = new KnockoutConfrontationView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public KnockoutConfrontationView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public KnockoutConfrontationView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.customview_knockout_confrontation, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass call runs every time, even when inflation is skipped.
        super.onFinishInflate();
    }

    /**
     * replaceNotifier makes this instance's notifier the current static one, so
     * registerOnViewChangedListener adds this view to it. The previous notifier is then put back,
     * so whatever was registering before continues with its own notifier.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * Same as the single-argument build, passing the attributes on to the constructor.
     */
    public static KnockoutConfrontationView build(Context context, AttributeSet attrs) {
        KnockoutConfrontationView_ instance = new KnockoutConfrontationView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static KnockoutConfrontationView build(Context context, AttributeSet attrs, int defStyleAttr) {
        KnockoutConfrontationView_ instance = new KnockoutConfrontationView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imageViewHouseShield = ((ImageView) hasViews.internalFindViewById(R.id.custom_view_knockout_confrontation_house_shield_image));
        imageViewVisitingShield = ((ImageView) hasViews.internalFindViewById(R.id.custom_view_knockout_confrontation_visiting_shield_image));
        imageViewHouseUser = ((ImageView) hasViews.internalFindViewById(R.id.custom_view_knockout_confrontation_house_user_image));
        imageViewVisitingUser = ((ImageView) hasViews.internalFindViewById(R.id.custom_view_knockout_confrontation_visiting_user_image));
        textViewTitle = ((TextView) hasViews.internalFindViewById(R.id.custom_view_knockout_confrontation_title_text));
        textViewResultDescription = ((TextView) hasViews.internalFindViewById(R.id.custom_view_knockout_confrontation_result_description));
        textViewHouseTeamName = ((TextView) hasViews.internalFindViewById(R.id.custom_view_knockout_confrontation_house_team_name_text));
        textViewVisitingTeamName = ((TextView) hasViews.internalFindViewById(R.id.custom_view_knockout_confrontation_visiting_team_name_text));
        textViewHouseScoredAthletesResult = ((TextView) hasViews.internalFindViewById(R.id.custom_view_knockout_confrontation_house_scored_athletes_result_text));
        textViewVisitingScoredAthletesResult = ((TextView) hasViews.internalFindViewById(R.id.custom_view_knockout_confrontation_visiting_scored_athletes_result_text));
        textColorViewHousePoints = ((TextColorView) hasViews.internalFindViewById(R.id.custom_view_knockout_confrontation_house_points_value));
        textColorViewVisitingPoints = ((TextColorView) hasViews.internalFindViewById(R.id.custom_view_knockout_confrontation_visiting_points_value));
        afterViews();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable _superState = super.onSaveInstanceState();
        Bundle _outState_ = new Bundle();
        _outState_.putParcelable(INSTANCE_STATE_KEY, _superState);
        saveInstanceState(_outState_);
        return _outState_;
    }

    /**
     * Boxed points and results go through putSerializable so that null values survive the round
     * trip. Each key equals its field's name.
     */
    private void saveInstanceState(Bundle outState) {
        outState.putString("houseShieldPath", houseShieldPath);
        outState.putString("visitingShieldPath", visitingShieldPath);
        outState.putString("houseUserPath", houseUserPath);
        outState.putString("visitingUserPath", visitingUserPath);
        outState.putString("houseTeamName", houseTeamName);
        outState.putString("visitingTeamName", visitingTeamName);
        outState.putSerializable("houseTeamPoints", houseTeamPoints);
        outState.putSerializable("visitingTeamPoints", visitingTeamPoints);
        outState.putSerializable("houseTeamResult", houseTeamResult);
        outState.putSerializable("visitingTeamResult", visitingTeamResult);
        outState.putInt("winnerTeam", winnerTeam);
        outState.putString("title", title);
        outState.putBoolean("isPartialContent", isPartialContent);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast requires the state to be the Bundle built by onSaveInstanceState.
        Bundle _savedInstanceState_ = ((Bundle) state);
        Parcelable _superState = _savedInstanceState_.getParcelable(INSTANCE_STATE_KEY);
        houseShieldPath = _savedInstanceState_.getString("houseShieldPath");
        visitingShieldPath = _savedInstanceState_.getString("visitingShieldPath");
        houseUserPath = _savedInstanceState_.getString("houseUserPath");
        visitingUserPath = _savedInstanceState_.getString("visitingUserPath");
        houseTeamName = _savedInstanceState_.getString("houseTeamName");
        visitingTeamName = _savedInstanceState_.getString("visitingTeamName");
        houseTeamPoints = ((Double) _savedInstanceState_.getSerializable("houseTeamPoints"));
        visitingTeamPoints = ((Double) _savedInstanceState_.getSerializable("visitingTeamPoints"));
        houseTeamResult = ((Integer) _savedInstanceState_.getSerializable("houseTeamResult"));
        visitingTeamResult = ((Integer) _savedInstanceState_.getSerializable("visitingTeamResult"));
        winnerTeam = _savedInstanceState_.getInt("winnerTeam");
        title = _savedInstanceState_.getString("title");
        isPartialContent = _savedInstanceState_.getBoolean("isPartialContent");
        // The framework state is handed back after the fields are set. The restored fields reach
        // the child views only on the next build.
        super.onRestoreInstanceState(_superState);
    }
}
