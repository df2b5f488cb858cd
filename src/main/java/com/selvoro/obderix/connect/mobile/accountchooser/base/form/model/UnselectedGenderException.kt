package com.selvoro.obderix.connect.mobile.accountchooser.base.form.model

/**
 * No gender was selected.
 */
class UnselectedGenderException : Exception()
