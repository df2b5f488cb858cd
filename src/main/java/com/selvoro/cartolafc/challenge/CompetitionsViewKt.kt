/*
 * Declares a Koin module that registers one shared head-to-head repository and a set of
 * head-to-head screen view models. Most constructor arguments are resolved by type with get(), so
 * they must be registered in this or another loaded module. Some repositories are built inline
 * instead: a cached round repository backed by the Room cache DAO, friend search and friend
 * repositories, and lineup and substitution repositories given the Auth holder instance. Several
 * view models take values the caller passes at injection time, bound positionally by the
 * destructured lambda parameters.
 */
package com.selvoro.cartolafc.challenge

import clock.CacheClock
import com.selvoro.cartolafc.api.ElravexAPI
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.cache.CacheFlow
import com.selvoro.cartolafc.cache.JsonCache
import com.selvoro.cartolafc.challenge.viewmodel.CreateHeadToHeadViewModel
import com.selvoro.cartolafc.challenge.viewmodel.FinishedHeadToHeadsViewModel
import com.selvoro.cartolafc.challenge.viewmodel.HeadToHeadDetailsChampionsViewModel
import com.selvoro.cartolafc.challenge.viewmodel.HeadToHeadEditViewModel
import com.selvoro.cartolafc.challenge.viewmodel.HeadToHeadFormViewModel
import com.selvoro.cartolafc.challenge.viewmodel.HeadToHeadInviteOpponentPairViewModel
import com.selvoro.cartolafc.challenge.viewmodel.HeadToHeadPartialsViewModel
import com.selvoro.cartolafc.challenge.viewmodel.HeadToHeadViewModel
import com.selvoro.cartolafc.challenge.viewmodel.NewHeadToHeadDetailsViewModel
import com.selvoro.cartolafc.challenge.viewmodel.PickPeopleViewModel
import com.selvoro.cartolafc.challenge.viewmodel.SearchPeopleViewModel
import com.selvoro.cartolafc.friends.repository.FriendRepository
import com.selvoro.cartolafc.friends.search.repository.SearchFriendsRepositoryImpl
import com.selvoro.cartolafc.lineup.repository.LineUpRepository
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.round.repository.RoundRepositoryImpl
import com.selvoro.cartolafc.round.repository.service.RoundServiceImpl
import com.selvoro.cartolafc.substitution.repository.SubstitutionRepository
import app.headtohead.db.HeadToHeadRepositoryAdapter
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.cache3.ListCacheSerializer
import cache.storage.CacheStorageAdapter
import round.Round

val modules = module {

    // Registered as single, so every view model below that asks for HeadToHeadRepository shares
    // one instance, created on first request.
    single<HeadToHeadRepository> {
        HeadToHeadRepository(
            HeadToHeadRepositoryAdapter(get()),
            get(),
            get()
        )
    }

    viewModel<CreateHeadToHeadViewModel> {
        CreateHeadToHeadViewModel(get())
    }

    viewModel<HeadToHeadFormViewModel> {
        // The round repository and its cache flow are built inside this lambda, so each new form
        // view model gets its own instances instead of a shared singleton.
        HeadToHeadFormViewModel(
            get(),
            get(),
            RoundRepositoryImpl(
                RoundServiceImpl(ElravexAPI.roundServiceAPI),
                CacheFlow.Builder<List<Round>>().apply {
                    datePicker = CacheClock
                    // The definition body runs only when the view model is first resolved, so
                    // AppDatabase.instance must be set by then; if it is null, that resolution
                    // throws IllegalStateException.
                    repository = CacheStorageAdapter(
                        (AppDatabase.instance
                            ?: throw IllegalStateException("Must initialize AppDatabase on Application")).cacheDao()
                    )
                    // Generic erasure means this cast is not checked at runtime; a serializer
                    // whose elements are not Round would fail only when cached data is used.
                    @Suppress("UNCHECKED_CAST")
                    serializer = ListCacheSerializer.INSTANCE as JsonCache<List<Round>>
                }.build()
            ),
            get(),
            androidApplication()
        )
    }

    viewModel<HeadToHeadViewModel> {
        HeadToHeadViewModel(get())
    }

    // The caller must supply one Int parameter, for example parametersOf(7), which becomes
    // headToHeadId = 7.
    viewModel<NewHeadToHeadDetailsViewModel> { (headToHeadId: Int) ->
        NewHeadToHeadDetailsViewModel(headToHeadId, get())
    }

    viewModel<SearchPeopleViewModel> {
        SearchPeopleViewModel(
            SearchFriendsRepositoryImpl(
                ElravexAPI.searchTeamServiceAPI
            ),
            FriendRepository.FriendRepositoryFactory().apply {
                provider = Auth.AuthHolder.instance
            }.build()
        )
    }

    // Parameters bind by position, so parametersOf(12, true) gives competitionId = 12 and
    // invitePeople = true; swapping them fails the destructuring types.
    viewModel<PickPeopleViewModel> { (competitionId: Int, invitePeople: Boolean) ->
        PickPeopleViewModel(
            competitionId,
            invitePeople,
            get(),
            get(),
            LineUpRepository.Factory().apply { provider = Auth.AuthHolder.instance }.create(),
            androidApplication()
        )
    }

    viewModel<HeadToHeadInviteOpponentPairViewModel> {
        HeadToHeadInviteOpponentPairViewModel(get(), get())
    }

    viewModel<HeadToHeadEditViewModel> { (headToHeadId: Int) ->
        HeadToHeadEditViewModel(headToHeadId, get(), get())
    }

    // The three get() calls resolve by constructor parameter type, while the lineup and
    // substitution repositories are built fresh per view model from the same Auth holder instance.
    viewModel<HeadToHeadPartialsViewModel> {
        HeadToHeadPartialsViewModel(
            get(), get(), get(),
            LineUpRepository.Factory().apply { provider = Auth.AuthHolder.instance }.create(),
            SubstitutionRepository.Factory().apply { provider = Auth.AuthHolder.instance }.create()
        )
    }

    // Like the other detail view models, this one needs the head-to-head id passed at injection.
    viewModel<HeadToHeadDetailsChampionsViewModel> { (headToHeadId: Int) ->
        HeadToHeadDetailsChampionsViewModel(headToHeadId, get())
    }

    viewModel<FinishedHeadToHeadsViewModel> {
        FinishedHeadToHeadsViewModel(get(), get())
    }
}
