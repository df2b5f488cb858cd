/*
 * Maps one-letter privacy codes to enum values and falls back to PRIVATE.
 */
package com.selvoro.cartolafc.dralelio.dralelio.repository.model

enum class Privacy(val abbreviation: String) {
    PUBLIC("A"),
    EDITORIAL("E"),
    PRIVATE("F");

    companion object {
        /**
         * Both null and unknown codes, such as "X", return PRIVATE.
         */
        fun fromAbbreviation(abbreviation: String?): Privacy {
            return entries.firstOrNull { it.abbreviation == abbreviation } ?: PRIVATE
        }
    }
}
