/*
 * Converts the form DTO tree into domain models from the top down: FormsDTO maps each FormDTO,
 * which maps each FieldDTO, which in turn maps its optional InformationDTO.
 */
package com.selvoro.globovendassdk.core.data.form

import com.selvoro.globovendassdk.core.domain.form.Field
import com.selvoro.globovendassdk.core.domain.form.Form
import com.selvoro.globovendassdk.core.domain.form.Forms
import com.selvoro.globovendassdk.core.domain.form.Information

internal fun InformationDTO.convertToModel(): Information =
    Information(body = body, helpPhrases = helpPhrases, link = link, title = title)

/**
 * Copies each field one to one; a null information stays null through the safe call instead of
 * being converted.
 */
internal fun FieldDTO.convertToModel(): Field =
    Field(
        help = help,
        id = id,
        information = information?.convertToModel(),
        maxValue = maxValue,
        minValue = minValue,
        order = order,
        placeholder = placeholder,
        required = required,
        title = title,
        type = type,
        values = values,
        mask = mask,
        page = page,
        userValue = userValue,
        filter = filter,
    )

/**
 * Fields keep their list order, since map preserves it.
 */
internal fun FormDTO.convertToModel(): Form =
    Form(
        country = country,
        countryCode = countryCode,
        fields = fields.map { it.convertToModel() }
    )

/**
 * An empty forms list yields a Forms holding an empty list.
 */
internal fun FormsDTO.convertToModel(): Forms =
    Forms(
        forms = forms.map { it.convertToModel() }
    )
