/*
 * Extends the league search activity with view binding, intent-extra reading, saved-state handling
 * and result routing. onCreate makes viewInjector the current notifier, registers this activity on
 * it, creates the presenter, and reads six intent extras. It then overwrites fields with twelve
 * saved values, calls super, restores the previous notifier and sets the layout. Setting the
 * layout notifies viewInjector, which runs bindViews. bindViews finds the views, creates the
 * adapter, points the presenter at this activity, and wires the toolbar and list. It then gives
 * the presenter an error controller built around the content root.
 */
package br.com.ralratro.cartolafc.league.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import org.androidannotations.api.view.OnViewChangedNotifier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

import com.selvoro.cartolafc.coreview.view.CustomViewToolbar;
import com.selvoro.cartolafc.coreview.view.error.CustomErrorView;
import com.selvoro.cartolafc.error.view.xml.DefaultErrorView;

import errorhandling.ErrorController;
import errorhandling.ErrorPresenter;
import viewbinder.ViewFinder;
import viewbinder.ViewInjectionTarget;

public final class LeagueSearchActivity_ extends LeagueSearchActivity
    implements ViewFinder, ViewInjectionTarget
{
    public static final int DEFAULT_VALUE = 0;
    public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public final void bindViews(ViewFinder viewfinder)
    {
        // Six views are looked up here; the toolbar and list are used a few lines below, and the
        // error view builder later takes a separate content-root view.
        emptyStateTextView = (AppCompatTextView)viewfinder.findView(R.id.activity_scored_athletes_text_view_empty_state);
        toolbarView = (CustomViewToolbar)viewfinder.findView(R.id.activity_league_search_toolbar_view);
        recyclerView = (RecyclerView)viewfinder.findView(R.id.activity_league_search_recycler_view);
        progressBar = (ContentLoadingProgressBar)viewfinder.findView(R.id.activity_league_search_content_loading_progress);
        entryGroup = (Group)viewfinder.findView(R.id.activity_league_search_group_entry);
        errorView = (CustomErrorView)viewfinder.findView(R.id.activity_league_search_error_view);
        // The adapter is created during binding rather than in onCreate, so it exists only once a
        // layout has been set; its listener is assigned through the presenter's view below.
        adapter = new LeagueSearchAdapter();
        LeagueSearchPresenter searchPresenter = presenter;
        // The presenter's view is set to this activity before the cast below reads it back as a
        // LeagueSearchActivity.
        searchPresenter.view = this;
        // The toolbar's left action goes to a LeftClickListener built with this activity, while
        // search input and focus changes are delivered to the activity itself.
        toolbarView.setClickLeftListener(new LeftClickListener(this, 0));
        toolbarView.setSearchListener(this);
        toolbarView.setFocusListener(this);
        // The left drawable's content description is set from the back string before setUp runs.
        toolbarView.setContentDescriptionDrawableLeft(getString(R.string.back));
        toolbarView.setUp();
        LeagueSearchActivity activity = (LeagueSearchActivity)searchPresenter.view;
        activity.adapter.listener = activity;
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.recyclerView.setAdapter(activity.adapter);
        // The page is tracked through the presenter's analytics each time binding runs.
        searchPresenter.analytics.trackPage("#!/ligas/busca");
        // The error view is anchored to the content root found here, and this single
        // DefaultErrorView serves as the generic, server and connection error view, so all three
        // error kinds display in the same place.
        View contentRoot = findViewById(R.id.activity_league_search_content_root);
        DefaultErrorView.Builder errorViewBuilder = new DefaultErrorView.Builder();
        errorViewBuilder.rootView = contentRoot;
        errorViewBuilder.listener = this;
        DefaultErrorView defaultErrorView = errorViewBuilder.build();
        ErrorPresenter.ErrorPresenterBuilder presenterBuilder = new ErrorPresenter.ErrorPresenterBuilder();
        presenterBuilder.genericErrorView = defaultErrorView;
        presenterBuilder.serverErrorView = defaultErrorView;
        presenterBuilder.connectionErrorView = defaultErrorView;
        // The controller built here is stored on the presenter field, which is the same object as
        // searchPresenter, completing the presenter's setup after its view was assigned.
        ErrorController errorController = presenterBuilder.build();
        presenter.errorController = errorController;
    }

    /**
     * Each of the six intent keys is applied only when present, so absent keys keep the field's
     * current value; marketStatus comes from the MARKET_STATUS integer extra.
     */
    public final void readIntentExtras()
    {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            if (bundle.containsKey("extra_classic_league_myteam"))
                myTeamVO = (MyTeamVO)bundle.getSerializable("extra_classic_league_myteam");
            if (bundle.containsKey("extra_classic_league_market_status"))
                marketStatusVO = (MarketStatusVO)bundle.getSerializable("extra_classic_league_market_status");
            if (bundle.containsKey("extra_classic_league_ispro"))
                isPro = bundle.getBoolean("extra_classic_league_ispro");
            if (bundle.containsKey("extra_knockout_league_is_on_limit"))
                lorveMexIsOnLimit = bundle.getBoolean("extra_knockout_league_is_on_limit");
            if (bundle.containsKey("extra_classic_league_is_on_limit"))
                lordeTiaIsOnLimit = bundle.getBoolean("extra_classic_league_is_on_limit");
            if (bundle.containsKey("MARKET_STATUS"))
                marketStatus = bundle.getInt("MARKET_STATUS");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 3242 passes its result code to handleResultCode; any other request
        // reaches only the superclass handler.
        if (requestCode == 3242)
            handleResultCode(resultCode);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        // Route view-change notifications to this instance while the activity is created
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        presenter = new LeagueSearchPresenter(this);
        readIntentExtras();
        // Saved state uses different keys from the intent extras and is applied after them, so on
        // recreation values such as myTeamVO come from the saved bundle, with missing keys giving
        // null, false or 0.
        if (bundle != null)
        {
            query = bundle.getString("query");
            slug = bundle.getString("slug");
            messageId = bundle.getInt("messageId");
            isModified = bundle.getBoolean("isModified");
            isCurrentLeagueKnockout = bundle.getBoolean("isCurrentLeagueKnockout");
            myTeamVO = (MyTeamVO)bundle.getSerializable("myTeamVO");
            marketStatusVO = (MarketStatusVO)bundle.getSerializable("marketStatusVO");
            isPro = bundle.getBoolean("isPro");
            lorveMexIsOnLimit = bundle.getBoolean("lorveMexIsOnLimit");
            lordeTiaIsOnLimit = bundle.getBoolean("lordeTiaIsOnLimit");
            leagueItemVOList = bundle.getParcelableArrayList("leagueItemVOList");
            marketStatus = bundle.getInt("marketStatus");
        }
        // Fields are set first, then super runs, then the current notifier is restored.
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last so that binding finds the presenter already created and the
        // intent and saved values in place.
        setContentView(R.layout.activity_league_search);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle)
    {
        // Writes the same twelve keys that onCreate reads back, including the parcelable league
        // list and the current query.
        super.onSaveInstanceState(bundle);
        bundle.putString("query", query);
        bundle.putString("slug", slug);
        bundle.putInt("messageId", messageId);
        bundle.putBoolean("isModified", isModified);
        bundle.putBoolean("isCurrentLeagueKnockout", isCurrentLeagueKnockout);
        bundle.putSerializable("myTeamVO", myTeamVO);
        bundle.putSerializable("marketStatusVO", marketStatusVO);
        bundle.putBoolean("isPro", isPro);
        bundle.putBoolean("lorveMexIsOnLimit", lorveMexIsOnLimit);
        bundle.putBoolean("lordeTiaIsOnLimit", lordeTiaIsOnLimit);
        bundle.putParcelableArrayList("leagueItemVOList", leagueItemVOList);
        bundle.putInt("marketStatus", marketStatus);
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
        // A new intent refreshes the six extra-backed fields without rebinding views.
        readIntentExtras();
    }

    @Override
    public void setContentView(View view)
    {
        // super runs first so the views exist before viewInjector is notified and binding looks
        // them up.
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
        // Returns null for an id missing from the inflated layout, which the bindViews casts pass
        // through unchanged.
        return findViewById(id);
    }

}
