package classic.highlights;

import league.results.Highlights;
import league.results.Team2;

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
        if (sponsors != null) {
            Iterable<SponsorCard> sponsorCards = sponsors;
            ArrayList<HighlightItem> editorials = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sponsorCards, 10));
            for (SponsorCard card : sponsorCards) {
                // A missing title becomes an empty string. The other card fields pass through
                // unchanged.
                editorials.add(new HighlightItem.Editorial(card.title != null ? card.title : "", card.imageUrl, card.description, card.url));
            }

            items = editorials;
        } else if (highlights != null) {
            ArrayList<HighlightItem> defaults = new ArrayList<>();
            Team2 firstTurnLeader = highlights.firstTurnLeader;
            // The first-turn and month leaders are optional, so the list holds three to five
            // items.
            if (firstTurnLeader != null) {
                defaults.add(new HighlightItem.Default(firstTurnLeader.id, firstTurnLeader.imageUrl, firstTurnLeader.ownerName, "Líder do 1° Turno", ("" + firstTurnLeader.name + " foi o 1° colocado do ranking de 1° turno")));
            }

            Team2 weekLeader = highlights.roundLeader;
            defaults.add(new HighlightItem.Default(weekLeader.id, weekLeader.imageUrl, weekLeader.ownerName, "Maior pontuador da Rodada", ("" + weekLeader.name + " é o 1° colocado do ranking da rodada")));
            Team2 monthLeader = highlights.monthLeader;
            if (monthLeader != null) {
                defaults.add(new HighlightItem.Default(monthLeader.id, monthLeader.imageUrl, monthLeader.ownerName, "Líder do mês", ("" + monthLeader.name + " foi o 1° colocado do ranking do mês")));
            }

            Team2 lastWeek = highlights.roundLast;
            defaults.add(new HighlightItem.Default(lastWeek.id, lastWeek.imageUrl, lastWeek.ownerName, "O Lanterninha da Rodada", ("" + lastWeek.name + " é o último colocado do ranking da rodada")));
            Team2 richest = highlights.richest;
            defaults.add(new HighlightItem.Default(richest.id, richest.imageUrl, richest.ownerName, "O Mais Rico", ("" + richest.name + " é o mais rico nesta rodada")));

            items = defaults;
        } else {
            // With neither sponsors nor highlights, null is published, which is distinct from an
            // empty list.
            items = null;
        }

        this.highlights.setValue(items);
    }
}
