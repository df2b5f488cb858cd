/*
 * Sets up the team form with the same notifier flow as the other screens. onCreate makes a fresh
 * notifier current while init_ registers the activity, fetches the clubs, chest and arm
 * sponsorship adapters, the login service, the presenter and the font helper, and reads the team
 * extra. Then the base onCreate runs and the layout is set. The layout change makes onViewChanged
 * bind the name fields, the three spinners and their error labels, the progress bar and the
 * content view. It then attaches the create-team and logout clicks and runs afterViews. Unlike the
 * league steps, nothing is saved to instance state, so teamVO comes only from the intent.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.domain.LoginServiceImpl_;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.presenter.CreateNewTeamPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.ArmSponsorshipAdapter_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.ChestSponsorshipAdapter_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.ClubsAdapter_;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomButton;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated-style subclass, as the other screens' X_ classes: injects the adapters, the login service, the
 * presenter and the fonts, reads the team to edit (the "MY_TEAM" extra), sets the form's layout, binds its views
 * and clicks, then runs afterViews.
 */
public final class NewTeamActivity_
    extends NewTeamActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key under which the builder's teamVO method stores the team and injectExtras_ reads it back.
     */
    public final static String MY_TEAM_EXTRA = "MY_TEAM";

    /**
     * Current only while init_ runs, so the activity alone registers on it. Each setContentView
     * override notifies it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // All six injected collaborators and teamVO are assigned before super.onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_create_new_team);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        clubsAdapter = ClubsAdapter_.getInstance_(this);
        chestSponsorshipAdapter = ChestSponsorshipAdapter_.getInstance_(this);
        armSponsorshipAdapter = ArmSponsorshipAdapter_.getInstance_(this);
        loginService = LoginServiceImpl_.getInstance_(this);
        createNewTeamPresenter = CreateNewTeamPresenterImpl_.getInstance_(this);
        fontTypeImpl = FontTypeImpl_.getInstance_(this);
        // There is no saved-state restore step. After recreation, teamVO is read from the intent
        // again.
        injectExtras_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast. T follows the assignment target, so a view of another type fails with
        // ClassCastException at the caller.
        return ((T) findViewById(id));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies after each content change, so fields and click listeners are bound to the
        // current view tree.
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout leaves that field null. Only the create-team and logout
        // buttons are null-checked before listeners go on.
        this.appCompatTextViewTeamName = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_create_new_team_name_textview));
        this.appCompatEditTextTeamName = ((AppCompatEditText) hasViews.internalFindViewById(R.id.activity_create_new_team_name_edittext));
        this.appCompatTextViewPlayerName = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_create_new_team_player_name_textview));
        this.appCompatEditTextPlayerName = ((AppCompatEditText) hasViews.internalFindViewById(R.id.activity_create_new_team_player_name_edittext));
        this.appCompatTextViewFavoriteTeam = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_create_new_team_favorite_team_textview));
        this.appCompatSpinnerClubs = ((AppCompatSpinner) hasViews.internalFindViewById(R.id.activity_create_new_team_clubs_spinner));
        this.appCompatTextViewChestSponsorship = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_create_new_team_chest_sponsorship_textview));
        this.appCompatSpinnerChestSponsorship = ((AppCompatSpinner) hasViews.internalFindViewById(R.id.activity_create_new_team_chest_sponsorship_spinner));
        this.appCompatTextViewSponsorship = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_create_new_team_arm_sponsorship_textview));
        this.appCompatSpinnerArmSponsorship = ((AppCompatSpinner) hasViews.internalFindViewById(R.id.activity_create_new_team_arm_sponsorship_spinner));
        this.appCompatTextViewErrorTeamName = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_create_new_team_error_team_name));
        this.appCompatTextViewErrorPlayerName = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_create_new_team_error_player_name));
        this.appCompatTextViewErrorFavoriteTeam = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_create_new_team_error_favorite_team));
        this.appCompatTextViewErrorChestSponsorship = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_create_new_team_error_chest_sponsorship));
        this.appCompatTextViewErrorArmSponsorship = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_create_new_team_error_arm_sponsorship));
        this.appCompatTextViewToolbarTitle = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_modal_header_textview_title));
        // Kept as a plain View with no cast, so any view type under this id is accepted.
        this.contentNewTeam = hasViews.internalFindViewById(R.id.activity_new_league_step_one_content_data);
        this.progress = ((ProgressBar) hasViews.internalFindViewById(R.id.activity_create_new_team_progress));
        this.logoutButton = ((CustomButton) hasViews.internalFindViewById(R.id.activity_create_new_team_logout));
        this.createTeamButton = ((CustomButton) hasViews.internalFindViewById(R.id.activity_create_new_team_create_team));
        if (this.createTeamButton != null) {
            this.createTeamButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    NewTeamActivity_.this.clickToCreateTeam();
                }
            });
        }
        if (this.logoutButton != null) {
            this.logoutButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    NewTeamActivity_.this.clickToLogOut();
                }
            });
        }
        // Called once every field and listener above is set.
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // Without the key, or with no extras at all, teamVO keeps its current value.
            if (extras_.containsKey(MY_TEAM_EXTRA)) {
                teamVO = ((TeamVO) extras_.getSerializable(MY_TEAM_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the team extra from the new intent. If it lacks the key, the earlier teamVO
        // stays.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<NewTeamActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, NewTeamActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's host activity as the builder context while keeping the fragment
            // for startForResult.
            super(fragment.getActivity(), NewTeamActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment builder delivers the result to the fragment. A context that is not an
            // activity starts the form with no result at all.
            if (fragmentSupport_ != null) {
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

        public NewTeamActivity_.IntentBuilder_ teamVO(TeamVO teamVO) {
            // Read back in injectExtras_ with getSerializable and a cast to TeamVO.
            return super.extra(MY_TEAM_EXTRA, teamVO);
        }
    }
}
