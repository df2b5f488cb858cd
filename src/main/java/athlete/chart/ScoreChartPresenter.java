/*
 * Turns a list of per-round History entries into two chart series, points and price, and publishes
 * them as a ChartUiState through chartData. present walks rounds 1 through mercadoRound twice,
 * once per series. For each round it scans the histories for a matching entry, so every round gets
 * exactly one ChartPoint whether or not data exists. hide clears the published state, and
 * getObservable hands out the same LiveData that both methods write to.
 */
package athlete.chart;

import androidx.lifecycle.MutableLiveData;

import app.history.History;
import app.history.HistoryStats;

import chartstate.ChartSeries;
import chartstate.ChartUiState;

import com.selvoro.cartolafc.melvivo.controller.PointsSummaryController;
import com.selvoro.cartolafc.barchart.ChartPoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public final class ScoreChartPresenter implements PointsSummaryController {

    /**
     * Holds the last posted state; it is null after hide and left untouched when present receives
     * an empty list.
     */
    @NotNull
    public final MutableLiveData<ChartUiState> chartData = new MutableLiveData<>();

    @Override
    public MutableLiveData getObservable() {
        return this.chartData;
    }

    @Override
    public void hide() {
        this.chartData.setValue(null);
    }

    @Override
    public void present(int mercadoRound, @NotNull List histories) {
        // An empty list posts nothing, so observers keep whatever state was shown before.
        if (histories.isEmpty()) {
            histories = null;
        }

        if (histories != null) {
            // Inclusive range: mercadoRound 3 yields rounds 1, 2 and 3, while a value below 1
            // yields an empty series.
            Iterable<Integer> pointRounds = new IntRange(1, mercadoRound);
            ArrayList pointsList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pointRounds, 10));
            Iterator<Integer> pointRoundIterator = pointRounds.iterator();
            while (pointRoundIterator.hasNext()) {
                int round = ((IntIterator) pointRoundIterator).nextInt();
                // First history entry of this round, or null
                Iterator historyIterator = ((Iterable) histories).iterator();
                Object found;
                // Stops at the first entry whose round matches, so a duplicated round uses its
                // earliest entry; each round rescans the whole list.
                do {
                    if (!historyIterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = historyIterator.next();
                } while (((History) found).getRound() != round);
                History history = (History) found;
                HistoryStats stats;
                Float points;
                // A round with no entry or no stats still gets a point with a null value, keeping
                // one point per round.
                if (history != null && (stats = history.getHistoryByRound()) != null) {
                    points = (float) stats.getPoints();
                } else {
                    points = null;
                }
                pointsList.add(new ChartPoint(round, points));
            }
            ChartSeries pointsSeries = new ChartSeries(pointsList, "pontos", "sem pontuação definida", "");

            Iterable<Integer> priceRounds = new IntRange(1, mercadoRound);
            ArrayList priceList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(priceRounds, 10));
            Iterator<Integer> priceRoundIterator = priceRounds.iterator();
            while (priceRoundIterator.hasNext()) {
                int round = ((IntIterator) priceRoundIterator).nextInt();
                // Same lookup as for points, repeated to build the price series.
                Iterator historyIterator = ((Iterable) histories).iterator();
                Object found;
                do {
                    if (!historyIterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = historyIterator.next();
                } while (((History) found).getRound() != round);
                History history = (History) found;
                HistoryStats stats;
                Float price;
                if (history != null && (stats = history.getHistoryByRound()) != null) {
                    price = (float) stats.getPrice();
                } else {
                    price = null;
                }
                priceList.add(new ChartPoint(round, price));
            }
            ChartSeries priceSeries = new ChartSeries(priceList, "cartoletas", "sem preço definido", "");

            // Third value is the history count minus 5, floored at 0: 8 histories give 3, and 4
            // give 0.
            this.chartData.setValue(new ChartUiState(pointsSeries, priceSeries, Math.max(0, histories.size() - 5)));
        }
    }
}
