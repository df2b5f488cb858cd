/*
 * Converts between raw form input and the values the form stores. It covers name and e-mail
 * checks, reordering birth dates, splitting a cellphone into area code and number, and cleaning
 * CPF separators. It also unwraps KeyedValue entries into a string, a City or a State.
 */
package com.selvoro.globovendassdk.presenter.extensions

import app.state.KeyedValue

import com.selvoro.globovendassdk.domain.remote.model.City
import com.selvoro.globovendassdk.domain.remote.model.State
import com.selvoro.globovendassdk.formulary.validation.emailValidator

/**
 * Must match the whole string: for "(11) 99999-0000", group 1 is "11" and group 2 is "99999-0000".
 * Any extra text makes both cellphone extractors return null.
 */
val cellphoneRegex = Regex("^\\((\\d\\d)\\)\\s+(\\d{5}-\\d{3,4})$")

fun String?.isValidName(): Boolean = this?.isNotEmpty() ?: false

fun String?.isValidEmail(): Boolean =
    this?.let { emailValidator(it) } ?: false

/**
 * Turns yyyy-MM-dd into dd/MM/yyyy by reversing the hyphen-split parts; blank input, or fewer than
 * three parts, gives an empty string.
 */
fun String?.toInputBirthDay(): String {
    if (this == null || this.trim().isEmpty()) return ""
    val date = this.trim().split("-")
    if (date.size < 3) return ""
    return "${date[2]}/${date[1]}/${date[0]}"
}

fun String?.extractBirthDate(): String? {
    if (this == null) {
        return null
    }
    // All non-digits are stripped first. Exactly eight digits, read as ddMMyyyy, become
    // yyyy-MM-dd; any other digit count returns null.
    val birthDate = this.trim().replace(Regex("[\\D]+"), "")
    val match = Regex("(\\d{2})(\\d{2})(\\d{4})").matchEntire(birthDate)
    val values = match?.groupValues
    if (values != null) {
        return "${values[3]}-${values[2]}-${values[1]}"
    }
    return null
}

fun String?.extractCellphoneDdd(): String? {
    if (this == null) {
        return null
    }
    return cellphoneRegex.find(this)?.groupValues?.let { if (it.size > 1) it[1] else null }
}

fun String?.extractCellphone(): String? {
    if (this == null) {
        return null
    }
    return cellphoneRegex.find(this)
        ?.groupValues?.let { if (it.size > 2) it[2].replace("-", "") else null }
}

fun String?.extractCpf(): String? =
    if (this.isNullOrEmpty()) {
        null
    } else {
        // Only dots and hyphens are removed; any other character stays.
        this.replace(".", "").replace("-", "")
    }

fun Any?.extractValue(): String? {
    if (this == null) {
        return null
    }

    if (this == "") {
        return null
    }

    if (this is KeyedValue) {
        // A KeyedValue yields its value's text when the value is present, otherwise its key.
        val value = this.value
        if (value != null) {
            return value.toString()
        }
        return this.key
    }

    if (this is String) {
        return this
    }

    return this.toString()
}

/**
 * Accepts a City directly or wrapped as a KeyedValue's value; anything else gives null.
 */
fun Any?.extractCity(): City? {
    if (this == null) {
        return null
    }
    if (this is City) {
        return this
    }
    if (this is KeyedValue) {
        val value = this.value
        if (value is City) {
            return value
        }
    }
    return null
}

/**
 * Same unwrapping as extractCity, for State.
 */
fun Any?.extractState(): State? {
    if (this == null) {
        return null
    }
    if (this is State) {
        return this
    }
    if (this is KeyedValue) {
        val value = this.value
        if (value is State) {
            return value
        }
    }
    return null
}
