/*
 * Builds the compound view that shows one league's details: background, trophy, owner, dates,
 * privacy and captain labels, participants, and invite or action buttons. The constructor makes
 * this view's own ActivityInjector the static current one while it registers the view and resolves
 * three colors, then puts the previous injector back. onFinishInflate inflates the layout into
 * this view once and passes the view to that injector. bindViews looks up every child by id and
 * loads four drawables. onSaveInstanceState writes about two dozen fields into a Bundle around the
 * superclass state, and onRestoreInstanceState reads them back under the same keys before handing
 * the nested state to super.
 */
package br.com.ralratro.cartolafc.league;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ActivityInjector;
import androidx.constraintlayout.widget.Group;

import br.com.ralratro.cartolafc.R;

import com.selvoro.cartolafc.coreview.view.button.CustomButton;

import drawables.DrawableResources;

import leagueviews.BaseLeagueInfoView;
import leagueviews.BasePersonLeagueView;

import viewinjection.ViewFinder;
import viewinjection.ViewInjectionTarget;

import compat.ResourceResolver;

public final class CustomViewLeagueInfo_ extends BaseLeagueInfoView implements ViewFinder, ViewInjectionTarget {
    /**
     * Stays false until the first onFinishInflate, so the layout is inflated and views are
     * injected at most once per instance.
     */
    public boolean inflated;
    /**
     * Created once per view and current only during the constructor; onFinishInflate later passes
     * it this view to inject.
     */
    public final ActivityInjector injector;

    @Override
    public final <T extends View> T findView(int i) {
        // Looks ids up only within this view's tree, which after inflation holds the layout's
        // children.
        return findViewById(i);
    }

    @Override
    public final void bindViews(ViewFinder viewFinder) {
        // Each cast must match the widget type the layout declares for that id; a mismatch throws
        // ClassCastException while binding.
        this.backgroundImageView = (AppCompatImageView) viewFinder.findView(R.id.custom_view_league_info_image_view_background);
        this.inviteTitleView = (AppCompatTextView) viewFinder.findView(R.id.custom_view_league_info_text_view_invite_title);
        this.inviteDescriptionView = (AppCompatTextView) viewFinder.findView(R.id.custom_view_league_info_text_view_invite_description);
        this.trophyImageView = (AppCompatImageView) viewFinder.findView(R.id.custom_view_league_info_image_view_trophy);
        this.sponsorPennonView = (AppCompatImageView) viewFinder.findView(R.id.custom_view_league_info_image_view_sponsor_pennon);
        this.ownerLeagueImageView = (AppCompatImageView) viewFinder.findView(R.id.custom_view_league_info_image_view_owner_league);
        this.titleView = (AppCompatTextView) viewFinder.findView(R.id.custom_view_league_info_text_view_title);
        this.descriptionView = (AppCompatTextView) viewFinder.findView(R.id.custom_view_league_info_text_view_description);
        this.dateView = (AppCompatTextView) viewFinder.findView(R.id.custom_view_league_info_text_view_date);
        this.ownerNameView = (AppCompatTextView) viewFinder.findView(R.id.custom_view_league_info_text_view_owner_name);
        this.privacyLabelView = (AppCompatTextView) viewFinder.findView(R.id.privacy_label);
        this.captainlessIconView = (AppCompatImageView) viewFinder.findView(R.id.captainless_icon);
        this.captainlessLabelView = (AppCompatTextView) viewFinder.findView(R.id.captainless_label);
        this.linkView = (AppCompatTextView) viewFinder.findView(R.id.custom_view_league_info_text_view_link);
        this.ruleView = (AppCompatTextView) viewFinder.findView(R.id.custom_view_league_info_text_view_rule);
        this.mainButton = (CustomButton) viewFinder.findView(R.id.custom_view_league_info_custom_button_main);
        this.invitePeopleButton = (CustomButton) viewFinder.findView(R.id.custom_view_league_invite_people);
        this.singleDenyButton = (CustomButton) viewFinder.findView(R.id.custom_view_league_info_custom_button_single_deny);
        this.denyButton = (CustomButton) viewFinder.findView(R.id.custom_view_league_info_custom_button_deny);
        this.acceptButton = (CustomButton) viewFinder.findView(R.id.custom_view_league_info_custom_button_accept);
        // This one is left as a plain View, with no cast, unlike the rest.
        this.mainContentView = viewFinder.findView(R.id.custom_view_league_info_main_content);
        this.inviteAcceptDenyGroup = (Group) viewFinder.findView(R.id.custom_view_league_info_group_invite_accept_deny);
        this.participantsView = (BasePersonLeagueView) viewFinder.findView(R.id.custom_view_league_info_league_participants_view);
        this.ownerGroup = (LinearLayout) viewFinder.findView(R.id.ownerGroup);
        // The drawables are resolved here, after inflation, each time bindViews runs; the colors
        // are resolved once, in the constructor.
        this.zaldavanPlaceholder = DrawableResources.get(getContext(), R.drawable.ic_zaldavan_placeholder);
        this.cupDrawable = DrawableResources.get(getContext(), R.drawable.vector_cup);
        this.athletePlaceholder = DrawableResources.get(getContext(), R.drawable.vector_athlete_rounded);
        this.leaguePlaceholder = DrawableResources.get(getContext(), R.drawable.ic_placeholder_league);
    }

