/*
 * Turns a form Field into a text-input block in one container: a title, an input node, an error
 * line that starts hidden and an optional help line. Field extensions supply the pieces:
 * contentDescription builds spoken instructions for three known ids, inputType picks the input
 * style from the field type, and validators collects the checks run on the entered text.
 * textComponent fills the input's validation from validators. Once the container is attached, it
 * registers listeners keyed by the field id: one rewrites the error line and shows or hides it
 * after validation, and one refreshes the content description on a "<id>.contentDescription"
 * event.
 */
package com.selvoro.globovendassdk.presenter.components

import android.app.Activity
import com.selvoro.globovendassdk.R
import com.selvoro.globovendassdk.domain.remote.model.form.Field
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
import com.selvoro.globovendassdk.presenter.extensions.fullTitle
import android.view.ViewGroup
import state.IntDimension
import java.util.Locale
import app.formulary.nodes.ConstantBase
import app.formulary.nodes.build

/**
 * Returns the current value followed by entry instructions, but only for data_nascimento, cpf and
 * telefone_celular; any other id gets an empty string, value included.
 */
internal fun Field.contentDescription(value: String): String {
    return when (id) {
        "data_nascimento" -> """
        $value 
         Insira sua data de nascimento de forma numeral,
         com dois dígitos para data e mês e quatro dígitos para ano
    
        """.trimIndent()
        "cpf" -> """
        $value 
        "Insira seu número de CPF sem pontos ou traços
        
        """.trimIndent()
        "telefone_celular" -> """
        $value 
        Insira seu numero de celular com o código local em dois dígitos.
        
        """.trimIndent()
        else -> ""
    }
}

/**
 * Matching is on the upper-cased type, so "date" maps like "DATE". NUMBER, DATE and DOCUMENT share
 * one style and EMAIL gets its own; every other type, unknown ones included, gets ConstantOne.
 */
internal fun Field.inputType(): ConstantBase {
    return when (type.uppercase()) {
        "NUMBER", "DATE", "DOCUMENT" -> ConstantBase.ConstantThree.INSTANCE
        "EMAIL" -> ConstantBase.ConstantThirtyTwo.INSTANCE
        else -> ConstantBase.ConstantOne.INSTANCE
    }
}

