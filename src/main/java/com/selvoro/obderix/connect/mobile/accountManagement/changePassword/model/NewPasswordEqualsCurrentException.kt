package com.selvoro.obderix.connect.mobile.accountManagement.changePassword.model

/**
 * The new password is the current one.
 */
class NewPasswordEqualsCurrentException : ChangePasswordException()
