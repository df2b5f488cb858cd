/*
 * Re-validates a checkbox node's text after each change. It first treats a placeholder value as
 * unfilled, then runs the required check and the other validators. It reports the result only
 * through a "validationState" event. Unlike the focus listener, it has no empty-value override and
 * calls no asynchronous listeners.
 */
package com.selvoro.globovendassdk.formulary.node.renderer

import android.text.Editable
import android.text.TextWatcher
import com.selvoro.globovendassdk.formulary.node.CheckboxNode
import com.selvoro.globovendassdk.formulary.node.Validation
import com.selvoro.globovendassdk.formulary.validation.requiredValidator
import app.event.Event2
import app.state.ValidationState

class ValidatingTextWatcher(
    private val node: CheckboxNode,
    private val validation: Validation,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val value = s?.toString() ?: ""
        // Validity and errors are rebuilt from scratch on each edit, so failures from a previous
        // value do not linger.
        node.valid = true
        validation.errors.clear()

        // o placeholder conta como valor vazio para o validador obrigatório
        if (node.placeholder.isNotEmpty()) {
            if (value == node.placeholder) {
                if (validation.validators.contains(requiredValidator)) {
                    node.valid = false
                    validation.errors.add(requiredValidator)
                }
            }
        }

        // When the required check fails, the other validators are not run; errors is a set, so
        // requiredValidator appears once even if the placeholder step already added it.
        val hasRequiredValidator = validation.validators.contains(requiredValidator)
        if (hasRequiredValidator && !requiredValidator(value)) {
            node.valid = false
            validation.errors.add(requiredValidator)
        } else {
            validation.validators.forEach { validator ->
                if (!validator(value)) {
                    node.valid = false
                    validation.errors.add(validator)
                }
            }
        }

        // An empty field name is sent, and no "validated" event fires here.
        node.dispatchEvent(
            "validationState",
            Event2(ValidationState("", node.valid, node))
        )
    }
}
