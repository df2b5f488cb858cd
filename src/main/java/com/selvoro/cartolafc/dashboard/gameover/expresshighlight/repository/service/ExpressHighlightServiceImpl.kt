/*
 * Awaits the API call and maps each model into a display-ready item, with missing text becoming an
 * empty string.
 */
package com.selvoro.cartolafc.dashboard.gameover.expresshighlight.repository.service

import com.selvoro.cartolafc.api.retrofit.`suspend`
import com.selvoro.cartolafc.dashboard.gameover.expresshighlight.ExpressHighlightItem
import java.util.Locale

internal class ExpressHighlightServiceImpl(
    private val api: ExpressHighLightServiceAPI
) : ExpressHighlightService {

    override suspend fun get(): List<ExpressHighlightItem>? {
        // A missing highlightList returns null rather than an empty list.
        return api.get().`suspend`().highlightList?.map { model ->
            ExpressHighlightItem(
                title = model.title.orEmpty(),
                price = model.value?.let { "R$ ${"%,d".format(Locale("pt", "BR"), it)}" }.orEmpty(),
                imageUrl = model.url.orEmpty(),
                buttonLabel = model.buttonLabel?.uppercase().orEmpty(),
                teamName = model.nameLabel.orEmpty(),
            )
        }
    }
}
