/*
 * Wires TeamUserRegistrationActivity to AndroidAnnotations: it loads drawables, the input method
 * service, the presenter, the clubs adapter, the launch extras and the saved state before the base
 * onCreate runs, then binds views and click handlers once the content view is set. Data enters
 * through IntentBuilder_ extras or the saved Bundle, lands in inherited fields, and is written
 * back to the Bundle in onSaveInstanceState under matching keys. onViewChanged ends by calling
 * afterViews, so that hook sees every view field already looked up. redirectToNextStep is deferred
 * onto the main thread instead of running at once.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.ClubVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.presenter.TeamUserRegistrationPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.ClubsAdapter_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;

import java.util.ArrayList;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TeamUserRegistrationActivity_
    extends TeamUserRegistrationActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key under which IntentBuilder_.teamVO stores the serialized team and injectExtras_
     * reads it back, so both sides must use this constant.
     */
    public static final String TEAM_VO_EXTRA = "TEAM_EXTRA";
    public static final String TEAM_STATUS_EXTRA = "TEAM_STATUS_EXTRA";
    /**
     * Holds this activity as a view listener; each setContentView overload fires it, so
     * onViewChanged runs after every layout change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes onViewChangedNotifier_ the current notifier and returns the
        // previous one, so the registration inside init_ lands on this activity's notifier; the
        // previous one is put back right after super.onCreate.
        OnViewChangedNotifier contentViewListener = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate so the presenter, the adapter, the extras and the
        // restored fields are already set when the base onCreate uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(contentViewListener);
        // Setting the layout here fires notifyViewChanged, which calls onViewChanged and, through
        // it, afterViews.
        setContentView(R.layout.activity_team_user_registration);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        drawableBackgroundError = ContextCompat.getDrawable(this, R.drawable.shape_edit_text_box_rounded_error);
        drawableBackgroundIdle = ContextCompat.getDrawable(this, R.drawable.shape_edit_text_box_rounded);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        presenter = TeamUserRegistrationPresenterImpl_.getInstance_(this);
        clubsAdapter = ClubsAdapter_.getInstance_(this);
        // Extras are read before saved state, so on recreation the Bundle value wins; for example
        // a teamStatus of 1 from the intent that was saved as 2 comes back as 2.
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each setContentView overload notifies listeners, so views get bound whichever form the
        // base class or a caller uses.
        super.setContentView(layoutResID);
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
     * Returns a builder whose teamVO and teamStatus calls fill the extras that injectExtras_
     * reads.
     */
    public static TeamUserRegistrationActivity_.IntentBuilder_ intent(Context context) {
        return new TeamUserRegistrationActivity_.IntentBuilder_(context);
    }

    /**
     * Fragment variant; startForResult on this builder routes through the fragment so the result
     * goes back to it.
     */
    public static TeamUserRegistrationActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new TeamUserRegistrationActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every view field is looked up by id; an id missing from the layout leaves its field
        // null, which is why the click listeners below are attached only when the button exists.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.activity_team_user_registration_toolbar));
        textViewTeamNameError = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_team_user_registration_text_view_team_name_error));
        textViewUserNameError = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_team_user_registration_text_view_team_user_error));
        textViewClubSelectionError = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_team_user_registration_text_view_club_selection_error));
        editTextUserName = ((AppCompatEditText) hasViews.internalFindViewById(R.id.activity_team_user_registration_edit_text_user_name));
        editTextTeamName = ((AppCompatEditText) hasViews.internalFindViewById(R.id.activity_team_user_registration_edit_text_team_name));
        buttonNext = ((AppCompatButton) hasViews.internalFindViewById(R.id.activity_team_user_registration_button_next));
        buttonLogout = ((AppCompatButton) hasViews.internalFindViewById(R.id.activity_team_user_registration_button_log_out));
        spinnerClubs = ((AppCompatSpinner) hasViews.internalFindViewById(R.id.activity_team_user_registration_spinner));
        progressBar = ((ContentLoadingProgressBar) hasViews.internalFindViewById(R.id.activity_team_user_registration_progress_view));
        errorView = ((CustomErrorView) hasViews.internalFindViewById(R.id.activity_team_user_registration_error_view));
        groupMainContent = ((Group) hasViews.internalFindViewById(R.id.activity_team_user_registration_group));
        accountTypeIndicator = ((AppCompatImageView) hasViews.internalFindViewById(R.id.accountTypeIndicator));
        proRedirectLink = ((AppCompatTextView) hasViews.internalFindViewById(R.id.proRedirectLink));
        regulationWarningContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.regulationWarningContainer));
        if (buttonNext!= null) {
            buttonNext.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    TeamUserRegistrationActivity_.this.clickButtonNext();
                }

            }
            );
        }
        if (buttonLogout!= null) {
            buttonLogout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    TeamUserRegistrationActivity_.this.clickButtonLogOut();
                }

            }
            );
        }
        // Called last so afterViews can rely on every field above being assigned.
        afterViews();
    }

    private void injectExtras_() {
        // An intent with no extras leaves teamVO and teamStatus at their current values.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each key is checked on its own, so an intent carrying only the status keeps the
            // existing teamVO.
            if (extras_.containsKey(TEAM_VO_EXTRA)) {
                teamVO = ((TeamVO) extras_.getSerializable(TEAM_VO_EXTRA));
            }
            if (extras_.containsKey(TEAM_STATUS_EXTRA)) {
                teamStatus = extras_.getInt(TEAM_STATUS_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Replacing the intent re-reads its extras, overwriting teamVO and teamStatus only for
        // keys the new intent contains.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Keys written here must match those read in restoreSavedInstanceState_; a mismatched key
        // restores null, 0 or false instead.
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putSerializable("teamVO", teamVO);
        savedInstanceState.putInt("teamStatus", teamStatus);
        savedInstanceState.putBoolean("userSelect", userSelect);
        savedInstanceState.putInt("errorOrigin", errorOrigin);
        savedInstanceState.putInt("errorType", errorType);
        savedInstanceState.putInt("selectedPosition", selectedPosition);
        savedInstanceState.putString("teamName", teamName);
        savedInstanceState.putString("teamNameError", teamNameError);
        savedInstanceState.putString("userNameError", userNameError);
        savedInstanceState.putSerializable("clubList", clubList);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // A null Bundle means a fresh start, so the fields keep the values from the extras and
        // their initializers.
        if (savedInstanceState == null) {
            return;
        }
        // Unlike injectExtras_, every field is overwritten, and a key absent from the Bundle
        // yields null, 0 or false.
        teamVO = ((TeamVO) savedInstanceState.getSerializable("teamVO"));
        teamStatus = savedInstanceState.getInt("teamStatus");
        userSelect = savedInstanceState.getBoolean("userSelect");
        errorOrigin = savedInstanceState.getInt("errorOrigin");
        errorType = savedInstanceState.getInt("errorType");
        selectedPosition = savedInstanceState.getInt("selectedPosition");
        teamName = savedInstanceState.getString("teamName");
        teamNameError = savedInstanceState.getString("teamNameError");
        userNameError = savedInstanceState.getString("userNameError");
        clubList = ((ArrayList<ClubVO> ) savedInstanceState.getSerializable("clubList"));
    }

    @Override
    void redirectToNextStep(final TeamVO teamVO) {
        // Runs the inherited redirect on the main thread after 200 ms through UiThreadExecutor;
        // the parameter is final so the Runnable can capture it.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                TeamUserRegistrationActivity_.super.redirectToNextStep(teamVO);
            }

        }
            , 200L);
    }

    /**
     * Builds the launch intent for this activity, with typed setters for its two extras.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<TeamUserRegistrationActivity_.IntentBuilder_>
    {

        /**
         * Set only by the fragment constructor; when it is not null, startForResult starts through
         * the fragment.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, TeamUserRegistrationActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The intent is built with the fragment's host activity as its context.
            super(fragment.getActivity(), TeamUserRegistrationActivity_.class);
            fragmentSupport_ = fragment;
        }

        public TeamUserRegistrationActivity_.IntentBuilder_ teamVO(TeamVO teamVO) {
            return super.extra(TEAM_VO_EXTRA, teamVO);
        }

        public TeamUserRegistrationActivity_.IntentBuilder_ teamStatus(int teamStatus) {
            return super.extra(TEAM_STATUS_EXTRA, teamStatus);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Tries the fragment first, then an Activity context with ActivityCompat and
            // lastOptions; for any other context it falls back to a plain startActivity, where
            // requestCode is ignored and no result comes back.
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

    }

}
