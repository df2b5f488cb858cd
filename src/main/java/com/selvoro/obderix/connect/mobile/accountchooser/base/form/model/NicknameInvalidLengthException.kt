package com.selvoro.obderix.connect.mobile.accountchooser.base.form.model

/**
 * The nickname is shorter than 2 or longer than 30 characters.
 */
class NicknameInvalidLengthException : Exception()
