/*
 * Subclass of MarketMaintenanceActivity with the same setup sequence as the market screen, but it
 * only injects the presenter, with no extras or saved state. onCreate makes its notifier current,
 * injects the presenter, runs the parent onCreate, restores the previous notifier and inflates
 * activity_market_maintenance. The inflation fires onViewChanged, which wires the two buttons to
 * clickRedirectToWeb and clickUpdate and then calls afterViews. The nested IntentBuilder_ launches
 * this class with no extras.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.presentation.presenter.MaintenancePresenterImpl_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MarketMaintenanceActivity_
    extends MarketMaintenanceActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ =
        new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers this activity on the notifier made current here, and sets the presenter
        // before the parent's onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout triggers onViewChanged through the overrides below.
        setContentView(R.layout.activity_market_maintenance);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The presenter is obtained here but attached to the view only later, in afterViews.
        presenter = MaintenancePresenterImpl_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so resetting content rebinds the buttons and runs afterViews
        // again, attaching the view to the presenter once more.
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
        View activity_market_maintenance_button_redirect_to_web = hasViews.internalFindViewById(R.id.activity_market_maintenance_button_redirect_to_web);
        View activity_market_maintenance_button_update = hasViews.internalFindViewById(R.id.activity_market_maintenance_button_update);
        // A layout without either button id just skips that listener.
        if (activity_market_maintenance_button_redirect_to_web!= null) {
            activity_market_maintenance_button_redirect_to_web.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MarketMaintenanceActivity_.this.clickRedirectToWeb();
                }

            }
            );
        }
        if (activity_market_maintenance_button_update!= null) {
            activity_market_maintenance_button_update.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MarketMaintenanceActivity_.this.clickUpdate();
                }

            }
            );
        }
        // Runs after the listeners are set, ending the view-binding sequence.
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MarketMaintenanceActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), MarketMaintenanceActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Prefers the fragment, then an Activity context with stored options; a plain Context
         * starts the activity without a result, ignoring requestCode.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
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

    }

}
