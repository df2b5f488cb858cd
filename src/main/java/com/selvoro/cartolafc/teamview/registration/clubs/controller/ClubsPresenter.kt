package com.selvoro.cartolafc.teamview.registration.clubs.controller

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.clubs.Club

/**
 * Holds the clubs that ClubsController fetched, for the registration screen to observe.
 */
class ClubsPresenter : ClubsView {

    private val clubs = MutableLiveData<List<Club>>()

    override fun showClubs(clubs: List<Club>) {
        this.clubs.value = clubs
    }

    override fun getObservable(): MutableLiveData<List<Club>> = clubs
}
