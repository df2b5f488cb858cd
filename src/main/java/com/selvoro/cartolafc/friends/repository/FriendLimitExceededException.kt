/*
 * Carries no message or cause, so callers can tell it apart only by its type.
 */
package com.selvoro.cartolafc.friends.repository

class FriendLimitExceededException : Exception()
