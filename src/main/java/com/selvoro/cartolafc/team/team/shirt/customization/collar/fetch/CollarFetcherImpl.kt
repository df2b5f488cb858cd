/*
 * Fetches collars by passing the call straight to its repository, with no caching or filtering.
 */
package com.selvoro.cartolafc.team.team.shirt.customization.collar.fetch

import com.selvoro.cartolafc.team.team.shirt.customization.collar.Collar

class CollarFetcherImpl(val repository: CollarRepository) : CollarFetcher {
    override fun get(): List<Collar> {
        return repository.getCollars()
    }
}
