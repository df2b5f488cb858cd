package com.selvoro.obderix.connect.core.validators.birthdate

/**
 * The age is below the validator's minimum age.
 */
class MinAgeBirthdateException : Exception()
