/*
 * Subclass of AthleteChartView that inflates view_athlete_chart into itself, binds the widget
 * fields, wires the retry button and then runs afterViews. Color fields are resolved in init_
 * during construction. Views are bound in onFinishInflate, which the inflater calls for XML use
 * and the static build methods call for code use. It also saves availability and both series into
 * a Bundle next to the parent's state and reads them back on restore.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.ChartVO;

import java.util.ArrayList;

import com.github.mikephil.charting.charts.BarChart;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AthleteChartView_
    extends AthleteChartView
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key under which the parent view's own saved state is nested.
     */
    public final static String INSTANCE_STATE_KEY = "instanceState";

    /**
     * Keeps the layout from being inflated twice if onFinishInflate runs more than once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AthleteChartView_(Context context) {
        super(context);
        init_();
    }

    public AthleteChartView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public AthleteChartView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * For views created in code no inflater calls onFinishInflate, so it is called here to inflate
     * and bind the views before the instance is returned.
     */
    public static AthleteChartView build(Context context) {
        AthleteChartView_ instance = new AthleteChartView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public static AthleteChartView build(Context context, AttributeSet attrs) {
        AthleteChartView_ instance = new AthleteChartView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static AthleteChartView build(Context context, AttributeSet attrs, int defStyleAttr) {
        AthleteChartView_ instance = new AthleteChartView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Inflation and notification happen only the first time. The notifier then calls
        // onViewChanged, which binds the fields and runs afterViews.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_athlete_chart, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Installs this view's notifier for a moment so the registration below lands on it, then
        // puts the previous notifier back at the end.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // These are the same colors the ColorRes fields declare, resolved with ContextCompat.
        green = ContextCompat.getColor(getContext(), R.color.green);
        red = ContextCompat.getColor(getContext(), R.color.red);
        grayDark = ContextCompat.getColor(getContext(), R.color.gray_dark);
        grayLight = ContextCompat.getColor(getContext(), R.color.gray_light);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @SuppressWarnings({
        "unchecked"  ,"TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    /**
     * A view missing from the layout leaves its field null, and only the retry button is
     * null-checked before a listener is attached. afterViews runs last because it uses the bound
     * chart and radio group.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        barChart = ((BarChart) hasViews.internalFindViewById(R.id.view_athlete_chart_bar_chart));
        appCompatRadioButtonScored = ((AppCompatRadioButton) hasViews.internalFindViewById(R.id.view_athlete_chart_radio_button_scored));
        appCompatRadioButtonPrice = ((AppCompatRadioButton) hasViews.internalFindViewById(R.id.view_athlete_chart_radio_button_price));
        appCompatTextViewEmptyState = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_scout_text_view_empty_state));
        radioGroup = ((RadioGroup) hasViews.internalFindViewById(R.id.view_athlete_chart_radio_group));
        viewContentChart = hasViews.internalFindViewById(R.id.view_athlete_chart_content_chart);
        viewContentError = hasViews.internalFindViewById(R.id.view_athlete_chart_content_error);
        progressBar = ((ContentLoadingProgressBar) hasViews.internalFindViewById(R.id.view_athlete_chart_progress));
        {
            View view = hasViews.internalFindViewById(R.id.view_athlete_chart_button_retry);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        onRefreshChart();
                    }
                });
            }
        }
        afterViews();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable _superState = super.onSaveInstanceState();
        // The parent state is wrapped inside a Bundle, so onRestoreInstanceState expects to get
        // that same Bundle back.
        Bundle state = new Bundle();
        state.putParcelable(INSTANCE_STATE_KEY, _superState);
        saveInstanceState(state);
        return state;
    }

    private void saveInstanceState(Bundle state) {
        state.putInt("availability", availability);
        state.putSerializable("priceChartList", priceChartList);
        state.putSerializable("pointChartList", pointChartList);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The state fields are restored before the parent state, and a missing availability reads
        // as 0, which matches no state. Restore does not redraw, so the values show only at the
        // next build or radio change.
        Bundle savedState = ((Bundle) state);
        Parcelable superState = savedState.getParcelable(INSTANCE_STATE_KEY);
        availability = savedState.getInt("availability");
        priceChartList = (ArrayList<ChartVO>) savedState.getSerializable("priceChartList");
        pointChartList = (ArrayList<ChartVO>) savedState.getSerializable("pointChartList");
        super.onRestoreInstanceState(superState);
    }

}
