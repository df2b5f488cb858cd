/*
 * Immutable value holder for one boolean flag, with equality, hashing and a debug string all based
 * on that flag, so two instances with the same flag are interchangeable as keys.
 */
package app.viewmodel2;

import org.jetbrains.annotations.NotNull;

public final class MinimumToValueItemViewModel {
    public final boolean showFreeModal;

    public MinimumToValueItemViewModel(boolean showFreeModal) {
        this.showFreeModal = showFreeModal;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof MinimumToValueItemViewModel) && this.showFreeModal == ((MinimumToValueItemViewModel) obj).showFreeModal);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false, so equal objects
        // always hash alike.
        return this.showFreeModal ? 1231 : 1237;
    }

    @Override
    @NotNull
    public final String toString() {
        return "MinimumToValueItemViewModel(showFreeModal=" + this.showFreeModal + ')';
    }
}
