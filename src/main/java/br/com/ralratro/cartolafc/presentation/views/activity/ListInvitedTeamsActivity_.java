/*
 * Subclass of ListInvitedTeamsActivity that assigns its helpers, reads intent extras, binds views
 * and listeners, and maps the exclude menu item to excludeSelectedTeams. Dependencies and extras
 * are set before the base onCreate runs. View binding and initViews happen only when
 * setContentView inflates activity_list_invited_teams at the end of onCreate. The exclude menu
 * item is kept in a field once the menu is created.
 */
package br.com.ralratro.cartolafc.presentation.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.analytics.AnalyticsHelper;
import br.com.ralratro.cartolafc.common.tracking.AnalyticsTracker;
import br.com.ralratro.cartolafc.common.custom.CustomButton;
import br.com.ralratro.cartolafc.common.custom.ErrorViewHelper;
import br.com.ralratro.cartolafc.common.custom.FenviMexHelper;
import br.com.ralratro.cartolafc.domain.SessionHelper;
import br.com.ralratro.cartolafc.presentation.facade.TeamFacade;
import br.com.ralratro.cartolafc.presentation.views.navigation.InvitedTeamsNavigator;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.ArrayList;

public final class ListInvitedTeamsActivity_
    extends ListInvitedTeamsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity; it is what calls onViewChanged after each setContentView.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current while initDependencies and the base onCreate run makes the
        // listener registration target it. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousViewNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        // Runs before super.onCreate, so settingsEditMode and teamsList are already filled when
        // the base class starts.
        this.initDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewNotifier);
        // Inflating last triggers onViewChanged, so the view fields are null until this line.
        setContentView(R.layout.activity_list_invited_teams);
    }

    private void initDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.sessionHelper = AnalyticsTracker.getInstance(this);
        super.resourceHelper = FenviMexHelper.getInstance(this);
        super.analyticsTracker = AnalyticsHelper.getInstance(this);
        super.teamFacade = TeamFacade.getInstance(this);
        super.userSession = SessionHelper.getInstance(this);
        super.dialogHelper = ErrorViewHelper.getInstance(this);
        super.teamNavigator = InvitedTeamsNavigator.getInstance(this);
        readIntentExtras();
    }

    /**
     * Binding runs again after every content change, whichever overload is called.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    /**
     * Builder for starting this screen from any Context.
     */
    public static ListInvitedTeamsActivityIntentBuilder intentFor(Context context) {
        return new ListInvitedTeamsActivityIntentBuilder(context);
    }

    /**
     * A missing id leaves its field null. Only non-null buttons and images receive listeners, and
     * initViews runs after all of them are set.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        titleView = ((AppCompatTextView) finder.findViewById(R.id.view_modal_header_textview_title));
        subtitleView = ((AppCompatTextView) finder.findViewById(R.id.activity_list_invited_teams_textview_subtitle));
        toolbarTitle = ((AppCompatTextView) finder.findViewById(R.id.view_toolbar_title));
        toolbarBackImage = ((AppCompatImageView) finder.findViewById(R.id.view_toolbar_image_view_back));
        invitedTeamsRecycler = ((RecyclerView) finder.findViewById(R.id.activity_list_invited_teams_recyclerview));
        inviteTeamsButton = ((CustomButton) finder.findViewById(R.id.activity_list_invited_teams_button_invite_teams));
        closeImage = ((AppCompatImageView) finder.findViewById(R.id.view_modal_header_imageview_close));
        toolbar = ((Toolbar) finder.findViewById(R.id.view_toolbar_back));
        toolbarContainer = finder.findViewById(R.id.activity_list_invited_teams_toolbar);
        modalHeader = finder.findViewById(R.id.activity_list_invited_modal_header);
        emptyStateView = finder.findViewById(R.id.activity_list_invited_content_empty_state);
        if (inviteTeamsButton!= null) {
            inviteTeamsButton.setOnClickListener(new ListInvitedTeamsInviteClickListener(this));
        }
        if (toolbarBackImage!= null) {
            toolbarBackImage.setOnClickListener(new ListInvitedTeamsBackClickListener(this));
        }
        if (closeImage!= null) {
            closeImage.setOnClickListener(new ListInvitedTeamsCloseClickListener(this));
        }
        super.initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_list_teams, menu);
        // Stored in a field, which stays null until the options menu has been created.
        excludeMenuItem = menu.findItem(R.id.menu_list_invite_menu_item_exclude);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Exclude is handled here and reported as consumed. Other items go to the base class.
            case R.id.menu_list_invite_menu_item_exclude:
                super.excludeSelectedTeams();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Only keys that are present overwrite fields, and no extras bundle means no change.
     * extra_list_teams_vo is read as a Serializable and cast to a raw ArrayList, so its element
     * type is not checked here.
     */
    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ == null) {
            return ;
        }
        if (extras_.containsKey("SETTINGS_EDIT_MODE")) {
            super.settingsEditMode = extras_.getBoolean("SETTINGS_EDIT_MODE");
        }
        if (extras_.containsKey("extra_list_teams_vo")) {
            super.teamsList = ((ArrayList) extras_.getSerializable("extra_list_teams_vo"));
        }
    }

    /**
     * Extras are read again when the intent is replaced, with the same keep-if-absent rule.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readIntentExtras();
    }

}
