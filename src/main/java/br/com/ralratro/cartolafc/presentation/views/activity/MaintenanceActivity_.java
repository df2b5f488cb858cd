/*
 * Subclass of MaintenanceActivity that assigns two helper fields. Once activity_market_maintenance
 * is inflated at the end of onCreate, it binds the sort layout, title and description and attaches
 * click listeners to the close image and the button text view. Binding happens in onViewChanged,
 * which ends by calling initViews.
 */
package br.com.ralratro.cartolafc.presentation.views.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.analytics.AnalyticsHelper;
import br.com.ralratro.cartolafc.common.tracking.AnalyticsTracker;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MaintenanceActivity_
    extends MaintenanceActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier that calls onViewChanged after each setContentView.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is current during setup and the base onCreate, so the listener
        // registration targets it. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousViewNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        this.initDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewNotifier);
        // Inflating last triggers view binding and initViews.
        setContentView(R.layout.activity_market_maintenance);
    }

    private void initDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.analyticsTracker = AnalyticsHelper.getInstance(this);
        super.sessionHelper = AnalyticsTracker.getInstance(this);
    }

    /**
     * Views are bound again after each content change.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    public static MaintenanceActivityIntentBuilder intentFor(Context ctx) {
        return new MaintenanceActivityIntentBuilder(ctx);
    }

    /**
     * The close and button views are kept local because they only receive listeners. Each is wired
     * only when present, and initViews runs after both.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        View closeView = finder.findViewById(R.id.view_modal_header_imageview_close);
        sortLayout = ((LinearLayout) finder.findViewById(R.id.activity_sort_linear_layout));
        titleView = ((AppCompatTextView) finder.findViewById(R.id.activity_market_maintenance_title));
        descriptionView = ((AppCompatTextView) finder.findViewById(R.id.activity_market_maintenance_description));
        View buttonTextView = finder.findViewById(R.id.activity_market_maintenance_button_text);
        if (closeView!= null) {
            closeView.setOnClickListener(new MaintenanceCloseClickListener(this));
        }
        if (buttonTextView!= null) {
            buttonTextView.setOnClickListener(new MaintenanceButtonClickListener(this));
        }
        super.initViews();
    }

}
