/*
 * Builds the average section view model from the average values and the subscription and purchase
 * flags, then publishes it through LiveData. present replaces the current value, and hide clears
 * it to null. Both use setValue, so they must be called on the main thread.
 */
package app.pro;

import androidx.lifecycle.MutableLiveData;

import app.melvador.AverageSectionViewModel;

import com.selvoro.cartolafc.melvivo.average.view.ClickActionType;
import com.selvoro.cartolafc.melvivo.controller.StatsSummaryController;
import com.selvoro.cartolafc.extensions.NumberFormatKt;
import com.selvoro.cartolafc.extensions.StringExtensions;

import org.jetbrains.annotations.NotNull;

public final class ProBannerPresenter implements StatsSummaryController {
    @NotNull
    public final MutableLiveData<AverageSectionViewModel> observable = new MutableLiveData<>();

    @Override
    public void present(boolean isSubscriptionMember, boolean isPurchaseMade, double averageFc, Double clubMatchupHomeFcAverage, Double clubMatchupAwayFcAverage, int lastRounds) {
        // The second and fourth arguments are true only when the user neither subscribes nor has
        // purchased. A missing home or away average reaches orLongDash as null. The button text
        // and click action depend only on subscription, so a purchase without a subscription still
        // gets "Quero ser PRO!" and TOUCHPOINT_PRO.
        observable.setValue(
                new AverageSectionViewModel(
                        NumberFormatKt.formatDecimal(averageFc),
                        !isSubscriptionMember && !isPurchaseMade,
                        StringExtensions.orLongDash(
                                clubMatchupHomeFcAverage != null ? NumberFormatKt.formatDecimal(clubMatchupHomeFcAverage.doubleValue()) : null
                        ),
                        !isSubscriptionMember && !isPurchaseMade,
                        StringExtensions.orLongDash(
                                clubMatchupAwayFcAverage != null ? NumberFormatKt.formatDecimal(clubMatchupAwayFcAverage.doubleValue()) : null
                        ),
                        isSubscriptionMember ? "Ver tudo" : "Quero ser PRO!",
                        isSubscriptionMember ? ClickActionType.MASTER_CAT_WEBVIEW : ClickActionType.TOUCHPOINT_PRO,
                        lastRounds
                )
        );
    }

    @NotNull
    @Override
    public MutableLiveData getObservable() {
        return observable;
    }

    @Override
    public void hide() {
        // Observers receive null here and must treat it as "no section".
        observable.setValue((AverageSectionViewModel) null);
    }
}
