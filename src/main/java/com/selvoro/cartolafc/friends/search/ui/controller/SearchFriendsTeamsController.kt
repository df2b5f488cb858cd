/*
 * Turns search-screen events into background work and presenter updates. Queries of three or more
 * characters are debounced on a shared Timer, so only the last query typed within the delay is
 * searched. Clearing the field cancels that Timer, and a new one is built for the next long query.
 * Searches, follow, unfollow and the first load each run in their own IO coroutine, and their
 * failures become presenter calls.
 */
package com.selvoro.cartolafc.friends.search.ui.controller

import com.selvoro.cartolafc.friends.FriendTeam
import com.selvoro.cartolafc.friends.facebook.FacebookFriendsFetcher
import com.selvoro.cartolafc.friends.follow.FriendFollower
import com.selvoro.cartolafc.friends.follow.FriendLimitExceededException
import com.selvoro.cartolafc.friends.following.FollowingFriendsListener
import com.selvoro.cartolafc.friends.following.FollowingFriendsObserver
import com.selvoro.cartolafc.friends.search.FriendsSearcher
import com.selvoro.cartolafc.friends.search.ui.SearchFriendsTeamsPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

class SearchFriendsTeamsController(
        private val friendsSearcher: FriendsSearcher,
        private val friendFollower: FriendFollower,
        private val debounceTimeProvider: DebounceTimeProvider,
        private val presenter: SearchFriendsTeamsPresenter,
        private val followingFriendsObserver: FollowingFriendsObserver,
        private val facebookFriendsFetcher: FacebookFriendsFetcher) {
    private var timer: Timer = Timer()
    /**
     * Volatile because Timer tasks read it on the Timer thread while coroutines set it.
     */
    @Volatile
    private var isTimerCancelled: Boolean = false
    /**
     * The most recently scheduled search, replaced on every keystroke.
     */
    private var pendingTask: TimerTask? = null

    fun onSearched(query: String) {
        postQueryInIOScope(query)
    }

    /**
     * One- or two-character queries do nothing. The lock keeps timer replacement, cancellation and
     * task swapping from interleaving between concurrent calls.
     */
    fun onTextChanged(query: String): Job = GlobalScope.launch(Dispatchers.IO) {
        synchronized(this@SearchFriendsTeamsController) {
            if (query.length >= 3) {
                restartCancelledTimerIfNeeded()
                debounceQuery(query)
            } else if (query.isEmpty()) {
                cancelTimer()
                presenter.presentEmptyQuery()
            }
        }
    }

    private fun cancelTimer() {
        // A cancelled java.util.Timer rejects later schedule calls with IllegalStateException, so
        // the flag makes restartCancelledTimerIfNeeded build a new Timer.
        timer.cancel()
        isTimerCancelled = true
    }

    private fun debounceQuery(query: String) {
        // Typing "abc" and then "abcd" within one second cancels the "abc" task, so only "abcd" is
        // searched, one second after the last keystroke.
        pendingTask?.cancel()
        val task = object : TimerTask() {
            override fun run() {
                // Tasks still pending after the query was cleared are skipped
                if (!isTimerCancelled) {
                    postQueryInIOScope(query)
                }
            }
        }
        pendingTask = task
        timer.schedule(task, debounceTimeProvider.getDebounceTime())
    }

    private fun restartCancelledTimerIfNeeded() {
        if (isTimerCancelled) {
            timer = Timer()
            isTimerCancelled = false
        }
    }

    private fun postQueryInIOScope(query: String): Job {
        return GlobalScope.launch(Dispatchers.IO) {
            try {
                // Only an IOException is turned into connectionLost; other exceptions are not
                // caught here.
                val searchedTeams = friendsSearcher.input(query)
                presenter.presentTeams(searchedTeams)
            } catch (e: IOException) {
                presenter.connectionLost()
            }
        }
    }

    /**
     * The team shows loading first, and any failure resets it to unfollowed.
     */
    fun onFollowPressed(team: FriendTeam): Job = GlobalScope.launch(Dispatchers.IO) {
        presenter.showLoadingOnTeamWithId(team.id)

        try {
            friendFollower.follow(team)
            presenter.showFollowedTeamWithId(team.id)
        } catch (e: FriendLimitExceededException) {
            presenter.showUnfollowedTeamWithId(team.id)
            presenter.onFriendLimitReached()
        } catch (e: Exception) {
            presenter.showUnfollowedTeamWithId(team.id)
        }

    }

    fun onUnfollowPressed(team: FriendTeam): Job = GlobalScope.launch(Dispatchers.IO) {
        presenter.showLoadingOnTeamWithId(team.id)

        try {
            friendFollower.unFollow(team)
            presenter.showUnfollowedTeamWithId(team.id)
        } catch (e: Exception) {
            // A failed unfollow puts the team back in the followed state.
            presenter.showFollowedTeamWithId(team.id)
        }
    }

    fun onCreate() {
        // Followed friends load before Facebook friends, and an IOException from either skips the
        // remaining presenter calls.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val followingTeams = followingFriendsObserver.get()
                presenter.setFollowingFriends(followingTeams)

                val facebookFriends = facebookFriendsFetcher.get()
                presenter.setFacebookFriends(facebookFriends)

                presenter.presentEmptyQuery()
            } catch (e: IOException) {
                presenter.onCreateFailed()
            }
        }
        // Registered at once, without waiting for the first load to finish.
        observeFollowingFriendsChanges()
    }

    private fun observeFollowingFriendsChanges() {
        followingFriendsObserver.observe(object : FollowingFriendsListener {
            override fun onChanged(friendTeams: List<FriendTeam>) {
                presenter.setFollowingFriends(friendTeams)
                presenter.countUpdated()
            }
        })
    }
}
