/*
 * Fetches highlights from the API and maps each raw entry into a display model whose fields are
 * all non-null strings.
 */
package com.selvoro.cartolafc.dashboard.expresshighlight.repository.service

import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.dashboard.expresshighlight.view.ItemExpressHighlightViewModel
import java.util.Locale

internal class ExpressHighlightServiceImpl(
    private val api: ExpressHighLightServiceAPI
) : ExpressHighlightService {

    override suspend fun fetchHighlights(): List<ItemExpressHighlightViewModel>? {
        // A null highlights list in the response yields null, not an empty list.
        return api.get().suspend().highlights?.map {
            // Missing fields become empty strings, the button label is upper-cased, and value uses
            // Brazilian digit grouping, so 1500000 becomes "R$ 1.500.000".
            ItemExpressHighlightViewModel(
                title = it.title.orEmpty(),
                value = it.value?.let { value ->
                    "R$ ${
                        String.format(
                            Locale("pt", "BR"),
                            "%,d",
                            value
                        )
                    }"
                }.orEmpty(),
                url = it.url.orEmpty(),
                buttonLabel = it.buttonLabel?.uppercase().orEmpty(),
                labelName = it.nameLabel.orEmpty()
            )
        }
    }
}
