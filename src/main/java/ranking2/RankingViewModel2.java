/*
 * Backs the classic league ranking dropdown with two LiveData streams: items holds the dropdown
 * state and selectedRanking the chosen RankingType, handed to observers by getObservable and
 * getSelectedObservable. selectRanking and unselectRanking write the selection, clearRankings
 * publishes Disabled, and showRankings and hideRankings each rebuild the whole item list from a
 * RankingType list with Portuguese labels, replacing any list published before.
 */
package ranking2;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.league.detail.classic.controller.ClassicRankingView;
import com.selvoro.cartolafc.sponsors.repository.model.RankingType;
import com.selvoro.cartolafc.ui.theme.dropdown.DropDownMenuItem;

import ranking.state.RankingDropdownState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class RankingViewModel2 implements ClassicRankingView {
    @NotNull
    public final MutableLiveData<RankingDropdownState> items = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<RankingType> selectedRanking = new MutableLiveData<>();

    @Override
    public final void selectRanking(RankingType rankingType) {
        // A null type falls back to ROUND; any other value is published as given, and LiveData
        // setValue must run on the main thread.
        this.selectedRanking.setValue(rankingType == null ? RankingType.ROUND : rankingType);
    }

    @Override
    public final void unselectRanking(RankingType rankingType) {
        // CAPTAIN leaves the current selection untouched; a null type falls back to CHAMPIONSHIP,
        // not ROUND as in selectRanking.
        if (rankingType == RankingType.CAPTAIN) {
            return;
        }
        this.selectedRanking.setValue(rankingType == null ? RankingType.CHAMPIONSHIP : rankingType);
    }

    @Override
    public final void clearRankings() {
        this.items.setValue(new RankingDropdownState.Disabled());
    }

    @Override
    public final void showRankings(@NotNull List<? extends RankingType> rankingTypes) {
        String value;
        MutableLiveData<RankingDropdownState> mutableLiveData = this.items;
        Iterable<? extends RankingType> rankingIterable = rankingTypes;
        // collectionSizeOrDefault uses the list size as the initial capacity, or 10 for an
        // iterable that is not a Collection.
        ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(rankingIterable, 10));
        Iterator<? extends RankingType> it = rankingIterable.iterator();
        while (it.hasNext()) {
            RankingType rankingType = it.next();
            // Only CHAMPIONSHIP, MONTH and ROUND get the "POR PARCIAL" labels; any other type,
            // e.g. TURN, still becomes an item but with an empty label.
            switch (rankingType) {
                case CHAMPIONSHIP:
                    value = "POR PARCIAL TOTAL";
                    break;
                case MONTH:
                    value = "POR PARCIAL NO MÊS";
                    break;
                case ROUND:
                    value = "POR PARCIAL NA RODADA";
                    break;
                default:
                    value = "";
                    break;
            }
            DropDownMenuItem item = new DropDownMenuItem(rankingType, value);
            destination.add(item);
        }
        // Items keep input order and duplicates; an empty list still publishes Enabled, with no
        // items.
        mutableLiveData.setValue(new RankingDropdownState.Enabled((List) destination));
    }

    @Override // com.selvoro.cartolafc.league.detail.classic.controller.ClassicRankingView
    public final MutableLiveData getObservable() {
        return this.items;
    }

    @Override // com.selvoro.cartolafc.league.detail.classic.controller.ClassicRankingView
    @NotNull
    public final MutableLiveData getSelectedObservable() {
        return this.selectedRanking;
    }

    @Override
    public final void hideRankings(@NotNull List<? extends RankingType> rankingTypes) {
        String value;
        MutableLiveData<RankingDropdownState> mutableLiveData = this.items;
        Iterable<? extends RankingType> rankingIterable = rankingTypes;
        ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(rankingIterable, 10));
        Iterator<? extends RankingType> it = rankingIterable.iterator();
        while (it.hasNext()) {
            RankingType rankingType = it.next();
            // These are the "POR PONTUAÇÃO" labels and they also cover TURN and PATRIMONY; e.g.
            // MONTH maps to "POR PONTUAÇÃO NO MÊS" here but to "POR PARCIAL NO MÊS" in
            // showRankings.
            switch (rankingType) {
                case CHAMPIONSHIP:
                    value = "POR PONTUAÇÃO NO CAMPEONATO";
                    break;
                case TURN:
                    value = "POR PONTUAÇÃO NO TURNO";
                    break;
                case MONTH:
                    value = "POR PONTUAÇÃO NO MÊS";
                    break;
                case ROUND:
                    value = "POR PONTUAÇÃO NA RODADA";
                    break;
                case PATRIMONY:
                    value = "POR PATRIMÔNIO";
                    break;
                default:
                    value = "";
                    break;
            }
            DropDownMenuItem item = new DropDownMenuItem(rankingType, value);
            destination.add(item);
        }
        // Publishes Enabled, as showRankings does, replacing whatever list that call set.
        mutableLiveData.setValue(new RankingDropdownState.Enabled((List) destination));
    }
}
