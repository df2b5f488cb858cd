/*
 * Sets up the first step of league creation on top of NewLeagueStepOneActivity. Creation fills the
 * presenter and helper fields, copies the league object and edit flag from the launch extras, and
 * inflates activity_new_league_step_one. Each setContentView override fires the private notifier,
 * whose onViewChanged binds the four team-count toggle buttons, the name and description inputs,
 * the labels and buttons, attaches the next, save and back listeners, then calls afterViews. A
 * result with request code 3342 goes to handleResult with the intent as received.
 */
package br.com.ralratro.cartolafc.presentation.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.ToggleButton;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.analytics.AnalyticsHelper;
import br.com.ralratro.cartolafc.common.custom.CustomButton;
import br.com.ralratro.cartolafc.common.custom.ErrorViewHelper;
import br.com.ralratro.cartolafc.common.tracking.AnalyticsTracker;
import br.com.ralratro.cartolafc.domain.SessionHelper;
import br.com.ralratro.cartolafc.model.entities.CreateLeagueVO;
import br.com.ralratro.cartolafc.presentation.presenter.NewLeagueStepOnePresenter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewLeagueStepOneActivity_
    extends NewLeagueStepOneActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Target of the view callbacks; the setContentView overrides notify it directly once the
     * content is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    /**
     * Runs while this activity's notifier is installed, so registering this listener attaches it
     * to that notifier. The presenter and helpers are set before the parent's onCreate can use
     * them.
     */
    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        newLeagueStepOnePresenter = NewLeagueStepOnePresenter.getInstance(this);
        analyticsTracker = AnalyticsTracker.getInstance(this);
        errorViewHelper = ErrorViewHelper.getInstance(this);
        analyticsHelper = AnalyticsHelper.getInstance(this);
        sessionHelper = SessionHelper.getInstance(this);
        readIntentExtras();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views found while the base class is created are reported to this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier once the parent's creation is done.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflation through the override reaches onViewChanged, so the step views are bound and
        // afterViews runs right here.
        setContentView(R.layout.activity_new_league_step_one);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout has to be set before the notify so the lookups in onViewChanged find the
        // views. Every call binds again and runs afterViews again.
        super.setContentView(layoutResID);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    public static NewLeagueStepOneActivityIntentBuilder intentBuilder(Context context) {
        return new NewLeagueStepOneActivityIntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        fourButton = ((ToggleButton) finder.findViewById(R.id.activity_new_league_step_one_button_four));
        statusImage = ((AppCompatImageView) finder.findViewById(R.id.activity_new_league_step_one_imageview_status));
        eightButton = ((ToggleButton) finder.findViewById(R.id.activity_new_league_step_one_button_eight));
        sixteenButton = ((ToggleButton) finder.findViewById(R.id.activity_new_league_step_one_button_sixteen));
        thirtyTwoButton = ((ToggleButton) finder.findViewById(R.id.activity_new_league_step_one_button_thirty_two));
        toolbarTitle = ((AppCompatTextView) finder.findViewById(R.id.view_toolbar_title));
        toolbarBack = ((ImageView) finder.findViewById(R.id.view_toolbar_image_view_back));
        roundsText = ((AppCompatTextView) finder.findViewById(R.id.activity_new_league_step_one_textview_rounds));
        nameEditText = ((AppCompatEditText) finder.findViewById(R.id.view_league_name_description_edittext_league_name));
        descriptionEditText = ((AppCompatEditText) finder.findViewById(R.id.view_league_name_description_edittext_league_description));
        errorName = ((AppCompatTextView) finder.findViewById(R.id.view_league_name_description_error_name));
        errorDescription = ((AppCompatTextView) finder.findViewById(R.id.view_league_name_description_error_description));
        contentScroll = ((ScrollView) finder.findViewById(R.id.activity_new_league_step_one_content_data));
        charIndicator = ((AppCompatTextView) finder.findViewById(R.id.view_league_name_description_textview_description_char_indicator));
        leagueNameText = ((AppCompatTextView) finder.findViewById(R.id.view_league_name_description_league_name));
        leagueDescriptionText = ((AppCompatTextView) finder.findViewById(R.id.view_league_name_description_textview_league_description));
        teamsCountText = ((AppCompatTextView) finder.findViewById(R.id.activity_new_league_step_one_textview_number_teams));
        observationText = ((AppCompatTextView) finder.findViewById(R.id.activity_new_league_step_one_textview_observation));
        nextButton = ((CustomButton) finder.findViewById(R.id.activity_new_league_step_one_button_next));
        // Both next and save buttons are bound and both get listeners when found.
        saveButton = ((CustomButton) finder.findViewById(R.id.activity_new_league_step_one_button_save));
        if (nextButton != null) {
            nextButton.setOnClickListener(new NewLeagueStepOneNextClickListener(this));
        }
        if (saveButton != null) {
            saveButton.setOnClickListener(new NewLeagueStepOneSaveClickListener(this));
        }
        if (toolbarBack != null) {
            toolbarBack.setOnClickListener(new NewLeagueStepOneBackClickListener(this));
        }
        // Runs after every binding and listener, so it sees the final state of the fields.
        afterViews();
    }

    /**
     * Only present keys overwrite fields. The league object is read from
     * NEW_LEAGUE_STEP_TWO_INFO_OBJECT, the same key the step-two screen reads, and a value of
     * another type there makes the CreateLeagueVO cast throw ClassCastException.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("NEW_LEAGUE_STEP_TWO_INFO_OBJECT")) {
                stepTwoInfo = ((CreateLeagueVO) extras.getSerializable("NEW_LEAGUE_STEP_TWO_INFO_OBJECT"));
            }
            if (extras.containsKey("SETTINGS_EDIT_MODE")) {
                settingsEditMode = extras.getBoolean("SETTINGS_EDIT_MODE");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // After super.setIntent, getIntent returns the new intent, so its extras replace the
        // stored values key by key.
        readIntentExtras();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parent's handling runs first; only request code 3342 is routed on from here.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3342: {
                // The intent is forwarded unchanged and may be null when the started screen
                // returned no data.
                handleResult(resultCode, data);
                break;
            }
        }
    }
}
