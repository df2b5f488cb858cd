/*
 * Backs the athlete details screen: it binds the screen's views, fills the athlete fields from
 * intent extras or saved state, and offers a builder that starts the screen with those extras. In
 * onCreate, init_ gets the presenter and the Elravex_ instance, reads extras, then applies any
 * saved state; setContentView then makes the notifier call onViewChanged, which looks up every
 * view and calls afterViews last. Saved state is read after extras, so after a recreate the saved
 * values win. IntentBuilder_ writes extras under the same keys that injectExtras_ reads.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.Elravex_;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.presentation.presenter.AthleteDetailsPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomAthleteChartView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomScoutView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewAthletePartial;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewAthleteResume;
import br.com.ralratro.cartolafc.presentation.ui.views.MatchesView;

import com.selvoro.cartolafc.advertisement.view.CustomViewAdvertising;

import java.util.ArrayList;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AthleteDetailsActivity_
    extends AthleteDetailsActivity
    implements HasViews, OnViewChangedListener
{

    public final static String ATHLETE_VO_EXTRA = "EXTRA_ATHLETE";
    public final static String TYPE_EXTRA = "EXTRA_ATHLETE_TYPE";
    public final static String ATHLETE_POSITION_EXTRA = "EXTRA_POSITION";
    public final static String IS_PARTIAL_IGNORED_EXTRA = "EXTRA_IGNORE_PARTIAL";
    public final static String CAPTAIN_ID_EXTRA = "EXTRA_CAPTAIN";
    /**
     * Notifier owned by this activity; each setContentView overload fires it, so onViewChanged
     * runs every time the content view is replaced.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier the current static one while init_ and super.onCreate run, so
        // objects built in that span can register their view listeners with this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so presenter, elravex, extras and restored state are already
        // set when the base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the earlier notifier back so later registrations elsewhere do not land on this
        // activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout here is what triggers onViewChanged, so view fields stay null until
        // this call returns.
        setContentView(R.layout.activity_athlete_details);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view whose class does not match the field it is stored in fails with
        // ClassCastException in onViewChanged.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        presenter = AthleteDetailsPresenterImpl_.getInstance_(this);
        elravex = Elravex_.getInstance_(this);
        // Extras are read first and saved state second, so for example an intent type of 2 and a
        // saved type of 5 leave type at 5.
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after super.setContentView, so the lookups in onViewChanged see the new
        // hierarchy.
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

    /**
     * Entry point for callers; chain the extra setters, then start the activity from the returned
     * builder.
     */
    public static AthleteDetailsActivity_.IntentBuilder_ intent(Context context) {
        return new AthleteDetailsActivity_.IntentBuilder_(context);
    }

    /**
     * Starting from a fragment sends the result to that fragment rather than to its host activity.
     */
    public static AthleteDetailsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new AthleteDetailsActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A view id missing from the inflated layout gives null, so that field stays null.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.activity_athlete_details_toolbar));
        customViewAthleteResume = ((CustomViewAthleteResume) hasViews.internalFindViewById(R.id.activity_athlete_details_athlete_resume_view));
        customViewAthletePartial = ((CustomViewAthletePartial) hasViews.internalFindViewById(R.id.activity_athlete_details_athlete_partial_view));
        matchesView = ((MatchesView) hasViews.internalFindViewById(R.id.activity_athlete_matches_info));
        customAthleteChartView = ((CustomAthleteChartView) hasViews.internalFindViewById(R.id.activity_athlete_details_chart));
        customScoutView = ((CustomScoutView) hasViews.internalFindViewById(R.id.activity_athlete_scout));
        adRoot = ((ConstraintLayout) hasViews.internalFindViewById(R.id.view_holder_advertising_root));
        customViewAdvertisingSticky = ((CustomViewAdvertising) hasViews.internalFindViewById(R.id.activity_athlete_details_custom_view_advertising_sticky));
        customViewAdvertising1 = ((CustomViewAdvertising) hasViews.internalFindViewById(R.id.activity_athlete_details_custom_view_advertising_1));
        customViewAdvertising2Partials = ((CustomViewAdvertising) hasViews.internalFindViewById(R.id.activity_athlete_details_custom_view_advertising_2_partials));
        customViewAdvertising2OpenedMarket = ((CustomViewAdvertising) hasViews.internalFindViewById(R.id.activity_athlete_details_custom_view_advertising_2_opened_market));
        // Called only after all view fields are assigned, so afterViews can use any of them.
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras = this.getIntent().getExtras();
        // An intent with no extras leaves every field at its declared default.
        if (extras!= null) {
            if (extras.containsKey(ATHLETE_VO_EXTRA)) {
                athleteVO = ((AthleteVO) extras.getSerializable(ATHLETE_VO_EXTRA));
            }
            if (extras.containsKey(TYPE_EXTRA)) {
                type = extras.getInt(TYPE_EXTRA);
            }
            if (extras.containsKey(ATHLETE_POSITION_EXTRA)) {
                athletePosition = extras.getInt(ATHLETE_POSITION_EXTRA);
            }
            if (extras.containsKey(IS_PARTIAL_IGNORED_EXTRA)) {
                isPartialIgnored = extras.getBoolean(IS_PARTIAL_IGNORED_EXTRA);
            }
            if (extras.containsKey(CAPTAIN_ID_EXTRA)) {
                // Read as a Serializable Integer rather than with getInt, so captainId can be null
                // when the caller passed null.
                captainId = ((Integer) extras.getSerializable(CAPTAIN_ID_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Only the fields are refreshed on a new intent; views are not bound again and afterViews
        // does not run again.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("athleteVO", athleteVO);
        outState.putInt("type", type);
        outState.putInt("athletePosition", athletePosition);
        outState.putBoolean("isPartialIgnored", isPartialIgnored);
        outState.putSerializable("captainId", captainId);
        // The chart lists and isAthleteSold are saved but never come from extras; they are state
        // built while the screen runs.
        outState.putSerializable("pointChartList", pointChartList);
        outState.putSerializable("priceChartList", priceChartList);
        outState.putBoolean("isAthleteSold", isAthleteSold);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // A null bundle means a fresh start, so only the extras apply.
        if (savedInstanceState == null) {
            return ;
        }
        athleteVO = ((AthleteVO) savedInstanceState.getSerializable("athleteVO"));
        // getInt and getBoolean return 0 and false for a missing key, which overwrites any value
        // read from extras.
        type = savedInstanceState.getInt("type");
        athletePosition = savedInstanceState.getInt("athletePosition");
        isPartialIgnored = savedInstanceState.getBoolean("isPartialIgnored");
        captainId = ((Integer) savedInstanceState.getSerializable("captainId"));
        // Raw ArrayList cast; the element type is not checked here.
        pointChartList = ((ArrayList) savedInstanceState.getSerializable("pointChartList"));
        priceChartList = ((ArrayList) savedInstanceState.getSerializable("priceChartList"));
        isAthleteSold = savedInstanceState.getBoolean("isAthleteSold");
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<AthleteDetailsActivity_.IntentBuilder_>
    {

        /**
         * Set only by the fragment constructor; its presence picks the launch route in
         * startForResult.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, AthleteDetailsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as context, so the fragment must be attached when
            // the builder is made.
            super(fragment.getActivity(), AthleteDetailsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The fragment launches it so the result reaches the fragment's onActivityResult.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // A context that is not an Activity cannot receive a result, so requestCode
                    // and the stored options are dropped and a plain start is done.
                    context.startActivity(intent);
                }
            }
            // The returned starter is bound to the same context and lets the caller chain a
            // transition after the launch.
            return new PostActivityStarter(context);
        }

        public AthleteDetailsActivity_.IntentBuilder_ athleteVO(AthleteVO athleteVO) {
            // Each setter stores one extra under the key injectExtras_ reads and returns this
            // builder for chaining.
            return ((AthleteDetailsActivity_.IntentBuilder_) super.extra(ATHLETE_VO_EXTRA, athleteVO));
        }

        public AthleteDetailsActivity_.IntentBuilder_ type(int type) {
            return ((AthleteDetailsActivity_.IntentBuilder_) super.extra(TYPE_EXTRA, type));
        }

        public AthleteDetailsActivity_.IntentBuilder_ athletePosition(int athletePosition) {
            return ((AthleteDetailsActivity_.IntentBuilder_) super.extra(ATHLETE_POSITION_EXTRA, athletePosition));
        }

        public AthleteDetailsActivity_.IntentBuilder_ isPartialIgnored(boolean isPartialIgnored) {
            return ((AthleteDetailsActivity_.IntentBuilder_) super.extra(IS_PARTIAL_IGNORED_EXTRA, isPartialIgnored));
        }

        public AthleteDetailsActivity_.IntentBuilder_ captainId(Integer captainId) {
            return ((AthleteDetailsActivity_.IntentBuilder_) super.extra(CAPTAIN_ID_EXTRA, captainId));
        }

    }

}
