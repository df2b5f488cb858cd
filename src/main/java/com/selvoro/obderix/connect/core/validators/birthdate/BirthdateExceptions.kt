package com.selvoro.obderix.connect.core.validators.birthdate

/**
 * The failures birthdate.BirthdateValidator reports, one a rule: an empty date, a date that does not
 * parse, a date before the minimum birthdate, and an age below or above the allowed range.
 */
class RequiredBirthdateException : Exception()

class InvalidBirthdateException : Exception()

class MinBirthdateException : Exception()

class MinAgeBirthdateException : Exception()

class MaxAgeBirthdateException : Exception()
