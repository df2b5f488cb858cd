/*
 * Sets up the classic-league form on top of NewLeagueClassicActivity. Creation fills the tracking,
 * error, session, adapter and presenter fields, copies the league object and edit flag from the
 * launch extras, and inflates activity_new_league_classic. Each setContentView override fires the
 * private notifier, whose onViewChanged binds the name and description inputs, error labels, type
 * spinner and buttons, attaches the create, back and save listeners, then calls afterViews. A
 * result with request code 3342 goes to handleResult with the intent as received.
 */
package br.com.ralratro.cartolafc.presentation.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.analytics.AnalyticsHelper;
import br.com.ralratro.cartolafc.common.custom.CustomButton;
import br.com.ralratro.cartolafc.common.custom.ErrorViewHelper;
import br.com.ralratro.cartolafc.common.tracking.AnalyticsTracker;
import br.com.ralratro.cartolafc.domain.SessionHelper;
import br.com.ralratro.cartolafc.model.entities.CreateLeagueVO;
import br.com.ralratro.cartolafc.presentation.presenter.NewLeagueClassicPresenter;
import br.com.ralratro.cartolafc.presentation.views.adapter.NewLeagueClassicAdapter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewLeagueClassicActivity_
    extends NewLeagueClassicActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives this activity's view callbacks; the setContentView overrides notify it directly
     * once the content is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    /**
     * Runs while this activity's notifier is installed, so the listener registration lands on it.
     * The fields and extras are set before the parent's onCreate runs.
     */
    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        analyticsTracker = AnalyticsTracker.getInstance(this);
        errorViewHelper = ErrorViewHelper.getInstance(this);
        analyticsHelper = AnalyticsHelper.getInstance(this);
        sessionHelper = SessionHelper.getInstance(this);
        newLeagueClassicAdapter = NewLeagueClassicAdapter.getInstance(this);
        newLeagueClassicPresenter = NewLeagueClassicPresenter.getInstance((Context) this);
        readIntentExtras();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views found while the base class is created are reported to this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the notifier that was installed before creation, so registrations made later
        // elsewhere are not sent here.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating through the override triggers onViewChanged, which binds the form views and
        // then runs afterViews.
        setContentView(R.layout.activity_new_league_classic);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifying after the super call ensures the views can be found. Every call binds all
        // fields again and runs afterViews again.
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

    public static NewLeagueClassicActivityIntentBuilder intentBuilder(Context context) {
        return new NewLeagueClassicActivityIntentBuilder(context);
    }

    /**
     * A view missing from the layout leaves its field null and gets no listener. Only the create,
     * back and save controls receive click listeners; the inputs and labels are just bound.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        toolbarTitle = ((AppCompatTextView) finder.findViewById(R.id.view_toolbar_title));
        // Here toolbarBack is the back image itself, so the back listener attaches to it directly.
        toolbarBack = ((ImageView) finder.findViewById(R.id.view_toolbar_image_view_back));
        leagueNameEditText = ((AppCompatEditText) finder.findViewById(R.id.view_league_name_description_edittext_league_name));
        descriptionEditText = ((AppCompatEditText) finder.findViewById(R.id.view_league_name_description_edittext_league_description));
        nameDescriptionLayout = ((LinearLayoutCompat) finder.findViewById(R.id.include_name_description));
        errorName = ((AppCompatTextView) finder.findViewById(R.id.view_league_name_description_error_name));
        errorDescription = ((AppCompatTextView) finder.findViewById(R.id.view_league_name_description_error_description));
        privacyText = ((AppCompatTextView) finder.findViewById(R.id.activity_new_league_classic_textview_privacy));
        charIndicator = ((AppCompatTextView) finder.findViewById(R.id.view_league_name_description_textview_description_char_indicator));
        contentScroll = ((ScrollView) finder.findViewById(R.id.activity_new_league_classic_content_scroll));
        leagueNameText = ((AppCompatTextView) finder.findViewById(R.id.view_league_name_description_league_name));
        typeSpinner = ((AppCompatSpinner) finder.findViewById(R.id.activity_new_league_classic_spinner_type));
        leagueDescriptionText = ((AppCompatTextView) finder.findViewById(R.id.view_league_name_description_textview_league_description));
        createButton = ((CustomButton) finder.findViewById(R.id.activity_new_league_classic_button_create));
        saveButton = ((CustomButton) finder.findViewById(R.id.activity_new_league_classic_button_save));
        if (createButton != null) {
            createButton.setOnClickListener(new NewLeagueClassicCreateClickListener(this));
        }
        if (toolbarBack != null) {
            toolbarBack.setOnClickListener(new NewLeagueClassicBackClickListener(this));
        }
        if (saveButton != null) {
            saveButton.setOnClickListener(new NewLeagueClassicSaveClickListener(this));
        }
        // Called after all bindings, so it sees the final field values, including nulls for absent
        // views.
        afterViews();
    }

    /**
     * A key overwrites its field only when present; otherwise leagueInfo and settingsEditMode keep
     * their current values. A value stored under the league key that is not a CreateLeagueVO makes
     * the cast throw ClassCastException.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("NEW_LEAGUE_CLASSIC_INFO_OBJECT")) {
                leagueInfo = ((CreateLeagueVO) extras.getSerializable("NEW_LEAGUE_CLASSIC_INFO_OBJECT"));
            }
            if (extras.containsKey("SETTINGS_EDIT_MODE")) {
                settingsEditMode = extras.getBoolean("SETTINGS_EDIT_MODE");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading after super.setIntent lets a new intent's extras replace the stored values,
        // key by key.
        readIntentExtras();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The intent is passed on unchanged and may be null, for example when the started
            // screen set no result data; handleResult has to cope with that.
            case 3342: {
                handleResult(resultCode, data);
                break;
            }
        }
    }
}
