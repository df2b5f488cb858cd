/*
 * Immutable value pair of two int counts, numberFree and numberPro, with value-based equals and
 * hashCode and a readable toString.
 */
package com.selvoro.cartolafc.ui.theme.dialog;

import org.jetbrains.annotations.NotNull;

public final class FavoriteLimitDialogViewModel {
    public final int numberFree;
    public final int numberPro;

    public FavoriteLimitDialogViewModel(int numberFree, int numberPro) {
        this.numberFree = numberFree;
        this.numberPro = numberPro;
    }

    @NotNull
    public String toString() {
        return "FavoriteLimitDialogViewModel(numberFree=" + this.numberFree + ", numberPro=" + this.numberPro + ")";
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FavoriteLimitDialogViewModel)) return false;
        FavoriteLimitDialogViewModel that = (FavoriteLimitDialogViewModel) o;
        if (this.numberFree != that.numberFree) return false;
        return this.numberPro == that.numberPro;
    }

    public int hashCode() {
        // Combines both fields as numberFree * 31 + numberPro, so (2, 5) hashes to 67; int
        // overflow just wraps, and equal objects always hash alike.
        return (this.numberFree * 31) + this.numberPro;
    }
}
