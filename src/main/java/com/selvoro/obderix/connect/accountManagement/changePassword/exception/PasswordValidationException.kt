package com.selvoro.obderix.connect.accountManagement.changePassword.exception

/**
 * A new password the service's rules refuse (HTTP 412).
 */
class PasswordValidationException : Exception()
