/*
 * Hosts the friend-team search screen. onCreate builds a presenter and a controller: the
 * presenter's view is this activity, and the controller's view is the presenter. Toolbar search
 * input, row taps and retry clicks go to the controller, while the display callbacks here each
 * post their work through runOnUiThread. The presenter's results LiveData fills the adapter.
 * onCreate must run before anything else because presenter, controller and view are lateinit, and
 * onResume then starts the first load or repeats the typed search.
 */
package com.selvoro.cartolafc.friends.search.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.ralratro.cartolafc.base.activity.BaseActivity
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.coreview.view.CustomViewToolbar
import com.selvoro.cartolafc.coreview.view.SearchEditText
import com.selvoro.cartolafc.friends.R
import com.selvoro.cartolafc.friends.repository.FriendRepository
import com.selvoro.cartolafc.friends.repository.limit.FriendCountLimitImpl
import com.selvoro.cartolafc.friends.repository.limit.LimitService
import com.selvoro.cartolafc.friends.search.controller.SearchFriendsTeamsController
import com.selvoro.cartolafc.friends.search.controller.SearchFriendsTeamsContract
import com.selvoro.cartolafc.friends.search.presenter.SearchFriendsTeamsPresenterImpl
import com.selvoro.cartolafc.friends.search.repository.SearchFriendsRepositoryImpl
import com.selvoro.cartolafc.friends.search.view.list.FriendItemListener
import com.selvoro.cartolafc.friends.search.view.list.FriendTapListener
import com.selvoro.cartolafc.friends.search.view.list.ItemSelectableChecker
import com.selvoro.cartolafc.friends.search.view.list.SearchFriendsTeamsAdapter
import com.selvoro.cartolafc.tracker.Tracker
import app.binding2.ErrorStateBinding
import config.TeamsFilter
import app.friends.Friend
import home.viewmodel.AppNavigator
import org.koin.android.ext.android.get
import app.pro.service.ProStatusFetcher
import touchpoint.AthleteTrackingViewModel
import java.lang.ref.WeakReference

