/*
 * Builds one registration form field from a Field description: a title label, an input, an error
 * label and a helper label, stacked in a container that stretches them. Field.inputType picks the
 * input style constant, and Field.validators collects check predicates from the field's required
 * flag, type and id. For e-mail fields, an asynchronous listener asks the registration view model
 * whether the address already exists and answers through the most recently stored callback. Once
 * the container is attached, a handler on the error label picks a message from the failed
 * validators. It shows the label unless the validated payload is true.
 */
package com.selvoro.globovendassdk.presenter.scene.registration.components

import android.view.ViewGroup
import br.com.ralratro.cartolafc.R
import com.selvoro.globovendassdk.domain.model.Field
import com.selvoro.globovendassdk.formulary.AlignItems
import com.selvoro.globovendassdk.formulary.AlignSelf
import com.selvoro.globovendassdk.formulary.node.InputNode
import com.selvoro.globovendassdk.formulary.node.SortableNode
import com.selvoro.globovendassdk.formulary.node.TextNode
import com.selvoro.globovendassdk.formulary.node.Validation
import com.selvoro.globovendassdk.formulary.node.addTextNode
import com.selvoro.globovendassdk.formulary.node.buildContainer
import com.selvoro.globovendassdk.formulary.validation.emailValidator
import com.selvoro.globovendassdk.formulary.validation.validName
import com.selvoro.globovendassdk.formulary.validation.validPhone
import com.selvoro.globovendassdk.formulary.validation.requiredValidator
import com.selvoro.globovendassdk.presenter.scene.registration.RegistrationActivity
import com.selvoro.globovendassdk.presenter.scene.registration.extensions.fullTitle
import com.selvoro.globovendassdk.presenter.scene.registration.extensions.isChangeFlow
import com.selvoro.globovendassdk.presenter.scene.showToast
import app.event.Event2
import app.formulary.nodes.ConstantBase
import app.formulary.nodes.build
import state.IntDimension
import java.util.Locale

/**
 * Compares the upper-cased type with ComponentType names. NUMBER, DATE and DOCUMENT share
 * ConstantThree, and an unknown type falls back to the same constant as TEXT.
 */
fun Field.inputType(): ConstantBase = when (this.type.uppercase()) {
    ComponentType.EMAIL.name -> ConstantBase.ConstantThirtyTwo.INSTANCE
    ComponentType.TEXT.name -> ConstantBase.ConstantOne.INSTANCE
    ComponentType.NUMBER.name,
    ComponentType.DATE.name,
    ComponentType.DOCUMENT.name,
    -> ConstantBase.ConstantThree.INSTANCE
    else -> {
        ConstantBase.ConstantOne.INSTANCE
    }
}

/**
 * Checks are added by required flag, then by type, then by lower-cased id. A field with id "cpf"
 * therefore gets validCPF whatever its type.
 */
fun Field.validators(): Set<(String) -> Boolean> {
    val validators: MutableSet<(String) -> Boolean> = mutableSetOf()
    val fieldType = this.type.uppercase()
    val fieldId = this.id.lowercase()

    // A null required flag counts as not required.
    if (required == true) {
        validators.add(requiredValidator)
    }

    when (fieldType) {
        ComponentType.EMAIL.name -> validators.add(emailValidator)
        ComponentType.DATE.name -> validators.add(validDateFormat)
    }

    when (fieldId) {
        "telefone_celular" -> {
            validators.add(validPhone)
        }

        "cpf" -> {
            validators.add(validCPF)
        }

        "nome_completo" -> {
            validators.add(validName)
        }
    }

    // Age bounds apply only to DATE fields. For example, minValue 18 with no maxValue adds
    // validAge(18, null).
    if ((minValue != null || maxValue != null) && fieldType == ComponentType.DATE.name) {
        validators.add(validAge(minValue, maxValue))
    }

    return validators
}

