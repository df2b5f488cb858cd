/*
 * Provides string predicates for form input: a non-blank check, the platform email pattern, a name
 * regex and a phone-digit check.
 */
package com.selvoro.globovendassdk.formulary.validation

import android.util.Patterns

private val phoneRegex = "^[\\d]{10,11}$".toRegex()
private val nameRegex =
    "^([a-zA-ZÀ-ú]{2,}\\s[a-zA-ZÀ-ú]{1,}’?-?[a-zA-ZÀ-ú]{1,}\\s?([a-zA-ZÀ-ú]{1,})?)*$".toRegex()

internal val requiredValidator: (String) -> Boolean = {
    it.isNotBlank()
}

internal val emailValidator: (String) -> Boolean = {
    Patterns.EMAIL_ADDRESS.matcher(it).matches()
}

internal val validName: (String) -> Boolean = {
    nameRegex.matches(it)
}

internal val validPhone: (String) -> Boolean = {
    val rawPhone = it.trim().replace(Regex("[\\s\\(\\)\\-]"), "")
    if (rawPhone == "00000000000" || rawPhone == "0000000000") {
        false
    } else phoneRegex.matches(rawPhone)
}
