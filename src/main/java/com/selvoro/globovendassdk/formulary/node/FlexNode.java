/*
 * A layout node carrying flex settings: flex defaults to 2, and justify and alignItems both start
 * at FLEX_START.
 */
package com.selvoro.globovendassdk.formulary.node;

import com.selvoro.globovendassdk.formulary.AlignItems;
import com.selvoro.globovendassdk.formulary.Justify;

import org.jetbrains.annotations.NotNull;

public class FlexNode extends Node {
    @NotNull
    public AlignItems alignItems;
    public int flex = 2;
    @NotNull
    public final Justify justify;

    public FlexNode() {
        this(0);
    }

    /**
     * Both constructors end here; justify is final and set once, while alignItems stays
     * assignable.
     */
    public FlexNode(int defaults) {
        super();
        this.justify = Justify.FLEX_START;
        this.alignItems = AlignItems.FLEX_START;
    }
}