internal fun textComponent(field: Field, context: Activity): SortableNode {
    return buildContainer {
        // A null order becomes -1 here.
        flexGrow = field.order ?: -1
        this.label = field.id

        // Assigned while the root content is built, read by the listeners registered in onAttached
        lateinit var inputNode: InputNode
        lateinit var errorNode: TextNode

        build(this) {
            alignItems = AlignItems.STRETCH
            alignSelf = AlignSelf.STRETCH
            addTextNode {
                explicitWidth = R.style.bold_auto_size_text
                text = field.fullTitle()
            }
            inputNode = InputNode().apply {
                label = field.id
                explicitWidth = R.style.body_input
                val value = field.userValue ?: ""
                contentDescription = field.contentDescription(value)
                widthSpec = IntDimension(ViewGroup.LayoutParams.MATCH_PARENT)
                alignSelf = AlignSelf.STRETCH
                placeholder = field.placeholder.orEmpty()
                mask = field.mask
                heightSpec = IntDimension(context.resources.getDimensionPixelSize(R.dimen.input_height))
                style = field.inputType()
                // A non-null id is also recorded in instanceWatcher.ids; a null id leaves
                // fieldName null and records nothing.
                fieldName = field.id?.also { instanceWatcher.ids.add(it) }
                // For DATE fields maxValue is an age bound passed to validAge, not a text length,
                // so no length cap is set; other types use maxValue as the cap.
                maxLength = if (field.type.uppercase(Locale.getDefault()) == "DATE") null else field.maxValue
                validation = Validation().apply {
                    mode = 2
                    validators = field.validators()
                    // A date field with at least one bound also gets the age check as its single
                    // validator, beside the same check that validators() already put in the set.
                    if (field.type.uppercase(Locale.getDefault()) == "DATE" && (field.minValue != null || field.maxValue != null)) {
                        validator = validAge(field.minValue, field.maxValue)
                    }
                }
                setProp(field.id to "")
            }.also { addChild(it) }
            // Starts hidden with a generic message; the validated listener below replaces the text
            // and decides visibility.
            errorNode = addTextNode {
                label = field.id
                explicitWidth = R.style.body_error_field
                textResId = R.string.input_invalid
                show = false
            }
            addTextNode {
                explicitWidth = R.style.body_help_field
                text = field.help.orEmpty()
                // The help line shows only when help is non-null and non-empty.
                show = (field.help.orEmpty()).isNotEmpty()
            }
        }

        // Both lateinit nodes are read only inside the listener bodies, after the build block has
        // assigned them. After picking the message, the validated listener shows the error line
        // unless the event payload is true, so a false or null payload shows it.
        onAttached = {
            errorNode.listeners["${field.id}.validated"] = {
                val e = inputNode.validation.errors
                when {
                    // Order matters: a missing required value wins over every other message, even
                    // when the age or format check also failed.
                    requiredValidator in inputNode.validation.errors -> {
                        errorNode.text = context.getString(R.string.required_field)
                    }
                    (field.id == "data_nascimento" &&
                            (field.minValue != null || field.maxValue != null)
                            ) -> {
                        // invalidDate is true only when the age check is the sole error. For
                        // example, with minValue 18 and only that check failing, the text becomes
                        // date_constraints formatted with "18"; an extra error, such as a bad
                        // format, gives input_invalid instead.
                        val validAgeValidator = validAge(field.minValue, field.maxValue)
                        val invalidDate =
                            e.contains(validAgeValidator) && e.size == 1
                        errorNode.text =
                            when {
                                invalidDate -> context.getString(
                                    R.string.date_constraints,
                                    field.minValue.toString(),
                                )
                                else -> context.getString(R.string.input_invalid)
                            }
                    }
                    else -> {
                        // Clears the single extra validator before choosing an id-specific
                        // message.
                        inputNode.validation.validator = null
                        errorNode.text = when (field.id) {
                            "data_nascimento" -> "Você precisa informar uma data válida"
                            "cpf" -> "Verifique se o número informado está correto"
                            "telefone_celular" -> "Verifique se o número informado está correto"
                            else -> context.getString(R.string.input_invalid)
                        }
                    }
                }
                errorNode.show = (it.payload as Boolean?) != true
            }

            inputNode.listeners["${field.id}.contentDescription"] = {
                inputNode.contentDescription =
                    field.contentDescription(it.payload as String? ?: "")
            }
        }
    }
}

/**
 * Builds the set of string checks for this field; because it is a Set, a check added twice is kept
 * once.
 */
internal fun Field.validators(): Set<((String) -> Boolean)> {
    val validators = mutableSetOf<((String) -> Boolean)>()
    val typeUpper = type.uppercase(Locale.ROOT)
    val idLower = id.lowercase(Locale.ROOT)
    // Only an explicit true adds the required check; false and null leave it out.
    if (required == true) validators.add(requiredValidator)
    when {
        typeUpper == "EMAIL" -> validators.add(emailValidator)
        typeUpper == "DATE" -> validators.add(validDateFormat)
    }
    // Id-based checks are added on top of type-based ones, so a field can carry both kinds.
    when (idLower) {
        "nome_completo" -> validators.add(validName)
        "cpf" -> validators.add(validCPF)
        "telefone_celular" -> validators.add(validPhone)
    }
    // The age check needs a DATE type and at least one bound; either bound may be null and is
    // passed to validAge as it is.
    if (minValue != null || maxValue != null) {
        if (typeUpper == "DATE") {
            validators.add(validAge(minValue, maxValue))
        }
    }
    return validators
}
