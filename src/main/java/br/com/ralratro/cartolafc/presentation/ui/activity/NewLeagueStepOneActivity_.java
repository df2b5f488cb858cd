/*
 * Sets up the first step of league creation and editing. onCreate makes its own view-change
 * notifier current so init_ can register the activity, fetch the presenter and font helper, read
 * the intent extras and then apply saved state. The base onCreate runs after that, and then the
 * layout is set. Setting content notifies the notifier, which calls onViewChanged to bind the
 * team-count toggles, the name and description fields, and the toolbar and status views. It also
 * attaches the next, save and back clicks and runs afterViews. Results for REQUEST_CODE go to
 * onResultCreated, and the nested builder carries the league object and edit flag into the intent.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import java.io.Serializable;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.CreateLeagueVO;
import br.com.ralratro.cartolafc.presentation.presenter.NewLeagueStepOnePresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomButton;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated-style subclass, as the other screens' X_ classes: injects the presenter and the fonts, reads the league
 * and edit-mode extras (edit mode kept in instance state), sets the first step's layout, binds its views and clicks,
 * and hands step two's result to onResultCreated.
 */
public final class NewLeagueStepOneActivity_
    extends NewLeagueStepOneActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Same key string as step two's CREATE_LEAGUE_VO_EXTRA, so a league object stored under one is
     * found under the other.
     */
    public final static String CREATE_LEAGUE_EXTRA = "NEW_LEAGUE_STEP_TWO_INFO_OBJECT";
    /**
     * Also the same string as step two's edit-mode key, so the flag set by either builder is read
     * by both screens.
     */
    public final static String EDIT_MODE_EXTRA = "SETTINGS_EDIT_MODE";

    /**
     * Current only while init_ runs, so only this activity is registered on it. setContentView
     * then triggers onViewChanged through it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the presenter, fonts, extras and restored edit mode
        // are in place when the base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_new_league_step_one);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        newLeagueStepOnePresenter = NewLeagueStepOnePresenterImpl_.getInstance_(this);
        fontTypeImpl = FontTypeImpl_.getInstance_(this);
        injectExtras_();
        // Comes after injectExtras_, so on recreation the saved editMode overrides the value from
        // the intent.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast. T comes from the assignment target, so a view of another type fails with
        // ClassCastException at the caller.
        return ((T) findViewById(id));
    }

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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Only editMode survives recreation through this bundle. createLeague is read again from
        // the intent by injectExtras_.
        bundle.putBoolean("editMode", editMode);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // A null bundle means a fresh start, so editMode keeps what the intent set.
        if (savedInstanceState == null) {
            return;
        }
        // getBoolean returns false if the key is missing from a non-null bundle.
        editMode = savedInstanceState.getBoolean("editMode");
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.fourTeamButton = ((ToggleButton) hasViews.internalFindViewById(R.id.activity_new_league_step_one_button_four));
        this.eightTeamButton = ((ToggleButton) hasViews.internalFindViewById(R.id.activity_new_league_step_one_button_eight));
        this.sixteenTeamButton = ((ToggleButton) hasViews.internalFindViewById(R.id.activity_new_league_step_one_button_sixteen));
        this.thirtyTwoTeamButton = ((ToggleButton) hasViews.internalFindViewById(R.id.activity_new_league_step_one_button_thirty_two));
        this.textViewNumberOfRounds = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_new_league_step_one_textview_rounds));
        this.appCompatButtonSave = ((CustomButton) hasViews.internalFindViewById(R.id.activity_new_league_step_one_button_save));
        this.appCompatButtonNext = ((CustomButton) hasViews.internalFindViewById(R.id.activity_new_league_step_one_button_next));
        this.editTextLeagueName = ((AppCompatEditText) hasViews.internalFindViewById(R.id.view_league_name_description_edittext_league_name));
        this.editTextDescription = ((AppCompatEditText) hasViews.internalFindViewById(R.id.view_league_name_description_edittext_league_description));
        this.appCompatTextViewToolbarTitle = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_toolbar_title));
        this.imageViewBackToolbar = ((ImageView) hasViews.internalFindViewById(R.id.view_toolbar_image_view_back));
        this.appCompatTextViewDescriptionIndicator = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_league_name_description_textview_description_char_indicator));
        this.appCompatTextViewLeagueDescription = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_league_name_description_textview_league_description));
        this.appCompatTextViewLeagueName = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_league_name_description_league_name));
        this.appCompatTextViewNumbersTeams = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_new_league_step_one_textview_number_teams));
        this.appCompatTextViewObservation = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_new_league_step_one_textview_observation));
        this.appCompatTextViewErrorName = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_league_name_description_error_name));
        this.appCompatTextViewErrorDescription = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_league_name_description_error_description));
        this.appCompatImageView = ((AppCompatImageView) hasViews.internalFindViewById(R.id.activity_new_league_step_one_imageview_status));
        this.scrollViewContent = ((NestedScrollView) hasViews.internalFindViewById(R.id.activity_new_league_step_one_content_data));
        // Each click binding is skipped when the layout lacks that id, so the button stays inert
        // rather than crashing.
        if (this.appCompatButtonNext != null) {
            this.appCompatButtonNext.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    NewLeagueStepOneActivity_.this.clickNext();
                }
            });
        }
        if (this.appCompatButtonSave != null) {
            this.appCompatButtonSave.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    NewLeagueStepOneActivity_.this.clickSaveEdits();
                }
            });
        }
        if (this.imageViewBackToolbar != null) {
            this.imageViewBackToolbar.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    NewLeagueStepOneActivity_.this.clickButtonBack();
                }
            });
        }
        // Called after all fields are bound, so afterViews may use any of them.
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // The containsKey guards mean a missing key leaves the current field value untouched
            // rather than clearing it.
            if (extras_.containsKey(CREATE_LEAGUE_EXTRA)) {
                createLeague = ((CreateLeagueVO) extras_.getSerializable(CREATE_LEAGUE_EXTRA));
            }
            if (extras_.containsKey(EDIT_MODE_EXTRA)) {
                editMode = extras_.getBoolean(EDIT_MODE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading extras on a new intent overwrites only the keys that intent carries. For
        // example, an intent with just the edit flag leaves createLeague as it was.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_CODE is handled here. Any other request code reaches just the base class
        // handler.
        switch (requestCode) {
            case REQUEST_CODE:
                // There is no check here on the result code or a null data intent. Both go to
                // onResultCreated as received.
                NewLeagueStepOneActivity_.this.onResultCreated(resultCode, data);
                break;
        }
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<NewLeagueStepOneActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, NewLeagueStepOneActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), NewLeagueStepOneActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment builder returns the result to the fragment. A plain non-activity context
            // starts without a result, so onActivityResult would never see it.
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

        public NewLeagueStepOneActivity_.IntentBuilder_ createLeague(CreateLeagueVO createLeague) {
            // The Serializable cast picks the Bundle overload that getSerializable in
            // injectExtras_ reads back.
            return super.extra(CREATE_LEAGUE_EXTRA, ((Serializable) createLeague));
        }

        public NewLeagueStepOneActivity_.IntentBuilder_ editMode(boolean editMode) {
            // Stored as a boolean under the shared edit-mode key.
            return super.extra(EDIT_MODE_EXTRA, editMode);
        }
    }
}
