/*
 * Binds this screen's views, extras and saved state into the fields of
 * TeamSponsorRegistrationActivity and supplies an intent builder for launching it. onCreate
 * installs a local OnViewChangedNotifier while init_ registers this activity as a listener,
 * obtains the presenter, reads the extras and restores saved fields, and then puts the previous
 * notifier back. setContentView triggers onViewChanged, which looks up the views, attaches the
 * sign-contracts click and calls afterViews. So the presenter, teamVO, teamStatus and the restored
 * error state are all set before afterViews runs. onSaveInstanceState writes the same keys that
 * restoreSavedInstanceState_ reads.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.presenter.TeamSponsorRegistrationPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewSponsorChooser;

import com.airbnb.lottie.LottieAnimationView;
import com.selvoro.cartolafc.coreview.view.button.CustomButton;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TeamSponsorRegistrationActivity_
    extends TeamSponsorRegistrationActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Same strings as the parent's TEAM_EXTRA and TEAM_STATUS_EXTRA, so either set of constants
     * addresses the same extras.
     */
    public final static String TEAM_VO_EXTRA = "TEAM_EXTRA";
    public final static String TEAM_STATUS_EXTRA = "TEAM_STATUS_EXTRA";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier before init_ makes registerOnViewChangedListener attach to this
        // activity's notifier; the old notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Comes after all of init_, so onViewChanged and afterViews find the presenter and extras
        // already in place.
        setContentView(R.layout.activity_team_sponsor_registration);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        presenter = TeamSponsorRegistrationPresenterImpl_.getInstance_(this);
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    /**
     * Each setContentView variant notifies the listener, so the views are rebound whenever the
     * content is replaced.
     */
    @Override
    public void setContentView(int layoutResID) {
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

    public static TeamSponsorRegistrationActivity_.IntentBuilder_ intent(Context context) {
        return new TeamSponsorRegistrationActivity_.IntentBuilder_(context);
    }

    public static TeamSponsorRegistrationActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new TeamSponsorRegistrationActivity_.IntentBuilder_(fragment);
    }

    /**
     * An id missing from the layout leaves its field null; only the sign button's listener setup
     * is guarded against that.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        sponsorChooserChest = ((CustomViewSponsorChooser) hasViews.internalFindViewById(R.id.activity_team_sponsor_registration_sponsor_chooser_chest));
        sponsorChooserArm = ((CustomViewSponsorChooser) hasViews.internalFindViewById(R.id.activity_team_sponsor_registration_sponsor_chooser_arm));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.activity_team_sponsor_registration_toolbar));
        lottieAnimationView = ((LottieAnimationView) hasViews.internalFindViewById(R.id.activity_team_sponsor_registration_progress_indicator_view));
        progressBar = ((ContentLoadingProgressBar) hasViews.internalFindViewById(R.id.activity_team_sponsor_registration_progress_bar));
        errorView = ((CustomErrorView) hasViews.internalFindViewById(R.id.activity_team_sponsor_registration_error_view));
        buttonSignContracts = ((CustomButton) hasViews.internalFindViewById(R.id.activity_team_sponsor_registration_button_sign_contracts));
        textViewDescription = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_team_sponsor_registration_text_view_default_description));
        groupMainContent = ((Group) hasViews.internalFindViewById(R.id.activity_team_sponsor_registration_group));
        if (buttonSignContracts != null) {
            buttonSignContracts.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    clickButtonSignContracts();
                }

            }
            );
        }
        // Runs last so afterViews finds every view field assigned.
        afterViews();
    }

    /**
     * Missing keys leave the current values, so teamStatus stays 0 and teamVO stays null;
     * manageSignContracts and manageEditionMode return early on a null teamVO.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(TEAM_VO_EXTRA)) {
                teamVO = ((TeamVO) extras_.getSerializable(TEAM_VO_EXTRA));
            }
            if (extras_.containsKey(TEAM_STATUS_EXTRA)) {
                teamStatus = extras_.getInt(TEAM_STATUS_EXTRA);
            }
        }
    }

    /**
     * Re-reads the extras so teamVO and teamStatus follow a replacement intent.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * teamVO is not saved here; after recreation it comes back from the intent extras.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("teamStatus", teamStatus);
        outState.putInt("errorType", errorType);
        outState.putInt("errorOrigin", errorOrigin);
        outState.putInt("currentArmDisabledPosition", currentArmDisabledPosition);
        outState.putInt("currentChestDisabledPosition", currentChestDisabledPosition);
        outState.putBoolean("enableButtonSignContracts", enableButtonSignContracts);
    }

    /**
     * Runs after injectExtras_, so a saved teamStatus overrides the intent's value.
     */
    private void restoreSavedInstanceState_(Bundle savedInstanceState){
        if (savedInstanceState == null) {
            return;
        }
        teamStatus = savedInstanceState.getInt("teamStatus");
        errorType = savedInstanceState.getInt("errorType");
        errorOrigin = savedInstanceState.getInt("errorOrigin");
        currentArmDisabledPosition = savedInstanceState.getInt("currentArmDisabledPosition");
        currentChestDisabledPosition = savedInstanceState.getInt("currentChestDisabledPosition");
        enableButtonSignContracts = savedInstanceState.getBoolean("enableButtonSignContracts");
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<TeamSponsorRegistrationActivity_.IntentBuilder_>
    {

        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, TeamSponsorRegistrationActivity_.class);
        }

        /**
         * The fragment's activity becomes the context, and the fragment is kept so startForResult
         * routes the result to it.
         */
        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), TeamSponsorRegistrationActivity_.class);
            this.fragment = fragment;
        }

        /**
         * A fragment launches the request itself, and an Activity context uses ActivityCompat with
         * any stored options. Any other context cannot receive a result, so it falls back to a
         * plain startActivity without the request code.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * Stored under the key that injectExtras_ reads back with getSerializable.
         */
        public TeamSponsorRegistrationActivity_.IntentBuilder_ teamVO(TeamVO teamVO) {
            return super.extra(TEAM_VO_EXTRA, teamVO);
        }

        public TeamSponsorRegistrationActivity_.IntentBuilder_ teamStatus(int teamStatus) {
            return super.extra(TEAM_STATUS_EXTRA, teamStatus);
        }

    }

}
