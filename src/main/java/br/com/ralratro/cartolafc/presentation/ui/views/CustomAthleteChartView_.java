/*
 * Extends the chart view to inflate its own layout, bind the child views, resolve colors and keep
 * chart state across recreation. Each constructor resolves colors and registers this view on its
 * own OnViewChangedNotifier. onFinishInflate then inflates once and notifies, and onViewChanged
 * binds the fields, wires the retry button and calls afterViews. The static build factories create
 * a view in code and call onFinishInflate themselves, since only XML inflation triggers it
 * automatically. Saved state nests the parent state in a Bundle next to availability and both
 * lists.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.ChartVO;

import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomAthleteChartView_
        extends CustomAthleteChartView
        implements HasViews, OnViewChangedListener {

    public final static String INSTANCE_STATE_KEY = "instanceState";
    /**
     * Makes inflation and binding happen at most once per instance even if onFinishInflate is
     * called again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CustomAthleteChartView_(Context context) {
        super(context);
        init_();
    }

    public CustomAthleteChartView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CustomAthleteChartView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    public static CustomAthleteChartView build(Context context) {
        CustomAthleteChartView_ view = new CustomAthleteChartView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // The layout is inflated before notifying because onViewChanged finds the children by
            // id; super.onFinishInflate runs only after that binding.
            inflate(getContext(), R.layout.view_athlete_chart, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily installs this view's notifier as the global one so
        // registerOnViewChangedListener attaches to it, then puts back whatever was installed
        // before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Colors are resolved here, before inflation, so afterViews and buildBarData see real
        // values.
        green = ContextCompat.getColor(getContext(), R.color.green_01_100);
        red = ContextCompat.getColor(getContext(), R.color.red_01_100);
        grayDark = ContextCompat.getColor(getContext(), R.color.gray_02_100);
        grayLight = ContextCompat.getColor(getContext(), R.color.gray_06_100);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static CustomAthleteChartView build(Context context, AttributeSet attrs) {
        CustomAthleteChartView_ view = new CustomAthleteChartView_(context, attrs);
        view.onFinishInflate();
        return view;
    }

    public static CustomAthleteChartView build(Context context, AttributeSet attrs, int defStyle) {
        CustomAthleteChartView_ view = new CustomAthleteChartView_(context, attrs, defStyle);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        barChart = (BarChart) hasViews.internalFindViewById(R.id.custom_view_athlete_chart_bar_chart);
        appCompatRadioButtonScored = (AppCompatRadioButton) hasViews.internalFindViewById(R.id.custom_view_athlete_chart_radio_button_scored);
        appCompatRadioButtonPrice = (AppCompatRadioButton) hasViews.internalFindViewById(R.id.custom_view_athlete_chart_button_price);
        appCompatTextViewEmptyState = (AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_athlete_chart_text_view_empty_state);
        radioGroup = (RadioGroup) hasViews.internalFindViewById(R.id.custom_view_athlete_chart_radio_group);
        viewContentChart = hasViews.internalFindViewById(R.id.custom_view_athlete_chart_content_chart);
        viewContentError = hasViews.internalFindViewById(R.id.view_athlete_chart_content_error);
        progressBar = (ContentLoadingProgressBar) hasViews.internalFindViewById(R.id.custom_view_athlete_chart_progress);
        // When the layout has a retry button, a click on it starts onRefreshChart.
        View view_custom_view_athlete_chart_button_retry = hasViews.internalFindViewById(R.id.custom_view_athlete_chart_button_retry);
        if (view_custom_view_athlete_chart_button_retry!= null) {
            view_custom_view_athlete_chart_button_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRefreshChart();
                }
            });
        }
        // afterViews runs last because it needs radioGroup and barChart already assigned.
        afterViews();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The parent state is nested under INSTANCE_STATE_KEY so onRestoreInstanceState can hand
        // it back unchanged.
        Parcelable _superState = super.onSaveInstanceState();
        final Bundle bundle_ = new Bundle();
        bundle_.putParcelable(INSTANCE_STATE_KEY, _superState);
        saveInstanceState(bundle_);
        return bundle_;
    }

    private void saveInstanceState(Bundle bundle_) {
        bundle_.putInt("availability", availability);
        // The lists are stored as Serializable, so every ChartVO entry must be serializable when
        // state is saved.
        bundle_.putSerializable("priceChartList", priceChartList);
        bundle_.putSerializable("pointChartList", pointChartList);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle written by onSaveInstanceState, otherwise the cast throws; fields are
        // only reassigned, so the chart redraws only when build or a radio change runs.
        final Bundle bundle_ = (Bundle) state;
        Parcelable superState = bundle_.getParcelable(INSTANCE_STATE_KEY);
        availability = bundle_.getInt("availability");
        priceChartList = (ArrayList<ChartVO>) bundle_.getSerializable("priceChartList");
        pointChartList = (ArrayList<ChartVO>) bundle_.getSerializable("pointChartList");
        super.onRestoreInstanceState(superState);
    }
}
