package com.selvoro.obderix.connect.mobile.accountchooser.base.form.model

/**
 * The nickname holds characters other than letters, dots, question marks and spaces.
 */
class NicknameInvalidContentException : Exception()
