/*
 * Builds highlight cards and publishes them through a LiveData that observers reach via
 * getObservable. Each showSponsors call picks one source: sponsor cards when a sponsor list is
 * given, otherwise default leader cards from the highlights, otherwise null. Each call replaces
 * the published value outright.
 */
package classic.highlights;

import league.results.Highlights;
import league.results.Team;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.league.detail.classic.controller.ClassicSponsorsView;
import com.selvoro.cartolafc.league.detail.classic.view.highlights.HighlightItem;
import com.selvoro.cartolafc.sponsors.repository.service.SponsorCard;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ClassicHighlightsController implements ClassicSponsorsView {
    @NotNull public final MutableLiveData<List<HighlightItem>> highlights = new MutableLiveData<>();

    public ClassicHighlightsController() {
    }

    @Override
    @NotNull
    public final MutableLiveData<List<HighlightItem>> getObservable() {
        return highlights;
    }

    @Override
    public final void showSponsors(Highlights highlights, List<SponsorCard> sponsors) {
        List<HighlightItem> items;
        // Sponsors take priority even when the list is empty: an empty list publishes an empty
        // list and the highlights are ignored.
        if (sponsors != null) {
            Iterable<SponsorCard> sponsorCards = sponsors;
            // For a List, collectionSizeOrDefault returns its size; the 10 is used only for
            // iterables that are not collections.
            ArrayList<HighlightItem> editorials = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sponsorCards, 10));
            for (SponsorCard card : sponsorCards) {
                // A missing photo becomes an empty string, while the title, description and link
                // pass through unchanged.
                editorials.add(new HighlightItem.Editorial(card.getPhoto() != null ? card.getPhoto() : "", card.getTitle(), card.getDescription(), card.getUrlLink()));
            }

            items = editorials;
        } else if (highlights != null) {
            ArrayList<HighlightItem> defaults = new ArrayList<>();
            Team firstTurnLeader = highlights.getTurnLeader();
            if (firstTurnLeader != null) {
                defaults.add(new HighlightItem.Default(firstTurnLeader.getCrestPng(), firstTurnLeader.getPlayerPhoto(), "Líder do 1° Turno", ("" + firstTurnLeader.getName() + " foi o 1° colocado do ranking de 1° turno"), firstTurnLeader.getId()));
            }

            // getFirst, getLast and getPatrimony are read without null checks, so those three must
            // be present; this branch therefore publishes three to five items.
            Team weekLeader = highlights.getFirst();
            defaults.add(new HighlightItem.Default(weekLeader.getCrestPng(), weekLeader.getPlayerPhoto(), "Maior pontuador da Rodada", ("" + weekLeader.getName() + " é o 1° colocado do ranking da rodada"), weekLeader.getId()));
            Team monthLeader = highlights.getMonthLeader();
            if (monthLeader != null) {
                defaults.add(new HighlightItem.Default(monthLeader.getCrestPng(), monthLeader.getPlayerPhoto(), "Líder do mês", ("" + monthLeader.getName() + " foi o 1° colocado do ranking do mês"), monthLeader.getId()));
            }

            Team lastWeek = highlights.getLast();
            defaults.add(new HighlightItem.Default(lastWeek.getCrestPng(), lastWeek.getPlayerPhoto(), "O Lanterninha da Rodada", ("" + lastWeek.getName() + " é o último colocado do ranking da rodada"), lastWeek.getId()));
            Team richest = highlights.getPatrimony();
            defaults.add(new HighlightItem.Default(richest.getCrestPng(), richest.getPlayerPhoto(), "O Mais Rico", ("" + richest.getName() + " é o mais rico nesta rodada"), richest.getId()));

            items = defaults;
        } else {
            items = null;
        }

        // setValue must run on the main thread, or LiveData throws IllegalStateException.
        this.highlights.setValue(items);
    }
}
