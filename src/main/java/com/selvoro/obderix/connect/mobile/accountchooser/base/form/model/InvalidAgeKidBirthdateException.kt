package com.selvoro.obderix.connect.mobile.accountchooser.base.form.model

/**
 * The birthdate gives an age outside the kid profile's range.
 */
class InvalidAgeKidBirthdateException : Exception()
