package com.selvoro.obderix.connect.accountManagement.changePassword.exception

/**
 * A new password the user has used before (HTTP 409).
 */
class PasswordAlreadyUsedException : Exception()
