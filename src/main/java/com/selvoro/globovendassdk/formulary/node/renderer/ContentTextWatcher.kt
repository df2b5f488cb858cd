/*
 * Re-validates an input node after each text edit and publishes the result and the new content as
 * tree events. The single validator decides node.valid and fires the validation events. After
 * that, InputUtils.validate runs. The value is stored and announced only while the node is
 * attached, unlocked and its view is visible.
 */
package com.selvoro.globovendassdk.formulary.node.renderer

import android.text.Editable
import android.view.View
import com.selvoro.globovendassdk.formulary.node.InputNode
import app.event.Event2
import app.state.ValidationState
import widget.FormField
import widget.TextWatcherBase

class ContentTextWatcher(
    private val flags: Int,
    private val node: InputNode,
    private val contentUpdater: InputUtils,
    private val view: FormField,
) :
    TextWatcherBase() {

    override fun afterTextChanged(s: Editable?) {
        val value = s?.toString() ?: ""
        val validator = node.validation.validator
        // Without a single validator, this block fires no validation events, and node.valid is
        // left to the later steps.
        if (validator != null) {
            val isValid = validator(value)
            node.valid = isValid
            if (!isValid) {
                node.validation.errors.clear()
                node.validation.errors.add(validator)
            }
            node.dispatchEvent("${node.fieldName}.validated", Event2(isValid))
            node.dispatchEvent(
                "validationState",
                Event2(ValidationState(node.fieldName ?: "", node.valid, node))
            )
        }
        // Runs even when the validator above is absent.
        InputUtils.validate(node, value)
        // Guards the data store, so edits made while detached, locked or hidden never reach
        // node.data.
        if (node.attached) {
            if (!node.locked) {
                if (view.visibility == View.VISIBLE) {
                    node.fieldName?.let { node.data.values[it] = value }
                    node.dispatchEvent(
                        "${node.fieldName}.contentDescription",
                        Event2(value, fromNode = node)
                    )
                    // Flag 1 re-sends "validated" carrying the current node.valid, after the
                    // content event.
                    if (flags and 1 == 1) {
                        node.dispatchEvent(
                            "${node.fieldName}.validated",
                            Event2(node.valid, fromNode = node)
                        )
                    }
                }
            }
        }
    }
}
