package tornezo.indicator;

import com.selvoro.cartolafc.dralelio.home.valsavio.indicator.view.ValsavioIndicatorStatusEnum;
import com.selvoro.cartolafc.dralelio.home.valsavio.indicator.view.ValsavioIndicatorStatusViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared nowhere in the first commit; written from its one caller, ValsavioIndicatorPresenter: the
 * valsavio screen's indicators with one tornezo's status set and the others as they were. Before the
 * first list arrives there is none to update.
 */
public final class IndicatorStatusUpdater {

    public static List<ValsavioIndicatorStatusViewModel> updateStatus(
            List<ValsavioIndicatorStatusViewModel> indicators, int tornezoId, ValsavioIndicatorStatusEnum status) {
        if (indicators == null) {
            return null;
        }
        List<ValsavioIndicatorStatusViewModel> updated = new ArrayList<>(indicators.size());
        for (ValsavioIndicatorStatusViewModel indicator : indicators) {
            updated.add(indicator.tornezoId == tornezoId ? new ValsavioIndicatorStatusViewModel(tornezoId, status) : indicator);
        }
        return updated;
    }
}