    public CustomViewLeagueInfo_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.injector = new ActivityInjector();
        this.inflated = false;
        // Make this view's injector current while registering, then restore the previous one
        ActivityInjector activityInjector = ActivityInjector.current;
        // Only calls made while this injector is current, inject and the three color lookups, run
        // with it as ActivityInjector.current.
        ActivityInjector.current = this.injector;
        ActivityInjector.inject(this);
        this.blackColor = ResourceResolver.getColor(getContext(), android.R.color.black);
        this.whiteColor = ResourceResolver.getColor(getContext(), android.R.color.white);
        this.grayColor = ResourceResolver.getColor(getContext(), R.color.gray_02_100);
        // ActivityInjector.current is static, so restoring the saved value keeps this view's
        // injector from leaking to code that reads it later.
        ActivityInjector.current = activityInjector;
    }

    @Override
    public final void onFinishInflate() {
        if (!this.inflated) {
            this.inflated = true;
            // Passing this as the root attaches the inflated children to this view, which findView
            // depends on.
            View.inflate(getContext(), R.layout.custom_view_league_info, this);
            this.injector.injectViews(this);
        }
        // super runs on every call, including repeated ones that skip inflation.
        super.onFinishInflate();
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable onSaveInstanceState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", onSaveInstanceState);
        // Some keys differ from field names, for example title for leagueTitle and
        // isWithoutCaptain for withoutCaptain, so a renamed key must be changed in both save and
        // restore.
        bundle.putString("title", this.leagueTitle);
        bundle.putString("description", this.leagueDescription);
        bundle.putString("link", this.leagueLink);
        bundle.putString("privacy", this.privacy);
        bundle.putBoolean("isWithoutCaptain", this.withoutCaptain);
        bundle.putString("ownerName", this.ownerName);
        bundle.putString("ownerPicturePath", this.ownerPicturePath);
        bundle.putString("backgroundPath", this.backgroundPath);
        bundle.putString("trophyPath", this.trophyPath);
        bundle.putBoolean("isValidRule", this.validRule);
        bundle.putString("startDate", this.startDate);
        bundle.putString("endDate", this.endDate);
        bundle.putStringArrayList("photoPathList", this.photoPathList);
        bundle.putInt("totalFriends", this.totalFriends);
        bundle.putInt("totalTeams", this.totalTeams);
        bundle.putInt("type", this.type);
        bundle.putInt("status", this.status);
        bundle.putInt("inviteStatus", this.inviteStatus);
        bundle.putBoolean("isInvitesButtonEnabled", this.invitesButtonEnabled);
        bundle.putBoolean("isActionButtonEnabled", this.actionButtonEnabled);
        bundle.putBoolean("isActionButtonVisible", this.actionButtonVisible);
        bundle.putBoolean("isActionInvitePeopleButtonVisible", this.actionInvitePeopleButtonVisible);
        // These two go in with putSerializable and come back with a Boolean cast, so a null stored
        // here returns as null instead of turning into false.
        bundle.putSerializable("isProUser", this.proUser);
        bundle.putSerializable("isProLeague", this.proLeague);
        bundle.putInt("ownerTeamId", this.ownerTeamId);
        return bundle;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        // The cast assumes this Bundle came from onSaveInstanceState; any other Parcelable throws
        // ClassCastException.
        Bundle bundle = (Bundle) parcelable;
        Parcelable parcelable2 = bundle.getParcelable("instanceState");
        this.leagueTitle = bundle.getString("title");
        this.leagueDescription = bundle.getString("description");
        this.leagueLink = bundle.getString("link");
        this.privacy = bundle.getString("privacy");
        // getBoolean gives false and getInt gives 0 for a missing key, so a Bundle without a key
        // resets that field instead of failing.
        this.withoutCaptain = bundle.getBoolean("isWithoutCaptain");
        this.ownerName = bundle.getString("ownerName");
        this.ownerPicturePath = bundle.getString("ownerPicturePath");
        this.backgroundPath = bundle.getString("backgroundPath");
        this.trophyPath = bundle.getString("trophyPath");
        this.validRule = bundle.getBoolean("isValidRule");
        this.startDate = bundle.getString("startDate");
        this.endDate = bundle.getString("endDate");
        this.photoPathList = bundle.getStringArrayList("photoPathList");
        this.totalFriends = bundle.getInt("totalFriends");
        this.totalTeams = bundle.getInt("totalTeams");
        this.type = bundle.getInt("type");
        this.status = bundle.getInt("status");
        this.inviteStatus = bundle.getInt("inviteStatus");
        this.invitesButtonEnabled = bundle.getBoolean("isInvitesButtonEnabled");
        this.actionButtonEnabled = bundle.getBoolean("isActionButtonEnabled");
        this.actionButtonVisible = bundle.getBoolean("isActionButtonVisible");
        this.actionInvitePeopleButtonVisible = bundle.getBoolean("isActionInvitePeopleButtonVisible");
        this.proUser = (Boolean) bundle.getSerializable("isProUser");
        this.proLeague = (Boolean) bundle.getSerializable("isProLeague");
        this.ownerTeamId = bundle.getInt("ownerTeamId");
        // Fields are set before super gets the nested superclass state that onSaveInstanceState
        // stored under instanceState.
        super.onRestoreInstanceState(parcelable2);
    }
}
