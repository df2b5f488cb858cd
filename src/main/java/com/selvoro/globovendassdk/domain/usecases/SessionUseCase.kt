/*
 * SingleUseCase for Session, adding nothing beyond its set and execute.
 */
package com.selvoro.globovendassdk.domain.usecases

import com.selvoro.globovendassdk.domain.model.Session

interface SessionUseCase : SingleUseCase<Session>
