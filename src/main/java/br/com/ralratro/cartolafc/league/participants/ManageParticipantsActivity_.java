/*
 * Extends the participant-management activity with view binding, intent-extra reading and
 * saved-state handling. onCreate makes viewInjector the current notifier and registers this
 * activity on it. It then builds the presenter and adapter, reads the slug and knockout flag from
 * the intent, and overwrites them with any saved values before calling super and setting the
 * layout. Each setContentView overload calls super and then notifies viewInjector, which runs
 * bindViews. bindViews looks up the views, points the presenter at this activity, wires the empty
 * view, footer button, list and scroll listener, and tracks a page.
 */
package br.com.ralratro.cartolafc.league.participants;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import org.androidannotations.api.view.OnViewChangedNotifier;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;

import com.selvoro.cartolafc.coreview.view.CustomViewFooterButton;

import java.util.ArrayList;

import emptyview.CustomEmptyView;
import errorview.ErrorView;
import manageparticipants.BaseManageParticipantsPresenter;
import manageparticipants.ManageParticipantsActivity;
import manageparticipants.ManageParticipantsPresenter;
import manageparticipants.ParticipantsAdapter;
import manageparticipants.ParticipantsScrollChangeListener;
import viewbinder.ViewFinder;
import viewbinder.ViewInjectionTarget;

public final class ManageParticipantsActivity_ extends ManageParticipantsActivity
    implements ViewFinder, ViewInjectionTarget
{
    /**
     * Holds the listener registered in onCreate while it is the current notifier; every
     * setContentView overload fires it after the layout is in place.
     */
    public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public final void bindViews(ViewFinder viewfinder)
    {
        // All seven lookups come before the wiring below, because that wiring reads these fields
        // back through the presenter's view.
        toolbar = (Toolbar)viewfinder.findView(R.id.activity_manage_participants_toolbar);
        customEmptyView = (CustomEmptyView)viewfinder.findView(R.id.activity_manage_participants_custom_empty_view);
        footerButton = (CustomViewFooterButton)viewfinder.findView(R.id.activity_manage_participants_custom_view_footer_button);
        errorView = (ErrorView)viewfinder.findView(R.id.activity_manage_participants_custom_error_view);
        recyclerView = (RecyclerView)viewfinder.findView(R.id.activity_manage_participants_recycler_view);
        nestedScrollView = (NestedScrollView)viewfinder.findView(R.id.activity_manage_participants_nested_scroll);
        progressBar = (ContentLoadingProgressBar)viewfinder.findView(R.id.activity_manage_participants_progress);
        // The presenter's view is set to this activity here, and each later cast of
        // basePresenter.view back to ManageParticipantsActivity depends on this assignment staying
        // ahead of it.
        BaseManageParticipantsPresenter basePresenter = presenter;
        basePresenter.view = this;
        setSupportActionBar(toolbar);
        // The support action bar is configured only when one is present after setSupportActionBar.
        if (getSupportActionBar() != null)
            getSupportActionBar().o(true);
        ManageParticipantsActivity activity = (ManageParticipantsActivity)basePresenter.view;
        CustomEmptyView emptyView = activity.customEmptyView;
        // Clicks on the empty view's action button go to the activity itself, and setUp runs only
        // after the listener is attached.
        emptyView.actionButton.setOnClickListener(activity);
        emptyView.setUp();
        activity = (ManageParticipantsActivity)basePresenter.view;
        activity.footerButton.setListener(activity);
        activity.footerButton.configure();
        activity = (ManageParticipantsActivity)basePresenter.view;
        // The adapter's listener is set before the adapter is attached to the list, so rows are
        // created with it already in place.
        activity.adapter.listener = activity;
        // With nested scrolling off, the list scrolls as part of the enclosing NestedScrollView,
        // whose scroll changes reach ParticipantsScrollChangeListener.
        activity.recyclerView.setNestedScrollingEnabled(false);
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity.getBaseContext()));
        activity.recyclerView.setAdapter(activity.adapter);
        activity.nestedScrollView.setOnScrollChangeListener(new ParticipantsScrollChangeListener(activity));
        activity = (ManageParticipantsActivity)basePresenter.view;
        // The tracked page depends on isLeagueKnockout, which is already set from the intent or
        // saved state when binding runs; for example, a true extra_is_league_knockout tracks the
        // mata-mata path.
        if (activity.isLeagueKnockout)
        {
            activity.getAnalytics().trackPage("#!/mata-mata/gerenciar/participantes");
            return;
        } else
        {
            activity.getAnalytics().trackPage("#!/classica/gerenciar/participantes");
            return;
        }
    }

    /**
     * Only keys present in the extras overwrite fields, so an intent without extras leaves slug
     * and isLeagueKnockout unchanged.
     */
    public final void readIntentExtras()
    {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            if (bundle.containsKey("EXTRA_SLUG"))
                slug = bundle.getString("EXTRA_SLUG");
            if (bundle.containsKey("extra_is_league_knockout"))
                isLeagueKnockout = bundle.getBoolean("extra_is_league_knockout");
        }
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        // Route view-change notifications to this instance while the activity is created
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        presenter = new ManageParticipantsPresenter(this);
        adapter = new ParticipantsAdapter();
        readIntentExtras();
        // Saved state is read after the intent extras, so after recreation the saved slug wins
        // over EXTRA_SLUG; each key here is applied unconditionally, and a missing string key
        // yields null and a missing boolean key yields false.
        if (bundle != null)
        {
            slug = bundle.getString("slug");
            isModified = bundle.getBoolean("isModified");
            isLeagueKnockout = bundle.getBoolean("isLeagueKnockout");
            teamVOList = (ArrayList)bundle.getSerializable("teamVOList");
        }
        // The fields are in place before the superclass onCreate runs, and the previous the current notifier is
        // put back only afterwards.
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after presenter and adapter exist, since the binding it triggers
        // dereferences both.
        setContentView(br.com.ralratro.cartolafc.R.layout.activity_manage_participants);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle)
    {
        // These four keys are the ones onCreate reads back when the activity is recreated.
        super.onSaveInstanceState(bundle);
        bundle.putString("slug", slug);
        bundle.putBoolean("isModified", isModified);
        bundle.putBoolean("isLeagueKnockout", isLeagueKnockout);
        bundle.putSerializable("teamVOList", teamVOList);
    }

    @Override
    public final void setContentView(int layoutResId)
    {
        super.setContentView(layoutResId);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public final void setIntent(Intent intent)
    {
        super.setIntent(intent);
        // A new intent refreshes slug and isLeagueKnockout from its extras, but views are not
        // rebound and no page is tracked again.
        readIntentExtras();
    }

    @Override
    public void setContentView(View view)
    {
        // super runs first so the views exist before viewInjector.notifyViewChanged(this).
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public final <T extends View> T findView(int id)
    {
        // Returns null when the id is not in the current layout, so the bindViews casts then leave
        // the field null.
        return findViewById(id);
    }
}
