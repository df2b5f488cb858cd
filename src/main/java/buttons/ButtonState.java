/*
 * Holds the action button's label and enabled flag, with one subclass for the create or reactivate
 * step and one for saving edits. Each subclass passes its fixed label to the base constructor and
 * keeps its own copy of enabled. That copy is what its isEnabled, equals, hashCode and toString
 * read. The label plays no part in equality, so two instances of the same subclass are equal
 * whenever their flags match.
 */
package buttons;

import org.jetbrains.annotations.NotNull;

public abstract class ButtonState {

    @NotNull
    public final String label;
    public final boolean enabled;

    public ButtonState(String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
    }
    
    /**
     * This is the base accessor; both subclasses override it to read their own field, which is set
     * from the same argument.
     */
    public boolean isEnabled() {
        return this.enabled;
    }
    
    // Subclasses
    
    public static final class CreateOrReactivateButton extends ButtonState {

        /**
         * This field shadows the base field, and both get the same constructor argument, so they
         * always agree.
         */
        public final boolean enabled;

        public CreateOrReactivateButton(boolean enabled) {
            super("AVANÇAR", enabled);
            this.enabled = enabled;
        }

        @Override
        public final boolean isEnabled() {
          return this.enabled;  
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // An instance of the other subclass is never equal to this one, even when its flag is
            // the same.
            if (!(obj instanceof CreateOrReactivateButton)) {
                return false;
            }
            CreateOrReactivateButton createOrReactivateButton = (CreateOrReactivateButton)obj;
            return this.enabled == createOrReactivateButton.enabled;
        }

        @Override
        public final int hashCode() {
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false, which keeps
            // the hash consistent with equals on the flag.
            return this.enabled ? 1231 : 1237;
        }

        @Override
        @NotNull
        public final String toString() {
            return "CreateOrReactivateButton(isEnabled=" + this.enabled + ")";
        }
    }

    public static final class EditButton extends ButtonState {

        public final boolean enabled;

        public EditButton(boolean enabled) {
            super("SALVAR ALTERAÇÕES", enabled);
            this.enabled = enabled;
        }

        @Override
        public final boolean isEnabled() {
            return this.enabled;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // As in the other subclass, equality depends only on the subclass type and the flag.
            if (!(obj instanceof ButtonState.EditButton)) {
                return false;
            }
            EditButton editButton = (EditButton)obj;
            return this.enabled == editButton.enabled;
        }

        @Override
        public final int hashCode() {
            return this.enabled ? 1231 : 1237;
        }

        @Override
        @NotNull
        public final String toString() {
            return "EditButton(isEnabled=" + this.enabled + ")";
        }
    }

}
