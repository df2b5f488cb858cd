/*
 * Subclass of MarketActivity that performs the setup the parent relies on. In onCreate it makes
 * its own notifier current, injects the adapter and presenter singletons, reads intent extras and
 * restores saved state before the parent's onCreate runs. It then inflates activity_market, which
 * fires onViewChanged to bind view fields and listeners and finally call afterViews. Instance
 * state goes to fixed bundle keys, results for request code 3453 go to onSortOrFilterItem, and
 * filterSortedAthletes is handed to the main-thread executor. The nested IntentBuilder_ writes the
 * same extra keys that injectExtras_ reads.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.FilterVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.presentation.presenter.MarketPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.AthleteAdapter_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomEmptyView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomMarketStatusView;

import com.selvoro.cartolafc.advertisement.view.CustomViewAdvertising;

import java.util.ArrayList;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MarketActivity_
    extends MarketActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * These keys must match the literal strings in IntentBuilder_ exactly; the builder does not
     * use the constants, so renaming one side alone means injectExtras_ silently finds nothing.
     */
    public final static String REMAINING_POSITIONS_EXTRA = "REMAINING_POSITIONS";
    public final static String FILTER_LIST_EXTRA = "EXTRA_FILTERS";
    public final static String MATCHES_VO_EXTRA = "MATCHES_OBJECT";
    public final static String LABEL_EXTRA = "MARKET_STATUS_LABEL";
    public final static String CLOSED_DATE_EXTRA = "MARKET_CLOSED_DATE";
    public final static String ATHLETE_POSITION_ID_EXTRA = "POSITION_ID";
    public final static String MARKET_STATUS_EXTRA = "MARKET_STATUS";
    public final static String POSITION_NAME_EXTRA = "POSITION_NAME";
    /**
     * Collects listeners registered while it is the current notifier (init_ registers this
     * activity) and calls them each time content is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ =
        new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making this notifier current first lets registerOnViewChangedListener in init_ attach to
        // it, and init_ runs before super.onCreate so the injected fields and extras are already
        // set for the parent; the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // View fields stay null until this call, because onViewChanged only runs from the
        // setContentView overrides; it still fires after the notifier swap because it uses the
        // instance field directly.
        setContentView(R.layout.activity_market);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's target type decides T, so a view of another class fails
        // with ClassCastException at the assignment, not here.
        return ((T) findViewById(id));
    }

    /**
     * Order matters: saved state is restored after extras, and restoreSavedInstanceState_
     * overwrites every field unconditionally, so on recreation the saved values win over the
     * intent's.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        athleteAdapter = AthleteAdapter_.getInstance_(this);
        marketPresenter = MarketPresenterImpl_.getInstance_(this);
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so setting content again rebinds all fields, re-adds the
        // listeners and runs afterViews again.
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

    public static MarketActivity_.IntentBuilder_ intent(Context context) {
        return new MarketActivity_.IntentBuilder_(context);
    }

    public static MarketActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new MarketActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups return null when the layout lacks an id; the listener setup below checks for
        // null, but these fields are stored as found.
        toolbar = hasViews.internalFindViewById(R.id.activity_market_toolbar);
        contentLoadingProgressBar = hasViews.internalFindViewById(R.id.activity_market_progress);
        recyclerView = hasViews.internalFindViewById(R.id.activity_market_recycler_view);
        customErrorView = hasViews.internalFindViewById(R.id.activity_market_error_view);
        imageViewFilter = hasViews.internalFindViewById(R.id.view_market_search_and_sort_and_filter_image_view_filter);
        appCompatEditTextSearch = hasViews.internalFindViewById(R.id.view_market_search_and_sort_and_filter_edit_text_search);
        customEmptyView = hasViews.internalFindViewById(R.id.activity_market_empty_view);
        customMarketStatusView = hasViews.internalFindViewById(R.id.activity_market_status_header);
        viewSearchFilterSort = hasViews.internalFindViewById(R.id.view_market_search_and_sort_and_filter_content_data);
        customViewAdvertising = hasViews.internalFindViewById(R.id.activity_market_custom_view_advertising);
        // The back and sort views are used only to attach click listeners and are not kept as
        // fields.
        View view_toolbar_image_view_back = hasViews.internalFindViewById(R.id.view_toolbar_image_view_back);
        View view_market_search_and_sort_and_filter_image_view_sort = hasViews.internalFindViewById(R.id.view_market_search_and_sort_and_filter_image_view_sort);
        if (view_toolbar_image_view_back!= null) {
            view_toolbar_image_view_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MarketActivity_.this.clickButtonBack();
                }

            }
            );
        }
        if (view_market_search_and_sort_and_filter_image_view_sort!= null) {
            view_market_search_and_sort_and_filter_image_view_sort.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MarketActivity_.this.clickSort();
                }

            }
            );
        }
        if (imageViewFilter!= null) {
            imageViewFilter.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MarketActivity_.this.clickFilter();
                }

            }
            );
        }
        if (appCompatEditTextSearch!= null) {
            appCompatEditTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {


                @Override
                public boolean onEditorAction(TextView view_market_search_and_sort_and_filter_edit_text_search, int actionId, KeyEvent keyEvent) {
                    // Returning true consumes every editor action whatever actionId is;
                    // keyboardActionDone gets actionId to decide what to do.
                    MarketActivity_.this.keyboardActionDone(actionId, ((EditText) view_market_search_and_sort_and_filter_edit_text_search));
                    return true;
                }

            }
            );
        }
        // Looks up the same search view again, typed as TextView, so both the editor-action
        // listener and this watcher sit on one view.
        TextView view_market_search_and_sort_and_filter_edit_text_search1 = hasViews.internalFindViewById(R.id.view_market_search_and_sort_and_filter_edit_text_search);
        if (view_market_search_and_sort_and_filter_edit_text_search1 != null) {
            view_market_search_and_sort_and_filter_edit_text_search1.addTextChangedListener(new TextWatcher() {


                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // Each edit triggers onTextChangeSearch first, then onAfterTextChangeSearch
                    // with the resulting Editable.
                    MarketActivity_.this.onTextChangeSearch();
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    MarketActivity_.this.onAfterTextChangeSearch(editable);
                }

            });
        }
        // Called last so afterViews sees every bound field and attached listener.
        afterViews();
    }

    /**
     * A missing bundle returns at once, and each key is read only if present, so absent extras
     * leave the field at its existing value.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ == null) {
            return ;
        }
        if (extras_.containsKey(MATCHES_VO_EXTRA)) {
            matchesVO = ((MatchesVO) extras_.getSerializable(MATCHES_VO_EXTRA));
        }
        if (extras_.containsKey(REMAINING_POSITIONS_EXTRA)) {
            remainingPositions = extras_.getIntegerArrayList(REMAINING_POSITIONS_EXTRA);
        }
        if (extras_.containsKey(FILTER_LIST_EXTRA)) {
            filterList = extras_.getParcelableArrayList(FILTER_LIST_EXTRA);
        }
        if (extras_.containsKey(POSITION_NAME_EXTRA)) {
            positionName = extras_.getString(POSITION_NAME_EXTRA);
        }
        if (extras_.containsKey(LABEL_EXTRA)) {
            label = extras_.getString(LABEL_EXTRA);
        }
        if (extras_.containsKey(CLOSED_DATE_EXTRA)) {
            closedDate = extras_.getString(CLOSED_DATE_EXTRA);
        }
        if (extras_.containsKey(ATHLETE_POSITION_ID_EXTRA)) {
            athletePositionId = extras_.getInt(ATHLETE_POSITION_ID_EXTRA);
        }
        if (extras_.containsKey(MARKET_STATUS_EXTRA)) {
            marketStatus = extras_.getInt(MARKET_STATUS_EXTRA);
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement intent re-runs injection; keys it lacks keep their previous values instead
        // of being cleared.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("matchesVO", matchesVO);
        outState.putIntegerArrayList("remainingPositions", remainingPositions);
        outState.putParcelableArrayList("filterList", filterList);
        outState.putString("positionName", positionName);
        outState.putString("label", label);
        outState.putString("closedDate", closedDate);
        outState.putString("query", query);
        outState.putInt("athletePositionId", athletePositionId);
        outState.putInt("marketStatus", marketStatus);
        outState.putLong("lastClickTime", lastClickTime);
        outState.putBoolean("isEmptyFilters", isEmptyFilters);
    }

    /**
     * With a non-null bundle every field is overwritten; a missing key yields the Bundle default,
     * e.g. no "marketStatus" entry sets marketStatus to 0 and no "query" entry sets query to null.
     */
    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return ;
        }
        matchesVO = ((MatchesVO) savedInstanceState.getSerializable("matchesVO"));
        remainingPositions = savedInstanceState.getIntegerArrayList("remainingPositions");
        filterList = savedInstanceState.getParcelableArrayList("filterList");
        positionName = savedInstanceState.getString("positionName");
        label = savedInstanceState.getString("label");
        closedDate = savedInstanceState.getString("closedDate");
        query = savedInstanceState.getString("query");
        athletePositionId = savedInstanceState.getInt("athletePositionId");
        marketStatus = savedInstanceState.getInt("marketStatus");
        lastClickTime = savedInstanceState.getLong("lastClickTime");
        isEmptyFilters = savedInstanceState.getBoolean("isEmptyFilters");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3453 is routed; results for any other code reach just the superclass.
        switch (requestCode) {
            case  3453 :
                onSortOrFilterItem(resultCode, data);
                break;
        }
    }

    @Override
    public void filterSortedAthletes() {
        // Hands the parent's filterSortedAthletes to the main-thread executor with an empty task
        // id and zero delay; MarketActivity_.super reaches the parent version, avoiding a call
        // back into this override.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                MarketActivity_.super.filterSortedAthletes();
            }
        }
        , 0L);
    }

    /**
     * Fluent builder for the launch intent; each setter stores one extra and returns the builder.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<MarketActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MarketActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as context, and the fragment is kept so results
            // return to the fragment rather than the activity.
            super(fragment.getActivity(), MarketActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Prefers the fragment, then an Activity context with any stored options; a plain
            // Context falls back to startActivity, where requestCode is ignored and no result
            // comes back.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Literal "MATCHES_OBJECT" equals MATCHES_VO_EXTRA; the same pairing holds for every
         * setter below.
         */
        public MarketActivity_.IntentBuilder_ matchesVO(MatchesVO matchesVO) {
            return super.extra("MATCHES_OBJECT", matchesVO);
        }

        public MarketActivity_.IntentBuilder_ remainingPositions(ArrayList<Integer> remainingPositions) {
            return super.extra("REMAINING_POSITIONS", remainingPositions);
        }

        public MarketActivity_.IntentBuilder_ filterList(ArrayList<FilterVO> filterList) {
            return super.extra("EXTRA_FILTERS", filterList);
        }

        public MarketActivity_.IntentBuilder_ positionName(String positionName) {
            return super.extra("POSITION_NAME", positionName);
        }

        public MarketActivity_.IntentBuilder_ label(String label) {
            return super.extra("MARKET_STATUS_LABEL", label);
        }

        public MarketActivity_.IntentBuilder_ closedDate(String closedDate) {
            return super.extra("MARKET_CLOSED_DATE", closedDate);
        }

        public MarketActivity_.IntentBuilder_ athletePositionId(int athletePositionId) {
            return super.extra("POSITION_ID", athletePositionId);
        }

        public MarketActivity_.IntentBuilder_ marketStatus(int marketStatus) {
            return super.extra("MARKET_STATUS", marketStatus);
        }

    }

}
