/*
 * Subclass of ListRequestsTeamsActivity that sets its facade, navigator and helper fields and
 * reads the LEAGUE_SLUG extra. It binds views after activity_list_request_teams is inflated at the
 * end of onCreate. onViewChanged fills the view fields and attaches the back and error-close
 * listeners when those views exist. It then calls initViews, so initViews runs against a bound
 * layout. Replacing the intent reads the slug again.
 */
package br.com.ralratro.cartolafc.presentation.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.analytics.AnalyticsHelper;
import br.com.ralratro.cartolafc.common.custom.ErrorViewHelper;
import br.com.ralratro.cartolafc.domain.SessionHelper;
import br.com.ralratro.cartolafc.presentation.facade.TeamRequestFacade;
import br.com.ralratro.cartolafc.presentation.views.navigation.TeamRequestsNavigator;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ListRequestsTeamsActivity_
    extends ListRequestsTeamsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier that invokes onViewChanged after each setContentView of this activity.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is current while initDependencies and the base onCreate run, so the
        // listener registration attaches to it. The previous notifier is restored before
        // inflation.
        OnViewChangedNotifier previousViewNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        // Runs before the base onCreate, so the helper fields and leagueSlug are already set.
        this.initDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewNotifier);
        setContentView(R.layout.activity_list_request_teams);
    }

    private void initDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.teamRequestFacade = TeamRequestFacade.getInstance((Context) this);
        super.leagueNavigator = TeamRequestsNavigator.getInstance(this);
        super.dialogHelper = ErrorViewHelper.getInstance(this);
        super.analyticsTracker = AnalyticsHelper.getInstance(this);
        super.userSession = SessionHelper.getInstance(this);
        readIntentExtras();
    }

    /**
     * Each overload notifies after the content changes, so the view fields match the new layout.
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
     * Builder for launching this screen from a Context.
     */
    public static ListRequestsTeamsActivityIntentBuilder intentFor(Context ctx) {
        return new ListRequestsTeamsActivityIntentBuilder(ctx);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // closeView is local because it is used only to attach the close listener.
        View closeView = finder.findViewById(R.id.view_error_content_imageview_close);
        errorDescriptionView = ((AppCompatTextView) finder.findViewById(R.id.view_error_description));
        toolbar = ((Toolbar) finder.findViewById(R.id.view_toolbar_back));
        recyclerContainer = finder.findViewById(R.id.activity_list_requests_teams_recyclerview);
        emptyStateContent = ((LinearLayoutCompat) finder.findViewById(R.id.activity_list_requests_content_empty_state));
        toolbarTitle = ((AppCompatTextView) finder.findViewById(R.id.view_toolbar_title));
        toolbarBackImage = ((AppCompatImageView) finder.findViewById(R.id.view_toolbar_image_view_back));
        progressBar = ((ProgressBar) finder.findViewById(R.id.activity_list_requests_teams_progress));
        errorContent = ((LinearLayoutCompat) finder.findViewById(R.id.view_error_content));
        // recyclerView and recyclerContainer refer to the same view object, found under one id.
        // The cast to RecyclerView happens here, after the lookup.
        recyclerView = ((RecyclerView) recyclerContainer);
        if (toolbarBackImage!= null) {
            toolbarBackImage.setOnClickListener(new ListRequestsTeamsBackClickListener(this));
        }
        if (closeView!= null) {
            closeView.setOnClickListener(new ListRequestsTeamsErrorCloseClickListener(this));
        }
        // Runs after all fields and listeners are set.
        super.initViews();
    }

    /**
     * leagueSlug changes only when its key is present. With no extras bundle it keeps its previous
     * value.
     */
    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ == null) {
            return ;
        }
        if (extras_.containsKey("LEAGUE_SLUG")) {
            super.leagueSlug = extras_.getString("LEAGUE_SLUG");
        }
    }

    /**
     * Keeps leagueSlug in step with a replaced intent.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readIntentExtras();
    }

}
