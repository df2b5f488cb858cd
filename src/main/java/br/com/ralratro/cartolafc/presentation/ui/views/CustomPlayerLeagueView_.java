/*
 * Inflates custom_view_player_league into itself, binds the thirteen child views and persists
 * every configured value across state save and restore. The constructors resolve two color values
 * and register the instance with its own notifier. onFinishInflate inflates the layout once, and
 * the notifier calls onViewChanged to look up the children. Binding does not run build here, so
 * callers set the values and call build themselves after construction.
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

public final class CustomPlayerLeagueView_
        extends CustomPlayerLeagueView
        implements HasViews, OnViewChangedListener {

    public static final String INSTANCE_STATE_KEY = "instanceState";
    /**
     * Makes inflation and binding happen only on the first onFinishInflate call.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CustomPlayerLeagueView_(Context context) {
        super(context);
        init_();
    }

    public CustomPlayerLeagueView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CustomPlayerLeagueView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * For views made in code, where the framework calls onFinishInflate only after XML inflation;
     * calling it here returns a view with its children bound.
     */
    public static CustomPlayerLeagueView build(Context context) {
        CustomPlayerLeagueView_ instance_ = new CustomPlayerLeagueView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Passing this as root attaches the inflated children to this view.
            inflate(getContext(), R.layout.custom_view_player_league, this);
            // Runs onViewChanged so every view field is set before super.onFinishInflate.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier current while registering the listener, then restores the
        // previous notifier so registration by other views is unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Colors are resolved once per instance from the constructor context and are not saved
        // with the instance state.
        greenColor = ContextCompat.getColor(getContext(), R.color.green_01_100);
        blueDarkColor = ContextCompat.getColor(getContext(), R.color.gray_03_100);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static CustomPlayerLeagueView build(Context context, AttributeSet attrs) {
        CustomPlayerLeagueView_ instance_ = new CustomPlayerLeagueView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    public static CustomPlayerLeagueView build(Context context, AttributeSet attrs, int defStyle) {
        CustomPlayerLeagueView_ instance_ = new CustomPlayerLeagueView_(context, attrs, defStyle);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each id must exist in the inflated layout, since build dereferences every one of these
        // fields.
        customViewProfile = hasViews.internalFindViewById(R.id.custom_view_player_league_profile_view);
        textViewTeamName = hasViews.internalFindViewById(R.id.custom_view_player_league_text_view_team_name);
        textViewUserName = hasViews.internalFindViewById(R.id.custom_view_player_league_text_view_user_name);
        textViewScoredAthletes = hasViews.internalFindViewById(R.id.custom_view_player_league_text_view_athlete_scored);
        textViewScored = hasViews.internalFindViewById(R.id.custom_view_player_league_item_text_view_scored);
        textViewTotalPoints = hasViews.internalFindViewById(R.id.custom_view_player_league_text_view_total_points);
        textViewTotalPointsLabel = hasViews.internalFindViewById(R.id.custom_view_player_league_item_text_view_total);
        textViewRankingPosition = hasViews.internalFindViewById(R.id.custom_view_player_league_text_view_ranking_position);
        withoutCaptainIndicator = hasViews.internalFindViewById(R.id.withoutCaptainIndicator);
        viewAthleteScored = hasViews.internalFindViewById(R.id.custom_view_player_league_content_athlete_scored);
        viewScored = hasViews.internalFindViewById(R.id.custom_view_player_league_item_content_scored);
        viewInfo = hasViews.internalFindViewById(R.id.custom_view_player_league_content_info);
        viewDivider = hasViews.internalFindViewById(R.id.custom_view_player_league_divider);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Wraps the parent's state in a Bundle under INSTANCE_STATE_KEY together with all thirteen
        // configured values.
        Parcelable state = super.onSaveInstanceState();
        Bundle state_ = new Bundle();
        state_.putParcelable(INSTANCE_STATE_KEY, state);
        saveInstanceState(state_);
        return state_;
    }

    private void saveInstanceState(Bundle outState) {
        outState.putString("shield", shield);
        outState.putString("photo", photo);
        outState.putString("teamName", teamName);
        outState.putString("userName", userName);
        // The boxed Integer and Double fields go through putSerializable so a null survives the
        // round trip; getInt or getDouble would turn a missing value into 0.
        outState.putSerializable("rankingValue", rankingValue);
        outState.putSerializable("scoredAthletesValue", scoredAthletesValue);
        outState.putSerializable("scoredValue", scoredValue);
        outState.putSerializable("totalValue", totalValue);
        // order and type are written on every save, so restoring a Bundle produced here never
        // falls back to the getInt default of 0.
        outState.putInt("order", order);
        outState.putBoolean("isPro", isPro);
        outState.putBoolean("highlightValid", highlightValid);
        outState.putBoolean("isWithoutCaptain", isWithoutCaptain);
        outState.putInt("type", type);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the Bundle built by onSaveInstanceState; restore refills the fields
        // only and does not call build.
        Bundle state_ = (Bundle) state;
        Parcelable superState = state_.getParcelable(INSTANCE_STATE_KEY);
        shield = state_.getString("shield");
        photo = state_.getString("photo");
        teamName = state_.getString("teamName");
        userName = state_.getString("userName");
        rankingValue = (Integer) state_.getSerializable("rankingValue");
        scoredAthletesValue = (Integer) state_.getSerializable("scoredAthletesValue");
        scoredValue = (Double) state_.getSerializable("scoredValue");
        totalValue = (Double) state_.getSerializable("totalValue");
        order = state_.getInt("order");
        isPro = state_.getBoolean("isPro");
        highlightValid = state_.getBoolean("highlightValid");
        isWithoutCaptain = state_.getBoolean("isWithoutCaptain");
        type = state_.getInt("type");
        // The parent gets its own unwrapped state.
        super.onRestoreInstanceState(superState);
    }
}
