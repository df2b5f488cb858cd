/*
 * An interface that requires only a read-only integer id from each implementation.
 */
package com.selvoro.cartolafc.videos.playlist.view

interface PlaylistItem {

	val id: Int

}
