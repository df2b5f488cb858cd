package com.selvoro.obderix.connect.mobile.accountManagement.changePassword.model

/**
 * The current password was left empty.
 */
class CurrentPasswordEmptyException : ChangePasswordException()
