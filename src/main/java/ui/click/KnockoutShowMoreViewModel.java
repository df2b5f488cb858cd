/*
 * Identifiable list item whose id is fixed, so every instance compares equal and hashes alike.
 */
package ui.click;

import app.diff.Identifiable;

import org.jetbrains.annotations.NotNull;

public final class KnockoutShowMoreViewModel implements Identifiable {

    public final int id;

    public KnockoutShowMoreViewModel() {
        // Every instance gets the constant id 16; equals, hashCode and getId all derive from it.
        this.id = 16;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KnockoutShowMoreViewModel)) {
            return false;
        }
        return this.id == ((KnockoutShowMoreViewModel) obj).id;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public int hashCode() {
        // Returns the id directly, which keeps hashCode consistent with equals.
        return this.id;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("LorveMexShowMoreViewModel(id=");
        return builder.append(this.id).append(")").toString();
    }
}
