package landing;

import androidx.lifecycle.E_2;

import com.selvoro.cartolafc.touchpointpro.landingpaging.controller.LandingPageContract;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import priceplan.PricePlan;

public final class LandingMessages implements LandingPageContract {
    @NotNull
    public final E_2<String> subscribeOneLabel = new E_2<>();

    @NotNull
    public final E_2<String> subscribeMultiLabel = new E_2<>();

    @Override
    public void showItems(@NotNull final List<PricePlan> data) {

        // One time payment
        PricePlan onePlan = null;
        for (PricePlan item : data) {
            if (item.installmentPlan == null) {
                onePlan = item;
                break;
            }
        }
        if (onePlan != null) {
            subscribeOneLabel.i("ASSINE POR 1x " + onePlan.formattedPrice);
        } else {
            return;
        }

        // Installment payment
        PricePlan multiPlan = null;
        for (PricePlan item : data) {
            if (item.installmentPlan != null) {
                multiPlan = item;
                break;
            }
        }
        if (multiPlan != null) {
            CollectionsKt.last(data);
            subscribeMultiLabel.i("ASSINE POR " + multiPlan.installmentPlan + "x " + multiPlan.formattedPrice);
        }
    }

    @NotNull
    @Override
    public E_2<String> getPriceText() {
        return subscribeOneLabel;
    }

    @NotNull
    @Override
    public E_2<String> getButtonText() {
        return subscribeMultiLabel;
    }
}