class SearchFriendsTeamsActivity : BaseActivity(),
    SearchEditText.SearchListener,
    SearchFriendsTeamsView,
    FriendItemListener,
    FriendTapListener, ItemSelectableChecker {

    private lateinit var presenter: SearchFriendsTeamsContract
    /**
     * Internal so the retry listeners can call the controller.
     */
    internal lateinit var controller: SearchFriendsTeamsController
    /**
     * Internal so TryAgainClickListener can read the toolbar's search text.
     */
    internal lateinit var view: ErrorStateBinding
    /**
     * The adapter gets its items from the presenter's results observer, and clearList empties them.
     * Until that observer emits, the list is empty.
     */
    @JvmField
    internal val friendsAdapter = SearchFriendsTeamsAdapter(this, this, this)
    /**
     * Resolved from Koin the first time a row is tapped, with no locking.
     */
    private val navigator: AppNavigator by lazy(LazyThreadSafetyMode.NONE) { get<AppNavigator>() }
    private val tracker = Tracker.Factory.create()
    /**
     * Internal so FreeFriendsLimitDialogAction can send its event through this screen's tracker.
     */
    internal val friendsTracking = AthleteTrackingViewModel(tracker)

    /**
     * The adapter passes a row's team id straight to the presenter, which looks it up among the
     * followed teams.
     */
    override fun isItemSelectable(position: Int): Boolean = presenter.canSelect(position)

    /**
     * Forwards each text change, while onSearch's text goes to onSearched, the call that onResume
     * and the search retry also use.
     */
    override fun onQueryChanged(text: String) = controller.onTextChanged(text)

    /**
     * Both follow and unfollow set RESULT_OK, so the calling screen gets OK once any follow change
     * has been requested here.
     */
    override fun onItemClick(friend: Friend) {
        controller.onFollowPressed(friend.teamId)
        setResult(Activity.RESULT_OK)
    }

    override fun onItemSelect(friend: Friend) {
        controller.onUnfollowPressed(friend.teamId)
        setResult(Activity.RESULT_OK)
    }

    /**
     * Refreshes every row and shows the list, hiding both the empty and error views left from an
     * earlier state.
     */
    override fun showLoading() = runOnUiThread {
        friendsAdapter.notifyDataSetChanged()
        view.recyclerView.visibility = View.VISIBLE
        view.emptyView.visibility = View.GONE
        view.errorView.visibility = View.GONE
    }

    /**
     * The retry set here reloads the initial list, unlike showTryAgain, whose retry repeats the
     * typed search.
     */
    override fun showInitialTryAgain() = runOnUiThread {
        view.recyclerView.visibility = View.GONE
        view.errorView.visibility = View.VISIBLE
        view.errorView.setRetryClickListener(InitialTryAgainClickListener(this))
    }

    override fun onFriendTap(friend: Friend) = navigator.openTeamProfile(friend.teamId, this)

    override fun onSearch(text: String) = controller.onSearched(text)

    /**
     * Only the list and empty views change, so the error view keeps whatever visibility it had.
     */
    override fun showEmptyState() = runOnUiThread {
        view.recyclerView.visibility = View.GONE
        view.emptyView.visibility = View.VISIBLE
    }

    /**
     * The dialog has a single button, and it runs FreeFriendsLimitDialogAction, which tracks the
     * attempt and opens the landing page.
     */
    override fun showFreeFriendsLimitDialog() = runOnUiThread {
        AlertDialog.Builder(this)
            .setMessage(R.string.free_friends_limit_message)
            .setPositiveButton(R.string.free_friends_limit_action) { _, _ ->
                FreeFriendsLimitDialogAction(this).invoke()
            }
            .show()
    }

    /**
     * The controller passes a team id: its row shows the loading state while the follow or unfollow
     * is requested, then its button as followed (updateFriendAt) or unfollowed (insertFriendAt).
     */
    override fun removeFriendAt(position: Int) = runOnUiThread(ShowPositionRunnable(this, position))

    /**
     * A short toast, whereas showSearchError uses a long one.
     */
    override fun showMessage(message: String) = runOnUiThread { Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }

    override fun showTryAgain() = runOnUiThread {
        view.recyclerView.visibility = View.GONE
        view.errorView.visibility = View.VISIBLE
        view.errorView.setRetryClickListener(TryAgainClickListener(this))
    }

    override fun updateFriendAt(position: Int) = runOnUiThread(NotifyItemRunnable(this, position))

    override fun insertFriendAt(position: Int) = runOnUiThread(ItemChangedRunnable(this, position))

    override fun showSearchError(message: String) = runOnUiThread {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Replaces the items with an empty list and redraws everything, since no single row change
     * applies.
     */
    override fun clearList() = runOnUiThread {
        friendsAdapter.items = listOf()
        friendsAdapter.notifyDataSetChanged()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so this screen slides out to the bottom while the one below stays
        // put.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view = ErrorStateBinding.inflate(layoutInflater)
        setContentView(view.root)

        // ViewHolderState only carries this activity as host and view into the presenter setup
        // below.
        val presenterBuilder = SearchFriendsTeamsContract.ViewHolderState()
        presenterBuilder.host = this
        presenterBuilder.view = this
        // ViewModelProvider can hand back the same presenter after a recreation, but this block
        // runs on every onCreate and reassigns its limit checker and view, so the presenter points
        // at the current activity.
        presenter = ViewModelProvider(this).get(SearchFriendsTeamsPresenterImpl::class.java).also {
            val limitAuthHolder = LimitService.LimitAuthHolder()
            val presenterActivity = presenterBuilder.host
            val limitAuth = Auth.instance
            // A WeakReference, so Auth.gidc does not keep the activity alive, and the controller
            // setup below sets it again to this same activity.
            Auth.gidc.activity = WeakReference(presenterActivity)
            limitAuthHolder.auth = limitAuth
            val proStatusFetcherFactory = ProStatusFetcher.ProStatusFetcherFactory()
            proStatusFetcherFactory.provider = limitAuthHolder.auth
            // The friend-count limit is checked with a pro-status fetcher built on Auth.instance.
            it.friendCountLimit = FriendCountLimitImpl(proStatusFetcherFactory.createFetcher())
            it.view = presenterBuilder.view
        }

        val controllerBuilder = SearchFriendsTeamsController.Dependencies()
        controllerBuilder.view = presenter
        val controllerAuth = Auth.instance
        Auth.gidc.activity = WeakReference(this)
        controllerBuilder.auth = controllerAuth
        // Unlike the presenter, the controller is built anew on every onCreate, with its own
        // search repository, filter and friend repository.
        controller = SearchFriendsTeamsController(
            SearchFriendsRepositoryImpl(ElravexAPI.searchTeamServiceAPI),
            TeamsFilter(),
            controllerBuilder.view,
            FriendRepository.FriendRepositoryFactory().also { it.provider = controllerBuilder.auth }.build()
        )

        // Each emission shows the list and hides the empty and error views, even for a null list.
        // Only a non-null list replaces the items.
        presenter.results.observe(this@SearchFriendsTeamsActivity, Observer<List<Friend>?> {
            view.recyclerView.visibility = View.VISIBLE
            view.emptyView.visibility = View.GONE
            view.errorView.visibility = View.GONE
            it?.let { list ->
                friendsAdapter.items = list
                friendsAdapter.notifyDataSetChanged()
            }
        })

        with(view.toolbar) {
            // The layout's toolbar attributes can't reach the view here (their numbers aren't those aapt gives), so
            // the screen sets its search state and back icon itself.
            type = CustomViewToolbar.Type.SEARCH
            actionIconLeft = R.drawable.ic_back
            clickLeftListener = View.OnClickListener { this@SearchFriendsTeamsActivity.onBackPressed() }
            searchListener = this@SearchFriendsTeamsActivity
            applyState()
        }

        view.recyclerView.adapter = friendsAdapter
        view.recyclerView.layoutManager = LinearLayoutManager(this@SearchFriendsTeamsActivity)

        view.errorView.setType(7000)
    }

    override fun onResume() {
        super.onResume()
        // Repeats the typed search, or loads the initial list when nothing is typed
        val query = view.toolbar.searchEditText.text?.toString()
        // isNotEmpty counts a query of only spaces, so "  " is searched instead of loading the
        // initial list.
        if (query != null && query.isNotEmpty()) {
            controller.onSearched(query)
        } else {
            controller.onCreate()
        }
    }
}
