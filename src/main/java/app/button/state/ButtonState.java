/*
 * Models a submit button's state as a fixed label plus an enabled flag, with two final variants
 * that each supply their own label. Each variant keeps a second copy of the flag, and its
 * isEnabled, equals, hashCode and toString read only that copy. Two states of the same variant
 * with matching flags therefore compare equal.
 */
package app.button.state;

import org.jetbrains.annotations.NotNull;

public abstract class ButtonState {

    /**
     * Set once by the subclass constructor. Both shown variants pass fixed text, so the label
     * depends only on which variant is built.
     */
    @NotNull
    public final String label;
    public final boolean enabled;

    public ButtonState(String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static final class CreateButton extends ButtonState {
        public final boolean isEnabled;

        public CreateButton(boolean isEnabled) {
            // The same flag goes to the base field and to the local copy, so the two cannot differ
            // after construction.
            super("CRIAR LIGA", isEnabled);
            this.isEnabled = isEnabled;
        }

        @Override
        public final boolean isEnabled() {
            return isEnabled;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            // instanceof rejects null and any EditButton, so a create state and an edit state are
            // never equal, even with the same flag.
            if (!(other instanceof CreateButton)) return false;
            CreateButton otherState = (CreateButton) other;
            return isEnabled == otherState.isEnabled;
        }

        @Override
        public final int hashCode() {
            // These are the values Boolean.hashCode gives, so states that are equal, meaning their
            // flags match, also hash alike.
            return isEnabled ? 1231 : 1237;
        }

        @NotNull
        @Override
        public final String toString() {
            return "CreateButton(isEnabled=" + isEnabled + ")";
        }
    }

    public static final class EditButton extends ButtonState {
        public final boolean isEnabled;

        public EditButton(boolean isEnabled) {
            super("SALVAR", isEnabled);
            this.isEnabled = isEnabled;
        }

        @Override
        public final boolean isEnabled() {
            return isEnabled;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof EditButton)) return false;
            EditButton otherState = (EditButton) other;
            // Only the flag is compared; the label is not, since every EditButton carries the same
            // one.
            return isEnabled == otherState.isEnabled;
        }

        @Override
        public final int hashCode() {
            return isEnabled ? 1231 : 1237;
        }

        @NotNull
        @Override
        public final String toString() {
            return "EditButton(isEnabled=" + isEnabled + ")";
        }
    }
}
