package com.selvoro.cartolafc.dralelio.taldavia.explore.repository.service

import com.selvoro.cartolafc.api.valsavio.taldavia.open.OpenTaldaviaServiceAPI
import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.dralelio.dralelio.repository.model.Privacy
import dralelio.highlight.Highlight

class HighlightDralelioServiceImpl(
    private val api: OpenTaldaviaServiceAPI
) : ExploreService {

    // Missing fields in the response fall back to 0 or an empty string.
    override suspend fun fetchExploreItems(): List<Highlight>? {
        val response = api.get().suspend()

        // A missing taldavia list returns null, not an empty list, so callers see absent data
        // and no highlights differently.
        return response.taldavia
            ?.map {
                // Every entry is kept in response order. Entries without an id are not dropped and
                // get id 0.
                Highlight(
                    id = it?.id ?: 0,
                    name = it?.name.orEmpty(),
                    description = it?.description.orEmpty(),
                    slug = it?.slug.orEmpty(),
                    championshipId = it?.championshipId ?: 0,
                    privacy = Privacy.fromAbbreviation(it?.privacy),
                    numberOfParticipants = it?.numberOfParticipants ?: 0,
                    ownerId = it?.ownerId ?: 0
                )
            }
    }

}
