/*
 * Turns a PRO status callback result into a Portuguese message naming the first subscription year,
 * published on purchaseMessage for observers.
 */
package renmelio;

import androidx.lifecycle.MutableLiveData;

import pro.ProStatus;

import com.selvoro.cartolafc.renmelio.controller.RenmeLioCallback;

import org.jetbrains.annotations.NotNull;

public final class FirstProSubscriptionNotifier implements RenmeLioCallback {

    @NotNull
    public final MutableLiveData<String> purchaseMessage;

    public FirstProSubscriptionNotifier() {
        this.purchaseMessage = new MutableLiveData<>();
    }

    @Override
    public final void onResult(ProStatus status) {
        int year;
        // A null status gives year 0, so the message then ends in "em 0.".
        if (status != null) {
            year = status.year;
        } else {
            year = 0;
        }

        // LiveData.setValue must run on the main thread, so onResult has to be called there.
        this.purchaseMessage.setValue("Você assinou o PRO pela primeira vez em " + year + '.');
    }

}
