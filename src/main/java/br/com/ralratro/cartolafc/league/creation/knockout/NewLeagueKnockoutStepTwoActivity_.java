/*
 * Sets up the second step of creating or editing a knockout league. onCreate reads the league and
 * the edit flag from the intent extras, then from the saved state if there is one. It sets the
 * layout, and each setContentView override then notifies composeOwner so bindViews can look up the
 * views. bindViews attaches the create, save and three cup-colour click handlers, then configures
 * the toolbar and chooses the initial cup and buttons from the edit flag. Every colour click
 * writes into the shared league and redraws the cups at the pager's current page.
 */
package br.com.ralratro.cartolafc.league.creation.knockout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import org.androidannotations.api.view.OnViewChangedNotifier;
import androidx.viewpager.widget.ViewPager;

import animation.SelectedCupAnimation;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;

import com.selvoro.cartolafc.coreview.view.button.CustomButton;

import java.util.ArrayList;

import leaguecreation.NewLeagueKnockoutStepTwoActivity;
import leaguecreation.NewLeagueKnockoutStepTwoPresenter;

import me.relex.circleindicator.CircleIndicator;

import navigation.Navigator;
import viewinjection.ViewFinder;
import viewinjection.ViewInjectionTarget;

public final class NewLeagueKnockoutStepTwoActivity_ extends NewLeagueKnockoutStepTwoActivity implements ViewFinder, ViewInjectionTarget {
    /**
     * Installed as the active notifier during onCreate and notified after every setContentView;
     * this activity registers itself on it.
     */
    public final OnViewChangedNotifier composeOwner = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle bundle) {
        // This activity's notifier is active while the base class is created
        OnViewChangedNotifier abstractInjector = OnViewChangedNotifier.replaceNotifier(this.composeOwner);
        // Registering while composeOwner is the active notifier means later notifyViewChanged
        // calls on composeOwner reach this activity.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The presenter has to exist before the layout is set below, because bindViews reads
        // this.presenter and assigns its view.
        this.presenter = new NewLeagueKnockoutStepTwoPresenter(this);
        readExtras();
        // Saved state wins over intent extras: the extras are read first and then overwritten when
        // the activity is recreated with a bundle.
        if (bundle != null) {
            this.league = (LeagueVO) bundle.getSerializable("leagueVO");
            this.editMode = bundle.getBoolean("editMode");
        }
        super.onCreate(bundle);
        // Restores the previous notifier, so only listeners registered in this window end up on
        // composeOwner.
        OnViewChangedNotifier.replaceNotifier(abstractInjector);
        // Setting the layout goes through the override and notifies composeOwner, so binding
        // happens here, after league and editMode are already known.
        setContentView(R.layout.activity_new_league_knockout_step_two);
    }

    /**
     * Only keys that are present overwrite the fields, so a missing extra leaves league or
     * editMode unchanged; called from onCreate and again from setIntent.
     */
    public final void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("EXTRA_LEAGUE")) {
                this.league = (LeagueVO) extras.getSerializable("EXTRA_LEAGUE");
            }
            if (extras.containsKey("extra_edit_mode")) {
                this.editMode = extras.getBoolean("extra_edit_mode");
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // These keys must match the ones read back in onCreate, or the league and edit flag are
        // lost on recreation.
        bundle.putSerializable("leagueVO", this.league);
        bundle.putBoolean("editMode", this.editMode);
    }

    @Override
    public final void setContentView(int i) {
        super.setContentView(i);
        this.composeOwner.notifyViewChanged(this);
    }

    @Override
    public final void setIntent(Intent intent) {
        // Re-reads the extras so league and editMode follow the new intent; the views are not
        // rebound.
        super.setIntent(intent);
        readExtras();
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.composeOwner.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.composeOwner.notifyViewChanged(this);
    }

    @Override
    public final <T extends View> T findView(int i) {
        // Returns null when the id is not in the current layout, which is why bindViews checks the
        // clickable views before adding listeners.
        return findViewById(i);
    }

    @Override
    public final void bindViews(ViewFinder viewFinder) {
        this.toolbar = (Toolbar) viewFinder.findView(R.id.activity_new_league_knockout_step_two_toolbar);
        this.stepImageView = (AppCompatImageView) viewFinder.findView(R.id.activity_new_league_knockout_step_two_image_view_step);
        this.viewPager = (ViewPager) viewFinder.findView(R.id.activity_new_league_knockout_step_two_view_pager);
        this.circleIndicator = (CircleIndicator) viewFinder.findView(R.id.activity_new_league_knockout_step_two_circle_indicator);
        this.goldImageView = (AppCompatImageView) viewFinder.findView(R.id.activity_new_league_knockout_step_two_image_view_gold);
        this.silverImageView = (AppCompatImageView) viewFinder.findView(R.id.activity_new_league_knockout_step_two_image_view_silver);
        this.bronzeImageView = (AppCompatImageView) viewFinder.findView(R.id.activity_new_league_knockout_step_two_image_view_bronze);
        this.goldSelectedImageView = (AppCompatImageView) viewFinder.findView(R.id.activity_new_league_knockout_step_two_image_view_gold_selected);
        this.silverSelectedImageView = (AppCompatImageView) viewFinder.findView(R.id.activity_new_league_knockout_step_two_image_view_silver_selected);
        this.bronzeSelectedImageView = (AppCompatImageView) viewFinder.findView(R.id.activity_new_league_knockout_step_two_image_view_bronze_selected);
        this.createButton = (CustomButton) viewFinder.findView(R.id.activity_new_league_knockout_step_two_button_create);
        this.saveButton = (CustomButton) viewFinder.findView(R.id.activity_new_league_knockout_step_two_button_save);
        // Each listener is attached only if its view was found, so a layout without a given button
        // simply has no handler for it.
        View view = this.createButton;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The team count becomes the event label, for example a 16-team league sends
                    // "16", and createLeague runs only after the event is sent.
                    NewLeagueKnockoutStepTwoActivity_.this.sendEvent("competicoes", "criar liga mata-mata", String.valueOf(NewLeagueKnockoutStepTwoActivity_.this.league.getTotalTeams()));
                    NewLeagueKnockoutStepTwoActivity_.this.createLeague();
                }
            });
        }
        view = this.saveButton;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    NewLeagueKnockoutStepTwoActivity_.this.saveLeague();
                }
            });
        }
        view = this.goldImageView;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    NewLeagueKnockoutStepTwoActivity_ activity = NewLeagueKnockoutStepTwoActivity_.this;
                    // Gold is cup colour 1, silver 2 and bronze 3; the edit-mode branch further
                    // down reads these same numbers back to restore the selection.
                    activity.league.setDecorationColor("FFFFF0");
                    activity.league.setCupColor(1);
                    // The other two markers fade out and this one fades in, so after any colour
                    // click exactly one marker is visible.
                    activity.silverSelectedImageView.animate().alpha(0.0F);
                    activity.bronzeSelectedImageView.animate().alpha(0.0F);
                    activity.goldSelectedImageView.animate().alpha(1.0F);
                    View selectedView = activity.goldSelectedImageView;
                    // The pulse starts only when the factory returns a set; clearAnimation stops
                    // any animation still running, so repeated taps restart it.
                    AnimationSet set = SelectedCupAnimation.create(activity.getBaseContext());
                    if (set != null) {
                        selectedView.clearAnimation();
                        selectedView.startAnimation(set);
                    }
                    ArrayList list = activity.getGoldCups();
                    // The pager position is kept while the cup images are swapped, so changing
                    // colour on page 2 stays on page 2.
                    activity.showCups(activity.viewPager.getCurrentItem(), list);
                }
            });
        }
        view = this.silverImageView;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    NewLeagueKnockoutStepTwoActivity_ activity = NewLeagueKnockoutStepTwoActivity_.this;
                    // Same steps as gold, with colour number 2 and silver's marker and cup list.
                    activity.league.setDecorationColor("FFFFF1");
                    activity.league.setCupColor(2);
                    activity.goldSelectedImageView.animate().alpha(0.0F);
                    activity.bronzeSelectedImageView.animate().alpha(0.0F);
                    activity.silverSelectedImageView.animate().alpha(1.0F);
                    View selectedView = activity.silverSelectedImageView;
                    AnimationSet set = SelectedCupAnimation.create(activity.getBaseContext());
                    if (set != null) {
                        selectedView.clearAnimation();
                        selectedView.startAnimation(set);
                    }
                    ArrayList list = activity.getSilverCups();
                    activity.showCups(activity.viewPager.getCurrentItem(), list);
                }
            });
        }
        view = this.bronzeImageView;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    NewLeagueKnockoutStepTwoActivity_ activity = NewLeagueKnockoutStepTwoActivity_.this;
                    // Same steps as gold, with colour number 3 and bronze's marker and cup list.
                    activity.league.setDecorationColor("FFFFF2");
                    activity.league.setCupColor(3);
                    activity.goldSelectedImageView.animate().alpha(0.0F);
                    activity.silverSelectedImageView.animate().alpha(0.0F);
                    activity.bronzeSelectedImageView.animate().alpha(1.0F);
                    View selectedView = activity.bronzeSelectedImageView;
                    AnimationSet set = SelectedCupAnimation.create(activity.getBaseContext());
                    if (set != null) {
                        selectedView.clearAnimation();
                        selectedView.startAnimation(set);
                    }
                    ArrayList list = activity.getBronzeCups();
                    activity.showCups(activity.viewPager.getCurrentItem(), list);
                }
            });
        }
        NewLeagueKnockoutStepTwoPresenter presenter = this.presenter;
        boolean editMode = this.editMode;
        // Points the presenter back at this activity; the rest of this method reads state through
        // presenter.view cast back to the activity type.
        presenter.view = this;
        setSupportActionBar(this.toolbar);
        // All toolbar setup is skipped if no action bar is available; the title strings depend on
        // edit mode.
        if (getSupportActionBar() != null) {
            getSupportActionBar().o(true);
            getSupportActionBar().r(getString(R.string.back));
            if (!this.editMode) {
                setTitle(getString(R.string.activity_new_league_knockout_step_two_content_description_title));
                getSupportActionBar().w(R.string.activity_new_league_knockout_step_two_title);
            } else {
                setTitle(getString(R.string.activity_new_league_knockout_step_two_edit_title));
                getSupportActionBar().w(R.string.activity_new_league_knockout_step_two_edit_title);
            }
        }
        // In edit mode the league's saved cup is shown, otherwise gold on the first page
        NewLeagueKnockoutStepTwoActivity stepTwoView = (NewLeagueKnockoutStepTwoActivity) presenter.view;
        LeagueVO league;
        if (stepTwoView.editMode && (league = stepTwoView.league) != null) {
            // Cup type counts from 1 and pager pages from 0, so cup type 3 opens page 2.
            int position = league.getCupType() - 1;
            int cupColor = stepTwoView.league.getCupColor();
            // Any cup colour other than 2 or 3, including 1, falls back to gold; no pulse
            // animation is played on this path.
            if (cupColor != 2) {
                if (cupColor != 3) {
                    stepTwoView.goldSelectedImageView.animate().alpha(1.0F);
                    stepTwoView.showCups(position, stepTwoView.getGoldCups());
                } else {
                    stepTwoView.bronzeSelectedImageView.animate().alpha(1.0F);
                    stepTwoView.showCups(position, stepTwoView.getBronzeCups());
                }
            } else {
                stepTwoView.silverSelectedImageView.animate().alpha(1.0F);
                stepTwoView.showCups(position, stepTwoView.getSilverCups());
            }
        } else {
            // A new league opens on page 0 with gold selected and pulsing.
            stepTwoView.showCups(0, stepTwoView.getGoldCups());
            stepTwoView.goldSelectedImageView.animate().alpha(1.0F);
            View selectedView = stepTwoView.goldSelectedImageView;
            AnimationSet set = SelectedCupAnimation.create(stepTwoView.getBaseContext());
            if (set != null) {
                selectedView.clearAnimation();
                selectedView.startAnimation(set);
            }
        }
        Navigator navigator = presenter.navigator;
        // Edit mode hides the step image (visibility 8 is View.GONE) and shows the save button,
        // while creation shows the create button (0 is View.VISIBLE); each mode sets a different
        // navigator path.
        if (editMode) {
            navigator.setPath("#!/mata-mata/gerenciar/taca");
            ((NewLeagueKnockoutStepTwoActivity) presenter.view).stepImageView.setVisibility(8);
            ((NewLeagueKnockoutStepTwoActivity) presenter.view).saveButton.setVisibility(0);
        } else {
            ((NewLeagueKnockoutStepTwoActivity) presenter.view).createButton.setVisibility(0);
            navigator.setPath("#!/mata-mata/criar/taca");
        }
    }
}
