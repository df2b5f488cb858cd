package com.selvoro.globovendassdk.presenter.scene.registration.components

import androidx.compose.foundation.h_2
import br.com.ralratro.cartolafc.R
import com.selvoro.obderix.connect.externaluseragentauth.session.b_2
import com.selvoro.globovendassdk.domain.model.Field
import com.selvoro.globovendassdk.formulary.AlignItems
import com.selvoro.globovendassdk.formulary.AlignSelf
import com.selvoro.globovendassdk.formulary.node.FieldNode
import com.selvoro.globovendassdk.formulary.node.InputNode
import com.selvoro.globovendassdk.formulary.node.LabelNode
import com.selvoro.globovendassdk.formulary.node.Validation
import com.selvoro.globovendassdk.formulary.node.fieldNode
import com.selvoro.globovendassdk.formulary.node.label
import com.selvoro.globovendassdk.formulary.validation.emailValidator
import com.selvoro.globovendassdk.formulary.validation.fullNameValidator
import com.selvoro.globovendassdk.formulary.validation.phoneValidator
import com.selvoro.globovendassdk.formulary.validation.requiredValidator
import com.selvoro.globovendassdk.presenter.scene.registration.RegistrationActivity
import com.selvoro.globovendassdk.presenter.scene.registration.extensions.fullTitle
import com.selvoro.globovendassdk.presenter.scene.registration.extensions.isChangeFlow
import com.selvoro.globovendassdk.presenter.scene.showToast
import events.EventArgs
import nodes.InputType
import java.util.Locale

/**
 * Types match case-insensitively. Unknown types fall back to a text keyboard.
 */
fun Field.inputType(): InputType = when (this.type.uppercase()) {
    ComponentType.EMAIL.name -> InputType.Email
    ComponentType.TEXT.name -> InputType.Text
    // Dates and documents are typed as digits, so they get the numeric keyboard.
    ComponentType.NUMBER.name,
    ComponentType.DATE.name,
    ComponentType.DOCUMENT.name,
    -> InputType.Numeric
    else -> {
        InputType.Text
    }
}

fun Field.validators(): Set<(String) -> Boolean> {
    val validators: MutableSet<(String) -> Boolean> = mutableSetOf()
    val fieldType = this.type.uppercase()
    val fieldId = this.id.lowercase()

    if (required == true) {
        validators.add(requiredValidator)
    }

    when (fieldType) {
        ComponentType.EMAIL.name -> validators.add(emailValidator)
        ComponentType.DATE.name -> validators.add(validDateFormat)
    }

    // The id is lowercased first, so "CPF" and "cpf" get the same check.
    when (fieldId) {
        "telefone_celular" -> {
            validators.add(phoneValidator)
        }

        "cpf" -> {
            validators.add(validCPF)
        }

        "nome_completo" -> {
            validators.add(fullNameValidator)
        }
    }

    // The age check applies only to DATE fields that have a minValue or a maxValue.
    if ((minValue != null || maxValue != null) && fieldType == ComponentType.DATE.name) {
        validators.add(validAge(minValue, maxValue))
    }

    return validators
}

