/*
 * Wires up SettingsLordeTiaActivity at runtime. onCreate injects the beans, reads the intent
 * extras and restores saved state, then sets the layout. Setting the layout fires onViewChanged,
 * which looks up the views, attaches the click listeners and finally calls afterViews. The class
 * also saves slug and teamOwnerId, sends results for RESULT_CODE_EDIT_LEAGUE to
 * onResultEditLeague, and offers IntentBuilder_ for starting the screen with typed extras. Callers
 * start the screen through intent(...) so that all of this wiring takes place.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.domain.RequestErrorServiceImpl_;
import br.com.ralratro.cartolafc.model.entities.CreateLeagueVO;
import br.com.ralratro.cartolafc.presentation.presenter.BaseActivityPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.presenter.SettingsLordeTiaPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomButton;
import br.com.ralratro.cartolafc.presentation.ui.views.ErrorDialog_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsLordeTiaActivity_ extends SettingsLordeTiaActivity
    implements HasViews, OnViewChangedListener {

  public static final String CREATE_LEAGUE_VO_EXTRA = "PRE_RAFFLE_INFO_OBJECT";
  public static final String SLUG_EXTRA = "LEAGUE_SLUG";
  public static final String TEAM_OWNER_ID_EXTRA = "TEAM_OWNER_ID";
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swaps in this activity's notifier for the length of init_ and super.onCreate, so listeners
    // registered in that window, this activity among them, land on onViewChangedNotifier_. The
    // previous notifier is put back afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Beans and extras are in their fields before super.onCreate runs.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set last. The overridden setContentView notifies onViewChangedNotifier_
    // directly, which leads to onViewChanged and then afterViews.
    setContentView(R.layout.activity_settings_classic_league);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // The cast is unchecked and the caller picks T. A view of another type fails with
    // ClassCastException where the result is assigned.
    return (T) findViewById(id);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // errorDialog, bus, requestErrorService and baseActivityPresenter are not declared in
    // SettingsLordeTiaActivity, so they come from BaseActivity.
    errorDialog = ErrorDialog_.getInstance_(this);
    bus = BusImpl_.getInstance_(this);
    requestErrorService = RequestErrorServiceImpl_.getInstance_(this);
    baseActivityPresenter = BaseActivityPresenterImpl_.getInstance_(this);
    settingsLeaguePresenter = SettingsLordeTiaPresenterImpl_.getInstance_(this);
    fontType = FontTypeImpl_.getInstance_(this);
    // Extras are read first, so restored state can override slug and teamOwnerId.
    injectExtras_();
    restoreSavedInstanceState_(savedInstanceState);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each setContentView variant notifies, so views get bound however the content is set.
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
   * The three overloads cover an Activity or other Context, a framework Fragment and a support
   * Fragment.
   */
  public static SettingsLordeTiaActivity_.IntentBuilder_ intent(Context context) {
    return new SettingsLordeTiaActivity_.IntentBuilder_(context);
  }

  public static SettingsLordeTiaActivity_.IntentBuilder_ intent(Fragment fragment) {
    return new SettingsLordeTiaActivity_.IntentBuilder_(fragment);
  }

  public static SettingsLordeTiaActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
    return new SettingsLordeTiaActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    toolbarTitle = (AppCompatTextView) hasViews.internalFindViewById(R.id.view_toolbar_title);
    backToolbar = (AppCompatImageView) hasViews.internalFindViewById(R.id.view_toolbar_image_view_back);
    customButtonExcludeLeague = (CustomButton) hasViews.internalFindViewById(R.id.activity_settings_classic_league_exclude_league);
    appCompatTextViewLordeTiaManageSettingsName = (AppCompatTextView) hasViews.internalFindViewById(R.id.view_item_settings_classic_manage_requests_textview_settings_name);
    appCompatTextViewInviteSettingsName = (AppCompatTextView) hasViews.internalFindViewById(R.id.view_item_settings_invite_participants_textview_settings_name);
    appCompatTextViewEditSettingsName = (AppCompatTextView) hasViews.internalFindViewById(R.id.view_item_settings_edit_participants_textview_settings_name);
    appCompatTextViewEditClassicSettingsName = (AppCompatTextView) hasViews.internalFindViewById(R.id.view_item_settings_edit_league_classic_textview_settings_name);
    cardViewManageRequests = (CardView) hasViews.internalFindViewById(R.id.view_item_settings_classic_manage_requests_cardview);
    // These three cards are kept only locally, because they are needed just to attach listeners.
    View view_item_settings_invite_participants_cardview = hasViews.internalFindViewById(R.id.view_item_settings_invite_participants_cardview);
    View view_item_settings_edit_league_classic_cardview = hasViews.internalFindViewById(R.id.view_item_settings_edit_league_classic_cardview);
    View view_item_settings_edit_participants_cardview = hasViews.internalFindViewById(R.id.view_item_settings_edit_participants_cardview);
    // A layout that lacks a view simply skips its listener instead of throwing.
    if (customButtonExcludeLeague != null) {
      customButtonExcludeLeague.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          SettingsLordeTiaActivity_.this.clickButtonExcludeLeague();
        }
      });
    }
    if (backToolbar != null) {
      backToolbar.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          SettingsLordeTiaActivity_.this.clickButtonBack();
        }
      });
    }
    if (view_item_settings_invite_participants_cardview != null) {
      view_item_settings_invite_participants_cardview.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          SettingsLordeTiaActivity_.this.clickToInvite();
        }
      });
    }
    if (cardViewManageRequests != null) {
      cardViewManageRequests.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          SettingsLordeTiaActivity_.this.clickManageRequests();
        }
      });
    }
    if (view_item_settings_edit_league_classic_cardview != null) {
      view_item_settings_edit_league_classic_cardview.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          SettingsLordeTiaActivity_.this.clickToClassicDetails();
        }
      });
    }
    if (view_item_settings_edit_participants_cardview != null) {
      view_item_settings_edit_participants_cardview.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          SettingsLordeTiaActivity_.this.clickEditListParticipants();
        }
      });
    }
    // Called last so that the views and listeners are in place. It runs again on every
    // setContentView call.
    afterViews();
  }

  private void injectExtras_() {
    // Only keys that are present are read, so fields with no matching extra keep their current
    // values.
    Bundle extras_ = this.getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey(CREATE_LEAGUE_VO_EXTRA)) {
        // The value must have been put as a Serializable of type CreateLeagueVO, or the cast
        // fails.
        createLeagueVO = ((CreateLeagueVO) extras_.getSerializable(CREATE_LEAGUE_VO_EXTRA));
      }
      if (extras_.containsKey(SLUG_EXTRA)) {
        slug = extras_.getString(SLUG_EXTRA);
      }
      if (extras_.containsKey(TEAM_OWNER_ID_EXTRA)) {
        teamOwnerId = ((int) extras_.getInt(TEAM_OWNER_ID_EXTRA));
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    injectExtras_();
  }

  @Override
  public void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);
    // Only slug and teamOwnerId are saved; createLeagueVO is read again from the intent on
    // recreation.
    savedInstanceState.putString("slug", slug);
    savedInstanceState.putInt("teamOwnerId", teamOwnerId);
  }

  private void restoreSavedInstanceState_(Bundle savedInstanceState) {
    // The bundle is null on first launch, so the values from the extras stay in place.
    if (savedInstanceState != null) {
      // Uses the keys "slug" and "teamOwnerId", which differ from the extra keys, so the two
      // sources do not collide.
      slug = (savedInstanceState.getString("slug"));
      teamOwnerId = (savedInstanceState.getInt("teamOwnerId"));
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results for any other request code are ignored once super has seen them.
    switch (requestCode) {
      case SettingsLordeTiaActivity.RESULT_CODE_EDIT_LEAGUE:
        onResultEditLeague(resultCode, data);
        break;
      default:
    }
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<SettingsLordeTiaActivity_.IntentBuilder_> {

    private Fragment fragment_;
    private androidx.fragment.app.Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, SettingsLordeTiaActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      super(fragment.getActivity(), SettingsLordeTiaActivity_.class);
      fragment_ = fragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
      super(fragment.getActivity(), SettingsLordeTiaActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      if (fragmentSupport_!= null) {
        fragmentSupport_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_!= null) {
          // lastOptions are passed only on API 16 and above.
          if (Build.VERSION.SDK_INT >= 16) {
            fragment_.startActivityForResult(intent, requestCode, lastOptions);
          } else {
            fragment_.startActivityForResult(intent, requestCode);
          }
        } else {
          if (context instanceof Activity) {
            Activity activity = ((Activity) context);
            ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
          } else {
            if (Build.VERSION.SDK_INT >= 16) {
              context.startActivity(intent, lastOptions);
            } else {
              context.startActivity(intent);
            }
          }
        }
      }
      return new PostActivityStarter(context);
    }

    /**
     * Each setter writes the same key that injectExtras_ reads back.
     */
    public SettingsLordeTiaActivity_.IntentBuilder_ createLeagueVO(CreateLeagueVO createLeagueVO) {
      return super.extra(CREATE_LEAGUE_VO_EXTRA, createLeagueVO);
    }

    public SettingsLordeTiaActivity_.IntentBuilder_ slug(String slug) {
      return super.extra(SLUG_EXTRA, slug);
    }

    public SettingsLordeTiaActivity_.IntentBuilder_ teamOwnerId(int teamOwnerId) {
      return super.extra(TEAM_OWNER_ID_EXTRA, teamOwnerId);
    }

  }
}
