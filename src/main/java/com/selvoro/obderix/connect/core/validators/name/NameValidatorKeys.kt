/*
 * Pairs each name validation failure with its string key.
 */
package com.selvoro.obderix.connect.core.validators.name

enum class NameValidatorKeys(val key: String) {
    NAME_INVALID("name_invalid"),
    NAME_REQUIRED("name_required")
}
