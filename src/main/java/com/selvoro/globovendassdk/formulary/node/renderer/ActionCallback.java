package com.selvoro.globovendassdk.formulary.node.renderer;

import com.selvoro.globovendassdk.formulary.node.InputNode;
import com.selvoro.globovendassdk.formulary.node.Validation;

import app.event.Event2;
import app.state.ValidationState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The answer of an input's validation listener (FocusChangeListener): a false answer marks the input invalid with the
 * listener among its errors and sends "validated" and "validationState" again.
 */
public final class ActionCallback implements Validation.ResultCallback {

    public final Function2<String, Object, Unit> callback;
    private final InputNode inputNode;

    public ActionCallback(Function2 function2, InputNode inputNode) {
        this.callback = function2;
        this.inputNode = inputNode;
    }

    @Override
    public void onResult(boolean valid) {
        if (valid) {
            return;
        }
        inputNode.valid = false;
        inputNode.validation.errors.add(callback);
        inputNode.dispatchEvent(inputNode.fieldName + ".validated", new Event2<>(Boolean.FALSE, null, inputNode));
        String name = inputNode.fieldName == null ? "" : inputNode.fieldName;
        inputNode.dispatchEvent("validationState", new Event2<>(new ValidationState(name, false, inputNode), null, null));
    }
}
