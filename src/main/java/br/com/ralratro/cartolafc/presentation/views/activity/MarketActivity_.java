/*
 * Sets up the market screen on top of MarketActivity. During creation it fills the helper,
 * presenter and adapter fields from their getInstance factories, copies the launch extras into
 * fields and inflates activity_market. Every setContentView override fires the private notifier,
 * whose callback onViewChanged looks up the header, sort/filter, error and list views, attaches
 * the click listeners and then calls afterViews. Swapping the installed notifier around
 * super.onCreate sends any view lookups made during the parent's creation to this same callback. A
 * result for request code 5 is turned into a sort index and passed to onSortResult.
 */
package br.com.ralratro.cartolafc.presentation.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.analytics.AnalyticsHelper;
import br.com.ralratro.cartolafc.common.custom.ErrorViewHelper;
import br.com.ralratro.cartolafc.common.tracking.AnalyticsTracker;
import br.com.ralratro.cartolafc.domain.SessionHelper;
import br.com.ralratro.cartolafc.presentation.presenter.MarketPresenter;
import br.com.ralratro.cartolafc.presentation.views.adapter.MarketAdapter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MarketActivity_
    extends MarketActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the view-changed listeners for this activity only. init registers this activity on it,
     * and each setContentView override fires it once the new content is in place.
     */
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    /**
     * Must run while onViewChangedNotifier is the installed notifier, because
     * registerOnViewChangedListener attaches to whichever notifier is current at that moment. It
     * also sets the injected fields before the parent's onCreate, so that code can already use
     * them.
     */
    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        adHelper = AnalyticsTracker.getInstance(this);
        marketPresenter = MarketPresenter.getInstance((Context) this);
        analyticsHelper = AnalyticsHelper.getInstance(this);
        errorViewHelper = ErrorViewHelper.getInstance(this);
        marketAdapter = MarketAdapter.getInstance(this);
        sessionHelper = SessionHelper.getInstance(this);
        // Extras are read before the parent's onCreate, so positionId, positionName and
        // indexBoughtPlayer already hold the launch values there.
        readIntentExtras();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views found while the base class is created are reported to this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts back the notifier that was installed before, so later registrations elsewhere are
        // not routed to this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the restore but still reaches onViewChanged, since the overrides notify the
        // instance field directly rather than the installed notifier.
        setContentView(R.layout.activity_market);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The notify comes after the super call so the inflated views exist when they are looked
        // up. Each call binds every view field again and runs afterViews again.
        super.setContentView(layoutResID);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    /**
     * Each call returns a new builder tied to the given context; the overload below takes a
     * Fragment instead.
     */
    public static MarketActivityIntentBuilder intentBuilder(Context context) {
        return new MarketActivityIntentBuilder(context);
    }

    public static MarketActivityIntentBuilder intentBuilder(Fragment fragment) {
        return new MarketActivityIntentBuilder(fragment);
    }

    /**
     * A view id missing from the current layout yields null. The field is still assigned, but no
     * listener is attached to it. afterViews is called last whatever was found.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        toolbarTitle = ((AppCompatTextView) finder.findViewById(R.id.view_toolbar_title));
        toolbarBack = ((Toolbar) finder.findViewById(R.id.view_toolbar_back));
        emptyText = ((TextView) finder.findViewById(R.id.activity_market_text_view_empty));
        emptyImage = ((ImageView) finder.findViewById(R.id.activity_market_image_view_empty));
        sortLayout = ((LinearLayout) finder.findViewById(R.id.view_market_sort_and_filter_linear_layout_sort));
        filterLayout = ((LinearLayout) finder.findViewById(R.id.view_market_sort_and_filter_linear_layout_filter));
        // On this screen the back click target is this image view inside the toolbar, not the
        // Toolbar field bound just above.
        toolbarBackImage = ((ImageView) finder.findViewById(R.id.view_toolbar_image_view_back));
        progress = ((ProgressBar) finder.findViewById(R.id.activity_market_progress));
        recyclerView = ((RecyclerView) finder.findViewById(R.id.activity_market_recyclerview));
        errorContent = ((LinearLayoutCompat) finder.findViewById(R.id.view_error_content));
        sortTitle = ((AppCompatTextView) finder.findViewById(R.id.view_market_sort_and_filter_sort_title));
        filterTitle = ((AppCompatTextView) finder.findViewById(R.id.view_market_sort_and_filter_filter_title));
        errorTitle = ((AppCompatTextView) finder.findViewById(R.id.view_error_title));
        errorDescription = ((AppCompatTextView) finder.findViewById(R.id.view_error_description));
        errorButton = ((AppCompatButton) finder.findViewById(R.id.view_error_button));
        headerStatus = ((TextView) finder.findViewById(R.id.view_market_header_textview_status));
        statusTitle = ((TextView) finder.findViewById(R.id.view_market_header_status_textview_title));
        safeValue = ((TextView) finder.findViewById(R.id.view_market_header_safe_textview_value));
        safeLabel = ((TextView) finder.findViewById(R.id.view_market_header_safe_textview_label));
        safeValueLayout = ((LinearLayout) finder.findViewById(R.id.view_content_safe_value));
        heritageValue = ((TextView) finder.findViewById(R.id.view_market_header_heritage_textview_value));
        sortAndFilterContent = ((LinearLayout) finder.findViewById(R.id.view_market_sort_and_filter_content));
        heritageTitle = ((TextView) finder.findViewById(R.id.view_market_header_heritage_textview_title));
        heritageValueLabel = ((TextView) finder.findViewById(R.id.view_market_header_heritage_textview_value_label));
        safeTitle = ((TextView) finder.findViewById(R.id.view_market_header_safe_title));
        headerContent = ((RelativeLayout) finder.findViewById(R.id.view_market_header_content));
        filterImage = ((AppCompatImageView) finder.findViewById(R.id.view_market_sort_and_filter_filter_image));
        // The close icon is held only in a local, to attach its listener; no field keeps it.
        View errorCloseView = finder.findViewById(R.id.view_error_content_imageview_close);
        if (errorButton != null) {
            errorButton.setOnClickListener(new MarketErrorButtonClickListener(this));
        }
        if (toolbarBackImage != null) {
            toolbarBackImage.setOnClickListener(new MarketBackClickListener(this));
        }
        if (sortLayout != null) {
            sortLayout.setOnClickListener(new MarketSortClickListener(this));
        }
        if (filterLayout != null) {
            filterLayout.setOnClickListener(new MarketFilterClickListener(this));
        }
        if (errorCloseView != null) {
            errorCloseView.setOnClickListener(new MarketErrorCloseClickListener(this));
        }
        // Runs after every field and listener is set, so it can rely on them, but any view absent
        // from the layout is null here.
        afterViews();
    }

    /**
     * Only keys present in the extras overwrite fields; an intent with no extras, or without a
     * key, leaves the earlier value. Example: extras holding only POSITION_ID 3 set positionId to
     * 3 and keep positionName and indexBoughtPlayer as they were.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("POSITION_ID")) {
                positionId = extras.getInt("POSITION_ID");
            }
            if (extras.containsKey("POSITION_NAME")) {
                positionName = extras.getString("POSITION_NAME");
            }
            if (extras.containsKey("INDEX_BOUGHT_PLAYER")) {
                indexBoughtPlayer = extras.getInt("INDEX_BOUGHT_PLAYER");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // After super.setIntent, getIntent returns the new intent, so its extras replace the
        // stored values key by key.
        readIntentExtras();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parent's handling runs first; only request code 5 gets extra handling here, and
        // other codes reach only the parent.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 5: {
                // A null intent or one without extras becomes an empty Bundle, and getInt then
                // returns 0. For example, a finished sort screen that sent back no data leads to
                // onSortResult(resultCode, 0).
                Bundle extras = ((((data == null)||(data.getExtras() == null))?new Bundle():data.getExtras()));
                onSortResult(resultCode, extras.getInt("INDEX_SORT_ITEM"));
                break;
            }
        }
    }
}
