package com.selvoro.obderix.connect.mobile.accountManagement.changePassword.model

/**
 * The new password is shorter or longer than allowed.
 */
class NewPasswordInvalidLengthException : ChangePasswordException()
