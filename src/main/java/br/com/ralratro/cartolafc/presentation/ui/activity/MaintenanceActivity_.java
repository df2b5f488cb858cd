/*
 * Wires the maintenance screen. onCreate makes its own view-change notifier current, registers the
 * activity with it and fetches the font helper. It then runs the base onCreate, restores the
 * previous notifier and sets the layout. Any setContentView overload tells the notifier, which
 * calls onViewChanged to look up the title and description views, attach the cancel and web-link
 * clicks and run afterViews. The nested builder makes the intent for this class and starts it from
 * a fragment, an activity or a plain context.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated-style subclass, as the other screens' X_ classes: injects the fonts, sets the maintenance layout, binds
 * its title and description, the cancel button and the news link.
 */
public final class MaintenanceActivity_
    extends MaintenanceActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. Only listeners registered while it is the current one, here the
     * activity itself, are told when content views change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping first means registerOnViewChangedListener inside init_ attaches to this
        // instance's notifier. The returned notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Comes after the notifier is restored. The overridden setContentView below still notifies
        // this instance's notifier, which triggers onViewChanged.
        setContentView(R.layout.activity_market_maintenance);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        fontTypeImpl = FontTypeImpl_.getInstance_(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's target type decides T, so a mismatched view type fails with
        // ClassCastException where the result is assigned.
        return ((T) findViewById(id));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after every content change rebinds the fields and listeners against the new
        // view tree.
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
        this.appCompatTextViewTitle = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_market_maintenance_title));
        this.appCompatTextViewDescription = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_market_maintenance_description));
        View cancelButton = hasViews.internalFindViewById(R.id.activity_market_maintenance_cancel_button);
        View webButton = hasViews.internalFindViewById(R.id.activity_market_maintenance_btn);
        // A layout without this id leaves the button unbound instead of throwing. The two text
        // view fields may likewise end up null.
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MaintenanceActivity_.this.clickBack();
                }
            });
        }
        if (webButton != null) {
            webButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    MaintenanceActivity_.this.clickOpenWebURL();
                }
            });
        }
        // Runs last so afterViews sees every field bound above.
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MaintenanceActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MaintenanceActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), MaintenanceActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // With a fragment, the result comes back to that fragment. Otherwise an activity
            // context gets the result, while any other context just starts the screen and the
            // request code is dropped.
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
    }
}
