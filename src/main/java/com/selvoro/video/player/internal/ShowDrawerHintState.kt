/*
 * This drawer state's layout pins the content to the hint guideline and hides the content,
 * gradient, solid background and header. Each transition builds the next state with the same
 * dependencies and hint size, then calls that state's setupDrawer. The before and after callbacks
 * it passes fire core WILL_ and DID_ events around the layout change. Some transitions also call
 * the drawer callbacks' onPause and onResume after the DID_ events.
 */
package com.selvoro.video.player.internal

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import com.selvoro.video.player.R
import com.selvoro.video.player.base.InternalEvent.DID_HIDE_DRAWER_HINT
import com.selvoro.video.player.base.InternalEvent.DID_SHOW_DRAWER
import com.selvoro.video.player.base.InternalEvent.DID_SHOW_DRAWER_HINT
import com.selvoro.video.player.base.InternalEvent.WILL_HIDE_DRAWER_HINT
import com.selvoro.video.player.base.InternalEvent.WILL_SHOW_DRAWER
import com.selvoro.video.player.base.InternalEvent.WILL_SHOW_DRAWER_HINT
import com.selvoro.video.player.base.InternalEventData.HINT_SIZE
import com.selvoro.video.player.plugin.core.drawer.DrawerStyle
import io.meltaria.player.components.Core

internal class ShowDrawerHintState(
    private val core: Core,
    private val drawerInteractionHandler: PlayerLifecycle,
    private val drawerView: ConstraintLayout,
    hintSize: Int,
    private val drawerStyle: DrawerStyle,
    private val showCommand: () -> Unit,
    private val hideCommand: () -> Unit,
    private val drawerCallbacks: LifecycleListener
) : DrawerState(hintSize), DrawerStateContract {

    override fun asState(): DrawerState = this

    /**
     * Returns this after handing adjustHintSize two callbacks. Before collapsing, `before` is
     * posted to the main looper and the interaction handler is started. After collapsing,
     * hideCommand runs and then `after` is posted. Posting runs both in a later main-thread
     * message, not inline.
     */
    override fun setupDrawer(before: () -> Unit, after: () -> Unit) = apply {
        drawerView.adjustHintSize(
            beforeCollapsing = {
                Handler(Looper.getMainLooper()).post(before)
                drawerInteractionHandler.start()
            },
            afterCollapsing = {
                hideCommand.invoke()

                Handler(Looper.getMainLooper()).post(after)
            }
        ) {
            // With its bottom constraint removed and its top tied to the hint guideline, the
            // wrap-content content hangs from the guideline.
            clear(R.id.drawer_content, ConstraintSet.BOTTOM)
            connect(
                R.id.drawer_content,
                ConstraintSet.TOP,
                R.id.drawer_hint_guideline,
                ConstraintSet.TOP
            )
            // INVISIBLE keeps these views' space in the layout, while GONE below removes the solid
            // background and header entirely.
            setVisibility(R.id.drawer_content, View.INVISIBLE)
            setVisibility(R.id.drawer_gradient_background, View.INVISIBLE)
            setVisibility(R.id.drawer_solid_background, View.GONE)

            setVisibility(R.id.drawer_header, View.GONE)
            constrainHeight(R.id.drawer_content, ConstraintSet.WRAP_CONTENT)
            // The header title and separator are hidden on the view directly, not through the
            // constraint set.
            drawerView.setViewVisibility(R.id.drawer_header_title, View.INVISIBLE)
            drawerView.setViewVisibility(R.id.drawer_header_separator, View.INVISIBLE)
        }
    }

    /**
     * Moving to DrawerPresenter reports hiding the hint and showing the drawer, then pauses and
     * resumes the drawer callbacks in that order.
     */
    override fun showDrawer(): DrawerState =
        DrawerPresenter(
            core,
            drawerInteractionHandler,
            drawerView,
            hintSize(),
            drawerStyle,
            showCommand,
            hideCommand,
            drawerCallbacks
        ).setupDrawer(
            before = {
                core.trigger(WILL_HIDE_DRAWER_HINT.value)
                core.trigger(WILL_SHOW_DRAWER.value)
            },
            after = {
                core.trigger(DID_HIDE_DRAWER_HINT.value)
                core.trigger(DID_SHOW_DRAWER.value)

                drawerCallbacks.onPause()
                drawerCallbacks.onResume()
            }
        )

    /**
     * WILL_SHOW_DRAWER_HINT carries the current hint size in a bundle under HINT_SIZE.
     */
    override fun showDrawerHint(): DrawerState =
        VisibleDrawerHintState(
            core,
            drawerInteractionHandler,
            drawerView,
            hintSize(),
            drawerStyle,
            showCommand,
            hideCommand,
            drawerCallbacks
        ).setupDrawer(
            before = { core.trigger(WILL_SHOW_DRAWER_HINT.value, bundleOf(HINT_SIZE.value to hintSize())) },
            after = { core.trigger(DID_SHOW_DRAWER_HINT.value) }
        )

    /**
     * Shows the hint only when the controls are visible and no scrub is in progress. Visible while
     * scrubbing, or hidden, keeps this state.
     */
    override fun updateMediaControls(isMediaControlVisible: Boolean, isScrubbing: Boolean): DrawerState =
        if (isMediaControlVisible && !isScrubbing) showDrawerHint()
        else this

    /**
     * This transition only pauses the callbacks and never resumes them.
     */
    override fun showNothing(): DrawerState = ShowNothingState(
        core,
        drawerInteractionHandler,
        drawerView,
        hintSize(),
        drawerStyle,
        showCommand,
        hideCommand,
        drawerCallbacks
    ).setupDrawer(
        before = { core.trigger(WILL_HIDE_DRAWER_HINT.value) },
        after = {
            core.trigger(DID_HIDE_DRAWER_HINT.value)

            drawerCallbacks.onPause()
        }
    )

    /**
     * Uses the same events and callback order as showDrawer but ends in ShowDrawerFullState.
     */
    override fun showDrawerFull(): DrawerState = ShowDrawerFullState(
        core,
        drawerInteractionHandler,
        drawerView,
        hintSize(),
        drawerStyle,
        showCommand,
        hideCommand,
        drawerCallbacks
    ).setupDrawer(
        before = {
            core.trigger(WILL_HIDE_DRAWER_HINT.value)
            core.trigger(WILL_SHOW_DRAWER.value)

        },
        after = {
            core.trigger(DID_HIDE_DRAWER_HINT.value)
            core.trigger(DID_SHOW_DRAWER.value)

            drawerCallbacks.onPause()
            drawerCallbacks.onResume()
        }
    )

    /**
     * Hiding leaves this state unchanged.
     */
    override fun hideDrawer(): DrawerState = this
}
