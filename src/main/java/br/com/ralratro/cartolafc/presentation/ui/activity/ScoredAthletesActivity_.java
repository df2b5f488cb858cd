/*
 * Injects ScoredAthletesActivity's presenter, adapter, market status extra and saved search query,
 * then binds its list screen views before afterViews runs. onCreate makes this instance's notifier
 * current while init_ and super.onCreate run, then inflates the layout, and any setContentView
 * overload fires onViewChanged. The market status and query survive recreation through
 * onSaveInstanceState and restoreSavedInstanceState_. IntentBuilder_ lets callers pass the market
 * status when launching the screen.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.presentation.presenter.ScoredAthletesPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.AthleteAdapter_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomSearchView;

import com.selvoro.cartolafc.advertisement.view.CustomViewAdvertising;
import com.selvoro.cartolafc.coreview.view.CustomViewToolbar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScoredAthletesActivity_ extends ScoredAthletesActivity implements HasViews, OnViewChangedListener {

	/**
	 * IntentBuilder_.marketStatus writes this key and injectExtras_ reads it.
	 */
	public static final String MARKET_STATUS_EXTRA = "MARKET_STATUS";
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		// init_ precedes super.onCreate, so the presenter, adapter and restored state exist before
		// the superclass runs.
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Setting the layout fires onViewChanged through the overridden setContentView, so
		// afterViews runs within onCreate.
		setContentView(R.layout.activity_scored_athletes);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		scoredAthletesPresenter = ScoredAthletesPresenterImpl_.getInstance_(this);
		athleteAdapter = AthleteAdapter_.getInstance_(this);
		// Saved state is applied after extras, so a recreated screen keeps its saved marketStatus
		// rather than the intent's.
		injectExtras_();
		restoreSavedInstanceState_(savedInstanceState);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Each overload notifies only after the content is in place, so lookups in onViewChanged
		// find inflated views.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	public static IntentBuilder_ intent(Context context) {
		return new IntentBuilder_(context);
	}

	public static IntentBuilder_ intent(Fragment supportFragment) {
		return new IntentBuilder_(supportFragment);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// A view absent from the layout leaves its field null, and no null checks follow, so
		// afterViews receives the fields exactly as found.
		recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.activity_scored_athletes_recycler_view));
		contentLoadingProgressBar = ((ContentLoadingProgressBar) hasViews.internalFindViewById(R.id.activity_scored_athletes_progress));
		swipeRefreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.activity_scored_athletes_swipe_refresh));
		customViewToolbar = ((CustomViewToolbar) hasViews.internalFindViewById(R.id.activity_scored_athletes_toolbar));
		customSearchView = ((CustomSearchView) hasViews.internalFindViewById(R.id.activity_scored_athletes_search_view));
		customErrorView = ((CustomErrorView) hasViews.internalFindViewById(R.id.activity_scored_athletes_error_view));
		appCompatTextViewEmptyState = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_scored_athletes_text_view_empty_state));
		customViewAdvertising = ((CustomViewAdvertising) hasViews.internalFindViewById(R.id.activity_scored_athletes_advertising));
		// Runs once all eight view fields above are assigned.
		afterViews();
	}

	private void injectExtras_() {
		Bundle extras_ = getIntent().getExtras();
		if (extras_!= null) {
			if (extras_.containsKey(MARKET_STATUS_EXTRA)) {
				// getInt is called only when the key exists, so a missing extra leaves
				// marketStatus unchanged.
				marketStatus = extras_.getInt(MARKET_STATUS_EXTRA);
			}
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// A later setIntent re-reads the market status from the new intent.
		injectExtras_();
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putInt("marketStatus", marketStatus);
		// query may be null; putString stores the null, and restore reads it back as null.
		savedInstanceState.putString("query", query);
	}

	private void restoreSavedInstanceState_(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			return ;
		}
		// marketStatus reads 0 and query reads null when their keys are missing.
		marketStatus = savedInstanceState.getInt("marketStatus");
		query = savedInstanceState.getString("query");
	}

	public static class IntentBuilder_
			extends ActivityIntentBuilder<IntentBuilder_> {

		private Fragment fragmentSupport_;

		public IntentBuilder_(Context context) {
			super(context, ScoredAthletesActivity_.class);
		}

		public IntentBuilder_(Fragment fragment) {
			super(fragment.getActivity(), ScoredAthletesActivity_.class);
			fragmentSupport_ = fragment;
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			// The fragment is tried first so results return to it; otherwise an Activity context
			// starts for result with stored options, and any other context uses plain
			// startActivity, ignoring requestCode.
			if (fragmentSupport_ != null) {
				fragmentSupport_.startActivityForResult(intent, requestCode);
			} else {
				if (context instanceof Activity) {
					ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
				} else {
					context.startActivity(intent);
				}
			}
			return new PostActivityStarter(context);
		}

		public IntentBuilder_ marketStatus(int marketStatus) {
			return super.extra(MARKET_STATUS_EXTRA, marketStatus);
		}

	}

}
