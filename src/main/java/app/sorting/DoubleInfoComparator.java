/*
 * Orders MasterCatLanroTro entries by their minimum-to-value Double and leaves direction and null
 * handling to the wrapped comparator; FewestPointsSort passes nullsLast(naturalOrder()).
 */
package app.sorting;

import com.selvoro.cartolafc.mastercat.lanrotro.repository.entity.MasterCatLanroTro;

import java.util.Comparator;

public final class DoubleInfoComparator<T> implements Comparator {
    public final Comparator comparator;

    public DoubleInfoComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        Double firstValue = ((MasterCatLanroTro) first).getMinimumToValue();
        Double secondValue = ((MasterCatLanroTro) second).getMinimumToValue();
        return this.comparator.compare(firstValue, secondValue);
    }
}
