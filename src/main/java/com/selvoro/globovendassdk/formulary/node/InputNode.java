package com.selvoro.globovendassdk.formulary.node;

import com.selvoro.globovendassdk.formulary.Formulary;

import java.util.HashMap;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

import app.bridge.BundleHelper;
import formstate.ObservableValue;
import app.formulary.nodes.ConstantBase;

/**
 * Editable field node. valid is overwritten by every InputUtils.validate call and read when focus
 * is lost.
 */
public final class InputNode extends Node {
    /**
     * Property descriptors: 0 text, 1 contentDescription, 2 textColorResId. Every getValue call
     * must pass the matching index.
     */
    public static final KProperty<Object>[] $$delegatedProperties = {BundleHelper.mutableProperty(InputNode.class, "text", "getText()Ljava/lang/String;", 0), BundleHelper.mutableProperty(InputNode.class, "contentDescription", "getContentDescription()Ljava/lang/String;", 0), BundleHelper.mutableProperty(InputNode.class, "textColorResId", "getTextColorResId()I", 0)};
    public String hint;
    public boolean valid;
    public Integer maxLength;
    /**
     * When set, typed text is stored under this key in the node data. It also names the validation
     * events.
     */
    public String fieldName;
    @NotNull
    public String placeholder = "";
    @NotNull
    public ConstantBase style = ConstantBase.Default.INSTANCE;
    @NotNull
    public Validation validation = new Validation();
    @NotNull
    public final ObservableValue text = new ObservableValue<>("");
    @NotNull
    public final ObservableValue contentDescription = new ObservableValue<>("");
    @NotNull
    public final ObservableValue textColorResId = new ObservableValue<>(-1);

    static {
        HashMap<Integer, Formulary> registry = Formulary.instances;
        // Loading this class registers a new TextNode with the node registry.
        Formulary.NodeRegistry.register(new TextNode());
    }

    @Override
    @NotNull
    public final String toString() {
        return "[" + InputNode.class.getSimpleName() + "] { placeholder: " + this.placeholder + ", show: " + isShown() + " }";
    }
}
