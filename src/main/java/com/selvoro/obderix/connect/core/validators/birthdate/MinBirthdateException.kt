package com.selvoro.obderix.connect.core.validators.birthdate

/**
 * The birth year is not after the earliest accepted birthdate's year.
 */
class MinBirthdateException : Exception()
