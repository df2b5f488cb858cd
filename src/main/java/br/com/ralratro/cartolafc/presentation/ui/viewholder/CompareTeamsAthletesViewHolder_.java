/*
 * Builds a ready compare row. The constructor runs init_, which registers this object as a
 * view-changed listener on its own notifier. build then calls onFinishInflate, which inflates the
 * layout into this view and notifies the listener, so onViewChanged looks up and assigns every
 * view field. Until that happens the view fields are null, so rows should come from build and not
 * from the bare constructor.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.Elravex_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewPoints;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that inflates view_holder_compare_teams_athletes, assigns every view field, and
 * supplies the placeholder and the Elravex instance.
 */
public final class CompareTeamsAthletesViewHolder_
        extends CompareTeamsAthletesViewHolder
        implements HasViews, OnViewChangedListener {

    /**
     * A private notifier, so only the listener registered during this instance's init_ is told
     * when its views appear.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * onFinishInflate can be reached from build and also from the framework when the view comes
     * from XML. This flag makes inflation and field assignment happen only once.
     */
    private boolean alreadyInflated_ = false;

    public CompareTeamsAthletesViewHolder_(Context context) {
        super(context);
        init_();
    }

    public static CompareTeamsAthletesViewHolder build(Context context) {
        CompareTeamsAthletesViewHolder_ instance_ = new CompareTeamsAthletesViewHolder_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_holder_compare_teams_athletes, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The superclass hook runs on every call, including repeat calls after the layout is
        // already in place.
        super.onFinishInflate();
    }

    private void init_() {
        // The static notifier is swapped for this instance's own while registering and then
        // restored, so the registration lands on onViewChangedNotifier_ and not on whatever
        // notifier was active before.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The placeholder and Elravex are fetched here, before inflation, so they are ready for
        // the first bind.
        drawable = ContextCompat.getDrawable(getContext(), R.drawable.vector_placeholder_athlete);
        elravex = Elravex_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: asking for the wrong type shows up as a ClassCastException where the
        // result is assigned.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each id must exist in view_holder_compare_teams_athletes; otherwise the matching field
        // stays null and bind fails on it.
        imageViewAthleteMyTeam = (AppCompatImageView) hasViews.internalFindViewById(R.id.view_holder_compare_teams_athletes_image_view_athlete_my_team);
        imageViewAthleteFriendTeam = (AppCompatImageView) hasViews.internalFindViewById(R.id.view_holder_compare_teams_athletes_image_view_athlete_my_friend);
        textViewAthleteNameMyTeam = (AppCompatTextView) hasViews.internalFindViewById(R.id.view_holder_compare_teams_athletes_text_view_athlete_name_my_team);
        textViewAthleteNameFriendsTeam = (AppCompatTextView) hasViews.internalFindViewById(R.id.view_holder_compare_teams_athletes_text_view_athlete_name_my_friends);
        textViewAthleteClubMyTeam = (AppCompatTextView) hasViews.internalFindViewById(R.id.view_holder_compare_teams_athletes_text_view_club_my_team);
        textViewAthleteClubFriend = (AppCompatTextView) hasViews.internalFindViewById(R.id.view_holder_compare_teams_athletes_text_view_club_name_friend);
        textViewEmptyFriendAthleteName = (AppCompatTextView) hasViews.internalFindViewById(R.id.view_holder_compare_teams_athletes_text_view_friend_empty_athlete);
        textViewEmptyAthleteName = (AppCompatTextView) hasViews.internalFindViewById(R.id.view_holder_compare_teams_athletes_text_view_my_empty_athlete);
        customViewPointsMyTeam = (CustomViewPoints) hasViews.internalFindViewById(R.id.view_item_compare_teams_athletes_custom_view_points_my_team);
        customViewPointsMyFriend = (CustomViewPoints) hasViews.internalFindViewById(R.id.view_item_compare_teams_athletes_custom_view_points_my_friend);
        myGroup = (Group) hasViews.internalFindViewById(R.id.view_holder_compare_teams_athletes_my_group);
        friendGroup = (Group) hasViews.internalFindViewById(R.id.view_holder_compare_teams_athletes_friend_group);
    }
}
