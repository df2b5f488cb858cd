package com.selvoro.globovendassdk.formulary.node.renderer;

import com.selvoro.globovendassdk.formulary.node.CheckboxNode;
import com.selvoro.globovendassdk.formulary.node.Validation;

import app.event.Event2;
import app.state.ValidationState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The answer of a checkbox's validation listener (ValidatingFocusListener): a false answer marks the node invalid
 * with the listener among its errors and sends "validated" and "validationState" again.
 */
public final class ActionBinding implements Validation.ResultCallback {

    public final Function2<String, Object, Unit> callback;
    private final CheckboxNode node;

    public ActionBinding(Function2 function2, CheckboxNode node) {
        this.callback = function2;
        this.node = node;
    }

    @Override
    public void onResult(boolean valid) {
        if (valid) {
            return;
        }
        node.valid = false;
        node.validation.errors.add(callback);
        node.dispatchEvent("null.validated", new Event2<>(Boolean.FALSE, null, node));
        node.dispatchEvent("validationState", new Event2<>(new ValidationState("", false, node), null, null));
    }
}
