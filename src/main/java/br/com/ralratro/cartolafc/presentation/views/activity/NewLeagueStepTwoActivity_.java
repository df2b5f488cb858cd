/*
 * Sets up the second step of league creation on top of NewLeagueStepTwoActivity. Creation fills
 * the helper and presenter fields, copies the league object and edit flag from the launch extras,
 * and inflates activity_new_league_step_two. Each setContentView override fires the private
 * notifier, whose onViewChanged binds the pager with its circle indicator, the gold, silver and
 * bronze images with their selected overlays, and the buttons, attaches the back, create and save
 * listeners, then calls afterViews. There is no onActivityResult override, so results are handled
 * by the parent alone.
 */
package br.com.ralratro.cartolafc.presentation.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.analytics.AnalyticsHelper;
import br.com.ralratro.cartolafc.common.custom.CustomButton;
import br.com.ralratro.cartolafc.common.custom.ErrorViewHelper;
import br.com.ralratro.cartolafc.common.tracking.AnalyticsTracker;
import br.com.ralratro.cartolafc.domain.SessionHelper;
import br.com.ralratro.cartolafc.model.entities.CreateLeagueVO;
import br.com.ralratro.cartolafc.presentation.presenter.NewLeagueStepTwoPresenter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import com.viewpagerindicator.CirclePageIndicator;

public final class NewLeagueStepTwoActivity_
    extends NewLeagueStepTwoActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives this activity's view callbacks; the setContentView overrides notify it directly
     * after the content changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    /**
     * Runs while this activity's notifier is installed, so the registration targets it. The
     * presenter, helpers and extras are all in place before the parent's onCreate.
     */
    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        analyticsTracker = AnalyticsTracker.getInstance(this);
        errorViewHelper = ErrorViewHelper.getInstance(this);
        newLeagueStepTwoPresenter = NewLeagueStepTwoPresenter.getInstance(this);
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
        // Restores the previously installed notifier after the parent's creation.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating through the override reaches onViewChanged, which binds the views and then
        // runs afterViews.
        setContentView(R.layout.activity_new_league_step_two);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The notify follows the super call so the views exist when they are looked up. Each call
        // binds every field again and runs afterViews again.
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

    public static NewLeagueStepTwoActivityIntentBuilder intentBuilder(Context context) {
        return new NewLeagueStepTwoActivityIntentBuilder(context);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        toolbarBack = ((ImageView) finder.findViewById(R.id.view_toolbar_image_view_back));
        toolbarTitle = ((AppCompatTextView) finder.findViewById(R.id.view_toolbar_title));
        viewPager = ((ViewPager) finder.findViewById(R.id.activity_new_league_step_two_viewpager));
        statusImage = ((AppCompatImageView) finder.findViewById(R.id.activity_new_league_step_two_imageview_status));
        indicator = ((CirclePageIndicator) finder.findViewById(R.id.activity_new_league_step_two_indicator));
        cupTypeText = ((AppCompatTextView) finder.findViewById(R.id.activity_new_league_step_two_textview_cup_type));
        decorationColorText = ((AppCompatTextView) finder.findViewById(R.id.activity_new_league_step_two_textview_decoration_color));
        goldButton = ((AppCompatImageView) finder.findViewById(R.id.activity_new_league_step_two_button_gold));
        silverButton = ((AppCompatImageView) finder.findViewById(R.id.activity_new_league_step_two_button_silver));
        bronzeButton = ((AppCompatImageView) finder.findViewById(R.id.activity_new_league_step_two_button_bronze));
        goldSelected = ((AppCompatImageView) finder.findViewById(R.id.activity_new_league_step_two_button_gold_selected));
        silverSelected = ((AppCompatImageView) finder.findViewById(R.id.activity_new_league_step_two_button_silver_selected));
        bronzeSelected = ((AppCompatImageView) finder.findViewById(R.id.activity_new_league_step_two_button_bronze_selected));
        createButton = ((CustomButton) finder.findViewById(R.id.activity_new_league_step_two_button_create));
        saveButton = ((CustomButton) finder.findViewById(R.id.activity_new_league_step_two_button_save));
        if (toolbarBack != null) {
            toolbarBack.setOnClickListener(new NewLeagueStepTwoBackClickListener(this));
        }
        if (createButton != null) {
            createButton.setOnClickListener(new NewLeagueStepTwoCreateClickListener(this));
        }
        if (saveButton != null) {
            saveButton.setOnClickListener(new NewLeagueStepTwoSaveClickListener(this));
        }
        // Called after every field and listener is set, including nulls for views the layout
        // lacks.
        afterViews();
    }

    /**
     * A key overwrites its field only when present, so an intent without extras keeps the earlier
     * stepTwoInfo and settingsEditMode. A value of another type under the league key makes the
     * CreateLeagueVO cast throw ClassCastException.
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
        // Re-reading after super.setIntent makes the new intent's extras replace the stored
        // values, key by key.
        readIntentExtras();
    }
}
