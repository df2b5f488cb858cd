package com.selvoro.obderix.connect.devices.emailvalidation.exception

/**
 * Each key is the lower-case form of its constant name, so compare by key, not name.
 */
@Suppress("EnumNaming")
enum class EmailValidationKeys(val key: String) {

    /** Input email is duplicated. */
    EMAIL_DUPLICATE("email_duplicate"),

    /** Not mapped error. */
    EMAIL_UNHANDLED("email_unhandled"),

    /** Input email is forbidden. */
    EMAIL_FORBIDDEN("email_forbidden"),

    /** Input email is required. */
    EMAIL_REQUIRED("email_required"),

    /** Input email is invalid. */
    EMAIL_INVALID("email_invalid")
}
