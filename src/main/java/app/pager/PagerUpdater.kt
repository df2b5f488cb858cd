package app.pager

import com.selvoro.cartolafc.dralelio.home.valsavio.pager.view.ValsavioPagerItemViewModel

/**
 * Declared nowhere in the first commit; written from its one caller, ValsavioViewModelImpl: the
 * valsavio pager's items with one tornezo's option buttons enabled or disabled (disabled while its
 * pick is being saved) and the others as they were. Before the first list arrives there is none to
 * update.
 */
object PagerUpdater {

    @JvmStatic
    fun update(tornezoId: Int, items: List<ValsavioPagerItemViewModel>?, enabled: Boolean): List<ValsavioPagerItemViewModel>? =
        items?.map { item ->
            if (item.tornezoId != tornezoId) item
            else item.copy(buttons = item.buttons.map { it.copy(enabled = enabled) })
        }
}
