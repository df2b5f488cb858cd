package com.selvoro.obderix.connect.mobile.accountchooser.base.form.model

/**
 * The birthdate is empty, malformed or too early.
 */
class InvalidBirthdateException : Exception()
