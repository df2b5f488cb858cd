/*
 * Contract for a source of report view models that is refreshed by updateReports and observed
 * through LiveData.
 */
package app.reports;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.reports.view.ReportViewModel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ReportsSource {
    int INITIAL_VALUE = 0;

    @NotNull
    MutableLiveData<List<ReportViewModel>> getObservable();

    void updateReports(List reports, Boolean isPro, String matchId, Boolean isCoach, ArrayList rankings);
}
