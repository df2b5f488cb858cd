/*
 * Subclass that binds views, extras, saved state and the presenter to the activity above. onCreate
 * swaps in its own view-change notifier and runs init_, which registers this activity, fetches the
 * presenter, then loads intent extras followed by any saved state. It then calls the parent
 * onCreate, puts the previous notifier back and sets the layout. Setting the layout notifies
 * onViewChanged, which looks up every view, attaches the click handlers and calls afterViews last,
 * so the presenter is attached only after the fields are filled. IntentBuilder_ writes the same
 * extra keys that injectExtras_ reads.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.presentation.presenter.NewLeagueStepTwoPresenterImpl_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewLeagueKnockoutStepTwoActivity_ extends NewLeagueKnockoutStepTwoActivity implements HasViews, OnViewChangedListener {

  /**
   * Extra keys shared by IntentBuilder_ and injectExtras_; if only one side is renamed, leagueVO
   * stays null or editMode stays false.
   */
  public final static String LEAGUE_VO_EXTRA = "extra_league";

  public final static String EDIT_MODE_EXTRA = "extra_edit_mode";

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier is swapped only around init_ and the parent onCreate; setContentView later
    // notifies through this instance's own field, so it still reaches onViewChanged.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.activity_new_league_knockout_step_two);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The presenter is fetched before the extras are read, and the extras are read before saved
    // state, so after recreation the saved leagueVO with the user's changes replaces the intent's
    // copy.
    presenter = NewLeagueStepTwoPresenterImpl_.getInstance_(this);
    injectExtras_();
    restoreSavedInstanceState_(savedInstanceState);
  }

  @Override
  public void setContentView(int layoutResID) {
    // Every overload notifies after the content is set, so the views are rebound whichever
    // overload a caller uses.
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

  public static NewLeagueKnockoutStepTwoActivity_.IntentBuilder_ intent(Context context) {
    return new NewLeagueKnockoutStepTwoActivity_.IntentBuilder_(context);
  }

  public static NewLeagueKnockoutStepTwoActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new NewLeagueKnockoutStepTwoActivity_.IntentBuilder_(fragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Ids come from the layout set in onCreate; a view the layout lacks leaves its field null.
    toolbar = hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_two_toolbar);
    imageViewSteps = hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_two_image_view_step);
    viewPager = hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_two_view_pager);
    circleIndicator = hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_two_circle_indicator);
    imageViewGold = hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_two_image_view_gold);
    imageViewSilver = hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_two_image_view_silver);
    imageViewBronze = hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_two_image_view_bronze);
    imageViewGoldSelected = hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_two_image_view_gold_selected);
    imageViewSilverSelected = hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_two_image_view_silver_selected);
    imageViewBronzeSelected = hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_two_image_view_bronze_selected);
    buttonCreate = hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_two_button_create);
    buttonSave = hasViews.internalFindViewById(R.id.activity_new_league_knockout_step_two_button_save);
    // The null checks skip wiring a listener when the layout lacks that view; each listener
    // forwards to the matching click method.
    if (buttonCreate != null) {
      buttonCreate.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          NewLeagueKnockoutStepTwoActivity_.this.clickCreate();
        }
      });
    }
    if (buttonSave != null) {
      buttonSave.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          NewLeagueKnockoutStepTwoActivity_.this.clickSave();
        }
      });
    }
    if (imageViewGold != null) {
      imageViewGold.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          NewLeagueKnockoutStepTwoActivity_.this.clickCupGold();
        }
      });
    }
    if (imageViewSilver != null) {
      imageViewSilver.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          NewLeagueKnockoutStepTwoActivity_.this.clickCupSilver();
        }
      });
    }
    if (imageViewBronze != null) {
      imageViewBronze.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          NewLeagueKnockoutStepTwoActivity_.this.clickCupBronze();
        }
      });
    }
    // Called last so the presenter sees every view field already set.
    afterViews();
  }

  private void injectExtras_() {
    Bundle extras_ = this.getIntent().getExtras();
    // Missing extras leave the field defaults: leagueVO null and editMode false.
    if (extras_!= null) {
      if (extras_.containsKey(LEAGUE_VO_EXTRA)) {
        leagueVO = ((LeagueVO) extras_.getSerializable(LEAGUE_VO_EXTRA));
      }
      if (extras_.containsKey(EDIT_MODE_EXTRA)) {
        editMode = extras_.getBoolean(EDIT_MODE_EXTRA);
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // A new intent reloads the extras, overwriting leagueVO and editMode; saved state is not
    // reapplied here.
    injectExtras_();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // These keys must match restoreSavedInstanceState_; leagueVO is stored whole, so the color and
    // design picks survive recreation.
    outState.putSerializable("leagueVO", leagueVO);
    outState.putBoolean("editMode", editMode);
  }

  private void restoreSavedInstanceState_(Bundle savedInstanceState) {
    // A first launch has no saved state, so the values from the extras stay.
    if (savedInstanceState == null) {
      return ;
    }
    leagueVO = ((LeagueVO) savedInstanceState.getSerializable("leagueVO"));
    editMode = savedInstanceState.getBoolean("editMode");
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<NewLeagueKnockoutStepTwoActivity_.IntentBuilder_> {

    private Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, NewLeagueKnockoutStepTwoActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      // The fragment's activity serves as the context, and the fragment is kept so startForResult
      // can send the result back to it.
      super(fragment.getActivity(), NewLeagueKnockoutStepTwoActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // A fragment starter gets the result in that fragment, and an Activity context uses
      // ActivityCompat with any stored options. Any other context just starts the activity, so no
      // result comes back.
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

    public NewLeagueKnockoutStepTwoActivity_.IntentBuilder_ leagueVO(LeagueVO leagueVO) {
      return super.extra(LEAGUE_VO_EXTRA, leagueVO);
    }

    public NewLeagueKnockoutStepTwoActivity_.IntentBuilder_ editMode(boolean editMode) {
      return super.extra(EDIT_MODE_EXTRA, editMode);
    }

  }

}
