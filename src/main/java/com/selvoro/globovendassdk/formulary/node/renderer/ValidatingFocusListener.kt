/*
 * Validates a checkbox node's button text when it loses focus, if flag 2 is set. It resets the
 * node to valid and rebuilds the error set. Then it applies the required check, the other
 * validators, the asynchronous validation listeners and two overriding rules. It ends by
 * dispatching "validated" and "validationState" events.
 */
package com.selvoro.globovendassdk.formulary.node.renderer

import android.view.View
import android.widget.Button
import com.selvoro.globovendassdk.formulary.node.CheckboxNode
import com.selvoro.globovendassdk.formulary.node.Validation
import com.selvoro.globovendassdk.formulary.validation.requiredValidator
import app.event.Event2
import app.state.ValidationState

class ValidatingFocusListener(
    private val flags: Int,
    private val button: Button,
    private val node: CheckboxNode,
    private val validation: Validation,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Se o input perdeu o foco
        if (!hasFocus) {
            // Focus gain, or focus loss without flag 2, leaves validity and errors untouched.
            if (flags and 2 == 2) {
                val value = button.text ?: ""
                node.valid = true
                validation.errors.clear()

                // A failing required check short-circuits: the other validators and the validation
                // listeners are skipped.
                val hasRequiredValidator = validation.validators.contains(requiredValidator)
                if (hasRequiredValidator && !requiredValidator(value.toString())) {
                    node.valid = false
                    validation.errors.add(requiredValidator)
                } else {
                    validation.validators.forEach { validator ->
                        if (!validator(value.toString())) {
                            node.valid = false
                            validation.errors.add(validator)
                        }
                    }
                    // Each listener gets the value and an ActionBinding for itself and the node,
                    // so its answer may arrive after the events below have been sent.
                    validation.validationListeners.forEach { validationListener ->
                        validationListener(value.toString(), ActionBinding(validationListener, node))
                    }
                }

                // Overrides earlier failures. For example, an empty value whose only validator is
                // a failing format check ends up valid, although that validator stays in errors.
                val isEmpty = value.isEmpty()
                val hasNoRequired = !node.validation.validators.contains(requiredValidator)
                if (isEmpty && hasNoRequired) {
                    node.valid = true
                }

                // Applied last: text equal to the placeholder is treated as unfilled and makes the
                // node invalid whenever a required validator is present.
                if (node.placeholder.isNotEmpty() && value.toString() == node.placeholder) {
                    if (validation.validators.contains(requiredValidator)) {
                        node.valid = false
                        validation.errors.add(requiredValidator)
                    }
                }

                // Both events carry the synchronous result only.
                node.dispatchEvent("null.validated", Event2(node.valid, fromNode = node))
                node.dispatchEvent("validationState", Event2(ValidationState("", node.valid, node)))
            }
        }
    }
}
