package app.taldavia;

import androidx.lifecycle.MutableLiveData;

import app.dralelio.model.Dralelio;

import com.selvoro.cartolafc.dralelio.dralelio.repository.model.Privacy;
import com.selvoro.cartolafc.dralelio.taldavia.actives.controller.ActiveListCallback;
import com.selvoro.cartolafc.dralelio.taldavia.actives.running.view.ActivesTaldaviaItemViewModel;

import tornezo.model.Championship;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Turns running taldavia, each paired with its championship, into list rows and publishes them
 * through runningList.
 */
public final class DralelioListPresenter implements ActiveListCallback {
    @NotNull
    public final MutableLiveData<List<ActivesTaldaviaItemViewModel>> runningList =
            new MutableLiveData<>();

    /**
     * Each pair must hold a Dralelio first and a Championship second, or the casts throw
     * ClassCastException.
     */
    @Override
    public final void showList(int userId, @NotNull List runningList) {
        MutableLiveData<List<ActivesTaldaviaItemViewModel>> liveData = this.runningList;
        Iterable runningIterable = (Iterable) runningList;
        ArrayList<ActivesTaldaviaItemViewModel> items =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(runningIterable, 10));

        for (Pair pair : (Iterable<Pair>) runningIterable) {
            Dralelio dralelio = (Dralelio) pair.getFirst();
            Championship championship = (Championship) pair.getSecond();
            int subs = dralelio.getNumberOfParticipants();
            // Example: 1 participant gives "Name | 1 cartoleiro(a)", 5 give "Name | 5
            // cartoleiros(as)"; zero also takes the singular.
            String details =
                    championship.getName() + " | " + subs + " " +
                            (subs <= 1 ? "cartoleiro(a)" : "cartoleiros(as)");
            // Flags whether the given user owns the dralelio and whether its privacy is
            // EDITORIAL.
            items.add(new ActivesTaldaviaItemViewModel(
                    dralelio.getSlug(), dralelio.getName(), details, dralelio.getId(),
                    dralelio.getOwnerId() == userId,
                    dralelio.getPrivacy() == Privacy.EDITORIAL));
        }

        liveData.setValue(items);
    }
}
