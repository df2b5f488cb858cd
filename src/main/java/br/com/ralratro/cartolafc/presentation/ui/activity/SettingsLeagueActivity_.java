/*
 * Activity class started by IntentBuilder_. It binds views and click listeners, injects the league
 * and round from intent extras, saves and restores them, and routes child results into
 * onResultEditLeague. In onCreate, the extras and saved state are loaded and the presenter is
 * obtained before super.onCreate. setContentView then fires the view-changed notifier, whose
 * onViewChanged binds the toolbar and buttons and finally calls afterViews. IntentBuilder_ writes
 * the same extra keys that injectExtras_ reads.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.presentation.presenter.SettingsLeaguePresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewSettingsType;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsLeagueActivity_ extends SettingsLeagueActivity
    implements HasViews, OnViewChangedListener {

  /**
   * Extra keys shared by the builder setters and injectExtras_; SettingsLeagueActivity launches
   * the knockout edit screen with the same strings.
   */
  public static final String LEAGUE_VO_EXTRA = "extra_league";
  public static final String CURRENT_ROUND_EXTRA = "extra_current_round";

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swaps in this activity's notifier so the listener registered in init_ is attached to it, and
    // puts the previous notifier back after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set last, so the overridden setContentView triggers onViewChanged only after
    // extras and saved state are already in the fields.
    setContentView(R.layout.activity_settings_league);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return findViewById(id);
  }

  /**
   * Saved state is restored after the extras, so on recreation the saved leagueVO and currentRound
   * replace whatever the intent carries.
   */
  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    settingsLeaguePresenter = SettingsLeaguePresenterImpl_.getInstance_(this);
    injectExtras_();
    restoreSavedInstanceState_(savedInstanceState);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each setContentView variant notifies, so binding and afterViews run again after any layout
    // change.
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
    // Lookups go through internalFindViewById, which is plain findViewById here.
    toolbar = (Toolbar) hasViews.internalFindViewById(R.id.activity_settings_league_toolbar);
    customViewSettingsTypEditCup = (CustomViewSettingsType) hasViews.internalFindViewById(R.id.activity_settings_league_custom_view_settings_type_edit_cup);
    {
      // Each click binding is skipped when its view is absent from the layout, so a layout without
      // that button still loads.
      View view = hasViews.internalFindViewById(R.id.activity_settings_league_button_exclude_league);
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            clickExcludeLeague();
          }
        });
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.activity_settings_league_custom_view_settings_type_invite_teams);
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            clickInviteTeams();
          }
        });
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.activity_settings_league_custom_view_settings_type_manage_participants);
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            clickManageParticipants();
          }
        });
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.activity_settings_league_custom_view_settings_type_pending_invites);
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            clickPendingInvites();
          }
        });
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.activity_settings_league_custom_view_settings_type_edit_details);
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            clickEditDetails();
          }
        });
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.activity_settings_league_custom_view_settings_type_edit_cup);
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            clickEditCup();
          }
        });
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.activity_settings_league_custom_view_settings_type_edit_zaldavan);
      if (view != null) {
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            onClickEditZaldavan();
          }
        });
      }
    }
    // Called after all bindings so the presenter works with fully wired views.
    afterViews();
  }

  private void injectExtras_() {
    // Keys absent from the extras leave the field as it was; currentRound stays 0 when never
    // given.
    Bundle extras_ = this.getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey(LEAGUE_VO_EXTRA)) {
        leagueVO = (LeagueVO) extras_.getSerializable(LEAGUE_VO_EXTRA);
      }
      if (extras_.containsKey(CURRENT_ROUND_EXTRA)) {
        currentRound = extras_.getInt(CURRENT_ROUND_EXTRA);
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Extras are read again when the intent is replaced, so leagueVO and currentRound follow the
    // new intent.
    injectExtras_();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Both keys are always written, so a later restore always finds them; a null leagueVO is
    // stored as null.
    outState.putSerializable("leagueVO", leagueVO);
    outState.putInt("currentRound", currentRound);
  }

  private void restoreSavedInstanceState_(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      // On a fresh start the fields keep the values taken from the extras.
      return;
    }
    leagueVO = (LeagueVO) savedInstanceState.getSerializable("leagueVO");
    currentRound = savedInstanceState.getInt("currentRound");
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      // 4345 equals REQUEST_CODE_EDIT_LEAGUE, the code every child of the settings menu is started
      // with; other request codes get only the base handling.
      case 4345:
      onResultEditLeague(resultCode, data);
    }
  }

  public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

    private Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, SettingsLeagueActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      // Uses the fragment's activity as context but keeps the fragment, so startForResult can
      // deliver the result to the fragment.
      super(fragment.getActivity(), SettingsLeagueActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // There are three paths: a fragment starts for result itself; an Activity context starts for
      // result with lastOptions; any other context starts without a result and ignores
      // requestCode.
      if (fragmentSupport_ != null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (context instanceof Activity) {
          ActivityCompat.startActivityForResult(((Activity) context),intent, requestCode, lastOptions);
        } else {
          context.startActivity(intent);
        }
      }
      return new PostActivityStarter(context);
    }

    public IntentBuilder_ leagueVO(LeagueVO leagueVO) {
      return super.extra(LEAGUE_VO_EXTRA, leagueVO);
    }

    public IntentBuilder_ currentRound(int currentRound) {
      return super.extra(CURRENT_ROUND_EXTRA, currentRound);
    }
  }
}
