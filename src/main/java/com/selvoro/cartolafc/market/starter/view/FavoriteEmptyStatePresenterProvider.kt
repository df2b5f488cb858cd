/*
 * Each call returns a new PageSelectionSourceImpl, typed as PageSelectionSource.
 */
package com.selvoro.cartolafc.market.starter.view

import app.pager.PageSelectionSource
import app.pager.PageSelectionSourceImpl

internal object FavoriteEmptyStatePresenterProvider : () -> PageSelectionSource {

    override fun invoke(): PageSelectionSource {
        return PageSelectionSourceImpl()
    }
}
