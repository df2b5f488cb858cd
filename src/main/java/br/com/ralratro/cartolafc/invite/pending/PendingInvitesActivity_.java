/*
 * Sets up the pending-invites screen on top of BaseActivity. onCreate registers this activity with
 * its own injector, builds the adapter and presenter, reads the slug and knockout flag from the
 * intent and then from saved state, and sets the content view. Every setContentView overload fires
 * the injector, which runs injectViews. injectViews assigns the toolbar, list, progress bar, error
 * view and empty view, binds the presenter to this activity, wires the list and records a tracked
 * page. onSaveInstanceState writes the same four keys that onCreate reads back.
 */
package br.com.ralratro.cartolafc.invite.pending;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import org.androidannotations.api.view.OnViewChangedNotifier;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;

import com.selvoro.cartolafc.coreview.view.error.CustomErrorView;

import emptystate.BaseCustomEmptyView;

import invites.BaseActivity;
import invites.BasePresenter;
import invites.InvitesAdapter;
import invites.PendingInvitesPresenter;

import viewinjection.ViewFinder;
import viewinjection.ViewInjectionTarget;

public final class PendingInvitesActivity_ extends BaseActivity implements ViewFinder, ViewInjectionTarget {
    /**
     * Each setContentView overload fires this injector; onCreate registers this activity with it.
     */
    public final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public final void injectViews(ViewFinder viewFinder) {
        this.toolbar = (Toolbar) viewFinder.findView(R.id.activity_pending_invites_toolbar);
        this.recyclerView = (RecyclerView) viewFinder.findView(R.id.activity_pending_invites_recycler_view);
        this.progressBar = (ContentLoadingProgressBar) viewFinder.findView(R.id.activity_pending_invites_progress);
        this.customErrorView = (CustomErrorView) viewFinder.findView(R.id.activity_pending_invites_custom_error_view);
        this.customEmptyView = (BaseCustomEmptyView) viewFinder.findView(R.id.activity_pending_invites_custom_view_empty);
        // Bind the presenter to this view, then set up the toolbar, the list and the screen tracking
        BasePresenter presenter = this.presenter;
        presenter.view = this;
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().o(true);
        }
        // presenter.view was set to this activity a few lines above, so both casts resolve to it.
        // presenter must already exist, which onCreate ensures by creating it before
        // setContentView.
        BaseActivity activity = (BaseActivity) presenter.view;
        activity.adapter.listener = activity;
        activity.recyclerView.setNestedScrollingEnabled(false);
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.recyclerView.setAdapter(activity.adapter);
        BaseActivity trackedActivity = (BaseActivity) presenter.view;
        // The tracked page depends on isLeagueKnockout, so the flag must be loaded from extras or
        // saved state before the content view is set.
        if (trackedActivity.isLeagueKnockout) {
            trackedActivity.getTracker().trackPage("#!/mata-mata/gerenciar/pedidos-inscricao");
        } else {
            trackedActivity.getTracker().trackPage("#!/classica/gerenciar/pedidos-inscricao");
        }
    }

    public final void loadExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Each value changes only when its key is present, so an intent without that key keeps
            // the earlier value.
            if (extras.containsKey("EXTRA_SLUG")) {
                this.slug = extras.getString("EXTRA_SLUG");
            }
            if (extras.containsKey("extra_is_league_knockout")) {
                this.isLeagueKnockout = extras.getBoolean("extra_is_league_knockout");
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The instance injector is installed around OnViewChangedNotifier.registerOnViewChangedListener(this) and super.onCreate. It is
        // restored before setContentView, which calls this.injector directly.
        OnViewChangedNotifier activeInjector = OnViewChangedNotifier.replaceNotifier(this.injector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.adapter = new InvitesAdapter();
        this.presenter = new PendingInvitesPresenter(this);
        loadExtras();
        // Saved state is read after loadExtras and overrides it: with EXTRA_SLUG "a" in the intent
        // and "b" saved, slug ends as "b". In this class isModified and positionSelected are set
        // only here.
        if (savedInstanceState != null) {
            this.slug = savedInstanceState.getString("slug");
            this.isModified = savedInstanceState.getBoolean("isModified");
            this.isLeagueKnockout = savedInstanceState.getBoolean("isLeagueKnockout");
            this.positionSelected = savedInstanceState.getInt("positionSelected");
        }
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(activeInjector);
        setContentView(R.layout.activity_pending_invites);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("slug", this.slug);
        outState.putBoolean("isModified", this.isModified);
        outState.putBoolean("isLeagueKnockout", this.isLeagueKnockout);
        outState.putInt("positionSelected", this.positionSelected);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each call runs injectViews again through the injector, so setting the content twice
        // rebinds the fields and tracks the page again.
        this.injector.notifyViewChanged(this);
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent refreshes slug and the knockout flag through loadExtras, and the current
        // values stay for any absent keys.
        loadExtras();
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injector.notifyViewChanged(this);
    }

    @Override // viewinjection.ViewFinder
    public final <T extends View> T findView(int i) {
        return findViewById(i);
    }
}
