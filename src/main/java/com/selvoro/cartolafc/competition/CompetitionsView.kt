/*
 * Registers this feature's view models in Koin's global context so screens can get them by
 * injection. initialize must run after Koin has started with an Android context, because several
 * factories call androidApplication(). Each factory builds a new instance on every request and
 * fills constructor arguments through get(). Factories with a parameter lambda also need the
 * caller to supply those values through parametersOf.
 */
package com.selvoro.cartolafc.competition

import com.selvoro.cartolafc.competition.viewmodel.HeadToHeadDetailsChampionsViewModel
import com.selvoro.cartolafc.competition.viewmodel.HeadToHeadDetailsViewModel
import com.selvoro.cartolafc.competition.viewmodel.HeadToHeadDetailsWithInviteViewModel
import com.selvoro.cartolafc.competition.viewmodel.HeadToHeadEditViewModel
import com.selvoro.cartolafc.competition.viewmodel.HeadToHeadFormViewModel
import com.selvoro.cartolafc.competition.viewmodel.HeadToHeadInviteOpponentPairViewModel
import com.selvoro.cartolafc.competition.viewmodel.HeadToHeadPartialsViewModel
import com.selvoro.cartolafc.competition.viewmodel.NewHeadToHeadDetailsViewModel
import com.selvoro.cartolafc.competition.viewmodel.PickPeopleViewModel
import com.selvoro.cartolafc.competition.viewmodel.SearchPeopleViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module.module
import org.koin.standalone.StandAloneContext

class CompetitionsView {

    companion object {
        /**
         * Adds modules to the Koin instance already running instead of starting a new one.
         */
        fun initialize() {
            StandAloneContext.loadKoinModules(modules)
        }
    }
}

/**
 * Top-level value in this package, referred to by initialize.
 */
val modules = module {

    factory {
        HeadToHeadFormViewModel(
            get(),
            get(),
            get(),
            get(),
            androidApplication(),
            get()
        )
    }

    factory {
        HeadToHeadDetailsViewModel(
            get(),
            get(),
            get()
        )
    }

    // competitionId comes from the caller's parametersOf; resolving without it fails.
    factory { (competitionId: Int) ->
        NewHeadToHeadDetailsViewModel(
            competitionId,
            get(),
            get()
        )
    }

    factory {
        SearchPeopleViewModel(
            get(),
            get(),
            androidApplication(),
            get()
        )
    }

    // The two values are destructured by position, so callers must pass competitionId before
    // includeElravexUser in parametersOf; swapping them fails at resolution time.
    factory { (competitionId: Int, includeElravexUser: Boolean) ->
        PickPeopleViewModel(
            competitionId,
            includeElravexUser,
            get(),
            get(),
            androidApplication(),
            get()
        )
    }

    factory {
        HeadToHeadInviteOpponentPairViewModel(
            get(),
            get(),
            get()
        )
    }

    factory {
        HeadToHeadDetailsWithInviteViewModel(
            get(),
            get(),
            get()
        )
    }

    factory { (competitionId: Int) ->
        HeadToHeadEditViewModel(
            competitionId,
            get(),
            get(),
            get()
        )
    }

    factory {
        HeadToHeadPartialsViewModel(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // championshipId must be passed by the caller, just as competitionId is for the factories
    // above.
    factory { (championshipId: Int) ->
        HeadToHeadDetailsChampionsViewModel(
            championshipId,
            get(),
            get()
        )
    }

}
