package com.selvoro.obderix.connect.mobile.accountManagement.changePassword.model

/**
 * The new password was left empty.
 */
class NewPasswordEmptyException : ChangePasswordException()
