/*
 * Turns raw reports into report view models with a new ReportListPresenter on each update, and
 * publishes the result through LiveData. setValue requires the main thread.
 */
package app.reports;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.reports.presenter.ReportListPresenter;
import com.selvoro.cartolafc.reports.view.ReportViewModel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ReportsSourceImpl implements ReportsSource {
    @NotNull
    public final MutableLiveData<List<ReportViewModel>> observable = new MutableLiveData<>();

    @Override
    public void updateReports(List reports, Boolean isPro, String matchId, Boolean isCoach, ArrayList rankings) {
        MutableLiveData<List<ReportViewModel>> liveData = observable;
        // If reports, isPro or isCoach is null, the published value is null instead of a list.
        // matchId and rankings are not checked and go straight to the presenter, so they may be
        // null there.
        List<ReportViewModel> list = (reports == null || isPro == null || isCoach == null)
                ? null
                : new ReportListPresenter()
                        .present(reports, isPro.booleanValue(), matchId, isCoach.booleanValue(), rankings);
        liveData.setValue(list);
    }

    @Override
    @NotNull
    public MutableLiveData<List<ReportViewModel>> getObservable() {
        return observable;
    }
}
