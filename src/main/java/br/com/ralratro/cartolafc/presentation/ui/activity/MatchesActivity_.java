/*
 * Sets up the matches screen on top of MatchesActivity. It obtains the presenter, adapter and
 * Elravex_ instances, reads the round and market status from the launch intent and overlays any
 * saved round, status and match list. Then it inflates activity_matches and binds the toolbar,
 * refresh, list, progress, empty-state and error views before afterViews. Saved state is written
 * in onSaveInstanceState under keys distinct from the intent extras and read back in init_ before
 * super.onCreate. The nested IntentBuilder_ writes the two int extras and launches the screen from
 * a Context or a Fragment.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.Elravex_;
import br.com.ralratro.cartolafc.presentation.presenter.MatchesPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.MatchesAdapter_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;

import com.selvoro.cartolafc.advertisement.view.CustomViewAdvertising;

import java.util.ArrayList;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MatchesActivity_ extends MatchesActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Keys shared with IntentBuilder_.currentRound and marketStatus, which write the same literal
     * strings.
     */
    public final static String CURRENT_ROUND_EXTRA = "CURRENT_ROUND";
    public final static String MARKET_STATUS_EXTRA = "MARKET_STATUS";
    /**
     * Fired by each setContentView overload; init_ registers this activity on it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current so the registration in init_ attaches to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Fields, extras and saved state are all in place before super.onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Hands the static slot back to the previous notifier after registration.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflation fires onViewChanged through the override below, binding views and calling
        // afterViews.
        setContentView(R.layout.activity_matches);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        matchesPresenter = MatchesPresenterImpl_.getInstance_(this);
        matchesAdapter = MatchesAdapter_.getInstance_(this);
        elravex = Elravex_.getInstance_(this);
        // Launched with CURRENT_ROUND 3 and recreated with a saved 5: injectExtras_ sets 3, then
        // the restore sets 5, so saved state wins.
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after attaching the layout, since binding looks views up by id.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MatchesActivity_.IntentBuilder_ intent(Context context) {
        return new MatchesActivity_.IntentBuilder_(context);
    }

    public static MatchesActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new MatchesActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field stays null if its id is absent from the inflated layout; no click listeners
        // are set on this screen.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.activity_matches_toolbar));
        customViewAdvertising = ((CustomViewAdvertising) hasViews.internalFindViewById(R.id.activity_matches_advertising));
        swipeRefreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.activity_matches_swipe_refresh));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.activity_matches_recycler_view));
        contentLoadingProgressBar = ((ContentLoadingProgressBar) hasViews.internalFindViewById(R.id.activity_matches_progress));
        appCompatTextViewEmptyState = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_matches_text_view_empty_state));
        customErrorView = ((CustomErrorView) hasViews.internalFindViewById(R.id.activity_matches_error_view));
        // Runs last, once every view field has been assigned.
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(CURRENT_ROUND_EXTRA)) {
                // An absent key leaves currentRound unchanged rather than zeroing it; the same
                // holds for marketStatus below.
                currentRound = extras_.getInt(CURRENT_ROUND_EXTRA);
            }
            if (extras_.containsKey(MARKET_STATUS_EXTRA)) {
                marketStatus = extras_.getInt(MARKET_STATUS_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement intent re-reads both extras, overwriting the fields when the keys are
        // present.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt("currentRound", currentRound);
        savedInstanceState.putInt("marketStatus", marketStatus);
        // The match list is stored whole as a Serializable, alongside the two ints.
        savedInstanceState.putSerializable("matchInfoVOList", matchInfoVOList);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return ;
        }
        // Once a bundle is present all three fields are overwritten; getInt gives 0 for a key that
        // was not saved.
        currentRound = savedInstanceState.getInt("currentRound");
        marketStatus = savedInstanceState.getInt("marketStatus");
        // The cast expects an ArrayList; a missing key yields null, replacing any list the field
        // held.
        matchInfoVOList = ((ArrayList) savedInstanceState.getSerializable("matchInfoVOList"));
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MatchesActivity_.IntentBuilder_>
    {

        /**
         * Set only by the Fragment constructor; routes the launch and its result through that
         * fragment.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MatchesActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), MatchesActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Falls back from fragment to Activity context with the builder's options, and finally
            // to startActivity.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else
                {
                    // A non-Activity context cannot receive a result, so the request code is
                    // dropped here.
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public MatchesActivity_.IntentBuilder_ currentRound(int currentRound) {
            // intent(ctx).currentRound(12).marketStatus(2) puts 12 under CURRENT_ROUND and 2 under
            // MARKET_STATUS, which injectExtras_ copies into the fields.
            return ((MatchesActivity_.IntentBuilder_) super.extra("CURRENT_ROUND", currentRound));
        }

        public MatchesActivity_.IntentBuilder_ marketStatus(int marketStatus) {
            return ((MatchesActivity_.IntentBuilder_) super.extra("MARKET_STATUS", marketStatus));
        }

    }

}
