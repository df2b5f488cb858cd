/*
 * Turns a list of price plans into two button labels held in LiveData. It takes the first plan
 * without an installment plan as the one-time price and the first plan with one as the installment
 * price. getPriceText exposes the one-time label and getButtonText exposes the installment label.
 */
package landing;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.touchpointpro.landingpaging.controller.LandingPageContract;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import priceplan.PricePlan;

public final class LandingMessages implements LandingPageContract {
    @NotNull
    public final MutableLiveData<String> subscribeOneLabel = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<String> subscribeMultiLabel = new MutableLiveData<>();

    @Override
    public void showItems(@NotNull final List<PricePlan> data) {

        // One time payment
        PricePlan onePlan = null;
        // Only the first plan with no installment plan is used; later ones are ignored.
        for (PricePlan item : data) {
            if (item.getInstallmentPlan() == null) {
                onePlan = item;
                break;
            }
        }
        if (onePlan != null) {
            subscribeOneLabel.setValue("ASSINE POR 1x " + onePlan.getFormattedPrice());
        } else {
            // Without a one-time plan neither label is updated, even if installment plans exist.
            return;
        }

        // Installment payment
        PricePlan multiPlan = null;
        for (PricePlan item : data) {
            if (item.getInstallmentPlan() != null) {
                multiPlan = item;
                break;
            }
        }
        if (multiPlan != null) {
            CollectionsKt.last(data);
            // With an installment plan of 10 and a formatted price P, the label reads "ASSINE POR
            // 10x P".
            subscribeMultiLabel.setValue("ASSINE POR " + multiPlan.getInstallmentPlan() + "x " + multiPlan.getFormattedPrice());
        }
    }

    @NotNull
    @Override
    public MutableLiveData<String> getPriceText() {
        return subscribeOneLabel;
    }

    @NotNull
    @Override
    public MutableLiveData<String> getButtonText() {
        return subscribeMultiLabel;
    }
}
