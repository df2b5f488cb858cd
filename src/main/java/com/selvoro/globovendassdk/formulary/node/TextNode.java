package com.selvoro.globovendassdk.formulary.node;

import com.selvoro.globovendassdk.formulary.Formulary;

import java.util.HashMap;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

import app.bridge.BundleHelper;
import formstate.ObservableValue;
import app.state.ValidationSpec;

/**
 * Node with observable text and styling; -1 marks resource ids and line counts as unset.
 */
public class TextNode extends Node {
    /**
     * Descriptors: 0 text, 1 textResId, 2 textColorResId, 3 textHintColorResId, 4 lines. Getters
     * must pass the matching index.
     */
    public static final KProperty<Object>[] $$delegatedProperties = {BundleHelper.mutableProperty(TextNode.class, "text", "getText()Ljava/lang/String;", 0), BundleHelper.mutableProperty(TextNode.class, "textResId", "getTextResId()I", 0), BundleHelper.mutableProperty(TextNode.class, "textColorResId", "getTextColorResId()I", 0), BundleHelper.mutableProperty(TextNode.class, "textHintColorResId", "getTextHintColorResId()I", 0), BundleHelper.mutableProperty(TextNode.class, "lines", "getLines()I", 0)};

    @NotNull
    public final ObservableValue text = new ObservableValue<>("");
    @NotNull
    public final ValidationSpec textSpec = new ValidationSpec();
    /**
     * -1 means no string resource. ButtonRenderer then shows empty text unless text itself is
     * non-empty.
     */
    @NotNull
    public final ObservableValue textResId = new ObservableValue<>(-1);
    @NotNull
    public final ObservableValue textColorResId = new ObservableValue<>(-1);
    /**
     * -1 means no hint color. ButtonRenderer applies only values above -1.
     */
    @NotNull
    public final ObservableValue textHintColorResId = new ObservableValue<>(-1);

    public final int defaultLines;

    @NotNull
    public final ObservableValue lines;

    static {
        HashMap<Integer, Formulary> registry = Formulary.instances;
        // Loading this class registers a new TextNode with the Formulary node registry.
        Formulary.NodeRegistry.register(new TextNode());
    }

    public TextNode() {
        this.defaultLines = -1;
        this.lines = new ObservableValue<>(-1);
    }

    @Override
    @NotNull
    public String toString() {
        // The hash code is included so separate instances with the same text can be told apart.
        StringBuilder sb = new StringBuilder("[");
        sb.append(getClass().getSimpleName());
        sb.append('@');
        sb.append(hashCode());
        sb.append("]{ text: ");
        sb.append(getText());
        sb.append(", textResId: ");
        sb.append(getTextResId());
        sb.append(", show: ");
        sb.append(isShown());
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

    public final int getTextHintColorResId() {
        return ((Number) this.textHintColorResId.getValue(this, $$delegatedProperties[3])).intValue();
    }

    public final void setText(@NotNull String str) {
        KProperty<Object> property = $$delegatedProperties[0];
        this.text.setValue(this, str);
    }
}
