package com.selvoro.cartolafc.invite.league.repository.service

import java.io.IOException

/**
 * Extends IOException, so callers catching I/O failures also catch participation conflicts.
 */
class LeagueParticipationException(
    message: String
) : IOException(message)
