/*
 * Sets up the cup step of league creation and editing, with the same notifier flow as step one.
 * onCreate makes a fresh notifier current while init_ registers the activity, fetches the
 * animation helper, presenter and font helper, reads extras and applies saved state. Then the base
 * onCreate runs and the layout is set. The layout change makes onViewChanged bind the pager, the
 * page indicator, the cup and colour image views, and the status and toolbar views. It then
 * attaches the back, create and save clicks and runs afterViews. editMode is kept across
 * recreation, while the league object comes from the intent each time.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import java.io.Serializable;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.CreateLeagueVO;
import br.com.ralratro.cartolafc.presentation.presenter.NewLeagueStepTwoPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomAnimationsImpl_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomButton;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated-style subclass, as the other screens' X_ classes: injects the animations, the presenter and the fonts,
 * reads the league and edit-mode extras (edit mode kept in instance state), sets the cup step's layout and binds its
 * views and clicks.
 */
public final class NewLeagueStepTwoActivity_
    extends NewLeagueStepTwoActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Same string as step one's CREATE_LEAGUE_EXTRA, so the league object moves between the two
     * steps under one key.
     */
    public final static String CREATE_LEAGUE_VO_EXTRA = "NEW_LEAGUE_STEP_TWO_INFO_OBJECT";
    /**
     * Matches step one's edit-mode key as well.
     */
    public final static String EDIT_MODE_EXTRA = "SETTINGS_EDIT_MODE";

    /**
     * Made current only around init_, so the activity registers here. Each setContentView override
     * then notifies it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // All injected fields, extras and the restored flag are set before super.onCreate.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_new_league_step_two);
    }

    private void init_(Bundle savedInstanceState) {
        // Registering here works only because onCreate made this instance's notifier current just
        // before.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        customAnimations = CustomAnimationsImpl_.getInstance_(this);
        newLeagueStepTwoPresenter = NewLeagueStepTwoPresenterImpl_.getInstance_(this);
        fontTypeImpl = FontTypeImpl_.getInstance_(this);
        injectExtras_();
        // Runs after injectExtras_, so a saved editMode wins over the intent's flag after
        // recreation.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast. A mismatched view type fails with ClassCastException where the result is
        // assigned.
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
        // Only editMode is saved here. createLeagueVO is taken from the intent again through
        // injectExtras_.
        bundle.putBoolean("editMode", editMode);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // First launch passes null, leaving editMode as the intent set it.
        if (savedInstanceState == null) {
            return;
        }
        editMode = savedInstanceState.getBoolean("editMode");
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout leaves its field null. Only the three clickable views are
        // null-checked before listeners are attached.
        this.viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.activity_new_league_step_two_viewpager));
        this.pageIndicator = ((CirclePageIndicator) hasViews.internalFindViewById(R.id.activity_new_league_step_two_indicator));
        this.appCompatButtonCreate = ((CustomButton) hasViews.internalFindViewById(R.id.activity_new_league_step_two_button_create));
        // The cup and selected-cup image views get no click listener here.
        this.buttonGoldCup = ((AppCompatImageView) hasViews.internalFindViewById(R.id.activity_new_league_step_two_button_gold));
        this.buttonSilverCup = ((AppCompatImageView) hasViews.internalFindViewById(R.id.activity_new_league_step_two_button_silver));
        this.buttonBronzeCup = ((AppCompatImageView) hasViews.internalFindViewById(R.id.activity_new_league_step_two_button_bronze));
        this.buttonGoldCupSelected = ((AppCompatImageView) hasViews.internalFindViewById(R.id.activity_new_league_step_two_button_gold_selected));
        this.buttonSilverCupSelected = ((AppCompatImageView) hasViews.internalFindViewById(R.id.activity_new_league_step_two_button_silver_selected));
        this.buttonBronzeCupSelected = ((AppCompatImageView) hasViews.internalFindViewById(R.id.activity_new_league_step_two_button_bronze_selected));
        this.appCompatImageViewSteps = ((AppCompatImageView) hasViews.internalFindViewById(R.id.activity_new_league_step_two_imageview_status));
        this.appCompatTextViewCupTitle = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_new_league_step_two_textview_cup_type));
        this.appCompatTextViewCupColorTitle = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_new_league_step_two_textview_decoration_color));
        this.appCompatButtonSave = ((CustomButton) hasViews.internalFindViewById(R.id.activity_new_league_step_two_button_save));
        this.appCompatTextViewTitleToolbar = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_toolbar_title));
        this.imageViewBackToolbar = ((ImageView) hasViews.internalFindViewById(R.id.view_toolbar_image_view_back));
        if (this.imageViewBackToolbar != null) {
            this.imageViewBackToolbar.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    NewLeagueStepTwoActivity_.this.clickButtonBack();
                }
            });
        }
        if (this.appCompatButtonCreate != null) {
            this.appCompatButtonCreate.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    NewLeagueStepTwoActivity_.this.clickCreate();
                }
            });
        }
        if (this.appCompatButtonSave != null) {
            this.appCompatButtonSave.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    NewLeagueStepTwoActivity_.this.clickSaveEdits();
                }
            });
        }
        // Runs after every field and listener above is in place.
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // Keys absent from the extras leave the fields unchanged rather than resetting them.
            if (extras_.containsKey(CREATE_LEAGUE_VO_EXTRA)) {
                createLeagueVO = ((CreateLeagueVO) extras_.getSerializable(CREATE_LEAGUE_VO_EXTRA));
            }
            if (extras_.containsKey(EDIT_MODE_EXTRA)) {
                editMode = extras_.getBoolean(EDIT_MODE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Overwrites only the extras the new intent carries. An intent with only the league object
        // keeps the current editMode.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<NewLeagueStepTwoActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, NewLeagueStepTwoActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), NewLeagueStepTwoActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The fragment path returns the result to the fragment. A non-activity context starts
            // the screen without any result.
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

        public NewLeagueStepTwoActivity_.IntentBuilder_ createLeagueVO(CreateLeagueVO createLeagueVO) {
            // The cast selects the Serializable extra overload, matching the getSerializable read
            // in injectExtras_.
            return super.extra(CREATE_LEAGUE_VO_EXTRA, ((Serializable) createLeagueVO));
        }

        public NewLeagueStepTwoActivity_.IntentBuilder_ editMode(boolean editMode) {
            // Boolean extra under the edit-mode key shared with step one.
            return super.extra(EDIT_MODE_EXTRA, editMode);
        }
    }
}
