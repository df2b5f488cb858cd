/*
 * Turns a raw report list into a display list by chaining lazy Kotlin sequence steps in one
 * expression, with each step's predicate held in its own small class.
 */
package com.selvoro.cartolafc.reports.presenter;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

import org.jetbrains.annotations.NotNull;

public final class ReportListPresenter {

    // Runs the reports through five exclusion filters and then maps each remaining one.
    @NotNull
    public final List present(@NotNull List reports, boolean flag, String value, boolean otherFlag, @NotNull ArrayList excluded) {

        // Nothing runs until toList, and each report passes every filter before the next is read;
        // flag feeds the first two predicates, while value feeds the third predicate and the final
        // mapper.
        return SequencesKt.toList(SequencesKt.map(SequencesKt.filterNot(SequencesKt.filterNot(SequencesKt.filterNot(
                SequencesKt.filterNot(SequencesKt.filterNot(CollectionsKt.asSequence(reports), new ReportPresenterPresent1(flag)), new ReportPresenterPresent2(flag)), new ReportPresenterPresent3(value)), new ReportPresenterPresent4(otherFlag)), new ReportPresenterPresent5(this, excluded)), new ReportPresenterPresent6(this, value)));

    }


}
