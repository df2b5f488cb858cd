/*
 * A text node whose text, string resource, text colour, hint colour and line count are delegated
 * NodeProperty values read through getters; renderers such as ButtonRenderer read these, with -1
 * as the unset value for the numeric ones, and loading the class attaches an instance.
 */
package com.selvoro.globovendassdk.formulary.node;

import com.selvoro.globovendassdk.formulary.Formulary;

import java.util.HashMap;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

import app.bridge.BundleHelper;
import formstate.NodeProperty;
import app.state.ValidationSpec;

public class TextNode extends Node {
    /**
     * Getters use these by index: 0 text, 1 textResId, 2 textColorResId, 3 textHintColorResId, 4
     * lines, so the array order must match.
     */
    public static final KProperty<?>[] $$delegatedProperties = {BundleHelper.mutableProperty(TextNode.class, "text", "getText()Ljava/lang/String;", 0), BundleHelper.mutableProperty(TextNode.class, "textResId", "getTextResId()I", 0), BundleHelper.mutableProperty(TextNode.class, "textColorResId", "getTextColorResId()I", 0), BundleHelper.mutableProperty(TextNode.class, "textHintColorResId", "getTextHintColorResId()I", 0), BundleHelper.mutableProperty(TextNode.class, "lines", "getLines()I", 0)};

    @NotNull
    private final NodeProperty text = new NodeProperty<>("");
    /**
     * ButtonRenderer applies textSpec.textSize only when it is above -1.
     */
    @NotNull
    public final ValidationSpec textSpec = new ValidationSpec();
    /**
     * -1 means no string resource; ButtonRenderer then falls back to an empty label when text is
     * empty too.
     */
    @NotNull
    private final NodeProperty textResId = new NodeProperty<>(-1);
    @NotNull
    private final NodeProperty textColorResId = new NodeProperty<>(-1);
    /**
     * ButtonRenderer sets a hint colour only when this is above -1.
     */
    @NotNull
    private final NodeProperty textHintColorResId = new NodeProperty<>(-1);

    public final int defaultLines;

    @NotNull
    private final NodeProperty lines;

    static {
        HashMap<Integer, Formulary> registry = Formulary.instances;
        Formulary.FormularyAttacher.attachAll(new TextNode());
    }

    /**
     * Lines and defaultLines both start at -1.
     */
    public TextNode() {
        this.defaultLines = -1;
        this.lines = new NodeProperty<>(-1);
    }

    @Override
    @NotNull
    public String toString() {
        // Includes the hash code so log lines can tell instances of the same class apart.
        StringBuilder sb = new StringBuilder("[");
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(hashCode());
        sb.append("]{ text: ");
        sb.append(getText());
        sb.append(", textResId: ");
        sb.append(getTextResId());
        sb.append(", show: ");
        sb.append(getShow());
        sb.append(" }");
        return sb.toString();
    }

    @NotNull
    public final String getText() {
        return (String) this.text.getValue(this, $$delegatedProperties[0]);
    }

    public final int getTextResId() {
        return ((Number) this.textResId.getValue(this, $$delegatedProperties[1])).intValue();
    }

    public final void setTextResId(int i) {
        this.textResId.setNodeValue(this, i);
    }

    public final int getTextColorResId() {
        return ((Number) this.textColorResId.getValue(this, $$delegatedProperties[2])).intValue();
    }

    /**
     * Reads index 4, which describes lines in the metadata array.
     */
    public final int getLines() {
        return ((Number) this.lines.getValue(this, $$delegatedProperties[4])).intValue();
    }

    /**
     * Reads index 3, which describes textHintColorResId.
     */
    public final int getTextHintColorResId() {
        return ((Number) this.textHintColorResId.getValue(this, $$delegatedProperties[3])).intValue();
    }

    public final void setText(@NotNull String str) {
        this.text.setNodeValue(this, str);
    }
}
