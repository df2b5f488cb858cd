/*
 * Shows an athlete's per-round values as a bar chart that switches between a points list and a
 * price list through a radio group. It also swaps between loading, error, empty and chart layers
 * according to an availability code. Callers set state with the chaining methods availability,
 * listener and insertChartsList, then call build to apply it. The view fields and colors are
 * assigned by the subclass CustomAthleteChartView_, and afterViews must run after that so the
 * radio listener and axes are set up before any fill. The retry path switches to LOADING and asks
 * the listener to fetch new data.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.ChartVO;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class CustomAthleteChartView extends LinearLayoutCompat implements RadioGroup.OnCheckedChangeListener {

    @IntDef({LOADING, UNAVAILABLE, AVAILABLE})
    public @interface Availability {
    }

    /**
     * changerVisibility switches on these numbers, and the constructor reads one from an XML
     * attribute with LOADING as the default, so XML values must use the same numbers.
     */
    public static final int LOADING = 3333;
    public static final int UNAVAILABLE = 2222;
    public static final int AVAILABLE = 1111;
    public static final int EMPTY = 4444;

    /**
     * Owner callback fired by onRefreshChart after the view has switched to LOADING, so the owner
     * can fetch data and then call insertChartsList, availability and build.
     */
    public interface Listener {
        void onRefreshChart();
    }

    /**
     * Loaded from assets once per instance and used for both x-axis labels and bar value text.
     */
    private final Typeface TYPE_FACE_ROBOTO = Typeface.createFromAsset(getContext().getAssets(), "fonts/RobotoSlab-Bold.ttf");
    BarChart barChart;
    AppCompatRadioButton appCompatRadioButtonScored;
    AppCompatRadioButton appCompatRadioButtonPrice;
    AppCompatTextView appCompatTextViewEmptyState;
    RadioGroup radioGroup;
    View viewContentChart;
    View viewContentError;
    ContentLoadingProgressBar progressBar;
    /**
     * Current display state read by changerVisibility and build; it starts as LOADING unless the
     * XML attribute overrides it.
     */
    @Availability
    int availability = LOADING;
    /**
     * Bar, value-text, limit-line and shadow colors; they stay 0 (transparent) until the subclass
     * resolves them in its constructor.
     */
    @ColorInt
    int green;
    @ColorInt
    int red;
    @ColorInt
    int grayDark;
    @ColorInt
    int grayLight;
    /**
     * The subclass saves both lists to instance state and restores them, so they must stay
     * ArrayLists whose entries are serializable.
     */
    ArrayList<ChartVO> priceChartList = new ArrayList<>();
    ArrayList<ChartVO> pointChartList = new ArrayList<>();
    private Listener listener;

    public CustomAthleteChartView(Context context) {
        this(context, null);
    }

    public CustomAthleteChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomAthleteChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            // Reads the first attribute of the CustomAthleteChartView styleable as the initial
            // availability, defaulting to LOADING; the TypedArray is recycled because it comes
            // from a shared pool.
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomAthleteChartView, 0, 0);
            availability = typedArray.getInt(0, LOADING);
            typedArray.recycle();
        }
    }

    /**
     * Must run only after the view fields are bound, since every step dereferences radioGroup or
     * barChart; the subclass calls it at the end of onViewChanged.
     */
    void afterViews() {
        setupListener();
        setupBarChart();
        setupChartAbscissaAxis();
        setupChartOrdinateAxis();
    }

    public CustomAthleteChartView availability(@Availability int availability) {
        this.availability = availability;
        return this;
    }

    public CustomAthleteChartView listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Stores the caller's lists by reference without redrawing; the casts throw unless both are
     * ArrayList instances, and drawing waits for build or a radio change.
     */
    public CustomAthleteChartView insertChartsList(@NonNull final List<ChartVO> pointChartList, @NonNull List<ChartVO> priceChartList) {
        this.pointChartList = (ArrayList<ChartVO>) pointChartList;
        this.priceChartList = (ArrayList<ChartVO>) priceChartList;
        return this;
    }

    /**
     * Applies availability to the layers first, then draws only when AVAILABLE, using the points
     * list if the scored button is checked and the price list otherwise.
     */
    public void build() {
        changerVisibility();

        if (availability == AVAILABLE) {
            final List<ChartVO> list = (appCompatRadioButtonScored.isChecked()) ? pointChartList : priceChartList;
            fillChart(list);
        }
    }

    /**
     * Reached from the retry button; switching to LOADING before the callback means the progress
     * bar is already showing while the owner reloads.
     */
    void onRefreshChart() {
        availability(LOADING);
        changerVisibility();

        if (listener != null) {
            listener.onRefreshChart();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.custom_view_athlete_chart_radio_button_scored:
                fillChart(pointChartList);
                break;
            case R.id.custom_view_athlete_chart_button_price:
                fillChart(priceChartList);
                break;
            default:
                break;
        }
    }

    private void setupListener() {
        radioGroup.setOnCheckedChangeListener(this);
    }

    private void setupBarChart() {
        barChart.setBackgroundColor(Color.WHITE);
        barChart.setExtraOffsets(10f, 10f, 10f, 10f);
        // Scaling by gesture is disabled, so the only zoom is the one fillChart applies.
        barChart.setScaleEnabled(false);
        barChart.setDrawBarShadow(true);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);
        barChart.getAxisRight().setEnabled(false);
        barChart.getLegend().setEnabled(false);
    }

    private void setupChartAbscissaAxis() {
        final XAxis xAxis = barChart.getXAxis();
        xAxis.setTypeface(TYPE_FACE_ROBOTO);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(Color.LTGRAY);
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.isDrawLabelsEnabled();
        xAxis.setDrawGridLines(false);
        xAxis.setGranularityEnabled(true);
    }

    private void setupChartOrdinateAxis() {
        final YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setDrawLabels(false);
        // Leaves 25 percent of the axis range as empty space below the lowest value.
        axisLeft.setSpaceBottom(25f);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawZeroLine(true);
        axisLeft.setZeroLineColor(Color.GRAY);

        // Dashed line at zero between green (zero or positive) and red (negative) bars; it needs
        // grayDark, which the subclass resolves before inflation.
        final LimitLine limitLine = new LimitLine(0f);
        limitLine.setLineColor(grayDark);
        limitLine.setLineWidth(1f);
        limitLine.enableDashedLine(16f, 16f, 0f);
        axisLeft.addLimitLine(limitLine);
    }

    private void fillChart(final List<ChartVO> list) {
        final int size = list.size();

        // The formatter captures this list, so labels follow the list drawn last; it clamps the
        // axis value into the list's index range (with 21 entries, -1 maps to 0 and 30 maps to 20)
        // and formats that entry's description into the round label.
        barChart.getXAxis().setValueFormatter((value, axis) -> {
            final int index = Math.max((int) value, 0);
            final int position = Math.min(index, list.size() - 1);
            final ChartVO positionVO = list.get(position);
            return getContext().getString(R.string.view_athlete_chart_text_view_round, positionVO.getDescription());
        });

        // Data is set before fitScreen and zoom, so the reset and zoom are measured against the
        // new range.
        barChart.setData(buildBarData((ArrayList<ChartVO>) list));
        barChart.fitScreen();
        // Horizontal zoom of size/5.25 from a reset viewport fits about 5.25 bars across the
        // width: 21 entries give a 4x zoom.
        barChart.zoom(size / 5.25f, 1f, 1f, 1f);
        barChart.animateY(800, Easing.EasingOption.EaseInOutQuad);
        // Moves the viewport's left edge to 4.75 before the last non-zero entry's index, used as
        // an x-value, so that entry lands near the right side; last non-zero at index 10 gives a
        // left edge of 5.25.
        barChart.moveViewToX(calculatePosition(list) - 4.75f);

    }

    /**
     * Builds one bar per entry at (abscissa, ordinate) with a parallel color list, green for zero
     * or positive and red for negative; values are shown with one decimal digit.
     */
    private BarData buildBarData(final ArrayList<ChartVO> list) {
        final ArrayList<BarEntry> dataSetList = new ArrayList<>();
        final ArrayList<Integer> colors = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            final ChartVO positionVO = list.get(i);
            dataSetList.add(new BarEntry(positionVO.getAbscissaValue(), positionVO.getOrdinateValue()));
            colors.add(positionVO.getOrdinateValue() >= 0 ? green : red);
        }

        BarDataSet dataSet = new BarDataSet(dataSetList, getContext().getString(R.string.view_athlete_chart_text_view_values));
        dataSet.setColors(colors);
        dataSet.setValueTypeface(TYPE_FACE_ROBOTO);
        dataSet.setValueFormatter(new DefaultValueFormatter(1));
        dataSet.setValueTextColor(grayDark);
        dataSet.setBarShadowColor(grayLight);

        BarData data = new BarData(dataSet);
        data.setValueTextSize(11f);
        // Bars take 0.97 of one x unit, leaving a small gap when entries are one unit apart.
        data.setBarWidth(0.97f);

        return data;
    }

    /**
     * The chart uses INVISIBLE rather than GONE so the layout keeps its size across states. Only
     * EMPTY shows the empty-state text; it is hidden first for every other state.
     */
    private void changerVisibility() {
        appCompatTextViewEmptyState.setVisibility(GONE);
        switch (availability) {
            case LOADING:
                progressBar.setVisibility(VISIBLE);
                viewContentChart.setVisibility(INVISIBLE);
                viewContentError.setVisibility(GONE);
                break;
            case UNAVAILABLE:
                progressBar.setVisibility(GONE);
                viewContentChart.setVisibility(INVISIBLE);
                viewContentError.setVisibility(VISIBLE);
                break;
            case AVAILABLE:
                progressBar.setVisibility(GONE);
                viewContentError.setVisibility(GONE);
                viewContentChart.setVisibility(VISIBLE);
                break;
            case EMPTY:
                progressBar.setVisibility(GONE);
                viewContentChart.setVisibility(INVISIBLE);
                viewContentError.setVisibility(GONE);
                appCompatTextViewEmptyState.setVisibility(VISIBLE);
            default:
                break;
        }
    }

    /**
     * Scans backwards for the last entry with a non-zero ordinate and returns its index, or 0 when
     * every ordinate is zero or the list is empty; ordinates 3, 0, 5, 0, 0 give 2.
     */
    private int calculatePosition(final List<ChartVO> list) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getOrdinateValue() != 0) {
                return i;
            }
        }

        return 0;
    }
}
