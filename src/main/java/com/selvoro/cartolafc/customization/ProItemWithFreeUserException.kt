package com.selvoro.cartolafc.customization

/**
 * Exception to be thrown when user tries to select a PRO option as a FREE user
 */
class ProItemWithFreeUserException : Exception()
