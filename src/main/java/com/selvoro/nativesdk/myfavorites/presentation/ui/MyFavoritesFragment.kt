/*
 * Shows favorites of one FavoritesType in a swipe-to-refresh list with a sort spinner and themed
 * snackbars. onCreateView inflates the binding, initializes DependencyContainer and gets the view
 * model. onActivityCreated runs after that: it hands the type to the view model, attaches
 * observers for favorites, removals, saves, errors and loading, and wires the list, adapter,
 * refresh listener and spinner. The view model reloads on each resume and each pull-to-refresh,
 * and removals that arrive through FavoritesListener are passed to it.
 */
package com.selvoro.nativesdk.myfavorites.presentation.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selvoro.architecture.extension.bindView
import com.selvoro.nativesdk.myfavorites.core.di.DependencyContainer
import com.selvoro.nativesdk.myfavorites.core.di.MyFavoritesFeedViewModelFactory
import com.selvoro.nativesdk.myfavorites.domain.entity.FavoritesType
import com.selvoro.nativesdk.myfavorites.presentation.ui.adapter.MyFavoritesAdapter
import com.selvoro.nativesdk.myfavorites.presentation.ui.adapter.SortAdapter
import com.google.android.material.snackbar.Snackbar
import databinding.MyFavoritesBinding
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import listener.FavoritesListener
import model.FavoriteItem

class MyFavoritesFragment : Fragment(), CoroutineScope, FavoritesListener {

    // coroutine
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    // configs fragment
    private val tenantColor: String by lazy { arguments?.get("EXTRA_TENANT_COLOR") as? String ?: "" }
    /**
     * Falls back to NEWS_ARTICLE when the argument is missing or is not a FavoritesType, and is
     * read once, on first access.
     */
    private val favoritesType: FavoritesType by lazy { arguments?.get("EXTRA_FAVORITE_TYPE") as? FavoritesType ?: FavoritesType.NEWS_ARTICLE }
    /**
     * Selects between the two style pairs in showSnackbar, and stays false unless the argument is
     * a Boolean true.
     */
    private val useCodexTheme: Boolean by lazy { arguments?.get("EXTRA_USE_CODEX_THEME") as? Boolean ?: false }

    internal val swipeRefreshLayout: SwipeRefreshLayout by bindView(R.id.a_globosdk_swipeRefreshLayout)
    internal val recyclerView: RecyclerView? by bindView(R.id.a_globosdk_my_favorites_review_list)
    private val frameLayout: FrameLayout? by bindView(R.id.a_globosdk_content)
    private val spinner: Spinner? by bindView(R.id.main_transitions)

    /**
     * Lazy, so requireContext runs only on first use, which is when onActivityCreated sets it on
     * the spinner while the fragment is attached.
     */
    private val sortAdapter by lazy {
        SortAdapter(requireContext(), Color.parseColor(tenantColor))
    }

    /**
     * This same list instance is given to MyFavoritesAdapter in onActivityCreated.
     */
    internal val favorites: ArrayList<FavoriteItem> = ArrayList()

