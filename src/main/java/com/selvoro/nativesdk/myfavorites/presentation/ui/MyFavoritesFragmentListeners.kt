package com.selvoro.nativesdk.myfavorites.presentation.ui

import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selvoro.nativesdk.myfavorites.domain.entity.FavoritesType
import com.selvoro.nativesdk.myfavorites.domain.entity.MyFavoritesSortBy
import com.selvoro.nativesdk.myfavorites.presentation.Action
import model.FavoriteItem

/** Shows the view model's favourites in the fragment's list. */
internal class DeviceListView(private val fragment: MyFavoritesFragment) : Observer<List<FavoriteItem>> {
    override fun onChanged(value: List<FavoriteItem>) {
        val items = value.toList()
        fragment.favorites.clear()
        fragment.favorites.addAll(items)
        fragment.myFavoritesAdapter.notifyDataSetChanged()
    }
}

/** A removed favourite: a snackbar that offers to save it again. */
internal class RemovedFavoriteObserver(private val fragment: MyFavoritesFragment) : Observer<Pair<String, FavoritesType>> {
    override fun onChanged(value: Pair<String, FavoritesType>) {
        fragment.showSnackbar(R.string.treo_favoritos_removed_message, R.string.treo_favoritos_undo,
            SaveFavoriteAction(fragment, value.first, value.second))
    }
}

/** A favourite saved again: with the list sorted by save date it comes first, so the list goes to the top. */
internal class SaveSucceededObserver(private val fragment: MyFavoritesFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) fragment.recyclerView?.scrollToPosition(0)
    }
}

/** A failed load, save or removal: a snackbar; a failed load offers to try again. */
internal class ErrorObserver(private val fragment: MyFavoritesFragment) : Observer<Pair<Action, String?>> {
    override fun onChanged(value: Pair<Action, String?>) {
        if (value.first == Action.LOAD_FAVORITES) {
            fragment.showSnackbar(R.string.treo_favoritos_error_message, R.string.treo_favoritos_try_again, RefreshFeedAction(fragment))
        } else {
            fragment.showSnackbar(R.string.treo_favoritos_error_message, null, null)
        }
    }
}

internal class LoadingObserver(private val fragment: MyFavoritesFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.swipeRefreshLayout.isRefreshing = value
    }
}

internal class RefreshListener(private val fragment: MyFavoritesFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = fragment.refreshFeed()
}

/** The sort spinner: the chosen order is applied to the list. */
internal class FavoritesSpinnerListener(private val fragment: MyFavoritesFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.viewModel.sortFavorites(MyFavoritesSortBy.values()[position])
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}

internal class SnackbarActionListener(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) = action()
}
