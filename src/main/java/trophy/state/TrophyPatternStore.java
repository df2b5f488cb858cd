/*
 * Holds trophy pattern state for observers. setCount publishes the count unchanged. setPatterns
 * turns each TrophyPattern into a TrophyPatternItem subclass and publishes the resulting list in
 * input order. Most items are built with a Portuguese shape description, a number and a drawable
 * resource. Both methods use setValue, so callers must be on the main thread, and each setPatterns
 * call replaces the previous list.
 */
package trophy.state;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.roundrobinleague.league.customization.trophy.initialstate.repository.model.TrophyPattern;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class TrophyPatternStore implements TrophyPatternListener {

    @NotNull
    public final MutableLiveData<List<trophy.items.TrophyPatternItem>> patterns = new MutableLiveData<>();


    @NotNull
    public final MutableLiveData<Integer> count = new MutableLiveData<>();

    @Override
    public final void setCount(int count) {
        this.count.setValue(count);
    }

    @Override
    public final void setPatterns(@NotNull List<? extends TrophyPattern> patterns2) {

        MutableLiveData<List<trophy.items.TrophyPatternItem>> patternsLiveData = this.patterns;
        Iterable iterable = (Iterable)patterns2;
        // The destination list is created at the input's size, since a List is a Collection.
        Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();
        while(iterator.hasNext()) {
            Object item = iterator.next();
            trophy.items.TrophyPatternItem it;
            TrophyPattern trophyPattern = (TrophyPattern)item;

            // There are 21 cases: seven shapes in golden, silver and bronze. Any other value
            // throws NoWhenBranchMatchedException before anything is published, and a null element
            // throws NullPointerException. A repeated pattern produces a separate item each time
            // it appears.
            switch (trophyPattern) {
                case GOLDEN_BOOTS:
                    // Golden patterns pass 1 as the number argument and a gold drawable.
                    it = new trophy.items.TrophyPatternItem.GoldenBootsPattern("Taça dourada com formato de uma chuteira", 1, R.drawable.ic_trophy_boots_gold);
                    break;
                case GOLDEN_CHALICE:
                    it = new trophy.items.TrophyPatternItem.GoldenChalicePattern("Taça dourada com formato de um cálice", 1, R.drawable.ic_trophy_chalice_gold);
                    break;
                case GOLDEN_CIRCLE:
                    it = new trophy.items.TrophyPatternItem.GoldenCirclePattern("Taça dourada com formato de um globo", 1, R.drawable.ic_trophy_circle_gold);
                    break;
                case GOLDEN_PLATE:
                    it = new trophy.items.TrophyPatternItem.GoldenPlatePattern("Taça dourada com formato de um prato", 1, R.drawable.ic_trophy_plate_gold);
                    break;
                case GOLDEN_TROPHY:
                    // GOLDEN_TROPHY uses the no-argument constructor, so its text, number and
                    // drawable come from that class rather than from here.
                    it = new trophy.items.TrophyPatternItem.GoldenTrophyPattern();
                    break;
                case GOLDEN_BALL:
                    it = new trophy.items.TrophyPatternItem.GoldenBallPattern("Taça dourada com formato de uma bola de futebol", 1, R.drawable.ic_trophy_ball_gold);
                    break;
                case GOLDEN_PLAYER:
                    it = new trophy.items.TrophyPatternItem.GoldenPlayerPattern("Taça dourada com formato de um jogador de futebol", 1, R.drawable.ic_trophy_player_gold);
                    break;
                case SILVER_BOOTS:
                    // Silver patterns pass 2 as the number argument and a silver drawable.
                    it = new trophy.items.TrophyPatternItem.SilverBootsPattern("Taça prateada com formato de uma chuteira", 2, R.drawable.ic_trophy_boots_silver);
                    break;
                case SILVER_CHALICE:
                    // SILVER_CHALICE also uses the no-argument constructor, so its values are set
                    // inside that class.
                    it = new trophy.items.TrophyPatternItem.SilverChalicePattern();
                    break;
                case SILVER_CIRCLE:
                    it = new trophy.items.TrophyPatternItem.SilverCirclePattern("Taça prateada com formato de um globo", 2, R.drawable.ic_trophy_circle_silver);
                    break;
                case SILVER_PLATE:
                    it = new trophy.items.TrophyPatternItem.SilverPlatePattern("Taça prateada com formato de um prato", 2, R.drawable.ic_trophy_plate_silver);
                    break;
                case SILVER_TROPHY:
                    it = new trophy.items.TrophyPatternItem.SilverTrophyPattern("Taça prateada com formato de um troféu tradicional", 2, R.drawable.ic_trophy_cup_silver);
                    break;
                case SILVER_BALL:
                    it = new trophy.items.TrophyPatternItem.SilverBallPattern("Taça prateada com formato de uma bola de futebol", 2, R.drawable.ic_trophy_ball_silver);
                    break;
                case SILVER_PLAYER:
                    it = new trophy.items.TrophyPatternItem.SilverPlayerPattern("Taça prateada com formato de um jogador de futebol", 2, R.drawable.ic_trophy_player_silver);
                    break;
                case BRONZE_BOOTS:
                    // Bronze patterns pass 3 as the number argument. BRONZE_BOOTS uses the
                    // ic_trophy_knockout drawable, while the other bronze shapes use bronze
                    // drawables.
                    it = new trophy.items.TrophyPatternItem.BronzeBootsPattern("Taça de bronze com formato de uma chuteira", 3, R.drawable.ic_trophy_knockout);
                    break;
                case BRONZE_CHALICE:
                    it = new trophy.items.TrophyPatternItem.BronzeChalicePattern("Taça de bronze com formato de um cálice", 3, R.drawable.ic_trophy_chalice_bronze);
                    break;
                case BRONZE_CIRCLE:
                    it = new trophy.items.TrophyPatternItem.BronzeCirclePattern("Taça de bronze com formato de um globo", 3, R.drawable.ic_trophy_circle_bronze);
                    break;
                case BRONZE_PLATE:
                    it = new trophy.items.TrophyPatternItem.BronzePlatePattern("Taça de bronze com formato de um prato", 3, R.drawable.ic_trophy_plate_bronze);
                    break;
                case BRONZE_TROPHY:
                    it = new trophy.items.TrophyPatternItem.BronzeTrophyPattern("Taça de bronze com formato de um troféu tradicional", 3, R.drawable.ic_trophy_cup_bronze);
                    break;
                case BRONZE_BALL:
                    it = new trophy.items.TrophyPatternItem.BronzeBallPattern("Taça de bronze com formato de uma bola de futebol", 3, R.drawable.ic_trophy_ball_bronze);
                    break;
                case BRONZE_PLAYER:
                    // BRONZE_PLAYER uses the no-argument constructor, so its text, number and
                    // drawable come from that class.
                    it = new trophy.items.TrophyPatternItem.BronzePlayerPattern();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            destination.add(it);
        }
        // Observers receive the complete mapped list in one update. An empty input publishes an
        // empty list.
        patternsLiveData.setValue((List)destination);
    }
}
