/*
 * Thrown by acceptChallenge when the accept request returns a conflict.
 */
package com.selvoro.cartolafc.invite.challenge.repository.service

class ChallengeLimitReachedException : Exception()
