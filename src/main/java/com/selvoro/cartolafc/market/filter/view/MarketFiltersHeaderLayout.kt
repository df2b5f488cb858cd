/*
 * Renders a padded horizontal row of four market header buttons: a favorite toggle, then sort,
 * status and filter buttons. The favorite selection is held in this composable's remembered state,
 * flipped on each tap and reported through onClickFavorite. While it is on, the other three
 * buttons are disabled; otherwise each is enabled only when its caller-supplied label or count is
 * present.
 */
package com.selvoro.cartolafc.market.filter.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.ui.theme.AppTheme

@Composable
fun MarketFiltersHeaderLayout(
    modifier: Modifier = Modifier,
    onClickFavorite: (isSelected: Boolean) -> Unit = {},
    onClickAssortment: () -> Unit = {},
    onClickStatus: () -> Unit = {},
    onClickFilter: () -> Unit = {},
    sortLabel: String? = null,
    statusFilterCount: Int? = null,
    filterCount: Int? = null,
) {
    // This state is local, so a caller cannot set it. It starts false and resets whenever this
    // composable leaves the composition.
    var isFavoriteFilterSelected: Boolean by remember { mutableStateOf(false) }
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // Icons are passed as raw drawable resource ids
        item {
            // The state is flipped before the callback runs, so the caller gets the value after
            // the tap: true on the first tap, false on the second.
            MarketFavoriteFilterButtonLayout(
                onClickAssortment = {
                    isFavoriteFilterSelected = !isFavoriteFilterSelected
                    onClickFavorite(isFavoriteFilterSelected)
                },
                sortIcon = R.drawable.ic_favorite,
                favoriteFilterEnabled = isFavoriteFilterSelected,
            )
        }
        item {
            // The fallback text appears only for a null label, and the button is then disabled
            // because enabled also needs a non-empty label.
            val text = sortLabel?.uppercase() ?: "MAIS CAROS"
            MarketFilterButtonLayout(
                onClickAssortment = { onClickAssortment() },
                sortLabel = text,
                sortIcon = R.drawable.ic_sort,
                favoriteFilterEnabled = isFavoriteFilterSelected,
                enabled = sortLabel.isNullOrEmpty().not() && isFavoriteFilterSelected.not(),
            )
        }
        item {
            // A count of 0 still enables this button; only null disables it.
            MarketFilterButtonLayout(
                sortLabel = "STATUS",
                sortIcon = R.drawable.ic_status,
                filterCount = statusFilterCount,
                favoriteFilterEnabled = isFavoriteFilterSelected,
                enabled = statusFilterCount != null && isFavoriteFilterSelected.not(),
                onClickAssortment = { onClickStatus() },
            )
        }
        item {
            MarketFilterButtonLayout(
                sortLabel = "FILTROS",
                sortIcon = R.drawable.ic_filter,
                filterCount = filterCount,
                favoriteFilterEnabled = isFavoriteFilterSelected,
                enabled = filterCount != null && isFavoriteFilterSelected.not(),
                onClickAssortment = { onClickFilter() },
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun MarketFiltersHeaderPreview() {
    AppTheme {
        // With all defaults, sort shows the fallback text and the sort, status and filter buttons
        // are disabled.
        MarketFiltersHeaderLayout()
    }
}
