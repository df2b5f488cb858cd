/*
 * Shows a view-based line-up list inside Compose by inflating a binding and putting a list adapter
 * on its recycler view. Each update creates the adapter only if none is set yet. It then wraps the
 * first bench player in the items with the two minimum-value callbacks, hands that to the adapter
 * and submits the items.
 */
package com.selvoro.cartolafc.lineupview.view.list.androidview

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import bench.BenchPlayer
import com.selvoro.cartolafc.lineupview.databinding.IncludeLineUpListBinding
import lineuplist.DeviceListView
import lineuplist.LineUpListAdapter
import lineuplist.OpenMarketListener
import market.DependencyContainer

@Composable
fun LineUpListAndroidView(
    modifier: Modifier = Modifier,
    items: List<Any> = emptyList(),
    onClickFreeMinimumToValue: () -> Unit = {},
    onClickProMinimumToValue: () -> Unit = {},
    openMarketListener: OpenMarketListener? = null,
    closedMarketListener: DependencyContainer? = null,
    closedMarketSubstitutesListener: DeviceListView? = null,
    benchDetailClickListener: () -> Unit = {},
) {
    AndroidViewBinding(
        factory = IncludeLineUpListBinding::inflate,
        modifier = modifier.fillMaxSize(),
        update = {
            // The adapter is created once; later updates only refresh its content
            if (recyclerView.adapter == null) {
                // Listeners are attached only when the adapter is created, so the values seen then
                // stay on it; null listeners are left unset, while the bench detail callback is
                // always set.
                recyclerView.adapter = LineUpListAdapter(null).apply {
                    openMarketListener?.let {
                        setOpenMarketListener(it)
                    }
                    closedMarketListener?.let {
                        setClosedMarketListener(it)
                    }
                    closedMarketSubstitutesListener?.let {
                        setClosedMarketSubstitutesListener(it)
                    }
                    setBenchDetailClickListener(benchDetailClickListener)
                }
            }
            (recyclerView.adapter as? LineUpListAdapter)?.apply {
                // Only the first BenchPlayer in items is used; if there is none, the adapter's
                // previous bench item stays as it was.
                items.filterIsInstance<BenchPlayer>().firstOrNull()?.let {
                    val benchItem = BenchPlayerItem(
                        benchPlayer = it,
                        onClickFreeMinimumToValue = onClickFreeMinimumToValue,
                        onClickProMinimumToValue = onClickProMinimumToValue
                    )
                    this.benchItem = benchItem
                }
                // The whole items list is submitted, bench player included.
                submitList(items)
            }
        }
    )
}
