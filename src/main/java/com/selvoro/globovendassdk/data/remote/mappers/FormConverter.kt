/*
 * Converts the form transfer tree into domain models from the top down: a Forms holds Form
 * entries, each Form holds Field entries, and each Field may hold an Information. Every level
 * copies its plain values and hands nested values to the mapper one level below.
 */
package com.selvoro.globovendassdk.data.remote.mappers

import com.selvoro.globovendassdk.data.remote.model.form.FieldDTO
import com.selvoro.globovendassdk.data.remote.model.form.FormDTO
import com.selvoro.globovendassdk.data.remote.model.form.FormsDTO
import com.selvoro.globovendassdk.data.remote.model.form.InformationDTO
import com.selvoro.globovendassdk.domain.remote.model.form.Field
import com.selvoro.globovendassdk.domain.remote.model.form.Form
import com.selvoro.globovendassdk.domain.remote.model.form.Forms
import com.selvoro.globovendassdk.domain.remote.model.form.Information

/**
 * Information is optional: a null stays null and does not become an empty object, while every
 * other field is copied unchanged.
 */
internal fun FieldDTO.convertToModel(): Field {
    return Field(
            help = this.help,
            id = this.id,
            information = this.information?.convertToModel(),
            maxValue = this.maxValue,
            minValue = this.minValue,
            order = this.order,
            placeholder = this.placeholder,
            required = this.required,
            title = this.title,
            type = this.type,
            values = this.values,
            mask = this.mask,
            page = this.page,
            userValue = this.userValue,
            filter = this.filter
    )
}

internal fun InformationDTO.convertToModel(): Information {
    return Information(
            body = this.body,
            helpPhrases = this.helpPhrases,
            link = this.link,
            title = this.title
    )
}

internal fun FormDTO.convertToModel(): Form {
    val fieldsDTO = this.fields
    // Fields are collected in source order into a new mutable list; an empty source gives a Form
    // with no fields.
    val fields = mutableListOf<Field>()
    fieldsDTO.forEach { fields.add(it.convertToModel()) }

    return Form(
            country = this.country,
            countryCode = this.countryCode,
            fields = fields
    )
}

internal fun FormsDTO.convertToModel(): Forms {
    val formsDTO = this.forms
    val forms = mutableListOf<Form>()
    // The same pattern one level up, so converting each Form also converts its own fields in turn.
    formsDTO.forEach { forms.add(it.convertToModel()) }
    return Forms(
            forms = forms
    )
}
