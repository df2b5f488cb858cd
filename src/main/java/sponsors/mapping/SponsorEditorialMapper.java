/*
 * Converts an API EditorialModel into an Editorial. Missing values become 0, false or an empty
 * string, depending on the field. serviceId, rule, link and each card's photo and link are passed
 * on as they are, null included. The ranking type string is matched against fixed Portuguese keys.
 * Sponsor cards are mapped one by one into SponsorCard objects, keeping their order.
 */
package sponsors.mapping;

import com.selvoro.cartolafc.api.sponsors.model.EditorialModel;
import com.selvoro.cartolafc.api.sponsors.model.SponsorCardModel;
import com.selvoro.cartolafc.sponsors.repository.model.RankingType;
import com.selvoro.cartolafc.sponsors.repository.service.SponsorCard;

import editorial.Editorial;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class SponsorEditorialMapper {

    @NotNull
    public static final Editorial toSponsorEditorial(@NotNull EditorialModel model) {
        // A missing id becomes 0.
        int id = model.getId() != null ? model.getId().intValue() : 0;
        String rankingTypeName = model.getRankingType();
        RankingType rankingType = null;
        if (rankingTypeName != null) {
            // Matching is exact and case-sensitive. A null or unknown name, such as "Rodada",
            // leaves rankingType null.
            switch (rankingTypeName) {
                case "campeonato":
                    rankingType = RankingType.CHAMPIONSHIP;
                    break;
                case "rodada":
                    rankingType = RankingType.ROUND;
                    break;
                case "mes":
                    rankingType = RankingType.MONTH;
                    break;
                case "turno":
                    rankingType = RankingType.TURN;
                    break;
                case "capitao":
                    rankingType = RankingType.CAPTAIN;
                    break;
                case "patrimonio":
                    rankingType = RankingType.PATRIMONY;
                    break;
            }
        }
        // Missing optIn and highlight flags count as false. hasPrize and external below follow the
        // same rule.
        boolean optIn = model.getOptIn() != null ? model.getOptIn().booleanValue() : false;
        boolean highLight = model.getHighlight() != null ? model.getHighlight().booleanValue() : false;
        Integer serviceId = model.getServiceId();
        String description = model.getDescription();
        if (description == null) {
            description = "";
        }
        String sponsorBrandImage = model.getSponsorBrandImage();
        if (sponsorBrandImage == null) {
            sponsorBrandImage = "";
        }
        String leagueName = model.getLeagueName();
        if (leagueName == null) {
            leagueName = "";
        }
        String sponsorName = model.getSponsorName();
        if (sponsorName == null) {
            sponsorName = "";
        }
        // rule and link get no default, so Editorial may receive null for them.
        String rule = model.getRule();
        String link = model.getLink();
        String background = model.getBackground();
        if (background == null) {
            background = "";
        }
        List<SponsorCardModel> sponsorCardList = model.getSponsorCardList();
        // A null card list stays null in the result, while an empty list maps to an empty list.
        List<SponsorCard> sponsorCards = null;
        if (sponsorCardList != null) {
            // collectionSizeOrDefault gives the list's size because a List is a Collection, so the
            // ArrayList is created at the final size. The 10 applies only to non-collection
            // iterables.
            sponsorCards = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sponsorCardList, 10));
            for (SponsorCardModel it : sponsorCardList) {
                Integer cardId = it.getId();
                String title = it.getTitle();
                String cardDescription = it.getDescription();
                // A missing card id becomes 0, and a missing title or description becomes an empty
                // string.
                SponsorCard sponsorCard = new SponsorCard(cardId != null ? cardId.intValue() : 0, title != null ? title : "", cardDescription != null ? cardDescription : "", it.getPhoto(), it.getUrlLink());
                sponsorCards.add(sponsorCard);
            }
        }
        boolean hasPrize = model.getHasPrize() != null ? model.getHasPrize().booleanValue() : false;
        boolean external = model.getExternal() != null ? model.getExternal().booleanValue() : false;
        return new Editorial(id, rankingType, optIn, highLight, serviceId, description, sponsorBrandImage, leagueName, sponsorName, rule, link, background, sponsorCards, hasPrize, external);
    }
}