fun textComponent(field: Field, registrationActivity: RegistrationActivity): FieldNode = fieldNode {
    // -1 is used when the field gives no order.
    this.order = field.order ?: -1
    this.id = field.id

    // Only true or false reach the callback. Any other state shows a toast and ends the request
    // without a result.
    val conflictingEmailVal = { email: String, callBack: Validation.ResultCallback ->
        val registrationViewModel = registrationActivity.registrationViewModel
        registrationActivity.onRequestStart()
        registrationViewModel.checkEmailExists(email)

        registrationViewModel.emailIsExistsState.observe(registrationActivity) {
            when (it) {
                true -> callBack.onResult(true)
                false -> callBack.onResult(false)
                else -> {
                    registrationActivity.showToast("Falha ao verificar e-mail!")
                    registrationActivity.onRequestFinish()
                }
            }
        }
    }

    // Assigned in the layout block below and read only in afterBuild.
    lateinit var inputNode: InputNode
    lateinit var errorNode: LabelNode

    h_2.g(this) {
        alignItems = AlignItems.STRETCH
        alignSelf = AlignSelf.STRETCH

        label {
            style = R.style.custom_label_style
            text = field.fullTitle()
        }

        inputNode = InputNode().apply {
            id = field.id
            style = R.style.custom_input_style
            mode = b_2.e
            alignSelf = AlignSelf.STRETCH
            placeholderText = field.placeholder ?: ""
            mask = field.mask
            drawable = R.drawable.custom_edit_text
            inputType = field.inputType()
            tag = field.id
            // Records the tag in idRegistry.names.
            tag?.let { idRegistry.names.add(it) }
            maxValue = field.maxValue.takeUnless { field.id.uppercase(Locale.getDefault()) == ComponentType.DATE.name }

            validation = Validation().apply {
                valTrigger = 2
                validators = field.validators()

                // The CPF check below is assigned after this one, so in the change flow it
                // replaces any age check set here.
                if (
                    field.type.uppercase(Locale.getDefault()) == ComponentType.DATE.name &&
                    field.minValue != null ||
                    field.maxValue != null
                ) {
                    blockingValidator = validAge(field.minValue, field.maxValue)
                }

                if (field.type.uppercase(Locale.getDefault()) == ComponentType.EMAIL.name) {
                    asyncValidators = setOf(conflictingEmailVal)
                }

                if (field.id == registrationActivity.getString(R.string.FIELD_CPF) &&
                    registrationActivity.eligible.isChangeFlow()
                ) {
                    blockingValidator = validCPF
                }
            }

            append(field.id to "")
        }.also { addChild(it) }

        errorNode = label {
            id = field.id
            style = R.style.custom_error_label_style
            textResId = R.string.wrong_input_text
            visible = false
        }

        label {
            style = R.style.custom_helper_label_style
            text = field.help ?: ""
            // Hidden when help is null or empty, so it takes no text line.
            visible = (field.help ?: "").isNotEmpty()
        }
    }

    // Handler for the error label's validated event for this field. The hide branch runs only for
    // the CPF field in the change flow, when the input is blocked and a blocking check is still
    // set.
    afterBuild = {
        val handler = { args: EventArgs<*> ->

            val analyse = field.id == "cpf" && registrationActivity.eligible.isChangeFlow()

            if (!analyse || !inputNode.blocked || inputNode.validation.blockingValidator == null) {
                // Branch order sets which message wins: required, then age, then duplicate e-mail,
                // then the generic text.
                when {
                    inputNode.validation.failedValidators.contains(requiredValidator) -> {
                        errorNode.text = registrationActivity.getString(R.string.required_field_error_message)
                    }

                    field.id == "data_nascimento" && (field.minValue != null || field.maxValue != null) -> {
                        val failValidator = validAge(field.minValue, field.maxValue)
                        val validators = inputNode.validation.failedValidators

                        // The age message, which names minValue, is shown only when the age check
                        // is the only failure.
                        errorNode.text = if (validators.size == 1 && validators.contains(failValidator)) {
                            registrationActivity.getString(R.string.error_message_age, field.minValue.toString())
                        } else {
                            registrationActivity.getString(R.string.wrong_input_text)
                        }
                    }

                    inputNode.validation.failedValidators.contains(conflictingEmailVal) -> {
                        errorNode.text = registrationActivity.getString(R.string.error_email_already_exist)
                    }

                    else -> {
                        // Any other failure drops the blocking check, so it stops blocking this
                        // input.
                        inputNode.validation.blockingValidator = null
                        errorNode.text = registrationActivity.getString(R.string.wrong_input_text)
                    }
                }
            } else {
                // Locks the CPF input and clears its blocking check, so later events take the
                // normal error-text path.
                inputNode.drawable = R.drawable.custom_edit_text_blocked
                inputNode.enabled = false
                inputNode.validation.blockingValidator = null
            }

            errorNode.visible = !(args.value as Boolean? ?: false)
        }

        errorNode.validatedHandlers["${field.id}.validated"] = handler
    }
}
