/*
 * Declares Ga4EventAdapter as a subclass of BaseEventAdapter that adds no members of its own.
 */
package com.selvoro.video.player.internal

class Ga4EventAdapter : BaseEventAdapter()
