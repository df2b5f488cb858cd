/*
 * Converts raw form values to and from the shapes the form needs. It checks names and emails,
 * strips CPF punctuation, and converts birth dates between dd/MM/yyyy and yyyy-MM-dd. It splits
 * phones with cellphoneRegex and unwraps KeyedValue entries into strings, states or cities.
 */
package com.selvoro.globovendassdk.core.presenter.extensions

import com.selvoro.globovendassdk.core.domain.city.City
import com.selvoro.globovendassdk.core.domain.state.State
import app.state.KeyedValue
import com.selvoro.globovendassdk.formulary.validation.emailValidator

/**
 * Any non-empty string counts, whitespace included; null is invalid.
 */
fun String?.isValidName(): Boolean = this?.let { (it.length > 0) } ?: false

fun String?.isValidEmail(): Boolean = this?.let { emailValidator(it) } ?: false

fun String?.extractCpf(): String? = this?.let {
    if(it == "") return null
    it.replace(".", "").replace("-", "")
}

fun String?.toInputBirthDay(): String {
    if(this == null) return ""
    if(this.trim().isEmpty()) return ""
    // Expects yyyy-MM-dd, so "2000-08-15" becomes "15/08/2000"; fewer than three dash-separated
    // parts yields an empty string.
    val parts = this.trim().split("-")
    if(parts.size < 3) return ""
    return "${parts[2]}/${parts[1]}/${parts[0]}"
}

fun String?.extractBirthDate(): String? {
    return this?.trim()?.replace("[\\D]+".toRegex(),"")?.let {
        // Needs exactly eight digits after non-digits are stripped; "15/08/2000" becomes
        // "2000-08-15", and anything else gives null.
        val matchGroup = """(\d{2})(\d{2})(\d{4})""".toRegex().matchEntire(it)

        if (matchGroup != null) {
            val (day, month, year) = matchGroup.destructured

            return "$year-$month-$day"
        }

        null
    }
}

fun String?.extractCellphoneDdd() :String? {
    return this?.let { cellphoneWhatsApp ->
        cellphoneRegex.find(cellphoneWhatsApp)?.groupValues?.takeIf { groupValues -> groupValues.size > 1 }?.get(1) ?: return null
    }
}

fun String?.extractCellphone() : String? {
    return this?.let { cellphoneWhatsApp ->
        cellphoneRegex.find(cellphoneWhatsApp )?.groupValues?.takeIf { groupValues -> groupValues.size > 2 }?.get(2)?.replace("-", "") ?: return null
    }
}

fun Any?.extractValue(): String? {
    return if (this == null || this == "") {
        null
    } else {
        when (this) {
            is KeyedValue -> value?.toString() ?: key
            is String -> this
            else -> this.toString()
        }
    }
}

fun Any?.extractState(): State? {
    return when(this) {
        is State -> this
        is KeyedValue -> value as? State
        else -> null
    }
}

fun Any?.extractCity(): City? {
    return when(this) {
        is City -> this
        is KeyedValue -> value as? City
        else -> null
    }
}

/**
 * Only "(DD) NNNNN-NNN" or "(DD) NNNNN-NNNN" with nothing around it matches: "(11) 98765-4321"
 * gives DDD "11" and number "987654321".
 */
val cellphoneRegex = """^\((\d\d)\)\s+(\d{5}-\d{3,4})$""".toRegex()
