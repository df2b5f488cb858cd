/*
 * Thrown when accepting an invite conflicts; carries the server's error message.
 */
package com.selvoro.cartolafc.invite.roundrobinleague.repository.service

import java.io.IOException

class RoundRobinLeagueLimitReachedException(val errorMessage: String) : IOException()