    /**
     * binding and viewModel are set in onCreateView, and myFavoritesAdapter in onActivityCreated,
     * so reading any of them earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: MyFavoritesBinding
    internal lateinit var viewModel: MyFavoritesFeedViewModel
    internal lateinit var myFavoritesAdapter: MyFavoritesAdapter

    internal fun refreshFeed() {
        // the provider handed to the view model always yields null
        viewModel.onRefreshFavorites { null }
    }

    /**
     * Shows a long snackbar anchored to the swipe-refresh layout. The action colour and action
     * view are applied only when the fragment has an activity and actionLabelResId is not null.
     * The click handler also needs a non-null action, so a label with a null action gets the
     * colour but setAction is never called.
     */
    internal fun showSnackbar(
        @StringRes messageResId: Int,
        @StringRes actionLabelResId: Int?,
        action: (() -> Unit)?,
    ) {
        val snackbar = Snackbar.make(
            binding.aGlobosdkSwipeRefreshLayout,
            resources.getString(messageResId),
            Snackbar.LENGTH_LONG
        )
        val textView: TextView = snackbar.view.findViewById(R.id.snackbar_text)
        var actionTextView: TextView? = null
        activity?.let {
            if (actionLabelResId != null) {
                snackbar.setActionTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.a_globosdk_action_button_snackbar_deprecated
                    )
                )
                actionTextView = snackbar.view.findViewById(R.id.snackbar_action)
                action?.let {
                    snackbar.setAction(actionLabelResId, SnackbarActionListener(it))
                }
            }
        }
        // true gives the RegularSmall body and LinkMedium action styles, and false gives
        // MediumSmall and LinkMediumSmallMedium.
        val textStyle =
            if (useCodexTheme) R.style.A_GloboSDK_TextBodyRegularSmall else R.style.A_GloboSDK_TextBodyMediumSmall
        val actionTextStyle =
            if (useCodexTheme) R.style.A_GloboSDK_TextLinkMedium else R.style.A_GloboSDK_TextLinkMediumSmallMedium
        TextViewCompat.setTextAppearance(textView, textStyle)
        // Runs only when the action view was looked up above, that is, with an activity and a
        // label.
        actionTextView?.run {
            isAllCaps = false
            TextViewCompat.setTextAppearance(this, actionTextStyle)
        }
        snackbar.show()
    }

    /**
     * Runs after onCreateView, so viewModel and viewLifecycleOwner exist here. The type is set
     * before any observer is added and before onResume asks for the first refresh. Observers bound
     * to viewLifecycleOwner stop when the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.favoritesType = favoritesType
        with(viewModel) {
            favoritesLiveData.observe(this@MyFavoritesFragment.viewLifecycleOwner, DeviceListView(this@MyFavoritesFragment))
            removedFavorite.observe(this@MyFavoritesFragment.viewLifecycleOwner, RemovedFavoriteObserver(this@MyFavoritesFragment))
            saveSucceeded.observe(this@MyFavoritesFragment.viewLifecycleOwner, SaveSucceededObserver(this@MyFavoritesFragment))
            errorEvents.observe(this@MyFavoritesFragment.viewLifecycleOwner, ErrorObserver(this@MyFavoritesFragment))
            loading.observe(this@MyFavoritesFragment.viewLifecycleOwner, LoadingObserver(this@MyFavoritesFragment))
        }

        // RecyclerView
        recyclerView?.run {
            layoutManager = LinearLayoutManager(this@MyFavoritesFragment.context, RecyclerView.VERTICAL, false)
        }
        recyclerView?.setHasFixedSize(true)

        // Adapter
        myFavoritesAdapter = MyFavoritesAdapter(activity, tenantColor, this@MyFavoritesFragment, favorites)

        recyclerView?.adapter = myFavoritesAdapter

        // tenantColor must be a string Color.parseColor accepts, such as "#FF0000", or this throws
        // IllegalArgumentException.
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor(tenantColor))

        // Listener SwipeRefresh
        swipeRefreshLayout.setOnRefreshListener(
            RefreshListener(this@MyFavoritesFragment)
        )

        spinner?.onItemSelectedListener = FavoritesSpinnerListener(this@MyFavoritesFragment)
        spinner?.adapter = sortAdapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = MyFavoritesBinding.inflate(inflater, container, false)
        activity?.run {
            applicationContext?.run {
                // DependencyContainer is initialized with the application context before the
                // factory below is built.
                DependencyContainer.initialize(this)
            }
        }
        val factory = MyFavoritesFeedViewModelFactory()
        // Scoped to this fragment's viewModelStore, so the same view model instance survives
        // configuration changes of this fragment.
        viewModel = ViewModelProvider(this@MyFavoritesFragment.viewModelStore, factory, defaultViewModelCreationExtras)[MyFavoritesFeedViewModel::class.java]
        return binding.root
    }

    override fun onFavoriteRemoved(url: String, favoritesType: FavoritesType) {
        // Forwards the removed URL and its type with a provider that yields null.
        viewModel.onRemoveFavorite({ null }, url, favoritesType)
    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume, including returns from other screens.
        refreshFeed()
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
