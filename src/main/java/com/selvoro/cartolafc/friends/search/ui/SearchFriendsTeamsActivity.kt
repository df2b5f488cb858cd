/*
 * Runs the screen for searching other teams and following or unfollowing them. In onCreate the
 * presenter is built first, then the controller that takes it, and the activity starts observing
 * the presenter's LiveData of search results. Search input from the toolbar and follow taps from
 * the list adapter go to the controller. The controller and presenter report back through the
 * SearchFriendsView methods, most of which wrap their view changes in runOnUiThread. The adapter
 * asks this activity for each team's follow state, and the activity answers from the presenter.
 */
package com.selvoro.cartolafc.friends.search.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brunovieira.morpheus.Morpheus
import com.selvoro.cartolafc.common.DialogLoader
import com.selvoro.cartolafc.coreview.view.CustomEmptyView
import com.selvoro.cartolafc.coreview.view.CustomViewToolbar
import com.selvoro.cartolafc.coreview.view.SearchEditText
import com.selvoro.cartolafc.coreview.view.error.CustomErrorView
import com.selvoro.cartolafc.friends.FriendTeam
import com.selvoro.cartolafc.friends.R
import com.selvoro.cartolafc.friends.injection.FriendsDependencyInjection
import com.selvoro.cartolafc.friends.search.ui.controller.SearchFriendsTeamsController
import com.selvoro.cartolafc.friends.search.ui.list.SearchFriendsAdapterFollowListener
import com.selvoro.cartolafc.friends.search.ui.list.SearchFriendsFollowingProvider
import com.selvoro.cartolafc.friends.search.ui.list.SearchFriendsTeamsAdapter
import com.selvoro.cartolafc.navigator.Navigator
import com.selvoro.cartolafc.touchpointpro.analytics.TouchPointProAnalyticsController
import com.selvoro.cartolafc.tracker.Tracker

import org.koin.android.ext.android.inject

/**
 * The same instance is the toolbar's search listener, the presenter's view, and the adapter's
 * follow listener and follow-state provider.
 */
