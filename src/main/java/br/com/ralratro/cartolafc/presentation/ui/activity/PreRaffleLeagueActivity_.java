/*
 * Adds dependency, extra and view wiring to PreRaffleLeagueActivity through the AndroidAnnotations
 * API. onCreate injects collaborators and intent extras, then restores saved state before the
 * superclass runs. Setting the content view then notifies onViewChanged, which binds every view
 * field, attaches the back and leave-league click handlers and finally calls afterViews. The
 * nested IntentBuilder_ writes the same extra keys that injectExtras_ reads, and results for
 * request code 4342 are routed to onResultSettings.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.common.ElravexPro_;
import br.com.ralratro.cartolafc.domain.RequestErrorServiceImpl_;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.presentation.presenter.BaseActivityPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.presenter.PreRaffleLeaguePresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.LeaguePreRaffleTeamsListAdapter_;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomButton;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomStaticViewPager;
import br.com.ralratro.cartolafc.presentation.ui.views.ErrorDialog_;
import br.com.ralratro.cartolafc.presentation.ui.views.InviteHeaderView;

import com.viewpagerindicator.CirclePageIndicator;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PreRaffleLeagueActivity_
    extends PreRaffleLeagueActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * This constant and SLUG_EXTRA hold the same key, and the builder's slug() writes that key
     * too, so either constant reads the same extra.
     */
    public final static String LEAGUESLUG_EXTRA = "LEAGUE_SLUG";
    public final static String SLUG_EXTRA = "LEAGUE_SLUG";
    public final static String MARKET_STATUS_VO_EXTRA = "MARKET_STATUS";
    public final static String IS_PRO_EXTRA = "IS_PRO";
    public final static String NEW_LEAGUE_CREATED_EXTRA = "NEW_LEAGUE_CREATED";
    public final static String MESSAGE_ID_EXTRA = "PRE_RAFFLE_MESSAGE_ID";
    public final static String TYPE_LEAGUE_EXTRA = "PRE_RAFFLE_TYPE_LEAGUE";
    /**
     * Notifier owned by this activity: onViewChanged is registered with it in init_, and each
     * setContentView overload fires it, so view binding reruns whenever the content view is
     * replaced.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this activity's notifier as the current one so the registration in init_
        // attaches to it; the previous notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Injection runs before super.onCreate, so the superclass's onCreate already finds
        // collaborators, extras and restored state in its fields.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout triggers onViewChanged, which binds the views and calls afterViews,
        // so view fields are only set after this line and not during super.onCreate.
        setContentView(R.layout.activity_pre_raffle_league);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked and the caller chooses T, so a view of the wrong type fails with
        // ClassCastException where the result is assigned, and an unknown id yields null.
        return ((T) findViewById(id));
    }

    /**
     * Order matters: collaborators first, then intent extras, then saved state, so on recreation
     * the saved values overwrite whatever the intent carried.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        errorDialog = ErrorDialog_.getInstance_(this);
        bus = BusImpl_.getInstance_(this);
        requestErrorService = RequestErrorServiceImpl_.getInstance_(this);
        baseActivityPresenter = BaseActivityPresenterImpl_.getInstance_(this);
        elravexPro = ElravexPro_.getInstance_(this);
        leagueListAdapter = LeaguePreRaffleTeamsListAdapter_.getInstance_(this);
        fontTypeImpl = FontTypeImpl_.getInstance_(this);
        presenter = PreRaffleLeaguePresenterImpl_.getInstance_(this);
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the superclass has installed the view, so lookups in
        // onViewChanged search the new hierarchy.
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
     * Entry point for launching this screen: for example, intent(context).slug("abc").isPro(true)
     * builds an intent whose extras injectExtras_ copies into slug and isPro when the activity is
     * created.
     */
    public static PreRaffleLeagueActivity_ .IntentBuilder_ intent(Context context) {
        return new PreRaffleLeagueActivity_ .IntentBuilder_(context);
    }

    public static PreRaffleLeagueActivity_ .IntentBuilder_ intent(Fragment fragment) {
        return new PreRaffleLeagueActivity_ .IntentBuilder_(fragment);
    }

    public static PreRaffleLeagueActivity_ .IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new PreRaffleLeagueActivity_ .IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any of these lookups returns null if the layout lacks that id; only the two views that
        // receive click listeners are null-checked before use.
        leagueLeagueButton = ((CustomButton) hasViews.internalFindViewById(R.id.view_league_raffle_header_leave_league_button));
        appCompatTextViewTitle = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_toolbar_title));
        appCompatTextViewLeagueName = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_league_raffle_header_textview_name));
        appCompatTextViewLeagueDate = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_league_raffle_header_textview_date));
        appCompatTextViewLeagueDescription = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_league_raffle_header_textview_description));
        appCompatTextViewLeagueUserName = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_league_raffle_header_textview_user_name));
        appCompatImageViewLeague = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_league_raffle_header_imageview_league));
        appCompatImageViewLeagueUserName = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_league_raffle_header_imageview_user));
        appCompatTextViewViewPagerTitle = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_league_pre_raffle_textview_title));
        appCompatTextViewAttendanceTitle = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_league_pre_raffle_footer_attendance_title));
        appCompatTextViewProgressCurrent = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_league_pre_raffle_footer_attendance_textview_value_current));
        appCompatTextViewMaxValue = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_progress_pin_value_max));
        appCompatImageViewPin = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_progress_pin_imageview_pin));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.view_league_pre_raffle_footer_recyclerview));
        viewProgress = hasViews.internalFindViewById(R.id.view_progress_pin_content_progress_current);
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.view_toolbar_back));
        imageViewBack = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_toolbar_image_view_back));
        textViewTitle = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_error_title));
        textViewDescription = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_error_description));
        buttonTryAgain = ((AppCompatButton) hasViews.internalFindViewById(R.id.view_error_button));
        customStaticViewPager = ((CustomStaticViewPager) hasViews.internalFindViewById(R.id.view_league_pre_raffle_viewpager));
        pageIndicator = ((CirclePageIndicator) hasViews.internalFindViewById(R.id.view_league_pre_raffle_indicator));
        viewContentLeague = hasViews.internalFindViewById(R.id.activity_pre_raffle_league_content_data);
        viewContentPin = hasViews.internalFindViewById(R.id.view_progress_pin_content_pin);
        inviteHeaderView = ((InviteHeaderView) hasViews.internalFindViewById(R.id.activity_pre_raffle_league_knockout_invite_header));
        swipeRefresh = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.activity_pre_raffle_league_swipe_refresh));
        progressBar = ((ContentLoadingProgressBar) hasViews.internalFindViewById(R.id.activity_pre_raffle_league_progress));
        if (imageViewBack!= null) {
            imageViewBack.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PreRaffleLeagueActivity_.this.clickButtonBack();
                }
            }
            );
        }
        if (leagueLeagueButton!= null) {
            leagueLeagueButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    PreRaffleLeagueActivity_.this.clickButtonLeaveLeague();
                }
            }
            );
        }
        // Points leaveLeagueButton at the same view found for leagueLeagueButton, so both fields
        // refer to one button.
        leaveLeagueButton = leagueLeagueButton;
        // afterViews runs only after every field above is assigned and the listeners are attached,
        // so it can use any bound view.
        afterViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_edit_league, menu);
        // The edit menu is inflated first, and the superclass then decides the return value that
        // controls whether the menu is shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean _superCallResult;
        // Only the edit item is consumed here, returning true; any other item falls through to the
        // superclass result.
        if (item.getItemId() == R.id.menu_edit) {
            clickEditLeague();
            _superCallResult = true;
        }  else {
            _superCallResult = super.onOptionsItemSelected(item);
        }
        return _superCallResult;
    }

    private void injectExtras_() {
        // getExtras returns null when the intent carries no extras, and in that case every field
        // keeps its current value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each field is overwritten only when its key is present, so an absent key leaves the
            // default or previously injected value untouched; a present key mapped to null still
            // sets slug to null.
            if (extras_.containsKey(LEAGUESLUG_EXTRA)) {
                slug = extras_.getString(LEAGUESLUG_EXTRA);
            }
            if (extras_.containsKey(MARKET_STATUS_VO_EXTRA)) {
                marketStatusVO = ((MarketStatusVO) extras_.getSerializable(MARKET_STATUS_VO_EXTRA));
            }
            if (extras_.containsKey(IS_PRO_EXTRA)) {
                isPro = extras_.getBoolean(IS_PRO_EXTRA);
            }
            if (extras_.containsKey(NEW_LEAGUE_CREATED_EXTRA)) {
                newLeagueCreated = extras_.getBoolean(NEW_LEAGUE_CREATED_EXTRA);
            }
            if (extras_.containsKey(MESSAGE_ID_EXTRA)) {
                messageId = extras_.getInt(MESSAGE_ID_EXTRA);
            }
            if (extras_.containsKey(TYPE_LEAGUE_EXTRA)) {
                typeLeague = extras_.getInt(TYPE_LEAGUE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras right after the new intent is stored, so later reads of the fields see
        // its values; nothing else is re-run here.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // These keys must stay identical to the ones read in restoreSavedInstanceState_, or the
        // values are lost when the activity is recreated.
        savedInstanceState.putString("slug", slug);
        savedInstanceState.putSerializable("marketStatusVO", marketStatusVO);
        savedInstanceState.putBoolean("isPro", isPro);
        savedInstanceState.putBoolean("newLeagueCreated", newLeagueCreated);
        savedInstanceState.putInt("messageId", messageId);
        savedInstanceState.putInt("typeLeague", typeLeague);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // A null bundle means a fresh start. Otherwise all six fields are overwritten, and a
        // missing key falls back to null, false or 0.
        if (savedInstanceState!= null) {
            slug = savedInstanceState.getString("slug");
            marketStatusVO = ((MarketStatusVO) savedInstanceState.getSerializable("marketStatusVO"));
            isPro = savedInstanceState.getBoolean("isPro");
            newLeagueCreated = savedInstanceState.getBoolean("newLeagueCreated");
            messageId = savedInstanceState.getInt("messageId");
            typeLeague = savedInstanceState.getInt("typeLeague");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data) ;
        // Only request code 4342 is handled here; any other code gets just the superclass
        // handling.
        switch (requestCode) {
            case  4342 :
                Bundle bundle_;
                // Without data or extras an empty bundle is used, so slug comes out null while
                // onResultSettings still receives the result code.
                if ((data!= null)&&(data.getExtras()!= null)) {
                    bundle_ = data.getExtras();
                } else {
                    bundle_ = new Bundle();
                }
                // Reads the same key as LEAGUESLUG_EXTRA, so a slug sent back by the launched
                // screen arrives here.
                String slug = bundle_.getString("LEAGUE_SLUG");
                onResultSettings(resultCode, slug);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the launch intent for this activity and remembers which kind of caller created it, so
     * a result can go back to that fragment rather than to its host activity.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<PreRaffleLeagueActivity_ .IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PreRaffleLeagueActivity_ .class);
        }

        /**
         * Uses the fragment's host activity as the context, so the fragment must be attached when
         * the builder is created.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PreRaffleLeagueActivity_ .class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), PreRaffleLeagueActivity_ .class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Dispatch order is support fragment, then platform fragment, then an Activity
            // context; only these paths deliver a result for requestCode.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    // Launch options reach the platform fragment only on Jelly Bean or later; the
                    // support fragment path never passes them.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // A context that is not an Activity cannot receive results, so the request
                        // code is dropped and the activity is simply started.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public PreRaffleLeagueActivity_ .IntentBuilder_ slug(String slug) {
            return super.extra("LEAGUE_SLUG", slug);
        }

        public PreRaffleLeagueActivity_ .IntentBuilder_ marketStatusVO(MarketStatusVO marketStatusVO) {
            // The value travels as a Serializable extra, and injectExtras_ casts it back to
            // MarketStatusVO with getSerializable.
            return super.extra("MARKET_STATUS", marketStatusVO);
        }

        public PreRaffleLeagueActivity_ .IntentBuilder_ isPro(boolean isPro) {
            return super.extra("IS_PRO", isPro);
        }

        public PreRaffleLeagueActivity_ .IntentBuilder_ newLeagueCreated(boolean newLeagueCreated) {
            return super.extra("NEW_LEAGUE_CREATED", newLeagueCreated);
        }

        public PreRaffleLeagueActivity_ .IntentBuilder_ messageId(int messageId) {
            // messageId and typeLeague are read back with getInt, and only when their keys are
            // present, so an absent key leaves the field unchanged instead of resetting it to 0.
            return super.extra("PRE_RAFFLE_MESSAGE_ID", messageId);
        }

        public PreRaffleLeagueActivity_ .IntentBuilder_ typeLeague(int typeLeague) {
            return super.extra("PRE_RAFFLE_TYPE_LEAGUE", typeLeague);
        }

    }

    @Override
    public void showDialogLeaveLeagueFriends() {
        // Posts the superclass dialog to the UI thread after a 200 ms delay instead of showing it
        // at once, so callers need not be on the UI thread.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                PreRaffleLeagueActivity_.super.showDialogLeaveLeagueFriends();
            }
        }
        , 200L);
    }

}
