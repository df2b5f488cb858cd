/*
 * Converts registration form values between input and model shapes: unwrapping KeyedValue entries,
 * stripping CPF punctuation, swapping between dd/MM/yyyy and yyyy-MM-dd, and splitting a formatted
 * cellphone into area code and number through cellphoneRegex. The remaining members are small
 * null-aware checks.
 */
package com.selvoro.globovendassdk.presenter.scene.registration.extensions

import com.selvoro.globovendassdk.domain.model.City
import com.selvoro.globovendassdk.domain.model.State
import com.selvoro.globovendassdk.domain.model.eligible.Eligible
import com.selvoro.globovendassdk.domain.model.eligible.OperationType
import app.state.KeyedValue
import com.selvoro.globovendassdk.formulary.validation.emailValidator

/**
 * Matches a whole string such as "(21) 98765-4321": group 1 is the two-digit area code, group 2 is
 * five digits, a hyphen and three or four digits.
 */
internal val cellphoneRegex = "^\\((\\d\\d)\\)\\s+(\\d{5}-\\d{3,4})$".toRegex()

/**
 * Both null and the empty string yield null. A KeyedValue prefers its value's string and falls back
 * to its key.
 */
fun Any?.extractValue() =
    if (
        this == null ||
        this == ""
    ) null
    else when (this) {
        is KeyedValue -> value?.toString() ?: key
        is String -> this
        else -> toString()
    }

/**
 * A State is returned directly or unwrapped from a KeyedValue's value; anything else gives null.
 */
internal fun Any?.extractState(): State? =
    if (this == null) null
    else when (this) {
        is State -> this
        is KeyedValue -> value as? State
        else -> null
    }

internal fun Any?.extractCity(): City? =
    if (this == null) null
    else when (this) {
        is City -> this
        is KeyedValue -> value as? City
        else -> null
    }

/**
 * An empty string gives null; "123.456.789-09" gives "12345678909".
 */
internal fun String?.extractCpf(): String? {
    return if (this == "") null else this?.replace(".", "")?.replace("-", "")
}

internal fun String?.isValidEmail() = if (this == null) false else emailValidator(this)

/**
 * Reverses "2000-08-15" into "15/08/2000"; fewer than three hyphen-separated parts give "", extra
 * parts are ignored.
 */
internal fun String?.toInputBirthDay(): String {
    if (this == null) return ""

    val date = trim()

    if (date.isEmpty()) return ""

    val dateParts = date.split("-")

    if (dateParts.size < 3) return ""

    return "${dateParts[2]}/${dateParts[1]}/${dateParts[0]}"
}

/**
 * All non-digits are removed and exactly 8 digits must remain, read as ddMMyyyy: "15/08/2000"
 * becomes "15082000" and then "2000-08-15"; anything else gives null.
 */
internal fun String?.extractBirthDate() = this?.trim()?.replace("[\\D]+".toRegex(), "")?.let {
    "(\\d{2})(\\d{2})(\\d{4})".toRegex().matchEntire(it)
}?.groupValues?.let { (_, day, month, year) ->
    "$year-$month-$day"
}

internal fun String?.extractCellphone() =
    this?.let {
        // "(21) 98765-4321" gives "987654321"; a string that does not match the regex gives null.
        cellphoneRegex.find(it)?.let { matchResult ->
            if (matchResult.groupValues.size > 2)
                matchResult.groupValues[2].replace("-", "") else null
        }
    }

internal fun String?.extractCellphoneDdd() =
    this?.let {
        // "(21) 98765-4321" gives "21".
        cellphoneRegex.find(it)?.let { matchResult ->
            if (matchResult.groupValues.size > 1)
                matchResult.groupValues[1] else null
        }
    }

/**
 * Any operation type other than BUY counts as the change flow.
 */
internal val Eligible.isChangeFlow: Boolean
    get() = this.operationType != OperationType.BUY

/**
 * Null or empty gives false; a whitespace-only name counts as valid.
 */
internal fun String?.isValidName() =
    this?.isNotEmpty() ?: false
