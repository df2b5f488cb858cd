package com.selvoro.obderix.connect.core.validators.birthdate

/**
 * The age is above the validator's maximum age.
 */
class MaxAgeBirthdateException : Exception()
