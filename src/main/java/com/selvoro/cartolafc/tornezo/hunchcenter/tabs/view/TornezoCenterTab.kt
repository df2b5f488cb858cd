package com.selvoro.cartolafc.tornezo.hunchcenter.tabs.view

/** A tab of the tornezo centre, known by its title. */
data class TornezoCenterTab(val title: String)
