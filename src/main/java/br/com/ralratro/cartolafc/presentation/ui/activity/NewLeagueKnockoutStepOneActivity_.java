/*
 * Wires up NewLeagueKnockoutStepOneActivity before and after its layout exists, then hands control
 * to the parent's handlers. onCreate injects services, reads intent extras and restores saved
 * state before the parent's onCreate runs. Setting the content view then makes the notifier call
 * onViewChanged, which binds every view field, attaches click and text listeners, and calls
 * afterViews last. State fields go into the Bundle in onSaveInstanceState and come back under the
 * same keys. IntentBuilder_ starts the screen with league, edit-mode and current-round extras, and
 * results for request code 6341 go to onResultCreated.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.DateTime_;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.RoundVO;
import br.com.ralratro.cartolafc.presentation.presenter.NewLeagueStepOnePresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.NewLorveMexAdapter_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;

import com.selvoro.cartolafc.coreview.view.button.CustomButton;

import java.util.ArrayList;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewLeagueKnockoutStepOneActivity_
    extends NewLeagueKnockoutStepOneActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys shared by the IntentBuilder_ setters and injectExtras_; if a key changes on only
     * one side, that value is no longer injected.
     */
    public final static String LEAGUE_VO_EXTRA = "extra_league";
    public final static String EDIT_MODE_EXTRA = "extra_edit_mode";
    public final static String CURRENT_ROUND_EXTRA = "extra_current_round";
    /**
     * Notifier owned by this activity: it holds the listener registered in init_ and fires it each
     * time a content view is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier the current static one, so registerOnViewChangedListener
        // in init_ registers with it; the previous notifier is put back once super.onCreate
        // returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the injected services, extras and restored state
        // are already set when the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier swap is undone; the setContentView override then
        // calls notifyViewChanged, which runs onViewChanged to bind the views.
        setContentView(R.layout.activity_new_league_knockout_step_one);
    }

    /**
     * View lookup that onViewChanged reaches through HasViews; it delegates to the activity's own
     * findViewById.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * The order matters: extras are read before saved state, so on recreation the Bundle values
     * replace the intent values of leagueVO, editMode and currentRound.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        inputMethodManager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        presenter = NewLeagueStepOnePresenterImpl_.getInstance_(this);
        newLorveMexAdapter = NewLorveMexAdapter_.getInstance_(this);
        dateTime = DateTime_.getInstance_(this);
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        // super is called first so the views exist before notifyViewChanged triggers the lookups
        // in onViewChanged; the other two overloads follow the same order.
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
     * Entry point for opening this screen: chain the extra setters, then start or startForResult.
     */
    public static NewLeagueKnockoutStepOneActivity_.IntentBuilder_ intent(Context context) {
        return new NewLeagueKnockoutStepOneActivity_.IntentBuilder_(context);
    }

    /**
     * Fragment variant; the builder keeps the fragment so startForResult delivers the result to
     * that fragment.
     */
    public static NewLeagueKnockoutStepOneActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new NewLeagueKnockoutStepOneActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If an id is absent from the current layout, its field simply receives null here; only
        // the listener blocks below check for null.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_one_toolbar));
        imageViewStep = ((AppCompatImageView) hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_one_image_view_step));
        editTextName = ((AppCompatEditText) hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_one_edit_text_name));
        editTextDescription = ((AppCompatEditText) hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_one_edit_text_description));
        textViewErrorName = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_one_text_view_error_name));
        textViewErrorDescription = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_one_text_view_error_description));
        textViewLength = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_one_text_view_length));
        textViewObservation = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_one_text_view_observation));
        toggleFour = ((ToggleButton) hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_one_toggle_button_four));
        toggleEight = ((ToggleButton) hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_one_toggle_button_eight));
        toggleSixteen = ((ToggleButton) hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_one_toggle_button_sixteen));
        toggleThirtyTwo = ((ToggleButton) hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_one_toggle_button_thirty_two));
        textViewRounds = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_one_text_view_rounds));
        buttonNext = ((CustomButton) hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_one_button_next));
        buttonSave = ((CustomButton) hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_one_button_save));
        customErrorView = ((CustomErrorView) hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_one_error_view));
        progressBar = ((ContentLoadingProgressBar) hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_one_progress_bar));
        groupDefaultDataContent = ((Group) hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_one_group_default_data_content));
        // The privacy and captain chooser ids lack the screen prefix but are looked up in the same
        // content view as the other fields.
        textViewErrorPrivacy = ((AppCompatTextView) hasViews.internalFindViewById(br.com.ralratro.cartolafc.R.id.privacyChooserError));
        privacyRadioGroup = ((RadioGroup) hasViews.internalFindViewById(br.com.ralratro.cartolafc.R.id.privacyChooserRadioGroup));
        privacyPublicRadioButton = ((RadioButton) hasViews.internalFindViewById(br.com.ralratro.cartolafc.R.id.privacyChooserRadioButtonPublic));
        privacyModeratedRadioButton = ((RadioButton) hasViews.internalFindViewById(br.com.ralratro.cartolafc.R.id.privacyChooserRadioButtonModerated));
        privacyPrivateRadioButton = ((RadioButton) hasViews.internalFindViewById(br.com.ralratro.cartolafc.R.id.privacyChooserRadioButtonPrivate));
        captainRadioGroup = ((RadioGroup) hasViews.internalFindViewById(br.com.ralratro.cartolafc.R.id.captainChooserRadioGroup));
        captainEnabledRadioButton = ((RadioButton) hasViews.internalFindViewById(br.com.ralratro.cartolafc.R.id.captainChooserRadioButtonCaptainEnabled));
        captainDisabledRadioButton = ((RadioButton) hasViews.internalFindViewById(br.com.ralratro.cartolafc.R.id.captainChooserRadioButtonCaptainDisabled));
        textViewErrorCaptain = ((AppCompatTextView) hasViews.internalFindViewById(R.id.captainChooserErrorMessage));
        captainKnowMoreText = ((AppCompatTextView) hasViews.internalFindViewById(R.id.captainChooserKnowMore));
        {
            // Each toggle click forwards to the parent's matching handler (four, eight, sixteen or
            // thirty-two); a missing view just gets no listener.
            View view = hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_one_toggle_button_four);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        NewLeagueKnockoutStepOneActivity_.this.clickToggleFour();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_one_toggle_button_eight);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        NewLeagueKnockoutStepOneActivity_.this.clickToggleEight();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_one_toggle_button_sixteen);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        NewLeagueKnockoutStepOneActivity_.this.clickToggleSixteen();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_one_toggle_button_thirty_two);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        NewLeagueKnockoutStepOneActivity_.this.clickToggleThirtyTwo();
                    }

                }
                );
            }
        }
        {
            // The next and save buttons forward to clickNext and clickSave in the parent.
            View view = hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_one_button_next);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        NewLeagueKnockoutStepOneActivity_.this.clickNext();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_one_button_save);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        NewLeagueKnockoutStepOneActivity_.this.clickSave();
                    }

                }
                );
            }
        }
        {
            // Only afterTextChanged forwards, passing the Editable to the parent's name handler;
            // the other two callbacks are empty.
            TextView view = ((TextView) hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_one_edit_text_name));
            if (view!= null) {
                view.addTextChangedListener(new TextWatcher() {


                    @Override
                    public void afterTextChanged(Editable s) {
                        NewLeagueKnockoutStepOneActivity_.this.onAfterTextChangeLeagueName(s);
                    }


                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }


                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                }
                );
            }
        }
        {
            // Same pattern for the description field, forwarding to
            // onAfterTextChangeLeagueDescription.
            TextView view = ((TextView) hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_one_edit_text_description));
            if (view!= null) {
                view.addTextChangedListener(new TextWatcher() {


                    @Override
                    public void afterTextChanged(Editable s) {
                        NewLeagueKnockoutStepOneActivity_.this.onAfterTextChangeLeagueDescription(s);
                    }


                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }


                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                }
                );
            }
        }
        // Runs after every field is bound and every listener is attached, so the parent's
        // afterViews can use both.
        afterViews();
    }

    /**
     * A field changes only when its key is present; a null extras Bundle or an absent key leaves
     * the parent's field value as it was.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(LEAGUE_VO_EXTRA)) {
                leagueVO = ((LeagueVO) extras_.getSerializable(LEAGUE_VO_EXTRA));
            }
            if (extras_.containsKey(EDIT_MODE_EXTRA)) {
                editMode = extras_.getBoolean(EDIT_MODE_EXTRA);
            }
            if (extras_.containsKey(CURRENT_ROUND_EXTRA)) {
                currentRound = extras_.getInt(CURRENT_ROUND_EXTRA);
            }
        }
    }

    /**
     * Re-reads the extras whenever the intent is replaced, so leagueVO, editMode and currentRound
     * follow the new intent.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // The keys written here must match the ones read in restoreSavedInstanceState_;
        // roundVOList is stored as a Serializable and is cast back to ArrayList<RoundVO> on
        // restore.
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putSerializable("leagueVO", leagueVO);
        savedInstanceState.putBoolean("editMode", editMode);
        savedInstanceState.putBoolean("userSelect", userSelect);
        savedInstanceState.putBoolean("nameValid", nameValid);
        savedInstanceState.putBoolean("descriptionValid", descriptionValid);
        savedInstanceState.putBoolean("privacyValid", privacyValid);
        savedInstanceState.putString("startDate", startDate);
        savedInstanceState.putString("endDate", endDate);
        savedInstanceState.putSerializable("roundVOList", roundVOList);
        savedInstanceState.putInt("rounds", rounds);
        savedInstanceState.putInt("currentRound", currentRound);
        savedInstanceState.putBoolean("captainValid", captainValid);
    }

    /**
     * On first launch the Bundle is null and nothing changes. Otherwise every listed field is
     * overwritten: a missing key yields false or 0 for the primitives and null for the string and
     * serializable fields.
     */
    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        leagueVO = ((LeagueVO) savedInstanceState.getSerializable("leagueVO"));
        editMode = savedInstanceState.getBoolean("editMode");
        userSelect = savedInstanceState.getBoolean("userSelect");
        nameValid = savedInstanceState.getBoolean("nameValid");
        descriptionValid = savedInstanceState.getBoolean("descriptionValid");
        privacyValid = savedInstanceState.getBoolean("privacyValid");
        startDate = savedInstanceState.getString("startDate");
        endDate = savedInstanceState.getString("endDate");
        roundVOList = ((ArrayList<RoundVO> ) savedInstanceState.getSerializable("roundVOList"));
        rounds = savedInstanceState.getInt("rounds");
        currentRound = savedInstanceState.getInt("currentRound");
        captainValid = savedInstanceState.getBoolean("captainValid");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 6341 is routed, to onResultCreated; other codes reach just the
        // superclass.
        switch (requestCode) {
            case  6341 :
                onResultCreated(resultCode, data);
                break;
        }
    }

    /**
     * Builder for intents that target this activity; the extra setters return the builder so calls
     * can be chained.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<NewLeagueKnockoutStepOneActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, NewLeagueKnockoutStepOneActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity supplies the context, and the fragment itself is kept for
            // routing the result.
            super(fragment.getActivity(), NewLeagueKnockoutStepOneActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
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
         * Each setter stores its value under the key that injectExtras_ reads, e.g. editMode(true)
         * puts true under EDIT_MODE_EXTRA.
         */
        public NewLeagueKnockoutStepOneActivity_.IntentBuilder_ leagueVO(LeagueVO leagueVO) {
            return super.extra(LEAGUE_VO_EXTRA, leagueVO);
        }

        public NewLeagueKnockoutStepOneActivity_.IntentBuilder_ editMode(boolean editMode) {
            return super.extra(EDIT_MODE_EXTRA, editMode);
        }

        public NewLeagueKnockoutStepOneActivity_.IntentBuilder_ currentRound(int currentRound) {
            return super.extra(CURRENT_ROUND_EXTRA, currentRound);
        }

    }

}
