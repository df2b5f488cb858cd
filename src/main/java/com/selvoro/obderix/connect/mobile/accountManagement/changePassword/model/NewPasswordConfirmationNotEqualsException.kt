package com.selvoro.obderix.connect.mobile.accountManagement.changePassword.model

/**
 * The confirmation differs from the new password.
 */
class NewPasswordConfirmationNotEqualsException : ChangePasswordException()
