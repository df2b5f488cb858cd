/*
 * Keeps one LiveData of RoundOverviewViewModel for the ClassicOverviewView contract, returning it
 * from getObservable and filling it whenever an overview is shown.
 */
package app.league.roundoverview;

import androidx.lifecycle.MutableLiveData;

import app.share2.ShareRoundOverviewViewModel;

import com.selvoro.cartolafc.league.detail.classic.controller.ClassicOverviewView;
import com.selvoro.cartolafc.league.detail.classic.roundoverview.generator.RoundOverview;
import com.selvoro.cartolafc.league.detail.classic.roundoverview.view.RoundOverviewViewModel;

import org.jetbrains.annotations.NotNull;

public final class RoundOverviewPresenter implements ClassicOverviewView {
    @NotNull
    public final MutableLiveData<RoundOverviewViewModel> roundOverview = new MutableLiveData<>();

    @Override
    @NotNull
    public MutableLiveData<RoundOverviewViewModel> getObservable() {
        return roundOverview;
    }

    @Override
    public void showOverview(RoundOverview roundOverview) {
        // A null overview posts null so observers can clear the view; otherwise the text is
        // wrapped and the share text goes into its own ShareRoundOverviewViewModel.
        this.roundOverview.setValue(roundOverview != null
                ? new RoundOverviewViewModel(roundOverview.getText(), new ShareRoundOverviewViewModel(roundOverview.getShareText()))
                : null);
    }
}
