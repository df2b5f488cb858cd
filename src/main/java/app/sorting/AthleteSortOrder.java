/*
 * Defines six ways to order a list of athletes. Each is a subclass with one shared ORDER instance
 * that carries a display label, a numeric id and a default flag. Five of them sort the athletes
 * with a comparator from this package and ignore priceInfos. FewestPointsSort instead orders the
 * MasterCatLanroTro entries and maps them back to athletes. Every sortAthletes returns a new list
 * and leaves its argument as it was.
 */
package app.sorting;

import com.selvoro.cartolafc.athlete.Athlete;
import com.selvoro.cartolafc.mastercat.lanrotro.repository.entity.MasterCatLanroTro;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import org.jetbrains.annotations.NotNull;

public abstract class AthleteSortOrder {
    /**
     * The ORDER instances use ids 1 to 6, one per subclass, and only FewestPointsSort sets
     * isDefault.
     */
    public final int id;
    @NotNull
    public final String label;
    public final boolean isDefault;

    public AthleteSortOrder(String label, boolean isDefault, int id) {
        this.id = id;
        this.label = label;
        this.isDefault = isDefault;
    }

    @NotNull
    public abstract List<Athlete> sortAthletes(@NotNull List<Athlete> athletes, List<MasterCatLanroTro> priceInfos);

    public static final class CheapestSort extends AthleteSortOrder {
        @NotNull
        public static final CheapestSort ORDER = new CheapestSort("Mais baratos", false, 2);

        @Override
        @NotNull
        public final List<Athlete> sortAthletes(@NotNull List<Athlete> athletes, List<MasterCatLanroTro> priceInfos) {
            // Cheapest first by ascending price; sortedWith is stable, so athletes with equal
            // prices keep their input order.
            return CollectionsKt.sortedWith((Iterable) athletes, new PriceComparator());
        }

        public CheapestSort(String label, boolean isDefault, int id) {
            super(label, isDefault, id);
        }
    }

    public static final class DevaluedSort extends AthleteSortOrder {
        @NotNull
        public static final DevaluedSort ORDER = new DevaluedSort("Desvalorizados", false, 3);

        @Override
        @NotNull
        public final List<Athlete> sortAthletes(@NotNull List<Athlete> athletes, List<MasterCatLanroTro> priceInfos) {
            // Ascending price variance, so the largest drops come first.
            return CollectionsKt.sortedWith((Iterable) athletes, new PriceVarianceComparator());
        }

        public DevaluedSort(String label, boolean isDefault, int id) {
            super(label, isDefault, id);
        }
    }

    public static final class FewestPointsSort extends AthleteSortOrder {
        @NotNull
        public static final FewestPointsSort ORDER = new FewestPointsSort("Menos pontos p/ valorizar", true, 6);

        @Override
        @NotNull
        public final List<Athlete> sortAthletes(@NotNull List<Athlete> athletes, List<MasterCatLanroTro> priceInfos) {

            List athletesSortedByPointsToValue;

            if (priceInfos != null) {
                // Keep only the infos that belong to one of the given athletes
                ArrayList matchingInfos = new ArrayList();
                for (MasterCatLanroTro info : priceInfos) {
                    for (Athlete athlete : athletes) {
                        // Each info is kept once even if several athletes share its id, so an
                        // athlete with two infos appears twice in the result.
                        if (athlete.getId() == info.getAthleteId()) {
                            matchingInfos.add(info);
                            break;
                        }
                    }
                }

                // Ascending minimum-to-value with nulls last; for example, infos for ids 3 (2.5),
                // 1 (null) and 2 (-1.0) sort as 2, 3, 1, and the athletes come out in that order.
                Comparator comparator = ComparisonsKt.nullsLast(ComparisonsKt.naturalOrder());
                List sortedByPointsToValue = CollectionsKt.sortedWith(matchingInfos, new DoubleInfoComparator(comparator));
                if (sortedByPointsToValue != null) {
                    // Map the sorted infos back to their athletes, skipping infos without one
                    ArrayList sortedAthletes = new ArrayList();
                    athletesSortedByPointsToValue = sortedAthletes;
                    for (MasterCatLanroTro info : (Iterable<MasterCatLanroTro>) sortedByPointsToValue) {
                        Athlete match = null;
                        for (Athlete athlete : athletes) {
                            if (athlete.getId() == info.getAthleteId()) {
                                match = athlete;
                                break;
                            }
                        }

                        if (match != null) {
                            sortedAthletes.add(match);
                        }
                    }

                    return athletesSortedByPointsToValue;
                }
            }

            athletesSortedByPointsToValue = CollectionsKt.emptyList();
            return athletesSortedByPointsToValue;
        }

        public FewestPointsSort(String label, boolean isDefault, int id) {
            super(label, isDefault, id);
        }
    }

    public static final class HighestAverageSort extends AthleteSortOrder {
        @NotNull
        public static final HighestAverageSort ORDER = new HighestAverageSort("Maior média", false, 4);

        @Override
        @NotNull
        public final List<Athlete> sortAthletes(@NotNull List<Athlete> athletes, List<MasterCatLanroTro> priceInfos) {
            // Highest average first.
            return CollectionsKt.sortedWith((Iterable) athletes, new AverageComparator());
        }

        public HighestAverageSort(String label, boolean isDefault, int id) {
            super(label, isDefault, id);
        }
    }

    public static final class MostExpensiveSort extends AthleteSortOrder {
        @NotNull
        public static final MostExpensiveSort ORDER = new MostExpensiveSort("Mais caros", false, 1);

        @Override
        @NotNull
        public final List<Athlete> sortAthletes(@NotNull List<Athlete> athletes, List<MasterCatLanroTro> priceInfos) {
            // Most expensive first.
            return CollectionsKt.sortedWith((Iterable) athletes, new PriceDescendingComparator());
        }

        public MostExpensiveSort(String label, boolean isDefault, int id) {
            super(label, isDefault, id);
        }
    }

    public static final class WorstLastRoundSort extends AthleteSortOrder {
        @NotNull
        public static final WorstLastRoundSort ORDER = new WorstLastRoundSort("Piores na última rodada", false, 5);

        @Override
        @NotNull
        public final List<Athlete> sortAthletes(@NotNull List<Athlete> athletes, List<MasterCatLanroTro> priceInfos) {
            // Lowest score first.
            return CollectionsKt.sortedWith((Iterable) athletes, new ScoreComparator());
        }

        public WorstLastRoundSort(String label, boolean isDefault, int id) {
            super(label, isDefault, id);
        }
    }
}
