/*
 * Shows the settings menu for one league and routes each menu choice to another screen. onCreate
 * builds the presenter and reads the league and current round from the intent extras or the saved
 * state, then sets the layout. Setting the layout fires the view notifier, which calls bindViews
 * to look up views, wire click listeners, link the presenter back to the activity and adjust the
 * menu for knockout leagues. Every sub-screen is started with request code 4345, and
 * onActivityResult either finishes this screen with RESULT_OK, calls excludeLeague, or ignores the
 * result, depending on the code returned. The league and current round are written to the saved
 * state so they survive recreation.
 */
package br.com.ralratro.cartolafc.league.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import org.androidannotations.api.view.OnViewChangedNotifier;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.invite.pending.PendingInvitesActivity_;
import br.com.ralratro.cartolafc.league.creation.knockout.NewLeagueKnockoutStepOneActivity_;
import br.com.ralratro.cartolafc.league.creation.knockout.NewLeagueKnockoutStepTwoActivity_;
import br.com.ralratro.cartolafc.league.participants.ManageParticipantsActivity_;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.team.select.SelectTeamsActivity_;

import dialog.CustomDialog;
import launcher.ActivityLauncher;
import fenvimex.LeagueBaseActivity;
import fenvimex.SettingsLeaguePresenter;
import fenvimex.SettingsLeaguePresenterImpl;
import fenvimex.SettingsTypeView;
import viewinjection.ViewFinder;
import viewinjection.ViewInjectionTarget;

