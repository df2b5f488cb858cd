/*
 * Turns a status filter selection into two strings published on LiveData: a short button label on
 * observable and a longer accessibility sentence on statusObservable. The label is derived from
 * the last selected status id only, while the sentence names every selected status in the order
 * they appear in statusList.
 */
package com.selvoro.cartolafc.market.substitute.presenter;

import androidx.lifecycle.MutableLiveData;

import app.athlete.filter.AthleteFilter;
import app.melvivo.presenter2.ConcatUtils;

import com.selvoro.cartolafc.dalsario.Status;
import com.selvoro.cartolafc.market.substitute.controller.SubstituteStatusController;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class StatusFilterPresenterImpl implements SubstituteStatusController {
    @org.jetbrains.annotations.NotNull
    public final MutableLiveData<String> observable = new MutableLiveData<String>();

    @org.jetbrains.annotations.NotNull
    public final MutableLiveData<String> statusObservable = new MutableLiveData<String>();

    @Override
    public MutableLiveData getObservable() {
        return observable;
    }

    @Override
    public MutableLiveData getStatusObservable() {
        return statusObservable;
    }

    @Override
    public void updateStatusFilter(@org.jetbrains.annotations.NotNull AthleteFilter.StatusFilter statusFilter,
                                   @org.jetbrains.annotations.NotNull List<Status> statusList) {
        String first = null;
        Integer lastStatusId = CollectionsKt.firstOrNull(CollectionsKt.reversed(statusFilter.getStatusIds()));
        List<Integer> statusIds = statusFilter.getStatusIds();
        if (lastStatusId != null) {
            int id = lastStatusId.intValue();
            Status selected = null;
            // Linear search for the first status whose id matches; when none matches, selected
            // stays null and the label falls back.
            for (Status status : statusList) {
                if (id == status.getId()) {
                    selected = status;
                    break;
                }
            }
            Status selectedStatus = selected;
            if (selectedStatus != null) {
                String statusName = selectedStatus.getName();
                if (statusName != null) {
                    // Example: for a name "Suspenso" with three ids selected, the parts passed are
                    // "Susp", "... (+", 2 and ")"; with one id the full name is used, and Math.min
                    // keeps names shorter than four characters whole.
                    first = statusIds.size() > 1
                            ? ConcatUtils.concat(statusName.substring(0, Math.min(4, statusName.length())), "... (+", statusIds.size() - 1, ")")
                            : statusName;
                }
            }
        }
        String firstLabel = first != null ? first : "Todos";
        observable.setValue(firstLabel);

        String allStatuses;
        if (statusIds != null && !statusIds.isEmpty()) {
            // Keeps the statuses whose id is among the selected filter ids.
            List<Status> selectedStatuses = new ArrayList<Status>();
            // Output order follows statusList, not the filter's id order, and the break adds each
            // status at most once even if its id repeats.
            for (Status status : statusList) {
                for (int id : statusIds) {
                    if (status.getId() == id) {
                        selectedStatuses.add(status);
                        break;
                    }
                }
            }
            List<String> names = new ArrayList<String>();
            for (Status status : selectedStatuses) {
                String name = status.getName();
                // Null names become empty strings, so the join still emits their separators.
                names.add(name == null ? "" : name);
            }
            allStatuses = android.text.TextUtils.join(", ", names);
        } else {
            allStatuses = "Todos";
        }
        // Example: selected statuses named "A" and "B" give "Status dos jogadores: A, B. Toque
        // duas vezes para alterar."
        statusObservable.setValue("Status dos jogadores: " + allStatuses + ". Toque duas vezes para alterar.");
    }
}
