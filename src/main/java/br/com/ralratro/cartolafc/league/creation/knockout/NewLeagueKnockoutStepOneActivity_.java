/*
 * Runs the first step of creating or editing a knockout league: it binds the layout's views, lets
 * the user pick a bracket size, validates name, description, privacy and captain, and then either
 * continues through the name check or saves. onCreate reads intent extras, restores any saved
 * bundle, then sets the content view, which hands this activity to activityInjector so injectViews
 * binds fields and attaches listeners. The toggles, buttons and text watchers all write into
 * shared fields of the base activity (rounds and the four validity flags), which
 * updateButtonsState and the continue or save paths read back. onSaveInstanceState writes those
 * same fields under the keys onCreate reads.
 */
package br.com.ralratro.cartolafc.league.creation.knockout;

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
import org.androidannotations.api.view.OnViewChangedNotifier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.club.comparison.KnowMoreClickListener;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.navigator.ElravexNavigator;

import com.selvoro.cartolafc.coreview.view.button.CustomButton;

import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Pattern;

import compat.ColorResolver;
import knockout.CaptainCheckedListener;
import knockout.LorveMexBaseActivity;
import knockout.KnockoutPresenter;
import knockout.PrivacyCheckedListener;
import tracking.Navigator;
import util.NamePatterns;
import views.ViewFinder;
import views.ViewInjectionTarget;
import widgets.ErrorView;

/**
 * Works as its own ViewFinder, so injectViews receives this activity and resolves views through
 * findViewById.
 */
public final class NewLeagueKnockoutStepOneActivity_ extends LorveMexBaseActivity implements ViewFinder, ViewInjectionTarget {
    /**
     * Notifier that onCreate installs while the activity registers itself; each setContentView
     * overload calls notifyViewChanged on it with this activity.
     */
    public final OnViewChangedNotifier activityInjector = new OnViewChangedNotifier();

