/*
 * Builds a form text input from a Field as a container holding a title label, the input, a hidden
 * error label and a helper label. inputType and validators map the field's type and id strings,
 * compared case-insensitively, to a keyboard type and a set of validation functions, which
 * textComponent attaches to the InputNode. The input registers its id in formState keys and starts
 * with an empty-string default. Once the container is created, a handler keyed "<id>.validated" on
 * the error label picks its message from the input's failed validators and shows or hides the
 * label from the event value.
 */
package com.selvoro.globovendassdk.core.presenter.components

import android.app.Activity
import androidx.compose.foundation.h_2
import br.com.ralratro.cartolafc.R
import com.selvoro.obderix.connect.externaluseragentauth.session.SessionOption
import com.selvoro.globovendassdk.core.domain.form.Field
import com.selvoro.globovendassdk.core.presenter.extensions.fullTitle
import com.selvoro.globovendassdk.formulary.AlignItems
import com.selvoro.globovendassdk.formulary.AlignSelf
import com.selvoro.globovendassdk.formulary.node.ContainerNode
import com.selvoro.globovendassdk.formulary.node.InputNode
import com.selvoro.globovendassdk.formulary.node.LabelNode
import com.selvoro.globovendassdk.formulary.node.Validation
import com.selvoro.globovendassdk.formulary.node.container
import com.selvoro.globovendassdk.formulary.node.label
import com.selvoro.globovendassdk.formulary.validation.validEmail
import com.selvoro.globovendassdk.formulary.validation.validFullName
import com.selvoro.globovendassdk.formulary.validation.validPhone
import com.selvoro.globovendassdk.formulary.validation.validRequired
import events.EventArgs
import inputs.InputType

/**
 * The type is uppercased before matching, so "email" and "EMAIL" both give Email; NUMBER, DATE and
 * DOCUMENT share the Number keyboard, and any unknown type falls back to Text.
 */
fun Field.inputType(): InputType {
    val inputType = when (type.uppercase()) {
        ComponentType.EMAIL.name -> InputType.Email
        ComponentType.TEXT.name -> InputType.Text
        ComponentType.NUMBER.name, ComponentType.DATE.name, ComponentType.DOCUMENT.name -> InputType.Number
        else -> InputType.Text
    }
    return inputType
}

/**
 * Collects checks in three passes: required flag, then type, then id. For example, a required
 * field with type "date", id "data_nascimento" and minValue 18 gets validRequired, validDateFormat
 * and validAge(18, null).
 */
internal fun Field.validators(): Set<(String) -> Boolean> {
    val fieldValidations = mutableSetOf<(String) -> Boolean>()
    val typeName = type.uppercase()
    // Ids are lowercased, so "CPF" still matches the "cpf" branch below.
    val idName = id.lowercase()

    if (required == true)
        fieldValidations += validRequired

    when (typeName) {
        ComponentType.EMAIL.name -> fieldValidations += validEmail
        ComponentType.DATE.name -> fieldValidations += validDateFormat
    }
    when (idName) {
        "cpf" -> fieldValidations += validCPF
        "telefone_celular" -> fieldValidations += validPhone
        "nome_completo" -> fieldValidations += validFullName
    }
    // The age check applies only to DATE fields with at least one bound; other types with bounds
    // get no validator here.
    if ((minValue != null || maxValue != null) && typeName == ComponentType.DATE.name) {
        fieldValidations += validAge(minValue, maxValue)
    }
    return fieldValidations
}

internal fun textComponent(field: Field, context: Activity): ContainerNode =
    container {
        // A null order becomes -1.
        order = field.order ?: -1
        id = field.id

        // Both are assigned inside the nested builder and read later by the onCreated handler, so
        // that handler relies on the builder having run first.
        lateinit var inputNode: InputNode
        lateinit var errorNode: LabelNode

        // Conteudo do componente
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
                inputOption = SessionOption.DEFAULT
                focusedBorderBackground = R.drawable.custom_edit_text
                alignSelf = AlignSelf.STRETCH

                hint = field.placeholder ?: ""
                mask = field.mask
                inputType = field.inputType()

                // Registers the field id as a key of the form
                val fieldId = field.id
                formKey = fieldId
                // formKey is set even when the id is null, but only a non-null id is added to the
                // form's keys.
                if (fieldId != null) {
                    formState().keys.add(fieldId)
                }
                // For DATE fields maxValue is an age bound, so it is not used as a length limit.
                maxLength = if (field.type.toUpperCase() != ComponentType.DATE.name) field.maxValue else null

                validation = Validation().apply {
                    mode = 2
                    validators = field.validators()

                    val isDate = field.type.toUpperCase() == ComponentType.DATE.name
                    // Uses the same condition as validators(), so a bounded date field gets
                    // validAge both in the set and as the custom validator.
                    if (isDate && (field.minValue != null || field.maxValue != null)) {
                        customValidator = validAge(field.minValue, field.maxValue)
                    }
                }
                defaultValue(field.id to "")
            }.also { addChild(it) }

            errorNode = label {
                id = field.id
                style = R.style.custom_error_label_style
                textId = R.string.wrong_input_text

                // Hidden until the validated event reports a failure.
                display = false
            }

            label {
                style = R.style.custom_helper_label_style
                text = field.help ?: ""

                // A null or empty help text keeps the helper label hidden.
                display = field.help?.isNotEmpty() ?: false
            }
        }

        // Atualização da Label com erro a partir da validação para emitir mensagem de erro correta
        onCreated = {
            errorNode.eventHandlers["${field.id}.validated"] = { event: EventArgs<*> ->
                with(errorNode) {
                    // Order matters: a failed required check wins over everything; a bounded
                    // "data_nascimento" field shows the age message with minValue only when
                    // exactly one validator failed and it is the age one, otherwise the generic
                    // wrong-input text.
                    text = when {
                        inputNode.validation.failedValidators.contains(validRequired) -> context.getString(R.string.required_field_error_message)
                        field.id == "data_nascimento" && (field.minValue != null || field.maxValue != null) -> {
                            val ageValidator = validAge(field.minValue, field.maxValue)
                            val failedValidators = inputNode.validation.failedValidators
                            when {
                                failedValidators.size == 1 && failedValidators.contains(ageValidator) -> context.getString(
                                    R.string.error_message_age, field.minValue.toString()
                                )
                                else -> context.getString(R.string.wrong_input_text)
                            }
                        }
                        else -> {
                            inputNode.validation.customValidator = null
                            context.getString(R.string.wrong_input_text)
                        }

                    }
                    // The label shows when the event value is false or null and hides when it is
                    // true.
                    display = !(event.value as Boolean? ?: false)
                }
            }
        }
    }