internal fun textComponent(field: Field, registrationActivity: RegistrationActivity): SortableNode = buildContainer {
    // Fields without an order get -1 here.
    this.flexGrow = field.order ?: -1
    this.label = field.id

    // Holds the latest callback. The observer below is registered only on the first check, so
    // every later check reports through this same observer to whichever callback was stored last.
    // A state that is neither true nor false shows a toast and ends the request indicator.
    var emailCallBack: Validation.ResultCallback? = null
    val conflictingEmailVal = { email: String, callBack: Validation.ResultCallback ->
        val registrationViewModel = registrationActivity.registrationViewModel
        registrationActivity.onRequestStart()
        val firstRun = emailCallBack == null
        emailCallBack = callBack
        registrationViewModel.checkEmailExists(email)

        if (firstRun) registrationViewModel.emailIsExistsState.observe(registrationActivity) {
            when (it) {
                true -> emailCallBack?.onResult(true)
                false -> emailCallBack?.onResult(false)
                else -> {
                    showToast(registrationActivity, "Falha ao verificar e-mail!")
                    registrationActivity.onRequestFinish()
                }
            }
        }
    }

    // Assigned in the layout block below and read only in onAttached.
    lateinit var inputNode: InputNode
    lateinit var errorNode: TextNode

    build(this) {
        alignItems = AlignItems.STRETCH
        alignSelf = AlignSelf.STRETCH

        addTextNode {
            explicitWidth = R.style.custom_label_style
            text = field.fullTitle()
        }

        inputNode = InputNode().apply {
            label = field.id
            explicitWidth = R.style.custom_input_style
            widthSpec = IntDimension(ViewGroup.LayoutParams.MATCH_PARENT)
            alignSelf = AlignSelf.STRETCH
            placeholder = field.placeholder ?: ""
            mask = field.mask
            explicitHeight = R.drawable.custom_edit_text
            style = field.inputType()
            fieldName = field.id
            // Records the field name in instanceWatcher.ids.
            fieldName?.let { instanceWatcher.ids.add(it) }
            // For DATE fields maxValue is an age bound, not a length, so no length limit is set.
            maxLength = field.maxValue.takeUnless { field.type.uppercase(Locale.getDefault()) == ComponentType.DATE.name }

            validation = Validation().apply {
                mode = 2
                validators = field.validators()

                // For a DATE field with bounds, the age check also becomes the single blocking
                // validator, besides being in the validators set.
                if (
                    field.type.uppercase(Locale.getDefault()) == ComponentType.DATE.name &&
                    (field.minValue != null || field.maxValue != null)
                ) {
                    validator = validAge(field.minValue, field.maxValue)
                }

                if (field.type.uppercase(Locale.ROOT) == ComponentType.EMAIL.name) {
                    validationListeners = setOf(conflictingEmailVal)
                }

                // Runs after the age block, so in the change flow the CPF check replaces any
                // validator set above.
                if (field.id == registrationActivity.getString(R.string.FIELD_CPF) &&
                    registrationActivity.eligible.isChangeFlow
                ) {
                    validator = validCPF
                }
            }

            // Starts the field's value as an empty string under its id.
            setProp(field.id to "")
        }.also { addChild(it) }

        // Hidden until the first validated event arrives, with the generic wrong-input text as its
        // default.
        errorNode = addTextNode {
            label = field.id
            explicitWidth = R.style.custom_error_label_style
            textResId = R.string.wrong_input_text
            show = false
        }

        addTextNode {
            explicitWidth = R.style.custom_helper_label_style
            text = field.help ?: ""
            // The helper label is shown only when help text is non-empty.
            show = (field.help ?: "").isNotEmpty()
        }
    }

    // Handler for the error label's validated event for this field. The hide branch runs only for
    // the CPF field in the change flow, when the input is locked and a blocking check is still
    // set.
    onAttached = {
        val handler = { args: Event2<out Any?> ->

            val analyse = field.id == "cpf" && registrationActivity.eligible.isChangeFlow

            if (!analyse || !inputNode.locked || inputNode.validation.validator == null) {
                // Messages are chosen in this order: required failure, then the birth-date age
                // rule, then a duplicate e-mail, then the generic text.
                when {
                    inputNode.validation.errors.contains(requiredValidator) -> {
                        errorNode.text = registrationActivity.getString(R.string.required_field_error_message)
                    }

                    field.id == "data_nascimento" && (field.minValue != null || field.maxValue != null) -> {
                        val failValidator = validAge(field.minValue, field.maxValue)
                        val validators = inputNode.validation.errors

                        // The age message is used only when the age check is the sole failure. For
                        // example, errors {ageCheck} with minValue 18 gives error_message_age with
                        // "18"; any other failure gives the generic text.
                        errorNode.text = if (validators.size == 1 && validators.contains(failValidator)) {
                            registrationActivity.getString(R.string.error_message_age, field.minValue.toString())
                        } else {
                            registrationActivity.getString(R.string.wrong_input_text)
                        }
                    }

                    inputNode.validation.errors.contains(conflictingEmailVal) -> {
                        errorNode.text = registrationActivity.getString(R.string.error_email_already_exist)
                    }

                    else -> {
                        // Generic failures also clear the blocking validator, so only the
                        // validators set applies afterwards.
                        inputNode.validation.validator = null
                        errorNode.text = registrationActivity.getString(R.string.wrong_input_text)
                    }
                }
            } else {
                // A locked CPF input in the change flow is drawn as blocked and disabled. Its
                // validator is cleared, so the next validated event takes the message branch.
                inputNode.explicitHeight = R.drawable.custom_edit_text_blocked
                inputNode.enabled = false
                inputNode.validation.validator = null
            }

            errorNode.show = !(args.payload as Boolean? ?: false)
        }

        errorNode.listeners["${field.id}.validated"] = handler
    }
}
