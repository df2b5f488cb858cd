/*
 * Pairs each password validation failure, whether format, length bounds or a missing value, with
 * its string key.
 */
package com.selvoro.obderix.connect.core.validators.password

enum class PasswordValidatorKeys(val key: String) {
    PASSWORD_INVALIDFORMAT("password_invalid_format"),
    PASSWORD_MAXIMUM_SIZE("password_maximum_size"),
    PASSWORD_MINIMUM_SIZE("password_minimum_size"),
    PASSWORD_REQUIRED("password_required")
}
