package com.selvoro.globovendassdk.formulary.node;

import com.selvoro.globovendassdk.formulary.Formulary;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import app.state.KeyedValue;

/**
 * Dropdown node that reports selections as change and validationState events.
 */
public final class SelectNode extends Node {
    /**
     * When null, change events carry the raw option instead of a labeled value.
     */
    public String fieldName;
    @NotNull
    public String placeholder = "";
    @NotNull
    public List<? extends KeyedValue> options = CollectionsKt.emptyList();
    /**
     * Containing requiredValidator makes a flagged first option count as an invalid choice.
     */
    @NotNull
    public Set<? extends Function1<? super String, Boolean>> validators = SetsKt.emptySet();
    /** Layouts of the spinner's item and of its dropdown rows; -1 leaves the platform's own. */
    public int itemLayout = -1;
    public int dropdownLayout = -1;
    public int selectedPosition = -1;

    /**
     * Marks the options as changed without rendering again; the renderer refills the adapter.
     */
    public final void onOptionsChanged() {
        getInstanceWatcher().getChangedKeys().add("options");
    }

    static {
        HashMap<Integer, Formulary> registry = Formulary.instances;
        Formulary.FormularyAttacher.attachAll(new TextNode());
    }
}
