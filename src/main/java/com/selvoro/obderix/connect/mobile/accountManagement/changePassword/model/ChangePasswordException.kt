package com.selvoro.obderix.connect.mobile.accountManagement.changePassword.model

/**
 * A change-password form that breaks one of ChangePasswordValidator's rules.
 */
open class ChangePasswordException : Exception()
