/*
 * Builds the friends screen in Compose. It remembers a header presenter, loading and error
 * presenters, a tracker, an interstitial controller and a FriendsController wired to repositories
 * that share one auth instance. A lifecycle observer reloads data, tracks the page and asks for an
 * interstitial on every resume. The screen reads the header and error LiveData as Compose state. A
 * non-null error replaces the list with an error layout whose retry fetches again; otherwise the
 * friends list is shown, with an interstitial overlay whenever the controller's listener has
 * published a config.
 */
package com.selvoro.cartolafc.friends.friends.view

import android.app.Activity
import android.util.Log
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selvoro.cartolafc.advertisement.interstitial.controller.InterstitialController
import com.selvoro.cartolafc.advertisement.interstitial.controller.InterstitialStateListener
import com.selvoro.cartolafc.advertisement.interstitial.view.InterstitialComposeLayout
import com.selvoro.cartolafc.advertisement.repository.AdConfig
import com.selvoro.cartolafc.advertisement.repository.AdvertisementRepository
import com.selvoro.cartolafc.auth.AuthRepository
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.error.view.compose.ErrorLayout
import com.selvoro.cartolafc.friends.friends.controller.FriendsController
import com.selvoro.cartolafc.friends.friends.interstitial.FriendsInterstitialProVerifier
import com.selvoro.cartolafc.friends.repository.FriendRepository
import com.selvoro.cartolafc.lineup.byround.LineUpById
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.team.team.repository.TeamRepository
import com.selvoro.cartolafc.tracker.Tracker
import app.error2.ErrorPresenter
import errorstate.ErrorState
import friendspresenter.DependencyContainer
import friendstracker.FriendsTracker
import loading.LoadingPresenterImpl
import navigation.Navigator
import org.koin.java.KoinJavaComponent.inject
import trackevent.TrackEvent

@Composable
fun FriendsScreen() {
    val context = LocalContext.current
    // The Koin delegate resolves the navigator on first read, which happens only inside the item
    // click handler.
    val navigator by inject<Navigator>(Navigator::class.java)
    // One instance serves as two of the controller's constructor arguments and also feeds the
    // header, ranking title and ad item of FriendsLayout, so it must survive recomposition through
    // remember.
    val headerPresenter = remember { DependencyContainer() }
    val loadingPresenter = remember { LoadingPresenterImpl() }
    val errorPresenter = remember { ErrorPresenter.Builder().build() }
    val friendsTracker = remember {
        FriendsTracker(Tracker.Factory.instance.make())
    }

    // Null means no interstitial is on screen; the listener sets it and dismissing the ad resets
    // it to null.
    val interstitialConfigState: MutableState<AdConfig?> = remember { mutableStateOf(null) }
    val interstitialController = remember {
        InterstitialController.Builder().apply {
            this.context = context
            // The pro verifier gets its own TeamRepository, separate from the one given to
            // FriendsController.
            proVerifier = FriendsInterstitialProVerifier(
                TeamRepository.Builder().apply { provider = AuthRepository.instance }.build()
            )
            listener = object : InterstitialStateListener {
                override fun onConfigChanged(config: AdConfig) {
                    Log.d("InterstitialLayout", config.toString())
                    // Writing the state triggers recomposition, which brings in the overlay drawn
                    // inside the Box below.
                    interstitialConfigState.value = config
                }
            }
            authentication = AuthRepository.instance
        }.build()
    }

    // Every repository the controller depends on is built from the same auth instance.
    val controller = remember {
        val auth = AuthRepository.instance
        FriendsController(
            TeamRepository.Builder().apply { provider = auth }.build(),
            MarketStatusRepository.getInstance(),
            LineUpById.Factory().apply { provider = auth }.create(),
            headerPresenter,
            errorPresenter,
            loadingPresenter,
            FriendRepository.Builder().apply { provider = auth }.build(),
            headerPresenter,
            AdvertisementRepository.Builder().apply {
                this.context = context
                provider = auth
            }.build()
        )
            .also { it.fetchItems() }
    }

    // Stays null until the error presenter emits, so the list branch is shown by default.
    val errorState: ErrorState? by errorPresenter.errorObservable.observeAsState()

    // Reloads the list, tracks the page view and shows the interstitial each time the screen resumes.
    val lifecycleObserver: DefaultLifecycleObserver = remember {
        object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {}

            override fun onStop(owner: LifecycleOwner) {}

            override fun onDestroy(owner: LifecycleOwner) {}

            override fun onPause(owner: LifecycleOwner) {}

            /**
             * Each resume, including a return from a friend's team screen, reloads the items,
             * records a navigation event and then requests the interstitial.
             */
            override fun onResume(owner: LifecycleOwner) {
                controller.fetchItems()
                friendsTracker.tracker.track(TrackEvent.NavigationEvent("#!/comparacao-de-times/inicio"))
                interstitialController.show()
            }

            override fun onStart(owner: LifecycleOwner) {}
        }
    }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on the lifecycle, so a new owner detaches the observer from the old one and attaches
    // it to the new one. Adding an observer to a lifecycle that is already resumed makes it catch
    // up, so onResume fires right after attachment.
    DisposableEffect(lifecycle) {
        lifecycle.addObserver(lifecycleObserver)
        onDispose { lifecycle.removeObserver(lifecycleObserver) }
    }

    // The let branch gives back the Unit result of ErrorLayout, which is not null, so the run
    // branch runs only when errorState is null.
    errorState?.let {
        ErrorLayout(
            errorState = it,
            analyticsErrorLabel = ErrorScreenLabel.FRIENDS,
            onRetryClicked = {
                controller.fetchItems()
            }
        )
    } ?: run {
        Box {
            // Clicking a friend whose adConfig is null does nothing; otherwise its page, place and
            // pro values go to the navigator.
            FriendsLayout(
                modifier = Modifier.fillMaxSize(),
                headerItemTeam = headerPresenter.observableHeaderTeam.observeAsState(),
                item = headerPresenter.observableHeaderRankingTitle.observeAsState(),
                adItem = headerPresenter.item.observeAsState(),
                onItemClickedPro = {
                    controller.fetchItems()
                },
                onItemClicked = { itemFriend ->
                    itemFriend.adConfig?.let { adConfig ->
                        navigator.navigateToFriendTeam(context, adConfig.pageLine, adConfig.placeLine, adConfig.pro)
                    }
                }
            )
            interstitialConfigState.value?.let {
                // Requires the composition's context to be an Activity, since the cast throws
                // otherwise.
                InterstitialComposeLayout(
                    config = it,
                    activity = context as Activity,
                    onAdDismiss = { interstitialConfigState.value = null }
                )
            }
        }
    }
}
