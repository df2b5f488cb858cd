/*
 * Pairs each gender's display label with its stored code; fromLabel returns the exact label match,
 * or null if none matches.
 */
package com.selvoro.obderix.connect.mobile.accountchooser.base.form.model

enum class Gender(val label: String, val value: String) {
    FEMALE("Feminino", "f"),
    MALE("Masculino", "m"),
    DONT_INFORM("Não quero informar", "");

    companion object {
        fun fromLabel(label: String): Gender? {
            return values().find { it.label == label }
        }
    }
}
