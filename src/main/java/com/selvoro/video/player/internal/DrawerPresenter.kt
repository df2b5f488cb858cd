/*
 * Acts as the drawer's starting state: each show* method builds the matching state object from the
 * same dependencies, runs its show with callbacks that fire core drawer events and notify
 * drawerCallbacks, and returns the state that show returns. Its own show hands a constraint change
 * to animate that moves the content below the parent and hides the drawer parts. Both
 * animation-end callbacks post their work to the main looper.
 */
package com.selvoro.video.player.internal

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import com.selvoro.video.player.R
import com.selvoro.video.player.base.InternalEvent
import com.selvoro.video.player.base.InternalEventData
import com.selvoro.video.player.plugin.core.drawer.DrawerStyle
import io.meltaria.player.components.Core

/**
 * hintSize is not stored here; it goes to DrawerState, and the show methods read it back from
 * there.
 */
internal class DrawerPresenter(
    private val core: Core,
    private val drawerInteractionHandler: PlayerLifecycle,
    private val drawerView: ConstraintLayout,
    hintSize: Int,
    private val drawerStyle: DrawerStyle,
    private val showCommand: () -> Unit,
    private val hideCommand: () -> Unit,
    private val drawerCallbacks: LifecycleListener
) : DrawerState(hintSize), DrawerStateContract {

    override fun showDrawer(): DrawerState {
        // The WILL event fires from the new state's beforeShowing, and the DID event plus onResume
        // fire from its afterShowing. When they run is decided by that state's show.
        return ShowDrawerState(
            core, drawerInteractionHandler, drawerView, hintSize, drawerStyle, showCommand, hideCommand, drawerCallbacks
        ).show({
            core.trigger(InternalEvent.WILL_SHOW_DRAWER.value)
        }, {
            core.trigger(InternalEvent.DID_SHOW_DRAWER.value)
            drawerCallbacks.onResume()
        })
    }

    override fun showDrawerFull(): DrawerState {
        return ShowDrawerFullState(
            core, drawerInteractionHandler, drawerView, hintSize, drawerStyle, showCommand, hideCommand, drawerCallbacks
        ).show(
            beforeShowing = {
                core.trigger(InternalEvent.WILL_SHOW_DRAWER.value)
            },
            afterShowing = {
                core.trigger(InternalEvent.DID_SHOW_DRAWER.value)
                drawerCallbacks.onResume()
            }
        )
    }

    /**
     * Only the hint variants attach a bundle to the WILL event, carrying hintSize under the
     * HINT_SIZE key.
     */
    override fun showDrawerHint(): DrawerState {
        return ShowDrawerHintState(
            core, drawerInteractionHandler, drawerView, hintSize, drawerStyle, showCommand, hideCommand, drawerCallbacks
        ).show(
            beforeShowing = {
                core.trigger(
                    InternalEvent.WILL_SHOW_DRAWER_HINT.value,
                    bundleOf(InternalEventData.HINT_SIZE.value to hintSize)
                )
            },
            afterShowing = {
                core.trigger(InternalEvent.DID_SHOW_DRAWER_HINT.value)
                drawerCallbacks.onHintShown()
            }
        )
    }

    /**
     * It builds a HideDrawerHintState, yet fires the same hint events and onHintShown as
     * showDrawerHint.
     */
    override fun showDrawerHintFromEnd(): DrawerState {
        return HideDrawerHintState(
            core, drawerInteractionHandler, drawerView, hintSize, drawerStyle, showCommand, hideCommand, drawerCallbacks
        ).show(
            beforeShowing = {
                core.trigger(
                    InternalEvent.WILL_SHOW_DRAWER_HINT.value,
                    bundleOf(InternalEventData.HINT_SIZE.value to hintSize)
                )
            },
            afterShowing = {
                core.trigger(InternalEvent.DID_SHOW_DRAWER_HINT.value)
                drawerCallbacks.onHintShown()
            }
        )
    }

    override fun show(beforeShowing: () -> Unit, afterShowing: () -> Unit): DrawerPresenter {
        drawerView.animate(
            showAnimFinished = {
                Handler(Looper.getMainLooper()).post(DrawerShowRunnable {
                    beforeShowing()
                })
                drawerInteractionHandler.start()
            },
            hideAnimFinished = {
                hideCommand()
                Handler(Looper.getMainLooper()).post(DrawerHideRunnable {
                    afterShowing()
                })
            }
        ) {
            // Move the content below the parent's bottom edge and hide the drawer parts
            it.clear(R.id.drawer_content, ConstraintSet.BOTTOM)
            // With the bottom constraint cleared first, only the top edge stays pinned, to the
            // parent's bottom, so the content sits below the parent.
            it.connect(R.id.drawer_content, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            it.setVisibility(R.id.drawer_content, View.INVISIBLE)
            it.setVisibility(R.id.drawer_gradient_background, View.INVISIBLE)
            it.setVisibility(R.id.drawer_solid_background, View.INVISIBLE)
            it.setVisibility(R.id.drawer_header, View.INVISIBLE)
            it.constrainHeight(R.id.drawer_content, ConstraintSet.WRAP_CONTENT)
            drawerView.setVisibility(R.id.drawer_header_title, View.INVISIBLE)
            drawerView.setVisibility(R.id.drawer_header_separator, View.INVISIBLE)
        }
        // Returns this same presenter rather than a new state object.
        return this
    }

    /**
     * Media-control visibility and scrubbing leave this state unchanged.
     */
    override fun updateMediaControls(isMediaControlVisible: Boolean, isScrubbing: Boolean): DrawerState {
        return this
    }

    /**
     * Hide and nothing requests are ignored, and this presenter stays the current state.
     */
    override fun hideDrawer(): DrawerState {
        return this
    }

    override fun showNothing(): DrawerState {
        return this
    }
}
