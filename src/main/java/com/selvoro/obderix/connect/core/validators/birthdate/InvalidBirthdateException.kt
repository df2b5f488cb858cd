package com.selvoro.obderix.connect.core.validators.birthdate

/**
 * The birthdate does not parse as month/year.
 */
class InvalidBirthdateException : Exception()
