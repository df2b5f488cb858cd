package com.selvoro.globovendassdk.formulary.node;

import com.selvoro.globovendassdk.formulary.Formulary;

import java.util.HashMap;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

import app.bridge.BundleHelper;
import formstate.ObservableValue;

/**
 * Text node with a placeholder, validation, an enabled flag and an observable selected state.
 */
public final class CheckboxNode extends TextNode {
    /**
     * Descriptor for the delegated selected property; reads of selected pass index 0.
     */
    public static final KProperty<Object>[] $$delegatedProperties = {BundleHelper.mutableProperty(CheckboxNode.class, "selected", "getSelected()Z", 0)};

    @NotNull
    public final String placeholder;

    @NotNull
    public final Validation validation;

    public boolean enabled;

    @NotNull
    public final ObservableValue selected;

    static {
        // Reading Formulary.instances initializes Formulary first. Loading this class then
        // registers a new CheckboxNode.
        HashMap<Integer, Formulary> registry = Formulary.instances;
        Formulary.NodeRegistry.register(new CheckboxNode());
    }

    /**
     * Defaults: empty placeholder, enabled and not selected.
     */
    public CheckboxNode() {
        this.placeholder = "";
        this.validation = new Validation();
        this.enabled = true;
        this.selected = new ObservableValue<>(Boolean.FALSE);
    }

    @Override
    @NotNull
    public final String toString() {
        return "[" + CheckboxNode.class.getSimpleName() + "] { placeholder: " + this.placeholder + ", show: " + isShown() + " }";
    }
}
