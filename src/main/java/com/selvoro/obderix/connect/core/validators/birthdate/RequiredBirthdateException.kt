package com.selvoro.obderix.connect.core.validators.birthdate

/**
 * The birthdate was left empty.
 */
class RequiredBirthdateException : Exception()