    /**
     * Runs after a content view is set: it assigns every view field first, because the listeners
     * and the setup block at the end read those fields.
     */
    @Override
    public final void injectViews(ViewFinder parent) {
        toolbar = (Toolbar) parent.findView(R.id.activity_new_league_knockout_step_one_toolbar);
        stepImage = (AppCompatImageView) parent.findView(R.id.activity_new_league_knockout_step_one_image_view_step);
        nameEditText = (AppCompatEditText) parent.findView(R.id.activity_new_league_knockout_step_one_edit_text_name);
        descriptionEditText = (AppCompatEditText) parent.findView(R.id.activity_new_league_knockout_step_one_edit_text_description);
        nameErrorView = (AppCompatTextView) parent.findView(R.id.activity_new_league_knockout_step_one_text_view_error_name);
        descriptionErrorView = (AppCompatTextView) parent.findView(R.id.activity_new_league_knockout_step_one_text_view_error_description);
        lengthView = (AppCompatTextView) parent.findView(R.id.activity_new_league_knockout_step_one_text_view_length);
        // The four bracket toggles are stored on this so the click handlers below can uncheck the
        // others; each handler dereferences all four without a null check, so the layout must
        // contain every one of them.
        this.fourToggle = (ToggleButton) parent.findView(R.id.activity_new_league_knockout_step_one_toggle_button_four);
        this.eightToggle = (ToggleButton) parent.findView(R.id.activity_new_league_knockout_step_one_toggle_button_eight);
        this.sixteenToggle = (ToggleButton) parent.findView(R.id.activity_new_league_knockout_step_one_toggle_button_sixteen);
        this.thirtyTwoToggle = (ToggleButton) parent.findView(R.id.activity_new_league_knockout_step_one_toggle_button_thirty_two);
        roundsView = (AppCompatTextView) parent.findView(R.id.activity_new_league_knockout_step_one_text_view_rounds);
        this.nextButton = (CustomButton) parent.findView(R.id.activity_new_league_knockout_step_one_button_next);
        this.saveButton = (CustomButton) parent.findView(R.id.activity_new_league_knockout_step_one_button_save);
        errorView = (ErrorView) parent.findView(R.id.activity_new_league_knockout_step_one_error_view);
        progressBar = (ContentLoadingProgressBar) parent.findView(R.id.activity_new_league_knockout_step_one_progress_bar);
        defaultDataGroup = (Group) parent.findView(R.id.activity_new_league_knockout_step_one_group_default_data_content);
        privacyErrorView = (AppCompatTextView) parent.findView(R.id.privacyChooserError);
        this.privacyRadioGroup = (RadioGroup) parent.findView(R.id.privacyChooserRadioGroup);
        publicRadio = (RadioButton) parent.findView(R.id.privacyChooserRadioButtonPublic);
        moderatedRadio = (RadioButton) parent.findView(R.id.privacyChooserRadioButtonModerated);
        privateRadio = (RadioButton) parent.findView(R.id.privacyChooserRadioButtonPrivate);
        captainRadioGroup = (RadioGroup) parent.findView(R.id.captainChooserRadioGroup);
        captainEnabledRadio = (RadioButton) parent.findView(R.id.captainChooserRadioButtonCaptainEnabled);
        captainDisabledRadio = (RadioButton) parent.findView(R.id.captainChooserRadioButtonCaptainDisabled);
        captainErrorView = (AppCompatTextView) parent.findView(R.id.captainChooserErrorMessage);
        captainKnowMore = (AppCompatTextView) parent.findView(R.id.captainChooserKnowMore);
        observationKnowMore = (TextView) parent.findView(R.id.activity_new_league_knockout_step_one_text_view_observation_know_more);
        // Each toggle handler checks only its own button, which makes the group act like a single
        // choice, then stores the matching integer resource in rounds before passing it to
        // showRounds.
        View fourToggle = this.fourToggle;
        if (fourToggle != null) {
            fourToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    NewLeagueKnockoutStepOneActivity_ activity = NewLeagueKnockoutStepOneActivity_.this;
                    activity.fourToggle.setChecked(true);
                    activity.eightToggle.setChecked(false);
                    activity.sixteenToggle.setChecked(false);
                    activity.thirtyTwoToggle.setChecked(false);
                    // The assignment inside the call keeps rounds and the displayed value in step;
                    // rounds is also saved in onSaveInstanceState, so the choice survives
                    // recreation.
                    activity.showRounds(activity.rounds = activity.getResources()
                            .getInteger(R.integer.number_two));
                }
            });
        }
        View eightToggle = this.eightToggle;
        if (eightToggle != null) {
            eightToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    NewLeagueKnockoutStepOneActivity_ activity = NewLeagueKnockoutStepOneActivity_.this;
                    activity.fourToggle.setChecked(false);
                    activity.eightToggle.setChecked(true);
                    activity.sixteenToggle.setChecked(false);
                    activity.thirtyTwoToggle.setChecked(false);
                    activity.showRounds(activity.rounds = activity.getResources()
                            .getInteger(R.integer.number_three));
                }
            });
        }
        View sixteenToggle = this.sixteenToggle;
        if (sixteenToggle != null) {
            sixteenToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    NewLeagueKnockoutStepOneActivity_ activity = NewLeagueKnockoutStepOneActivity_.this;
                    activity.fourToggle.setChecked(false);
                    activity.eightToggle.setChecked(false);
                    activity.sixteenToggle.setChecked(true);
                    activity.thirtyTwoToggle.setChecked(false);
                    activity.showRounds(activity.rounds = activity.getResources()
                            .getInteger(R.integer.number_four));
                }
            });
        }
        View thirtyTwoToggle = this.thirtyTwoToggle;
        if (thirtyTwoToggle != null) {
            thirtyTwoToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    NewLeagueKnockoutStepOneActivity_ activity = NewLeagueKnockoutStepOneActivity_.this;
                    activity.fourToggle.setChecked(false);
                    activity.eightToggle.setChecked(false);
                    activity.sixteenToggle.setChecked(false);
                    activity.thirtyTwoToggle.setChecked(true);
                    activity.showRounds(activity.rounds = activity.getResources()
                            .getInteger(R.integer.number_five));
                }
            });
        }
        // Continue runs every validator before testing any flag, so all error messages show
        // together instead of stopping at the first failure.
        View nextButton = this.nextButton;
        if (nextButton != null) {
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    LorveMexBaseActivity activity = NewLeagueKnockoutStepOneActivity_.this;
                    // validateName, validateDescription and validatePrivacy set nameValid,
                    // descriptionValid and privacyValid, which the test below reads.
                    activity.validateName();
                    activity.validateDescription();
                    activity.validatePrivacy();
                    // getCheckedRadioButtonId returns -1 when no radio button in the group is
                    // checked, so the captain is valid only once one option is picked.
                    int checkedRadioButtonId = activity.captainRadioGroup.getCheckedRadioButtonId();
                    int visible = 0;
                    boolean captainChosen;
                    if (checkedRadioButtonId != -1) {
                        captainChosen = true;
                    } else {
                        captainChosen = false;
                    }
                    activity.captainValid = captainChosen;
                    // Visibility 8 is View.GONE and 0 is View.VISIBLE: the captain error hides
                    // when a choice exists and shows otherwise.
                    activity.captainErrorView.setVisibility(captainChosen ? 8 : visible);
                    activity.updateButtonsState();
                    // Only when all four flags hold does the flow move on to checkNameAndContinue.
                    if (activity.nameValid && activity.descriptionValid && activity.privacyValid & activity.captainValid) {
                        activity.checkNameAndContinue();
                    }
                }
            });
        }
        // Save validates the same fields as continue except the captain, so a captain choice is
        // not needed here.
        View saveButton = this.saveButton;
        if (saveButton != null) {
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    LorveMexBaseActivity activity = NewLeagueKnockoutStepOneActivity_.this;
                    activity.validateName();
                    activity.validateDescription();
                    activity.validatePrivacy();
                    activity.updateButtonsState();
                    if (activity.nameValid && activity.descriptionValid && activity.privacyValid) {
                        // The league's stored name is compared with the typed text; Objects.equals
                        // treats two nulls as equal and a null against text as different.
                        String name = activity.league.getName();
                        String typedName = activity.nameEditText.getEditableText().toString();
                        Pattern pattern = NamePatterns.NAME_PATTERN;
                        // A renamed league goes through the name check, otherwise it is saved directly
                        if (!Objects.equals(name, typedName)) {
                            activity.checkNameAndContinue();
                        } else {
                            activity.saveLeague();
                        }
                    }
                }
            });
        }
        // The name field is found again by the same id as nameEditText so a watcher can revalidate
        // on every edit and keep the buttons in sync.
        TextView nameView = (TextView) parent.findView(R.id.activity_new_league_knockout_step_one_edit_text_name);
        if (nameView != null) {
            nameView.addTextChangedListener(new TextWatcher() {
                @Override
                public final void afterTextChanged(Editable editable) {
                    LorveMexBaseActivity activity = NewLeagueKnockoutStepOneActivity_.this;
                    activity.validateName();
                    activity.updateButtonsState();
                }

                @Override
                public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

                @Override
                public final void onTextChanged(CharSequence sequence, int start, int before, int count) {}
            });
        }
        // The description watcher revalidates, refreshes the buttons and updates the
        // remaining-characters counter on each change.
        TextView descriptionView = (TextView) parent.findView(R.id.activity_new_league_knockout_step_one_edit_text_description);
        if (descriptionView != null) {
            descriptionView.addTextChangedListener(new TextWatcher() {
                @Override
                public final void afterTextChanged(Editable editable) {
                    NewLeagueKnockoutStepOneActivity_ activity = NewLeagueKnockoutStepOneActivity_.this;
                    int length = editable.toString().length();
                    // Remaining is the integer resource minus the current text length; for
                    // example, 30 typed characters show the resource value less 30.
                    int remaining = activity.getResources()
                            .getInteger(R.integer.number_one_hundred_fifty)
                            - editable.toString().length();
                    activity.validateDescription();
                    activity.updateButtonsState();
                    activity.lengthView.setText(activity.getString(R.string.activity_new_league_knockout_step_one_text_view_length,
                            Integer.valueOf(remaining)));
                    // The counter turns red when the text length is exactly 150 and uses gray for
                    // every other length.
                    activity.lengthView.setTextColor(ColorResolver.getColor(activity,
                            length == 150 ? R.color.red_01_100
                            : R.color.gray_02_100));
                }

                @Override
                public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

                @Override
                public final void onTextChanged(CharSequence sequence, int start, int before, int count) {}
            });
        }
        // The presenter and editMode are read into locals before the setup steps that follow.
        KnockoutPresenter presenter = this.presenter;
        boolean isEditMode = editMode;
        // Setting presenter.view to this first is what makes the casts of presenter.view below
        // yield this activity.
        presenter.view = this;
        // The toolbar becomes the action bar; the title then depends on editMode, with the edit
        // title used when editing an existing league.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            int titleRes;
            if (!editMode) {
                titleRes = R.string.activity_new_league_knockout_step_one_title_create;
            } else {
                titleRes = R.string.activity_new_league_knockout_step_one_title_edit;
            }
            setTitle(titleRes);
            getSupportActionBar().o(true);
            getSupportActionBar().r(getString(R.string.back));
            getSupportActionBar().w(titleRes);
        }
        // The activity itself listens for focus changes on both text fields.
        LorveMexBaseActivity focusTarget = (LorveMexBaseActivity) presenter.view;
        focusTarget.nameEditText.setOnFocusChangeListener(focusTarget);
        focusTarget.descriptionEditText.setOnFocusChangeListener(focusTarget);
        LorveMexBaseActivity privacyTarget = (LorveMexBaseActivity) presenter.view;
        // Each privacy radio button gets its label through setupRadioButton before the group
        // listener is attached.
        privacyTarget.setupRadioButton(R.string.activity_new_league_classic_text_view_public, privacyTarget.publicRadio);
        privacyTarget.setupRadioButton(R.string.activity_new_league_classic_text_view_moderate, privacyTarget.moderatedRadio);
        privacyTarget.setupRadioButton(R.string.activity_new_league_classic_text_view_private, privacyTarget.privateRadio);
        // The privacy group reports check changes through PrivacyCheckedListener, built with this
        // activity and 0.
        privacyTarget.privacyRadioGroup.setOnCheckedChangeListener(new PrivacyCheckedListener(privacyTarget, 0));
        LorveMexBaseActivity lengthTarget = (LorveMexBaseActivity) presenter.view;
        // Before any typing, the counter shows the full integer resource value as the remaining
        // count.
        lengthTarget.lengthView.setText(lengthTarget.getString(R.string.activity_new_league_knockout_step_one_text_view_length,
                Integer.valueOf(lengthTarget.getResources().getInteger(R.integer.number_one_hundred_fifty))));
        LorveMexBaseActivity captainTarget = (LorveMexBaseActivity) presenter.view;
        captainTarget.setupRadioButton(R.string.activity_new_league_classic_text_view_captain_enabled, captainTarget.captainEnabledRadio);
        captainTarget.setupRadioButton(R.string.activity_new_league_classic_text_view_captain_disabled, captainTarget.captainDisabledRadio);
        // The captain radio buttons are set up the same way as the privacy ones, with check
        // changes going to CaptainCheckedListener.
        captainTarget.captainRadioGroup.setOnCheckedChangeListener(new CaptainCheckedListener(captainTarget));
        // The captain know-more text opens through KnowMoreClickListener, built with this activity
        // and 1.
        captainTarget.captainKnowMore.setOnClickListener(new KnowMoreClickListener(captainTarget, 1));
        Navigator navigator = presenter.navigator;
        // A page view is tracked once per binding, with the manage path in edit mode and the
        // create path otherwise.
        if (isEditMode) {
            navigator.trackPage("#!/mata-mata/gerenciar/detalhes");
        } else {
            navigator.trackPage("#!/mata-mata/criar/detalhes");
        }
    }

    /**
     * Handles the result of a later step started from here.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only this request code together with this result code is handled; any other pair leaves
        // the activity open. The intent is read without a null check, so that result must carry
        // data.
        if (requestCode == 4040 && resultCode == 7622) {
            finish();
            // The slug from the result is passed to the navigator, which opens the created league
            // after this activity has been told to finish.
            String stringExtra = intent.getStringExtra("CREATION_RESULT_SLUG_EXTRA");
            ElravexNavigator.INSTANCE.openLeagueCreated(stringExtra, this, true);
        }
    }

    /**
     * Order matters: the notifier swap and registration come first, then services and presenter,
     * then intent extras, then the saved bundle, then the base setup and finally the layout.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        // Register this activity for view injection, restoring the previous notifier afterwards
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(activityInjector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The input method manager is fetched through the "input_method" system service name.
        inputMethodManager = (InputMethodManager) getSystemService("input_method");
        presenter = new KnockoutPresenter(this);
        new ArrayList<>();
        // Intent extras are read before the bundle, so on recreation the saved values overwrite
        // league, editMode and currentRound taken from the intent.
        readIntentExtras();
        // A non-null bundle means recreation; every key here must match one written in
        // onSaveInstanceState, and a missing boolean or int comes back as false or 0.
        if (bundle != null) {
            league = (LeagueVO) bundle.getSerializable("leagueVO");
            editMode = bundle.getBoolean("editMode");
            userSelect = bundle.getBoolean("userSelect");
            nameValid = bundle.getBoolean("nameValid");
            descriptionValid = bundle.getBoolean("descriptionValid");
            privacyValid = bundle.getBoolean("privacyValid");
            startDate = bundle.getString("startDate");
            endDate = bundle.getString("endDate");
            // The round list is restored through an unchecked cast of the serialized value.
            roundVOList = (ArrayList) bundle.getSerializable("roundVOList");
            rounds = bundle.getInt("rounds");
            currentRound = bundle.getInt("currentRound");
            captainValid = bundle.getBoolean("captainValid");
        }
        // the current notifier is reset only after super.onCreate returns, so the base class setup still runs
        // with activityInjector registered.
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last triggers injectViews through the overridden setContentView,
        // after all state above is in place.
        setContentView(R.layout.activity_new_league_knockout_step_one);
    }

    /**
     * Writes each piece of step state that onCreate restores, under the same keys.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putSerializable("leagueVO", league);
        bundle.putBoolean("editMode", editMode);
        bundle.putBoolean("userSelect", userSelect);
        bundle.putBoolean("nameValid", nameValid);
        bundle.putBoolean("descriptionValid", descriptionValid);
        bundle.putBoolean("privacyValid", privacyValid);
        bundle.putString("startDate", startDate);
        bundle.putString("endDate", endDate);
        bundle.putSerializable("roundVOList", roundVOList);
        bundle.putInt("rounds", rounds);
        bundle.putInt("currentRound", currentRound);
        bundle.putBoolean("captainValid", captainValid);
    }

    /**
     * Each field changes only when its key exists in the extras, so an absent key keeps the
     * current value, and a null extras bundle changes nothing.
     */
    public final void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("EXTRA_LEAGUE")) {
                league = (LeagueVO) extras.getSerializable("EXTRA_LEAGUE");
            }
            if (extras.containsKey("extra_edit_mode")) {
                editMode = extras.getBoolean("extra_edit_mode");
            }
            if (extras.containsKey("EXTRA_CURRENT_ROUND")) {
                currentRound = extras.getInt("EXTRA_CURRENT_ROUND");
            }
        }
    }

    /**
     * Each setContentView overload calls the parent first and then notifies activityInjector, so
     * views are bound only once the new content exists.
     */
    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        activityInjector.notifyViewChanged(this);
    }

    /**
     * A replacement intent is re-read at once, updating league, editMode and currentRound from its
     * extras.
     */
    @Override
    public final void setIntent(Intent intent) {
        super.setIntent(intent);
        readIntentExtras();
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        activityInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        activityInjector.notifyViewChanged(this);
    }

    /**
     * Delegates to findViewById, which returns null for an id not in the current content; the
     * result type is inferred from the caller's target.
     */
    @Override
    public final <T extends View> T findView(int id) {
        return findViewById(id);
    }
}
