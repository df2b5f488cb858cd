/*
 * A flex node that sorts by label and has a depth; toString shows its class name and show state.
 */
package com.selvoro.globovendassdk.formulary.node;

import org.jetbrains.annotations.NotNull;

public class SortableNode extends FlexNode implements Comparable {
    /** Nesting level of a built row; a formulary row sets 2. */
    public int depth;

    public SortableNode() {
        super(0);
    }

    /**
     * Orders by label text, with a null label taken as the empty string; for example a null label
     * sorts before "A". Any object that isn't a SortableNode throws ClassCastException from the
     * cast.
     */
    @Override
    public final int compareTo(Object obj) {
        String otherLabel = ((SortableNode) obj).label;
        String other = otherLabel == null ? "" : otherLabel;
        String ownLabel = this.label;
        return (ownLabel != null ? ownLabel : "").compareTo(other);
    }

    @Override
    @NotNull
    public final String toString() {
        return "[" + getClass().getSimpleName() + "] { show: " + getShow() + " }";
    }
}
