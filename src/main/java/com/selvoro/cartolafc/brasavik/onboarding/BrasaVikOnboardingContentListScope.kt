/*
 * Fills a lazy list with a header row, one row per entry of the items state, and a closing button
 * row, in that order. A null items value gives only the header and the button.
 */
package com.selvoro.cartolafc.brasavik.onboarding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.selvoro.cartolafc.brasavik.onboarding.view.item.BrasaVikItem
import com.selvoro.cartolafc.brasavik.onboarding.view.item.BrasaVikItemViewModel
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.dialog.SponsoredLeagueParticipateViewModel

/**
 * List content of [BrasaVikOnboardingActivity.BrasaVikOnboardingContent]: header, one item per league and the finish button.
 */
class BrasaVikOnboardingContentListScope(
    private val itemsState: State<List<BrasaVikItemViewModel>?>,
    private val onShow: (Int) -> Unit,
    private val onHidden: (Int) -> Unit,
    private val onClickItem: (SponsoredLeagueParticipateViewModel) -> Unit,
    private val onClickFinish: () -> Unit
) : Function1<LazyListScope,Unit> {
    override fun invoke(p1: LazyListScope) {
        p1.item(content = headerLambda)
        // Reads the state once into a local, so the count and every row lambda index the same
        // list.
        val items = itemsState.value
        if (items != null) {
            p1.items(items.size) {
                val item = items[it]
                // Each row's click sends that entry's dialog view model to onClickItem, while
                // onShow and onHidden go to the item unchanged.
                BrasaVikItem(item, onShow, onHidden, onClick = {
                    onClickItem(item.brasaVikDialogViewModel)
                })
            }
        }
        p1.item(content = {
            val modifier = Modifier.fillMaxWidth()
            val text = "CONCLUIR"
            ElravexButton(text, onClickFinish, modifier, color = ButtonColorEnum.ORANGE)
        })
    }
}

/**
 * A single top-level lambda, so every invoke gives the list the same header content.
 */
internal val headerLambda: @Composable LazyItemScope.() -> Unit = {
    BrasaVikOnboardingHeader()
}
