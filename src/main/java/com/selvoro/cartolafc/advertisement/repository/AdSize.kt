package com.selvoro.cartolafc.advertisement.repository

/** An ad slot size in dp, read from a "WIDTHxHEIGHT" config entry. */
data class AdSize(val width: Int, val height: Int)
