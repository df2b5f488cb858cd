/*
 * Sets up LeagueSearchActivity during onCreate. It takes the presenter, reads the intent extras
 * and applies saved state, all before super.onCreate runs. It then sets the layout, which fires
 * the view notifier. onViewChanged then binds the parent's view fields and calls afterViews. The
 * class also saves the parent's fields in onSaveInstanceState and sends detail-screen results to
 * onResultActions. IntentBuilder_ starts this screen with the same extra keys that injectExtras_
 * reads.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.presentation.presenter.LeagueSearchPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;

import com.selvoro.cartolafc.coreview.view.CustomViewToolbar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LeagueSearchActivity_
    extends LeagueSearchActivity
    implements HasViews, OnViewChangedListener {

    /**
     * These keys match the strings the builder methods write, and the parent uses the same strings
     * when it opens detail screens.
     */
    public static final String KNOCKOUT_LEAGUE_IS_ON_LIMIT_EXTRA = "extra_knockout_league_is_on_limit";
    public static final String CLASSIC_LEAGUE_IS_ON_LIMIT_EXTRA = "extra_classic_league_is_on_limit";
    /**
     * MARKET_STATUS is read as an int into marketStatus, separately from the serializable
     * extra_market_status.
     */
    public static final String MARKET_STATUS_EXTRA = "MARKET_STATUS";
    public static final String MARKET_STATUS_VO_EXTRA = "extra_market_status";
    public static final String IS_PRO_EXTRA = "extra_is_pro";
    public static final String MY_TEAM_VO_EXTRA = "extra_my_team";
    private final OnViewChangedNotifier onViewChangedNotifier_ =
        new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is swapped in while init_ and super.onCreate run, so the
        // listener registered in init_ goes to it. The previous notifier is restored before
        // setContentView, which then notifies through onViewChangedNotifier_.
        OnViewChangedNotifier previousNotifier =
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_league_search_older);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's expected type must match the actual view, or a
        // ClassCastException appears at the point of use.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The presenter is set before extras and state are read, so it exists before
        // super.onCreate and before afterViews calls attachView.
        presenter = LeagueSearchPresenterImpl_.getInstance_(this);
        injectExtras_();
        // Saved state is applied after the extras, so on recreation the restored values replace
        // the extras for the same fields.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant fires the notifier, so each call binds the views again and
        // calls afterViews again, which creates a new adapter.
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

    public static LeagueSearchActivity_.IntentBuilder_ intent(Context context) {
        return new LeagueSearchActivity_.IntentBuilder_(context);
    }

    public static LeagueSearchActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new LeagueSearchActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        textViewEmptyState = (AppCompatTextView) hasViews.internalFindViewById(R.id.activity_scored_athletes_text_view_empty_state);
        customViewToolbar = (CustomViewToolbar) hasViews.internalFindViewById(R.id.activity_league_search_toolbar_view);
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.activity_league_search_recycler_view);
        progressBar = (ContentLoadingProgressBar) hasViews.internalFindViewById(R.id.activity_league_search_content_loading_progress);
        groupEntry = (Group) hasViews.internalFindViewById(R.id.activity_league_search_group_entry);
        customErrorView = (CustomErrorView) hasViews.internalFindViewById(R.id.activity_league_search_error_view);
        // afterViews runs only after every view field is assigned, since it builds the error view
        // from the content root.
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        // A missing bundle or key leaves the field unchanged, which at first creation means null,
        // false or 0.
        if (extras_ != null) {
            if (extras_.containsKey(MY_TEAM_VO_EXTRA)) {
                myTeamVO = ((MyTeamVO) extras_.getSerializable(MY_TEAM_VO_EXTRA));
            }
            if (extras_.containsKey(MARKET_STATUS_VO_EXTRA)) {
                marketStatusVO = ((MarketStatusVO) extras_.getSerializable(MARKET_STATUS_VO_EXTRA));
            }
            if (extras_.containsKey(IS_PRO_EXTRA)) {
                isPro = (extras_.getBoolean(IS_PRO_EXTRA));
            }
            if (extras_.containsKey(KNOCKOUT_LEAGUE_IS_ON_LIMIT_EXTRA)) {
                lorveMexIsOnLimit = (extras_.getBoolean(KNOCKOUT_LEAGUE_IS_ON_LIMIT_EXTRA));
            }
            if (extras_.containsKey(CLASSIC_LEAGUE_IS_ON_LIMIT_EXTRA)) {
                lordeTiaIsOnLimit = (extras_.getBoolean(CLASSIC_LEAGUE_IS_ON_LIMIT_EXTRA));
            }
            if (extras_.containsKey(MARKET_STATUS_EXTRA)) {
                marketStatus = (extras_.getInt(MARKET_STATUS_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // A new intent overwrites only the fields whose keys it contains.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each key written here must match the key read in restoreSavedInstanceState_.
        outState.putString("query", query);
        outState.putString("slug", slug);
        outState.putInt("messageId", messageId);
        outState.putBoolean("isModified", isModified);
        outState.putBoolean("isCurrentLeagueKnockout", isCurrentLeagueKnockout);
        outState.putSerializable("myTeamVO", myTeamVO);
        outState.putSerializable("marketStatusVO", marketStatusVO);
        outState.putBoolean("isPro", isPro);
        outState.putBoolean("lorveMexIsOnLimit", lorveMexIsOnLimit);
        outState.putBoolean("lordeTiaIsOnLimit", lordeTiaIsOnLimit);
        // putParcelableArrayList requires LeagueItemVO to be Parcelable.
        outState.putParcelableArrayList("leagueItemVOList", leagueItemVOList);
        outState.putInt("marketStatus", marketStatus);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // On first creation there is no bundle, so the values from the extras stay.
        if (savedInstanceState == null) {
            return;
        }
        // Missing keys come back as null, false or 0, and they overwrite any values from the
        // extras.
        query = ((String) savedInstanceState.getString("query"));
        slug = ((String) savedInstanceState.getString("slug"));
        messageId = ((int) savedInstanceState.getInt("messageId"));
        isModified = ((boolean) savedInstanceState.getBoolean("isModified"));
        isCurrentLeagueKnockout = ((boolean) savedInstanceState.getBoolean("isCurrentLeagueKnockout"));
        myTeamVO = ((MyTeamVO) savedInstanceState.getSerializable("myTeamVO"));
        marketStatusVO = ((MarketStatusVO) savedInstanceState.getSerializable("marketStatusVO"));
        isPro = ((boolean) savedInstanceState.getBoolean("isPro"));
        lorveMexIsOnLimit = ((boolean) savedInstanceState.getBoolean("lorveMexIsOnLimit"));
        lordeTiaIsOnLimit = ((boolean) savedInstanceState.getBoolean("lordeTiaIsOnLimit"));
        leagueItemVOList = savedInstanceState.getParcelableArrayList("leagueItemVOList");
        marketStatus = ((int) savedInstanceState.getInt("marketStatus"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 3242 equals the parent's REQUEST_CODE_LEAGUE_DETAILS, which is private there and so
            // is repeated as a literal.
            case 3242:
                onResultActions(resultCode);
                break;
            default:
                break;
        }
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<LeagueSearchActivity_.IntentBuilder_> {

        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, LeagueSearchActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), LeagueSearchActivity_.class);
            fragment_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment builder returns the result to the fragment. An Activity context starts
            // with lastOptions. Any other context cannot return a result, so the request code is
            // dropped.
            if (fragment_!= null) {
                fragment_.startActivityForResult(intent, requestCode);
            } else {
                if (((context) instanceof Activity)) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            // The returned starter allows chaining, as the parent does with withAnimation.
            return new PostActivityStarter(context);
        }

        /**
         * Each setter writes the extra key that injectExtras_ reads into the field of the same
         * name.
         */
        public LeagueSearchActivity_.IntentBuilder_ myTeamVO(MyTeamVO myTeamVO) {
            return super.extra("extra_my_team", myTeamVO);
        }

        public LeagueSearchActivity_.IntentBuilder_ marketStatusVO(MarketStatusVO marketStatusVO) {
            return super.extra("extra_market_status", marketStatusVO);
        }

        public LeagueSearchActivity_.IntentBuilder_ isPro(boolean isPro) {
            return super.extra("extra_is_pro", isPro);
        }

        public LeagueSearchActivity_.IntentBuilder_ lorveMexIsOnLimit(boolean lorveMexIsOnLimit) {
            return super.extra("extra_knockout_league_is_on_limit", lorveMexIsOnLimit);
        }

        public LeagueSearchActivity_.IntentBuilder_ lordeTiaIsOnLimit(boolean lordeTiaIsOnLimit) {
            return super.extra("extra_classic_league_is_on_limit", lordeTiaIsOnLimit);
        }

        public LeagueSearchActivity_.IntentBuilder_ marketStatus(int marketStatus) {
            return super.extra("MARKET_STATUS", marketStatus);
        }
    }
}
