/*
 * Builds the friend-search screen's object graph by hand: most pieces are constructed directly,
 * while services and the Room repository come from Koin through inject(). make assembles the
 * controller from a searcher, a follower, a debounce time provider, the presenter, a
 * following-friends observer and a Facebook friends fetcher. It takes the presenter as an
 * argument, and makePresenter is what produces one bound to the activity. The make* factories
 * construct new wrapper objects on every call, so pieces built in separate calls are not shared.
 */
package com.selvoro.cartolafc.friends.injection

import androidx.lifecycle.ViewModelProviders
import com.selvoro.cartolafc.friends.facebook.FacebookFriendsFetcher
import com.selvoro.cartolafc.friends.facebook.FacebookFriendsFetcherImpl
import com.selvoro.cartolafc.friends.facebook.repository.FacebookFriendsRepositoryImpl
import com.selvoro.cartolafc.friends.follow.FriendCountLimit
import com.selvoro.cartolafc.friends.follow.FriendCountLimitImpl
import com.selvoro.cartolafc.friends.follow.FriendFollower
import com.selvoro.cartolafc.friends.follow.FriendFollowerImpl
import com.selvoro.cartolafc.friends.follow.repository.FollowFriendRepository
import com.selvoro.cartolafc.friends.follow.repository.FollowFriendRepositoryImpl
import com.selvoro.cartolafc.friends.following.FollowingFriendsObserver
import com.selvoro.cartolafc.friends.following.FollowingFriendsObserverImpl
import com.selvoro.cartolafc.friends.following.repository.FollowingFriendsLocalRepository
import com.selvoro.cartolafc.friends.following.repository.FollowingFriendsLocalRepositoryImpl
import com.selvoro.cartolafc.friends.following.repository.FollowingFriendsRemoteRepository
import com.selvoro.cartolafc.friends.following.repository.FollowingFriendsRemoteRepositoryImpl
import com.selvoro.cartolafc.friends.following.repository.FollowingFriendsfetcherLocalRepository
import com.selvoro.cartolafc.friends.search.FriendsSearcherImpl
import com.selvoro.cartolafc.friends.search.repository.SearchFriendsRepository
import com.selvoro.cartolafc.friends.search.repository.SearchFriendsRepositoryImpl
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.friends.search.ui.SearchFriendsTeamsActivity
import com.selvoro.cartolafc.friends.search.ui.SearchFriendsTeamsPresenter
import com.selvoro.cartolafc.friends.search.ui.SearchFriendsTeamsPresenterImpl
import com.selvoro.cartolafc.friends.search.ui.controller.DebounceTimeProviderImpl
import com.selvoro.cartolafc.friends.search.ui.controller.SearchFriendsTeamsController
import com.selvoro.cartolafc.remoterepository.friends.following.FollowingFriendsService
import com.selvoro.cartolafc.remoterepository.friends.following.FollowingFriendsWebRepository
import com.selvoro.cartolafc.remoterepository.friends.search.follow.FollowFriendRemoteRepository
import com.selvoro.cartolafc.remoterepository.friends.search.follow.FollowFriendService
import com.selvoro.cartolafc.room.friends.FollowingFriendsRoomRepository
import com.selvoro.cartolafc.team.team.pro.ProUserRepository
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

/**
 * Implementing KoinComponent is what lets these functions call inject() for the service and Room
 * dependencies.
 */
object FriendsDependencyInjection : KoinComponent {

