/*
 * Turns a list of finished dralelio and championship pairs into row view models and publishes them
 * through LiveData. showFinishedList builds the rows and replaces the whole list with each call,
 * and observers of items receive each new list. Because it uses LiveData.setValue, it must be
 * called on the main thread.
 */
package beldevia;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.dralelio.dralelio.repository.model.Privacy;
import com.selvoro.cartolafc.dralelio.taldavia.finished.controller.FinishedListCallback;
import com.selvoro.cartolafc.dralelio.taldavia.finished.view.BeldeViaItemViewModel;

import tornezo.model.Championship;
import dralelio.FinishedDralelio;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class BeldeViaPresenter implements FinishedListCallback {
    @NotNull
    public final MutableLiveData<List<BeldeViaItemViewModel>> items;

    public BeldeViaPresenter() {
        MutableLiveData<List<BeldeViaItemViewModel>> itemsData = new MutableLiveData<>();
        this.items = itemsData;
    }

    /**
     * Each entry must be a Pair of FinishedDralelio and Championship, or the casts throw
     * ClassCastException. The output list keeps the input order.
     */
    @Override
    public final void showFinishedList(int meId, @NotNull List item) {
        List list = item;
        // Presizes the list to the input size, or to 10 when the input is not a Collection.
        ArrayList<BeldeViaItemViewModel> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Object entry : item) {
            FinishedDralelio dralelio = (FinishedDralelio) ((Pair) entry).getFirst();
            Championship championship = (Championship) ((Pair) entry).getSecond();
            int id = dralelio.getId();
            int participants = dralelio.getNumberOfParticipants();
            // Example: 5 participants give "Name | 5 cartoleiros(as)", while 1 and also 0 take the
            // singular "cartoleiro(a)".
            String details = championship.getName() + " | " + participants + " " + (participants <= 1 ? "cartoleiro(a)" : "cartoleiros(as)");
            // A row is flagged as owned when the owner id equals meId, and as editorial only when
            // the privacy is EDITORIAL.
            arrayList.add(new BeldeViaItemViewModel(id, dralelio.getSlug(), dralelio.getName(), dralelio.getOwnerId() == meId, dralelio.getPrivacy() == Privacy.EDITORIAL, details));
        }
        this.items.setValue(arrayList);
    }
}
