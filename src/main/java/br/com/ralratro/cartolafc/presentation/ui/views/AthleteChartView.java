/*
 * Shows an athlete's history as a scrollable bar chart, switching between a points series and a
 * price series through a radio group, with loading, error and empty states. The caller sets the
 * state with availability, supplies both series with insertChartsList and then calls build. build
 * updates which panels are visible and, only when the state is AVAILABLE, draws the series of the
 * checked radio button. Checking a radio button redraws with the other series without another
 * build, and the retry button switches back to LOADING and asks the Listener to fetch again. The
 * state and both series are marked to survive instance-state saves.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.ChartVO;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;

@EViewGroup(R.layout.view_athlete_chart)
public class AthleteChartView extends LinearLayoutCompat implements RadioGroup.OnCheckedChangeListener {

    /**
     * This is loaded from the app's assets for every instance. Field initializers run after the
     * super constructor, so getContext is already usable here.
     */
    private final Typeface TYPE_FACE_ROBOTO = Typeface.createFromAsset(getContext().getAssets(),
            "fonts/RobotoSlab-Bold.ttf");

    /**
     * These are the possible values of availability. changerVisibility maps each one to a set of
     * visible panels, and any other value leaves visibility unchanged.
     */
    public static final int AVAILABLE = 1111;
    public static final int UNAVAILABLE = 2222;
    public static final int LOADING = 3333;
    public static final int EMPTY = 4444;

    /**
     * Marker annotation that declares no members and only labels where these state constants are
     * expected.
     */
    public @interface Availability {

    }

    /**
     * resources
     */
    @ColorRes(R.color.green)
    int green;
    @ColorRes(R.color.red)
    int red;
    @ColorRes(R.color.gray_dark)
    int grayDark;
    @ColorRes(R.color.gray_light)
    int grayLight;

    /**
     * widgets
     */
    @ViewById(R.id.view_athlete_chart_bar_chart)
    BarChart barChart;
    @ViewById(R.id.view_athlete_chart_radio_button_scored)
    AppCompatRadioButton appCompatRadioButtonScored;
    @ViewById(R.id.view_athlete_chart_radio_button_price)
    AppCompatRadioButton appCompatRadioButtonPrice;
    @ViewById(R.id.view_scout_text_view_empty_state)
    AppCompatTextView appCompatTextViewEmptyState;
    @ViewById(R.id.view_athlete_chart_radio_group)
    RadioGroup radioGroup;
    @ViewById(R.id.view_athlete_chart_content_chart)
    View viewContentChart;
    @ViewById(R.id.view_athlete_chart_content_error)
    View viewContentError;
    @ViewById(R.id.view_athlete_chart_progress)
    ContentLoadingProgressBar progressBar;

    /**
     * Current state, which starts as LOADING and is replaced by the first styleable attribute when
     * the view comes from XML.
     */
    @InstanceState
    @Availability
    int availability;
    /**
     * Both series are held as ArrayLists so they can be stored as Serializable in the instance
     * state.
     */
    @InstanceState
    ArrayList<ChartVO> priceChartList;
    @InstanceState
    ArrayList<ChartVO> pointChartList;

    /**
     * listener to listen clicks.
     */
    private Listener listener;

    public AthleteChartView(Context context) {
        this(context, null);
    }

    public AthleteChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AthleteChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Defaults are set before attributes are read, so a view created in code with null attrs
        // still starts in LOADING with empty series.
        availability = LOADING;
        priceChartList = new ArrayList<ChartVO>();
        pointChartList = new ArrayList<ChartVO>();

        if (attrs != null) {

            final TypedArray typedArray =
                    getContext().obtainStyledAttributes(attrs, R.styleable.AthleteChart, 0, 0);
            // Reads index 0 of the AthleteChart styleable and falls back to LOADING when the
            // attribute is absent.
            availability = typedArray.getInt(0, LOADING);
            typedArray.recycle();
        }
    }

    /**
     * Runs once the layout's views are bound. Listener and chart styling go here because the
     * widget fields are still null in the constructor.
     */
    @AfterViews
    void afterViews() {
        setupListener();
        setupBarChart();
        setupChartAbscissaAxis();
        setupChartOrdinateAxis();
    }

    /**
     * Only stores the state; nothing on screen changes until build or the retry click calls
     * changerVisibility.
     */
    public AthleteChartView availability(@Availability int availability) {
        this.availability = availability;
        return this;
    }

    public AthleteChartView listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The lists are stored by reference and cast to ArrayList, so callers must pass ArrayList
     * instances. Nothing is redrawn until build is called.
     */
    public AthleteChartView insertChartsList(@NonNull List<ChartVO> pointChartList,
                                             @NonNull List<ChartVO> priceChartList) {

        this.pointChartList = (ArrayList<ChartVO>) pointChartList;
        this.priceChartList = (ArrayList<ChartVO>) priceChartList;

        return this;
    }

    /**
     * The usual call order is availability(AVAILABLE).insertChartsList(points, prices).build().
     * For any other state only the panels change, and the chart keeps its previous data.
     */
    public void build() {

        changerVisibility();

        if (availability == AVAILABLE) {
            fillChart((appCompatRadioButtonScored.isChecked()) ? pointChartList : priceChartList);
        }
    }

    /**
     * Bound to the error panel's retry button. It shows the progress bar at once, before the
     * listener responds, and does nothing further when no listener is set.
     */
    @Click(R.id.view_athlete_chart_button_retry)
    void onRefreshChart() {

        availability(LOADING);

        changerVisibility();

        if (listener != null) {
            listener.onRefreshChart();
        }

    }

    /**
     * Switching series redraws right away from the stored lists, whatever the current availability
     * is.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.view_athlete_chart_radio_button_scored:
                fillChart(pointChartList);
                break;
            case R.id.view_athlete_chart_radio_button_price:
                fillChart(priceChartList);
                break;
        }
    }

    private void setupListener() {
        radioGroup.setOnCheckedChangeListener(this);
    }

    private void setupBarChart() {
        barChart.setBackgroundColor(Color.WHITE);
        // Fixes the chart's look: no pinch scaling, shadows behind bars, values drawn above bars,
        // and no description, right axis or legend.
        barChart.setExtraOffsets(10, 10, 10, 10);
        barChart.setScaleEnabled(false);
        barChart.setDrawBarShadow(true);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);
        barChart.getAxisRight().setEnabled(false);
        barChart.getLegend().setEnabled(false);
    }

    private void setupChartAbscissaAxis() {
        XAxis xAxis = barChart.getXAxis();

        xAxis.setTypeface(TYPE_FACE_ROBOTO);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(Color.LTGRAY);
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.isDrawLabelsEnabled();
        xAxis.setDrawGridLines(false);
        // Granularity keeps x labels at least one axis unit apart, so labels do not repeat when
        // zoomed in.
        xAxis.setGranularityEnabled(true);
    }

    private void setupChartOrdinateAxis() {

        YAxis yAxis = barChart.getAxisLeft();

        yAxis.setDrawLabels(false);
        // Adds empty space below the lowest value equal to 25 percent of the axis range.
        yAxis.setSpaceBottom(25);
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(false);
        yAxis.setDrawZeroLine(true);
        yAxis.setZeroLineColor(Color.GRAY);

        // Dashed line at zero, 16 on and 16 off, drawn between the green non-negative bars and the
        // red negative ones.
        LimitLine limitLine = new LimitLine(0f);
        limitLine.setLineColor(grayDark);
        limitLine.setLineWidth(1f);
        limitLine.enableDashedLine(16f, 16f, 0f);

        yAxis.addLimitLine(limitLine);
    }

    /**
     * The label formatter casts the axis value to int and clamps it into the list's index range.
     * For ten entries, 12.4 becomes 9 and -1 becomes 0, and the label is the round string filled
     * with that entry's description. Labels therefore name the right entry only when each entry's
     * abscissa equals its index.
     */
    private void fillChart(@NonNull final List<ChartVO> chartList) {

        final int setupSize = chartList.size();

        XAxis xAxis = barChart.getXAxis();
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                ChartVO chartVO = chartList.get(Math.min(Math.max((int) value, 0), chartList.size() - 1));

                return getContext().getString(R.string.view_athlete_chart_text_view_round, chartVO.getDescription());
            }
        });

        barChart.setData(buildBarData((ArrayList<ChartVO>) chartList));
        // fitScreen resets any earlier zoom, so the factor does not compound across redraws. The
        // zoom of size / 5.25 leaves about 5.25 bars in view; for example, 21 entries give a 4x
        // zoom. moveViewToX then scrolls to the last entry.
        barChart.fitScreen();
        barChart.zoom(setupSize / 5.25f, 1f, 1f, 1f);
        barChart.moveViewToX(setupSize - 1);
        barChart.animateY(800, Easing.EasingOption.EaseInOutQuad);
        barChart.invalidate();

    }

    /**
     * Makes one bar per ChartVO at its abscissa and ordinate, green for zero or more and red below
     * zero. Values print with one decimal place, and a bar width of 0.97 leaves a thin gap between
     * bars one x unit apart.
     */
    private BarData buildBarData(@NonNull ArrayList<ChartVO> chartList) {

        ArrayList<BarEntry> values = new ArrayList<BarEntry>();
        ArrayList<Integer> colors = new ArrayList<Integer>();
        BarDataSet barDataSet;

        for (int index = 0; index < chartList.size(); index++) {

            ChartVO chartVO = chartList.get(index);
            BarEntry barEntry = new BarEntry(chartVO.getAbscissaValue(), chartVO.getOrdinateValue());

            values.add(barEntry);

            colors.add(chartVO.getOrdinateValue() >= 0f ? green : red);

        }

        barDataSet = new BarDataSet(values, getContext().getString(R.string.view_athlete_chart_text_view_values));
        barDataSet.setColors(colors);
        barDataSet.setValueTypeface(TYPE_FACE_ROBOTO);
        barDataSet.setValueFormatter(new DefaultValueFormatter(1));
        barDataSet.setValueTextColor(grayDark);
        barDataSet.setBarShadowColor(grayLight);

        BarData barData = new BarData(barDataSet);
        barData.setValueTextSize(11);
        barData.setBarWidth(0.97f);

        return barData;
    }

    /**
     * Non-chart states make the chart INVISIBLE rather than GONE, so it keeps its layout space.
     * Only EMPTY shows the empty-state text.
     */
    private void changerVisibility() {

        switch (availability) {

            case AVAILABLE:
                appCompatTextViewEmptyState.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                viewContentError.setVisibility(View.GONE);
                viewContentChart.setVisibility(View.VISIBLE);
                break;
            case UNAVAILABLE:
                appCompatTextViewEmptyState.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                viewContentChart.setVisibility(View.INVISIBLE);
                viewContentError.setVisibility(View.VISIBLE);
                break;
            case LOADING:
                appCompatTextViewEmptyState.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                viewContentChart.setVisibility(View.INVISIBLE);
                viewContentError.setVisibility(View.GONE);
                break;
            case EMPTY:
                progressBar.setVisibility(View.GONE);
                viewContentChart.setVisibility(View.INVISIBLE);
                viewContentError.setVisibility(View.GONE);
                appCompatTextViewEmptyState.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    /**
     * After a retry this view never leaves LOADING on its own, so the owner has to set a new state
     * and call build once data arrives.
     */
    public interface Listener {
        void onRefreshChart();
    }

}