public final class SettingsLeagueActivity_ extends LeagueBaseActivity
        implements ViewFinder, ViewInjectionTarget
{
    /**
     * Notifier owned by this activity. It is installed only during onCreate, so
     * registerOnViewChangedListener attaches this activity to it, and every setContentView
     * override fires it to run bindViews.
     */
    public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    /**
     * Every optional view is null-checked, so a layout without one of these ids skips that
     * listener instead of throwing. The toolbar, cupView and zaldavanView are dereferenced further
     * down without a check.
     */
    @Override
    public final void bindViews(ViewFinder viewFinder)
    {
        this.toolbar = (Toolbar)viewFinder.findView(R.id.activity_settings_league_toolbar);
        this.cupView = (SettingsTypeView)viewFinder.findView(R.id.activity_settings_league_custom_view_settings_type_edit_cup);
        zaldavanView = (SettingsTypeView)viewFinder.findView(R.id.activity_settings_league_custom_view_settings_type_edit_zaldavan);
        View view = viewFinder.findView(R.id.activity_settings_league_button_exclude_league);
        View view2 = viewFinder.findView(R.id.activity_settings_league_custom_view_settings_type_invite_teams);
        View view3 = viewFinder.findView(R.id.activity_settings_league_custom_view_settings_type_manage_participants);
        View view4 = viewFinder.findView(R.id.activity_settings_league_custom_view_settings_type_pending_invites);
        View view5 = viewFinder.findView(R.id.activity_settings_league_custom_view_settings_type_edit_details);
        if(view != null)
        {
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public final void onClick(View view)
                {
                    // Confirmation dialog; the activity receives the clicks tagged with the action codes
                    SettingsLeagueActivity_ activity = SettingsLeagueActivity_.this;
                    String subtitle = activity.getString(R.string.dialog_feedback_exclude_league_textview_subtitle);
                    String title = activity.getString(R.string.dialog_feedback_exclude_league_textview_title);
                    CustomDialog.Builder builder = new CustomDialog.Builder(activity);
                    builder.themeResId = R.style.DialogTranslucent;
                    builder.layoutResId = R.layout.custom_dialog;
                    builder.setText(R.id.custom_dialog_text_view_title, title);
                    builder.setText(R.id.custom_dialog_text_view_description, subtitle);
                    builder.setAnimation(R.id.custom_dialog_content_data, R.anim.spring_in);
                    builder.setAnimation(R.id.custom_dialog_content_root, android.R.anim.fade_in);
                    builder.setImage(R.drawable.ic_face_palm);
                    builder.setButton(R.id.custom_dialog_button_action, R.drawable.ripple_red,
                            activity.getString(R.string.dialog_league_button_exclude));
                    builder.setClickListener(R.id.custom_dialog_button_action, activity);
                    builder.setClickListener(R.id.custom_dialog_button_cancel, activity);
                    builder.setClickListener(R.id.custom_dialog_content_root, activity);
                    // The action and cancel buttons carry these code tags; the root view is also
                    // routed to the activity's click handler, but without a tag.
                    builder.setTag(R.id.custom_dialog_button_action, new CustomDialog.Tag(Integer.valueOf(2352)));
                    builder.setTag(R.id.custom_dialog_button_cancel, new CustomDialog.Tag(Integer.valueOf(2353)));
                    builder.show();
                }
            });
        }
        if(view2 != null)
        {
            view2.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public final void onClick(View view)
                {
                    SettingsLeagueActivity_ activity = SettingsLeagueActivity_.this;
                    // Does nothing when no league was supplied. Otherwise it passes the league
                    // slug, the knockout flag and the type value 1298 to the team selection
                    // screen.
                    if (activity.league != null) {
                        Intent intent = new Intent(activity, SelectTeamsActivity_.class);
                        intent.putExtra("EXTRA_SLUG", activity.league.getSlug());
                        intent.putExtra("extra_is_league_knockout", activity.league.isKnockout());
                        intent.putExtra("extra_type", 1298);
                        // Request code 4345 is shared by every screen launched from this menu, so
                        // onActivityResult handles all their results the same way.
                        ActivityLauncher.Starter.start(activity, intent, 4345, null);
                        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                    }
                }
            });
        }
        if (view3 != null) {
            view3.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public final void onClick(View view)
                {
                    SettingsLeagueActivity_ activity = SettingsLeagueActivity_.this;
                    if(activity.league != null)
                    {
                        Intent intent = new Intent(activity, ManageParticipantsActivity_.class);
                        intent.putExtra("EXTRA_SLUG", activity.league.getSlug());
                        intent.putExtra("extra_is_league_knockout", activity.league.isKnockout());
                        ActivityLauncher.Starter.start(activity, intent, 4345, null);
                        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                    }
                }
            });
        }

        if (view4 != null)
        {
            view4.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public final void onClick(View view)
                {
                    SettingsLeagueActivity_ activity = SettingsLeagueActivity_.this;
                    if (activity.league != null) {
                        Intent intent = new Intent(activity, PendingInvitesActivity_.class);
                        intent.putExtra("EXTRA_SLUG", activity.league.getSlug());
                        intent.putExtra("extra_is_league_knockout", activity.league.isKnockout());
                        ActivityLauncher.Starter.start(activity, intent, 4345, null);
                        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                    }
                }
            });
        }
        if (view5 != null)
        {
            view5.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public final void onClick(View view)
                {
                    SettingsLeagueActivity_ activity = SettingsLeagueActivity_.this;
                    LeagueVO leagueVO = activity.league;
                    // Editing details opens only for knockout leagues; for a classic league or a
                    // missing league the click has no effect. The full league object and the
                    // current round are passed instead of the slug, with edit mode switched on.
                    if(leagueVO != null && leagueVO.isKnockout())
                    {
                        Intent intent = new Intent(activity, NewLeagueKnockoutStepOneActivity_.class);
                        intent.putExtra("EXTRA_LEAGUE", activity.league);
                        intent.putExtra("EXTRA_CURRENT_ROUND", activity.currentRound);
                        intent.putExtra("extra_edit_mode", true);
                        ActivityLauncher.Starter.start(activity, intent, 4345, null);
                        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                    }
                }
            });
        }
        SettingsTypeView settingsTypeView = this.cupView;
        if (settingsTypeView != null)
        {
            settingsTypeView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public final void onClick(View view)
                {
                    SettingsLeagueActivity_ activity = SettingsLeagueActivity_.this;
                    // Opens step two of the knockout setup in edit mode with the full league
                    // whenever a league is present; unlike the details option, it does not check
                    // the knockout flag.
                    if(activity.league != null)
                    {
                        Intent intent = new Intent(activity, NewLeagueKnockoutStepTwoActivity_.class);
                        intent.putExtra("EXTRA_LEAGUE", activity.league);
                        intent.putExtra("extra_edit_mode", true);
                        ActivityLauncher.Starter.start(activity, intent, 4345, null);
                        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                    }
                }
            });
        }
        SettingsLeaguePresenter presenter = this.presenter;
        // The presenter's view must be set before the casts below, since each one reads the league
        // back through presenter.view, which is this activity.
        presenter.view = this;
        setSupportActionBar(this.toolbar);
        if(getSupportActionBar() != null)
        {
            getSupportActionBar().o(true);
            getSupportActionBar().w(R.string.activity_settings_league_title);
        }
        // Knockout leagues show the cup editing option and hide the zaldavan one
        LeagueBaseActivity cupTarget = (LeagueBaseActivity) presenter.view;
        LeagueVO cupLeague = cupTarget.league;
        if (cupLeague != null && cupLeague.isKnockout())
        {
            cupTarget.cupView.setVisibility(View.VISIBLE);
        }
        LeagueBaseActivity zaldavanTarget = (LeagueBaseActivity) presenter.view;
        LeagueVO zaldavanLeague = zaldavanTarget.league;
        if (zaldavanLeague != null && zaldavanLeague.isKnockout())
        {
            zaldavanTarget.zaldavanView.setVisibility(View.GONE);
        }
        LeagueBaseActivity trackingTarget = (LeagueBaseActivity) presenter.view;
        LeagueVO trackedLeague = trackingTarget.league;
        // Records a different page path for knockout and classic leagues; with no league nothing
        // is tracked.
        if (trackedLeague != null)
        {
            if (trackedLeague.isKnockout())
            {
                trackingTarget.getTracker().trackPage("#!/mata-mata/gerenciar/menu");
            }
            else
            {
                trackingTarget.getTracker().trackPage("#!/classica/gerenciar/menu");
            }
        }
    }


    /**
     * Copies each extra only if its key is present, so a missing key leaves that field's current
     * value. Called from onCreate and again from setIntent, so a replaced intent overwrites only
     * the fields it carries.
     */
    public final void readIntentExtras()
    {
        Bundle bundle = this.getIntent().getExtras();
        if(bundle != null)
        {
            if(bundle.containsKey("EXTRA_LEAGUE"))
                this.league = (LeagueVO) bundle.getSerializable("EXTRA_LEAGUE");
            if(bundle.containsKey("EXTRA_RESULT_CODE_EXCLUDE"))
                this.excludeResultCode = (Integer)bundle.getSerializable("EXTRA_RESULT_CODE_EXCLUDE");
            if(bundle.containsKey("EXTRA_CURRENT_ROUND"))
                this.currentRound = bundle.getInt("EXTRA_CURRENT_ROUND");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 4345 are handled. Codes -1 (RESULT_OK), 1231, 3123 and
        // 3452 all close this screen and forward RESULT_OK with the child's data, 4231 calls
        // excludeLeague, and any other code, such as a cancel (0), leaves the screen open. For
        // example, a child returning 3452 makes this activity finish with result -1.
        if(requestCode == 4345) {
            if(resultCode != -1 && resultCode != 1231 && resultCode != 3123 && resultCode != 3452)
            {
                if(resultCode == 4231)
                    this.excludeLeague();
            } else {
                this.setResult(-1, data);
                this.finish();
            }
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The view notifier is swapped in while the base activity is created, then restored
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.presenter = new SettingsLeaguePresenterImpl(this);
        // Intent extras are read first, then saved state overwrites league and currentRound, so
        // after recreation the saved values win over the original intent.
        this.readIntentExtras();
        if(bundle != null) {
            this.league = (LeagueVO) bundle.getSerializable("leagueVO");
            this.currentRound = bundle.getInt("currentRound");
        }

        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires viewInjector and runs bindViews, which is why presenter, league
        // and currentRound must all be set before this point.
        this.setContentView(R.layout.activity_settings_league);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Only league and currentRound are saved; onCreate reads them back under these same keys.
        bundle.putSerializable("leagueVO", this.league);
        bundle.putInt("currentRound", this.currentRound);
    }

    @Override
    public final void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Each setContentView variant fires the notifier, so bindViews rebinds views and listeners
        // whenever the content is replaced.
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public final void setIntent(Intent intent) {
        super.setIntent(intent);
        // Re-reading the extras keeps the fields in step with the replaced intent.
        this.readIntentExtras();
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewInjector.notifyViewChanged(this);
    }

    @Override
    public final <T extends View> T findView(int id) {
        // Backs the ViewFinder lookups in bindViews; findViewById returns null for an id that is
        // not in the current layout, which the null checks in bindViews rely on.
        return this.findViewById(id);
    }
}
