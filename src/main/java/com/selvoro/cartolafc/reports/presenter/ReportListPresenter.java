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

        // Sequences are lazy, so each report passes the filters in order and stops at the first
        // one that rejects it. Later predicates and the mapper never see it, and empty input gives
        // an empty list.
        return SequencesKt.toList(SequencesKt.map(SequencesKt.filterNot(SequencesKt.filterNot(SequencesKt.filterNot(
                SequencesKt.filterNot(SequencesKt.filterNot(CollectionsKt.asSequence(reports), new ReportPresenter$present$1(flag)), new ReportPresenter$present$2(flag)), new ReportPresenter$present$3(value)), new ReportPresenter$present$4(otherFlag)), new ReportPresenter$present$5(this, excluded)), new ReportPresenter$present$6(this, value)));

    }


}
