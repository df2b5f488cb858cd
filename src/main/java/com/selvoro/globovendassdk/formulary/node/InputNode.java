/*
 * An input field node: mask, length limit, field name, placeholder, style and validation, with
 * text, content description and text colour resource as delegated properties.
 */
package com.selvoro.globovendassdk.formulary.node;

import com.selvoro.globovendassdk.formulary.Formulary;

import java.util.HashMap;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

import app.bridge.BundleHelper;
import formstate.NodeProperty;
import app.formulary.nodes.ConstantBase;

public final class InputNode extends Node {
    /**
     * Metadata for the delegated properties; getters use index 0 for text, 1 for
     * contentDescription and 2 for textColorResId, so the order must match.
     */
    public static final KProperty<?>[] $$delegatedProperties = {BundleHelper.mutableProperty(InputNode.class, "text", "getText()Ljava/lang/String;", 0), BundleHelper.mutableProperty(InputNode.class, "contentDescription", "getContentDescription()Ljava/lang/String;", 0), BundleHelper.mutableProperty(InputNode.class, "textColorResId", "getTextColorResId()I", 0)};
    /** An input mask: each '#' takes one typed character, any other character is inserted. */
    public String mask;
    /**
     * Nullable, so an absent length limit is null rather than a number.
     */
    public Integer maxLength;
    /**
     * Used by the listeners as the prefix of the "validated" event and as the key under which
     * TextChangeWatcher stores the typed text; may be null.
     */
    public String fieldName;
    @NotNull
    public String placeholder = "";
    @NotNull
    public ConstantBase style = ConstantBase.ConstantOne.INSTANCE;
    /**
     * Its validators, validationListeners and errors are read and filled by InputUtils.validate
     * and FocusChangeListener.
     */
    @NotNull
    public Validation validation = new Validation();
    @NotNull
    private final NodeProperty text = new NodeProperty<>("");
    @NotNull
    private final NodeProperty contentDescription = new NodeProperty<>("");
    /**
     * Starts at -1, while text and content description start empty.
     */
    @NotNull
    private final NodeProperty textColorResId = new NodeProperty<>(-1);

    static {
        HashMap<Integer, Formulary> registry = Formulary.instances;
        Formulary.FormularyAttacher.attachAll(new TextNode());
    }

    @Override
    @NotNull
    public final String toString() {
        return "[" + InputNode.class.getSimpleName() + "] { placeholder: " + this.placeholder + ", show: " + getShow() + " }";
    }

    @NotNull
    public final String getText() {
        return (String) this.text.getValue(this, $$delegatedProperties[0]);
    }

    @NotNull
    public final String getContentDescription() {
        return (String) this.contentDescription.getValue(this, $$delegatedProperties[1]);
    }

    /**
     * Writes through NodeProperty; AccessibilityDelegate reads this value for screen readers.
     */
    public final void setContentDescription(@NotNull String str) {
        this.contentDescription.setNodeValue(this, str);
    }

    public final int getTextColorResId() {
        return ((Number) this.textColorResId.getValue(this, $$delegatedProperties[2])).intValue();
    }
}