class SearchFriendsTeamsActivity: AppCompatActivity(), SearchEditText.SearchListener,
        SearchFriendsView, SearchFriendsAdapterFollowListener, SearchFriendsFollowingProvider {

    /**
     * Assigned in setupUseCases; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var controller: SearchFriendsTeamsController
    private lateinit var presenter: SearchFriendsTeamsPresenter
    /**
     * Built with the activity object, before onCreate, and given this activity as both its follow
     * listener and its follow-state provider.
     */
    private val searchFriendsTeamsAdapter = SearchFriendsTeamsAdapter(this, this)

    private val tracker = Tracker.Factory.make()
    /**
     * Used only by the action button of the friend-limit dialog.
     */
    private val analytics = TouchPointProAnalyticsController(tracker)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_friends_teams)

        // Must come before controller.onCreate, because controller and presenter are lateinit and
        // are assigned here.
        setupUseCases()
        setupToolbar()
        setupRecyclerView()
        setupErrorView()

        // Starts the first load; showInitialTryAgain's retry button calls this again.
        controller.onCreate()
    }

    private fun setupErrorView() {
        // Set once here. Both retry paths below reuse this networking-type error view (7000).
        findViewById<CustomErrorView>(R.id.errorView).setType(7000)
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.searchFriendsRecyclerView).adapter = searchFriendsTeamsAdapter
        findViewById<RecyclerView>(R.id.searchFriendsRecyclerView).layoutManager = LinearLayoutManager(this)
    }

    private fun setupUseCases() {
        // The presenter is made first because the controller factory takes it as an argument.
        presenter = FriendsDependencyInjection.makePresenter(this)
        controller = FriendsDependencyInjection.make(this, presenter)
        // Bound to the activity lifecycle, so results reach onSearchTeamsChanged on the main
        // thread and only while the activity is started.
        presenter.searchFriendsLiveData.observe(this, Observer { onSearchTeamsChanged(it) })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so the slide-out animation applies to this exit.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
    }

    private fun setupToolbar() {
        findViewById<CustomViewToolbar>(R.id.searchFriendsTeamsToolbar)
                .clickLeftListener = View.OnClickListener { onBackPressed() }
        findViewById<CustomViewToolbar>(R.id.searchFriendsTeamsToolbar).searchListener = this
        // Called after both listeners are set.
        findViewById<CustomViewToolbar>(R.id.searchFriendsTeamsToolbar).applyState()
    }

    /**
     * Any emission shows the list and hides the empty and error views; a null list leaves the
     * adapter's current items in place.
     */
    private fun onSearchTeamsChanged(friendTeams: MutableList<FriendTeam>?) {
        findViewById<RecyclerView>(R.id.searchFriendsRecyclerView).visibility = View.VISIBLE
        findViewById<CustomEmptyView>(R.id.emptyState).visibility = View.GONE
        findViewById<CustomErrorView>(R.id.errorView).visibility = View.GONE
        friendTeams?.let {
            searchFriendsTeamsAdapter.updateItems(it)
        }
    }

    override fun onSearch(query: String) {
        controller.onSearched(query)
    }

    override fun onQueryChanged(query: String) {
        controller.onTextChanged(query)
    }

    override fun showUnfollowedTeamWithId(id: Int) {
        // runOnUiThread runs the block at once on the main thread, or posts it there from any
        // other thread.
        runOnUiThread {
            searchFriendsTeamsAdapter.updateUnFollowedItem(id)
        }
    }

    override fun showLoadingOnTeamWithId(id: Int) {
        runOnUiThread {
            searchFriendsTeamsAdapter.updateLoadingItem(id)
        }
    }

    override fun showFollowedTeamWithId(id: Int) {
        runOnUiThread {
            searchFriendsTeamsAdapter.updateFollowedItem(id)
        }
    }

    override fun onFollow(friendTeam: FriendTeam) {
        controller.onFollowPressed(friendTeam)
    }

    override fun onUnfollow(friendTeam: FriendTeam) {
        controller.onUnfollowPressed(friendTeam)
    }

    override fun isFollowing(friendTeamId: Int): Boolean {
        // Answered synchronously from presenter state; the adapter calls it, so there is no thread
        // switch here.
        return presenter.isFollowingFriendWithId(friendTeamId)
    }

    override fun showFollowingCountLabel(countLabel: String) {
        runOnUiThread {
            findViewById<TextView>(R.id.followingFriendsCountTextView).text = countLabel
        }
    }

    override fun showMessage(message: String) {
        runOnUiThread {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }

    }

    override fun showEmptyState() {
        runOnUiThread {
            // The list and the error view are both hidden.
            findViewById<CustomErrorView>(R.id.errorView).visibility = View.GONE
            findViewById<CustomEmptyView>(R.id.emptyState).apply {
                visibility = View.VISIBLE
                imageResource = com.selvoro.cartolafc.coreview.R.drawable.vector_deflated_ball
                title = getString(R.string.search_people_empty_search_title)
                message = getString(R.string.search_people_empty_search_message)
                // Applies the image, title and message set just above.
                bindViews()
            }
            findViewById<RecyclerView>(R.id.searchFriendsRecyclerView).visibility = View.GONE
        }
    }

    override fun showProTouchpoint() {
        runOnUiThread {
            showFreeFriendsLimitDialog()
        }
    }

    override fun disableAddButtonFromList() {
        runOnUiThread {
            searchFriendsTeamsAdapter.setAddButtonDisabled()
        }
    }

    override fun enableAddButtonIfNeeded() {
        runOnUiThread {
            searchFriendsTeamsAdapter.setAddButtonEnabled()
        }
    }

    override fun showTryAgain() {
        runOnUiThread {
            // Retry repeats the search with the text currently in the toolbar's search field; if
            // the field or its text is null, nothing happens.
            findViewById<CustomErrorView>(R.id.errorView).setRetryClickListener {
                findViewById<CustomViewToolbar>(R.id.searchFriendsTeamsToolbar)?.searchEditText?.text?.toString()
                    ?.let {
                    controller.onSearched(it)
                }
            }
            findViewById<CustomErrorView>(R.id.errorView).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.searchFriendsRecyclerView).visibility = View.GONE
        }
    }

    override fun showInitialTryAgain() {
        runOnUiThread {
            // Retry here reruns the whole initial load, not a search.
            findViewById<CustomErrorView>(R.id.errorView).setRetryClickListener { controller.onCreate() }
            findViewById<CustomErrorView>(R.id.errorView).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.searchFriendsRecyclerView).visibility = View.GONE
        }
    }

    /**
     * Tapping the cancel button or the content root dismisses the dialog. The action button sends
     * the add-friends analytics event, hides the dialog, then opens the become-pro flow.
     */
    private fun showFreeFriendsLimitDialog(): Morpheus {
        return DialogLoader.baseCancelable(this, com.selvoro.cartolafc.coreview.R.drawable.vector_judge,
                com.selvoro.cartolafc.coreview.R.string.dialog_friends_limit_title,
                com.selvoro.cartolafc.coreview.R.string.dialog_friends_limit_description_become_pro)
                .addButton(com.selvoro.cartolafc.coreview.R.id.custom_dialog_button_action,
                        com.selvoro.cartolafc.coreview.R.drawable.ripple_orange,
                        com.selvoro.cartolafc.coreview.R.string.dialog_friends_limit_button_become_pro)
                .addClickToView(com.selvoro.cartolafc.coreview.R.id.custom_dialog_button_cancel,
                        DialogLoader.DefaultCancelListener())
                .addClickToView(com.selvoro.cartolafc.coreview.R.id.custom_dialog_content_root,
                        DialogLoader.DefaultCancelListener())
                .addClickToView(com.selvoro.cartolafc.coreview.R.id.custom_dialog_button_action, { dialog, _ ->
                    analytics.sendAddFriendsAttempt()
                    // The dialog is hidden before the navigator starts the new screen.
                    DialogLoader.hideDialog(dialog, true)
                    // The Koin delegate is declared inside the click handler, so the navigator is
                    // looked up only when the action button is pressed.
                    val navigator: Navigator by inject()
                    navigator.becomePro(this, "1111")
                })
                .dismissListener { }
                .show()
    }
}
