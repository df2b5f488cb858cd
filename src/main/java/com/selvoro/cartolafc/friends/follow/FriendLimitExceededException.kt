/*
 * Signals that a follow was refused because the user already follows as many teams as the limit
 * allows.
 */
package com.selvoro.cartolafc.friends.follow

class FriendLimitExceededException : Exception()
