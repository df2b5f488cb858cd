package com.selvoro.obderix.connect.mobile.accountManagement.changePassword.model

/**
 * The new password's confirmation was left empty.
 */
class NewPasswordConfirmationEmptyException : ChangePasswordException()
