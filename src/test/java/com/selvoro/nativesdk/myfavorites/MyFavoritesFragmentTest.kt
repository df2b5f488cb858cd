/*
 * Drives MyFavoritesFragment inside a Robolectric FragmentActivity. Each test adds the fragment to
 * the content view with a tenant colour argument, then waits on the main looper with
 * runLooperUntil. The first test points the favourites request at the shared test server through a
 * system property, refreshes the view model with a token, and checks the loaded order and the
 * rendered rows. The second only checks that a refresh leaves the swipe spinner off.
 */
package com.selvoro.nativesdk.myfavorites

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import br.com.ralratro.cartolafc.R
import com.selvoro.nativesdk.myfavorites.presentation.ui.MyFavoritesFeedViewModel
import com.selvoro.nativesdk.myfavorites.presentation.ui.MyFavoritesFragment
import model.FavoriteNewsArticle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.runLooperUntil
import testsupport.sharedStandInServerUrl
import testsupport.viewTexts

@RunWith(RobolectricTestRunner::class)
class MyFavoritesFragmentTest {

    @Test
    fun theFragmentListsTheFavouritesThatTheApiGives() {
        // Set before the fragment and its view model are created; it is a JVM-wide property and is
        // not cleared afterwards.
        System.setProperty("elravex.favorites.url", sharedStandInServerUrl + "app-favorite")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val fragment = MyFavoritesFragment().apply { arguments = bundleOf("EXTRA_TENANT_COLOR" to "#C4161C") }
        // commitNow runs the transaction at once, so requireView below already has the inflated
        // view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.a_globosdk_my_favorites_review_list)

        // The fragment's own refresh gives its view model no token, which loads nothing; with one it asks the API
        val viewModel = ViewModelProvider(fragment)[MyFavoritesFeedViewModel::class.java]
        viewModel.onRefreshFavorites { "token" }
        runLooperUntil { list.adapter!!.itemCount == 2 }

        // Sorted by save date, newest first, each row with its remove button
        assertEquals(listOf("https://elravex.example/noticias/mercado-aberto.ghtml", "https://elravex.example/noticias/escalacao-da-rodada.ghtml"),
            viewModel.favoritesLiveData.value!!.map { (it as FavoriteNewsArticle).url })
        val root = activity.window.decorView
        // Measuring and laying out the decor view at a fixed 1080×1920 gives the RecyclerView a
        // size, so it creates row views for viewTexts to read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        assertEquals(2, viewTexts(list).count { it == "Remover" })
    }

    @Test
    fun aPullToRefreshEndsWithTheSpinnerOff() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val fragment = MyFavoritesFragment().apply { arguments = bundleOf("EXTRA_TENANT_COLOR" to "#C4161C") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // A pull shows the spinner and calls the layout's refresh listener, the fragment's refresh
        fragment.swipeRefreshLayout.isRefreshing = true
        fragment.refreshFeed()
        runLooperUntil { !fragment.swipeRefreshLayout.isRefreshing }
        assertFalse(fragment.swipeRefreshLayout.isRefreshing)
    }
}
