/*
 * Extends NotificationSettingsActivity with the AndroidAnnotations wiring. Before the superclass's
 * onCreate runs, it fills in the adapter and presenter beans, the IS_PRO extra and any saved
 * sections list; afterwards it sets the layout. Every setContentView overload goes through
 * onViewChangedNotifier_, whose callback onViewChanged looks up the toolbar, progress bar, list
 * and back button and then runs afterView, so that method sees bound views. Callers build the
 * launching Intent with intent(...) and IntentBuilder_, whose isPro(...) writes the same key that
 * injectExtras_ reads.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.presentation.presenter.NotificationSettingsPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.NotificationSettingsAdapter_;

import java.util.ArrayList;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated-style subclass, as the other screens' X_ classes: injects the adapter, the presenter, the "IS_PRO"
 * extra and the saved sections, sets the notification settings layout, binds its views and the back button.
 */
public final class NotificationSettingsActivity_
    extends NotificationSettingsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Intent extra key that IntentBuilder_.isPro writes and injectExtras_ reads; changing it on
     * one side only would leave isPro at its initial value.
     */
    public final static String IS_PRO_EXTRA = "IS_PRO";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Our notifier is made current first so that the listener registered inside init_ lands on
        // it. init_ runs before super.onCreate so the superclass code already finds its beans and
        // extras, and the caller's notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set only after super.onCreate returns; this call fires notifyViewChanged, which reaches
        // onViewChanged and binds the views.
        setContentView(R.layout.activity_notification_settings);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        adapter = NotificationSettingsAdapter_.getInstance_(this);
        notificationSettingsPresenter = NotificationSettingsPresenterImpl_.getInstance_(this);
        // Extras are read first and saved state is restored after, so on recreation the restored
        // sections are applied last.
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to whatever type the caller assigns; an id missing from the current
        // layout returns null, which is why onViewChanged null-checks before wiring listeners.
        return ((T) findViewById(id));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies once the content is in place, so onViewChanged runs again on
        // every layout change and reassigns all the view fields.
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
        this.toolbar = hasViews.internalFindViewById(R.id.view_toolbar_back);
        this.progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.activity_notification_settings_progress));
        this.recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.activity_notification_settings_recyclerview));
        this.appCompatTextViewTitle = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_toolbar_title));
        this.imageViewBack = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_toolbar_image_view_back));
        // The back listener is attached only if the layout has the back image, and afterView is
        // called either way.
        if (this.imageViewBack != null) {
            this.imageViewBack.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    NotificationSettingsActivity_.this.clickButtonBack();
                }
            });
        }
        // Called last so the superclass sees every field above already assigned.
        afterView();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // The field is written only when the key is present, so an intent without it keeps
            // isPro at its initial value.
            if (extras_.containsKey(IS_PRO_EXTRA)) {
                isPro = extras_.getBoolean(IS_PRO_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading the extras here keeps isPro in step when the activity's intent is replaced.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The list is stored as a Serializable; restoreSavedInstanceState_ reads it back under the
        // same key with a raw ArrayList cast.
        savedInstanceState.putSerializable("sectionNotificationSettings", sectionNotificationSettings);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // A first launch has no bundle and keeps the field as it is. On recreation the saved value
        // replaces it, and a bundle without the key would yield null.
        if (savedInstanceState == null) {
            return;
        }
        sectionNotificationSettings = ((ArrayList) savedInstanceState.getSerializable("sectionNotificationSettings"));
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<NotificationSettingsActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, NotificationSettingsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity becomes the context, so the fragment has to be attached to
            // an activity when the builder is made.
            super(fragment.getActivity(), NotificationSettingsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // There are three routes. A support fragment starts the screen so that the result
            // returns to that fragment. An Activity context goes through ActivityCompat with
            // lastOptions. Any other context starts the screen with no request code, so no result
            // comes back.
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

        public NotificationSettingsActivity_.IntentBuilder_ isPro(boolean isPro) {
            return super.extra(IS_PRO_EXTRA, isPro);
        }
    }
}