    /**
     * The presenter must already exist, typically from makePresenter, because the controller
     * receives it rather than creating it.
     */
    fun make(activity: SearchFriendsTeamsActivity,
             presenter: SearchFriendsTeamsPresenter): SearchFriendsTeamsController {
        val searchFriendsRemoteRepository: SearchFriendsRepository = SearchFriendsRepositoryImpl(
            ElravexAPI.searchTeamServiceAPI
        )

        // This local repository takes the activity as well as the Room repository, unlike the one
        // from makeFollowingFriendsLocalRepository, so the controller's observer and the
        // follower's observer are backed by different local repository classes.
        val followingFriendsRepository = FollowingFriendsLocalRepositoryImpl(activity,
            inject<FollowingFriendsRoomRepository>().value)
        val followingFetcher = FollowingFriendsObserverImpl(
            followingFriendsRepository,
            makeFollowingFriendsRemoteRepository()
        )
        val searcher = FriendsSearcherImpl(searchFriendsRemoteRepository)
        // makeFollower builds its own following observer, which is a separate instance from
        // followingFetcher above.
        val follower = makeFollower()

        val debounceTimeProvider = DebounceTimeProviderImpl()
        return SearchFriendsTeamsController(
            searcher,
            follower,
            debounceTimeProvider,
            presenter,
            followingFetcher,
            makeFacebookFriendsFetcher()
        )
    }

    fun makePresenter(activity: SearchFriendsTeamsActivity): SearchFriendsTeamsPresenter {
        // ViewModelProviders returns the instance already stored for this activity if one exists,
        // for example after a configuration change, so the friend count limit and view are set
        // again on each call to bind the current activity.
        val viewModel =
            ViewModelProviders.of(activity).get(SearchFriendsTeamsPresenterImpl::class.java)
        viewModel.setFriendCountLimit(makeFriendCountLimit())
        viewModel.setView(activity)
        return viewModel
    }

    /**
     * Each call wraps a fresh ProUserRepository.make() result, so the presenter and the follower
     * each get their own limit object.
     */
    private fun makeFriendCountLimit(): FriendCountLimit =
        FriendCountLimitImpl(ProUserRepository.make())


    /**
     * Builds an observer whose local side is FollowingFriendsfetcherLocalRepository, with no
     * activity involved; make does not use this and builds its own.
     */
    fun makeFollowingFetcher(): FollowingFriendsObserver {
        val followingRemoteRepository: FollowingFriendsRemoteRepository
        followingRemoteRepository = makeFollowingFriendsRemoteRepository()
        val followingFriendsLocalRepository = makeFollowingFriendsLocalRepository()
        return FollowingFriendsObserverImpl(followingFriendsLocalRepository, followingRemoteRepository)
    }

    /**
     * The web repository is built around the FollowingFriendsService resolved through Koin.
     */
    fun makeFollowingFriendsRemoteRepository(): FollowingFriendsRemoteRepository =
        FollowingFriendsRemoteRepositoryImpl(
            FollowingFriendsWebRepository(inject<FollowingFriendsService>().value))

    /**
     * The Facebook fetcher reads through the same FollowingFriendsWebRepository type as the
     * following-friends remote repository, each with its own wrapper instance.
     */
    fun makeFacebookFriendsFetcher(): FacebookFriendsFetcher =
        FacebookFriendsFetcherImpl(FacebookFriendsRepositoryImpl(
            FollowingFriendsWebRepository(inject<FollowingFriendsService>().value)
        ))

    /**
     * Combines remote follow calls, the local following store, a following observer and the friend
     * count limit into one follower; each argument is newly built here.
     */
    fun makeFollower(): FriendFollower {
        val followFriendRepository: FollowFriendRepository = FollowFriendRepositoryImpl(
            makeRemoteFollowFriendRepository())
        val localRepository = makeFollowingFriendsLocalRepository()
        val followingObserver = makeFollowingFetcher()
        return FriendFollowerImpl(followFriendRepository,
                localRepository,
                followingObserver,
                makeFriendCountLimit())
    }

    private fun makeRemoteFollowFriendRepository(): FollowFriendRemoteRepository {
        // Wraps the FollowFriendService resolved through Koin.
        return FollowFriendRemoteRepository(inject<FollowFriendService>().value)
    }

    /**
     * Needs only the Room repository, so it can be called without an activity.
     */
    fun makeFollowingFriendsLocalRepository(): FollowingFriendsLocalRepository {
        return FollowingFriendsfetcherLocalRepository(inject<FollowingFriendsRoomRepository>().value)
    }
}
