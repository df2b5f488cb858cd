/*
 * A checkbox node built on TextNode, adding a placeholder, validation, an enabled flag and a
 * delegated selected flag read through getSelected; loading the class attaches one instance
 * through Formulary.FormularyAttacher.
 */
package com.selvoro.globovendassdk.formulary.node;

import com.selvoro.globovendassdk.formulary.Formulary;

import java.util.HashMap;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

import app.bridge.BundleHelper;
import formstate.NodeProperty;

public final class CheckboxNode extends TextNode {
    /**
     * Property metadata passed to NodeProperty.getValue; index 0 describes selected, matching
     * getSelected.
     */
    public static final KProperty<?>[] $$delegatedProperties = {BundleHelper.mutableProperty(CheckboxNode.class, "selected", "getSelected()Z", 0)};

    @NotNull
    public final String placeholder;

    @NotNull
    public final Validation validation;

    public boolean enabled;

    @NotNull
    private final NodeProperty selected;

    static {
        HashMap<Integer, Formulary> registry = Formulary.instances;
        // Runs once when the class loads and constructs a CheckboxNode for attaching, so that
        // constructor runs during class initialisation.
        Formulary.FormularyAttacher.attachAll(new CheckboxNode());
    }

    public CheckboxNode() {
        this.placeholder = "";
        this.validation = new Validation();
        this.enabled = true;
        // Selected starts false; ButtonRenderer copies it into the button's selected state.
        this.selected = new NodeProperty<>(Boolean.FALSE);
    }

    @Override
    @NotNull
    public final String toString() {
        // Prints only the placeholder and show state, for logging.
        return "[" + CheckboxNode.class.getSimpleName() + "] { placeholder: " + this.placeholder + ", show: " + getShow() + " }";
    }

    public final boolean getSelected() {
        return ((Boolean) this.selected.getValue(this, $$delegatedProperties[0])).booleanValue();
    }
}
