package com.selvoro.cartolafc.sponsors.repository

import editorial.Editorial

internal class CreateOptionsLambda (
    private val repository: SponsorsRepositoryImpl
) {

  /**
   * @return a [List] of [Editorial], containing the editorials
   */
  suspend operator
  /**
   * Each call fetches from the service again; nothing is cached here.
   */
  fun invoke(): List<Editorial> {
    return repository.service.fetchSponsors()
  }

}

/** The cache's service call, as the Java repository hands it to CacheOptions. */
internal fun createOptionsCall(repository: SponsorsRepositoryImpl): suspend () -> List<Editorial> =
    { CreateOptionsLambda(repository)() }
