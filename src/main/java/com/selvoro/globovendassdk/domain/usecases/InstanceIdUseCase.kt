/*
 * SingleUseCase for InstanceId, adding nothing beyond its set and execute.
 */
package com.selvoro.globovendassdk.domain.usecases

import com.selvoro.globovendassdk.domain.model.InstanceId

interface InstanceIdUseCase : SingleUseCase<InstanceId>
