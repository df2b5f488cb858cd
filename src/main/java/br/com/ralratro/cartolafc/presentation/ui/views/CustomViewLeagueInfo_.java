/*
 * Subclass of CustomViewLeagueInfo that inflates its layout into itself, binds every child view
 * into the parent's fields, fills in colors and a date helper, and saves and restores the view's
 * display state. Each constructor calls init_, which briefly makes this instance's notifier the
 * current one so that the listener registration lands on it. The first onFinishInflate inflates
 * custom_view_league_info and fires the notifier, which runs onViewChanged to look up each view
 * and then afterViews. Saved state is a Bundle that nests the parent's state under
 * INSTANCE_STATE_KEY and stores each field under its own key, read back with the same keys on
 * restore.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.DateTime_;

import com.selvoro.cartolafc.coreview.view.button.CustomButton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomViewLeagueInfo_ extends CustomViewLeagueInfo
    implements HasViews, OnViewChangedListener
{

    /**
     * Key under which the superclass state is nested inside the saved Bundle;
     * onRestoreInstanceState reads it back with the same key.
     */
    public final static String INSTANCE_STATE_KEY = "instanceState";
    /**
     * Keeps inflation to a single time, since onFinishInflate can be reached both from the build
     * factories and from the framework after XML inflation.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Per-instance notifier; onViewChanged is called only for listeners that registered while this
     * notifier was current, which happens in init_.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CustomViewLeagueInfo_(Context context) {
        super(context);
        // Runs after the super constructor, so getContext() is available for the color and date
        // helper lookups.
        init_();
    }

    public CustomViewLeagueInfo_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CustomViewLeagueInfo_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * Factory for views created in code: no layout inflater will call onFinishInflate, so it is
     * called here and the view is inflated and bound before it is returned.
     */
    public static CustomViewLeagueInfo build(Context context) {
        CustomViewLeagueInfo_ instance = new CustomViewLeagueInfo_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates with this view as the parent, so the children are attached here and
            // findViewById on this view can find them.
            inflate(getContext(), R.layout.custom_view_league_info, this);
            // Must come after inflate, because onViewChanged looks up the new children and would
            // bind nulls if it ran earlier.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The parent's onFinishInflate runs on every call, including repeat ones, and always after
        // the views are bound.
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier returns whichever notifier was current, so it can be put back once the
        // registration below has attached this view to its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        colorBlack = ContextCompat.getColor(getContext(), android.R.color.black);
        colorWhite = ContextCompat.getColor(getContext(), android.R.color.white);
        colorSteel = ContextCompat.getColor(getContext(), R.color.gray_02_100);
        dateTime = DateTime_.getInstance_(getContext());
        // Puts the previous notifier back, so views registered later attach to their own notifier
        // and not to this one.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // The unchecked cast only fails at the caller's cast site, with a ClassCastException; an
        // id that is not found gives null.
        return ((T)findViewById(id));
    }

    /**
     * Same as the one-argument factory, with XML attributes passed to the constructor.
     */
    public static CustomViewLeagueInfo build(Context context, AttributeSet attrs) {
        CustomViewLeagueInfo_ instance = new CustomViewLeagueInfo_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static CustomViewLeagueInfo build(Context context, AttributeSet attrs, int defStyle) {
        CustomViewLeagueInfo_ instance = new CustomViewLeagueInfo_(context, attrs, defStyle);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Each lookup is cast to the field's declared type: an id missing from the layout leaves its
     * field null, and a view of another class throws ClassCastException. afterViews runs last,
     * once every field is assigned.
     */
    public void onViewChanged(HasViews hasViews) {
        imageViewBackground = ((AppCompatImageView) hasViews.internalFindViewById(R.id.custom_view_league_info_image_view_background));
        textViewInviteTitle = ((AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_league_info_text_view_invite_title));
        textViewInviteDescription = ((AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_league_info_text_view_invite_description));
        imageViewTrophy = ((AppCompatImageView) hasViews.internalFindViewById(R.id.custom_view_league_info_image_view_trophy));
        imageViewSponsorPennon = ((AppCompatImageView) hasViews.internalFindViewById(R.id.custom_view_league_info_image_view_sponsor_pennon));
        imageViewOwnerLeague = ((AppCompatImageView) hasViews.internalFindViewById(R.id.custom_view_league_info_image_view_owner_league));
        textViewTitle = ((AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_league_info_text_view_title));
        textViewDescription = ((AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_league_info_text_view_description));
        textViewDate = ((AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_league_info_text_view_date));
        textViewOwnerName = ((AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_league_info_text_view_owner_name));
        textViewPrivacy = ((AppCompatTextView) hasViews.internalFindViewById(R.id.privacy_label));
        imageViewCaptainless = ((AppCompatImageView) hasViews.internalFindViewById(R.id.captainless_icon));
        textViewCaptainless = ((AppCompatTextView) hasViews.internalFindViewById(R.id.captainless_label));
        textViewLink = ((AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_league_info_text_view_link));
        textViewRule = ((AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_league_info_text_view_rule));
        buttonMain = ((CustomButton) hasViews.internalFindViewById(R.id.custom_view_league_info_custom_button_main));
        invitePeople = ((CustomButton) hasViews.internalFindViewById(R.id.custom_view_league_invite_people));
        customButtonSingleDeny = ((CustomButton) hasViews.internalFindViewById(R.id.custom_view_league_info_custom_button_single_deny));
        customButtonDeny = ((CustomButton) hasViews.internalFindViewById(R.id.custom_view_league_info_custom_button_deny));
        customButtonAccept = ((CustomButton) hasViews.internalFindViewById(R.id.custom_view_league_info_custom_button_accept));
        groupOwnerUser = ((Group) hasViews.internalFindViewById(R.id.custom_view_league_info_owner_user));
        viewContentInvite = hasViews.internalFindViewById(R.id.custom_view_league_info_main_content);
        groupAcceptDeny = ((Group) hasViews.internalFindViewById(R.id.custom_view_league_info_group_invite_accept_deny));
        customPersonLeagueView = ((CustomPersonLeagueView) hasViews.internalFindViewById(R.id.custom_view_league_info_league_participants_view));
        afterViews();
    }

    /**
     * Returns a Bundle in place of the parent's Parcelable; every key written in saveInstanceState
     * must match the key read in onRestoreInstanceState.
     */
    public Parcelable onSaveInstanceState() {
        Parcelable savedState = super.onSaveInstanceState();
        Bundle instanceState_ = new Bundle();
        instanceState_.putParcelable(INSTANCE_STATE_KEY, savedState);
        saveInstanceState(instanceState_);
        return instanceState_;
    }

    private void saveInstanceState(Bundle instanceState_) {
        instanceState_.putString("title", title);
        instanceState_.putString("description", description);
        instanceState_.putString("link", link);
        instanceState_.putString("privacy", privacy);
        instanceState_.putBoolean("isWithoutCaptain", isWithoutCaptain);
        instanceState_.putString("ownerName", ownerName);
        instanceState_.putString("ownerPicturePath", ownerPicturePath);
        instanceState_.putString("backgroundPath", backgroundPath);
        instanceState_.putString("trophyPath", trophyPath);
        instanceState_.putBoolean("isValidRule", isValidRule);
        instanceState_.putString("startDate", startDate);
        instanceState_.putString("endDate", endDate);
        // A null list is stored as null and comes back as null on restore.
        instanceState_.putStringArrayList("photoPathList", photoPathList);
        instanceState_.putInt("totalFriends", totalFriends);
        instanceState_.putInt("totalTeams", totalTeams);
        instanceState_.putInt("type", type);
        instanceState_.putInt("status", status);
        instanceState_.putInt("inviteStatus", inviteStatus);
        instanceState_.putBoolean("isInvitesButtonEnabled", isInvitesButtonEnabled);
        instanceState_.putBoolean("isActionButtonEnabled", isActionButtonEnabled);
        instanceState_.putBoolean("isActionButtonVisible", isActionButtonVisible);
        instanceState_.putBoolean("isActionInvitePeopleButtonVisible", isActionInvitePeopleButtonVisible);
        // These two are stored as Serializable objects and cast back to Boolean on restore, so a
        // null value survives the round trip as null.
        instanceState_.putSerializable("isProUser", isProUser);
        instanceState_.putSerializable("isProLeague", isProLeague);
    }

    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState above; any other Parcelable
        // throws ClassCastException here.
        Bundle savedInstanceState_ = ((Bundle) state);
        Parcelable superState = savedInstanceState_.getParcelable(INSTANCE_STATE_KEY);
        title = savedInstanceState_.getString("title");
        description = savedInstanceState_.getString("description");
        link = savedInstanceState_.getString("link");
        privacy = savedInstanceState_.getString("privacy");
        // getBoolean and getInt give false and 0 for keys that are absent from the Bundle.
        isWithoutCaptain = savedInstanceState_.getBoolean("isWithoutCaptain");
        ownerName = savedInstanceState_.getString("ownerName");
        ownerPicturePath = savedInstanceState_.getString("ownerPicturePath");
        backgroundPath = savedInstanceState_.getString("backgroundPath");
        trophyPath = savedInstanceState_.getString("trophyPath");
        isValidRule = savedInstanceState_.getBoolean("isValidRule");
        startDate = savedInstanceState_.getString("startDate");
        endDate = savedInstanceState_.getString("endDate");
        photoPathList = savedInstanceState_.getStringArrayList("photoPathList");
        totalFriends = savedInstanceState_.getInt("totalFriends");
        totalTeams = savedInstanceState_.getInt("totalTeams");
        type = savedInstanceState_.getInt("type");
        status = savedInstanceState_.getInt("status");
        inviteStatus = savedInstanceState_.getInt("inviteStatus");
        isInvitesButtonEnabled = savedInstanceState_.getBoolean("isInvitesButtonEnabled");
        isActionButtonEnabled = savedInstanceState_.getBoolean("isActionButtonEnabled");
        isActionButtonVisible = savedInstanceState_.getBoolean("isActionButtonVisible");
        isActionInvitePeopleButtonVisible = savedInstanceState_.getBoolean("isActionInvitePeopleButtonVisible");
        isProUser = ((Boolean) savedInstanceState_.getSerializable("isProUser"));
        isProLeague = ((Boolean) savedInstanceState_.getSerializable("isProLeague"));
        // The parent state is restored last, from the Parcelable nested under INSTANCE_STATE_KEY,
        // after every field has been set.
        super.onRestoreInstanceState(superState);
    }

}
