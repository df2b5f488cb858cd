package com.selvoro.obderix.connect.mobile.accountchooser.base.form.model

/**
 * A kid profile form that breaks one of ProfileFormValidator's rules: validate() collects each
 * field's error in its errors list, then throws this one.
 */
class ProfileFormValidationException : Exception()
