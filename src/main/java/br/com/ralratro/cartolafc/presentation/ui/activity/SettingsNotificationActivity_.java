/*
 * Prepares a SettingsNotificationActivity by filling its adapter, presenter, isPro flag and saved
 * fields, and then binding its views. onCreate swaps in this activity's own view-change notifier
 * and runs init_, which registers the listener, gets collaborators, reads intent extras and
 * restores saved state. Only then does it run the base onCreate, after which it puts back the
 * prior notifier and sets the layout. Setting the layout fires onViewChanged, which looks up the
 * toolbar, list and progress bar and then calls afterViews. IntentBuilder_ builds the launching
 * intent and carries isPro under the same key that injectExtras_ reads.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.presentation.presenter.SettingsNotificationPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.SettingsNewNotificationAdapter_;

import java.util.ArrayList;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsNotificationActivity_
  extends SettingsNotificationActivity
  implements HasViews, OnViewChangedListener
{

    /**
     * Intent key for isPro; IntentBuilder_.isPro writes the same literal, so the two must change
     * together.
     */
    public final static String IS_PRO_EXTRA = "EXTRA_PRO";

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier hands back the notifier that was current. The listener registered in init_
    // therefore lands in this activity's notifier, and the previous one is put back once the base
    // onCreate finishes.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    // Runs before the base onCreate, so the adapter, presenter, isPro and restored fields are
    // already set when base code runs.
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The setContentView override below notifies listeners, so this call is what triggers view
    // binding and afterViews.
    setContentView(R.layout.activity_settings_notification);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // The cast is unchecked; asking for the wrong view type fails with ClassCastException where
    // the result is assigned.
    return ((T) findViewById(id));
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    adapter = SettingsNewNotificationAdapter_.getInstance_(this);
    presenter = SettingsNotificationPresenterImpl_.getInstance_(this);
    // Extras are read before saved state, so on recreation the saved isPro replaces the value from
    // the intent.
    injectExtras_();
    restoreSavedInstanceState_(savedInstanceState);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Every setContentView overload notifies, so views are rebound whichever one is used.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static SettingsNotificationActivity_.IntentBuilder_ intent(Context context) {
    return new SettingsNotificationActivity_.IntentBuilder_(context);
  }

  public static SettingsNotificationActivity_.IntentBuilder_ intent(Fragment supportFragment) {
    return new SettingsNotificationActivity_.IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.activity_settings_notification_toolbar));
    recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.activity_settings_notification_recycler_view));
    progressBar = ((ContentLoadingProgressBar) hasViews.internalFindViewById(R.id.activity_settings_notification_progress));
    // Called last, after all three view fields are assigned, so afterViews can use them.
    afterViews();
  }

  private void injectExtras_() {
    Bundle extras_ = getIntent().getExtras();
    // With no extras, or with no EXTRA_PRO key, isPro keeps its current value.
    if (extras_!= null) {
      if (extras_.containsKey(IS_PRO_EXTRA)) {
        isPro = extras_.getBoolean(IS_PRO_EXTRA);
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    super.setIntent(newIntent);
    // Re-reads extras so that a replacement intent updates isPro too.
    injectExtras_();
  }

  @Override
  public void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);
    // These keys must match the ones read in restoreSavedInstanceState_.
    savedInstanceState.putSerializable("urbanVOArrayList", urbanVOArrayList);
    savedInstanceState.putBoolean("isPro", isPro);
    savedInstanceState.putBoolean("receiverNotification", receiverNotification);
  }

  private void restoreSavedInstanceState_(Bundle savedInstanceState) {
    // A null bundle means a fresh start, so the fields keep their defaults and any extras values.
    if (savedInstanceState == null) {
      return ;
    }
    urbanVOArrayList = ((ArrayList) savedInstanceState.getSerializable("urbanVOArrayList"));
    isPro = savedInstanceState.getBoolean("isPro");
    receiverNotification = savedInstanceState.getBoolean("receiverNotification");
  }

  @Override
  public void hideLoadingDialog() {
    // The base hideLoadingDialog is posted to the UI thread with a 200 ms delay instead of running
    // at once.
    UiThreadExecutor.runTask("", new Runnable() {


      @Override
      public void run() {
        SettingsNotificationActivity_.super.hideLoadingDialog();
      }
    }, 200L);
  }

  public static class IntentBuilder_
      extends ActivityIntentBuilder<SettingsNotificationActivity_.IntentBuilder_>
  {

    private Fragment fragmentSupport_;

    public IntentBuilder_(Context context) {
      super(context, SettingsNotificationActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      // The fragment's activity serves as context, and the fragment is kept so startForResult can
      // route the result back to it.
      super(fragment.getActivity(), SettingsNotificationActivity_.class);
      fragmentSupport_ = fragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // A fragment takes precedence. Otherwise an Activity context starts for result with
      // lastOptions, and any other context falls back to plain startActivity, where no result can
      // come back.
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
     * Stores isPro under "EXTRA_PRO", the key that IS_PRO_EXTRA names.
     */
    public SettingsNotificationActivity_.IntentBuilder_ isPro(boolean isPro) {
      return super.extra("EXTRA_PRO", isPro)
      ;
    }

  }

}
