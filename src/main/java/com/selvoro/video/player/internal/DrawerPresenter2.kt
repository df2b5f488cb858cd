/*
 * Acts as the open-drawer state of a drawer state machine. enter animates the drawer open and
 * rebuilds its constraints so the content fills the space below the header. Each hide method
 * builds the next state with the same core, view, hint size, style, commands and callbacks, enters
 * it with a pair of actions and returns it. The caller keeps whichever state comes back. In each
 * pair, the first action carries the WILL_ events and the second carries the DID_ events and the
 * lifecycle calls.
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
 * The constructor arguments are kept so that transitions can build sibling states with the same
 * wiring. hintSize goes to the DrawerState base and is read back by the hint transitions.
 */
internal class DrawerPresenter2(
    private val core: Core,
    private val drawerInteractionHandler: PlayerLifecycle,
    private val drawerView: ConstraintLayout,
    hintSize: Int,
    private val drawerStyle: DrawerStyle,
    private val showCommand: () -> Unit,
    private val hideCommand: () -> Unit,
    private val drawerCallbacks: LifecycleListener
) : DrawerState(hintSize), DrawerStateContract {

    /**
     * Returns this. The actions are not run during this call: they are posted to the main looper
     * from the animation's start and end callbacks.
     */
    override fun enter(
        showAction: () -> Unit,
        afterAction: () -> Unit
    ): DrawerPresenter2 {

        // At start, the show action is posted and so runs in a later main-thread message, while
        // release() and showCommand() run directly inside the callback. At end, the after action
        // is posted the same way.
        drawerView.animate(
            onStart = {
                Handler(Looper.getMainLooper()).post(MainThreadShowRunnable(showAction))
                drawerInteractionHandler.release()
                showCommand()
            },
            onEnd = {
                Handler(Looper.getMainLooper()).post(MainThreadHideRunnable(afterAction))
            },
            onEndUpdateConstraints = {
                it.run {
                    // The header's bottom anchor is cleared before its top is pinned to the
                    // parent. The content is then chained from the header's bottom to the parent's
                    // bottom with MATCH_CONSTRAINT height, so it fills the remaining space.
                    clear(R.id.drawer_header, ConstraintSet.BOTTOM)
                    connect(R.id.drawer_header, ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    connect(R.id.drawer_content, ConstraintSet.TOP,
                        R.id.drawer_header, ConstraintSet.BOTTOM)
                    connect(R.id.drawer_content, ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    setVisibility(R.id.drawer_content, View.VISIBLE)
                    setVisibility(R.id.drawer_gradient_background, View.INVISIBLE)
                    setVisibility(R.id.drawer_solid_background, View.VISIBLE)
                    // Header visibility, and the title and separator visibility below, come from
                    // the drawer style. The close button is always made visible.
                    setVisibility(R.id.drawer_header, DrawerStyleUtils.getHeaderVisibility(drawerStyle))
                    constrainHeight(R.id.drawer_content, ConstraintSet.MATCH_CONSTRAINT)

                    setChildVisibility(drawerView, R.id.drawer_header_close_button, View.VISIBLE)
                    setChildVisibility(
                            drawerView,
                            R.id.drawer_header_title,
                            DrawerStyleUtils.getContentVisibility(drawerStyle)
                    )
                    setChildVisibility(
                            drawerView,
                            R.id.drawer_header_separator,
                            DrawerStyleUtils.getContentVisibility(drawerStyle)
                    )
                }
            })

        return this
    }

    /**
     * Moves to DrawerPresenter. WILL_HIDE_DRAWER is sent without a bundle, and after
     * DID_HIDE_DRAWER only onStop is called, whereas the hint transitions call onStop and then
     * onStart.
     */
    override fun hideDrawer(): DrawerState {
        return DrawerPresenter(core, drawerInteractionHandler, drawerView, hintSize, drawerStyle, showCommand, hideCommand, drawerCallbacks)
            .enter(
                fun(){
                    core.trigger(InternalEvent.WILL_HIDE_DRAWER.value)
                },
                fun() {
                    core.trigger(InternalEvent.DID_HIDE_DRAWER.value)
                    drawerCallbacks.onStop()
                })
    }

    /**
     * Moves to ShowDrawerHintState. The hide is marked withInteraction=false, and the hint is
     * announced with its size and no guideline animation. The listener then gets onStop followed
     * by onStart.
     */
    override fun hideDrawerWithoutInteraction(): DrawerState {
        return ShowDrawerHintState(core, drawerInteractionHandler, drawerView, hintSize, drawerStyle, showCommand, hideCommand, drawerCallbacks)
            .enter(
                fun() {
                    core.trigger(
                            InternalEvent.WILL_HIDE_DRAWER.value,
                            bundleOf("withInteraction" to false))
                    core.trigger(
                            InternalEvent.WILL_SHOW_DRAWER_HINT.value,
                            bundleOf(InternalEventData.HINT_SIZE.value to hintSize,
                                    InternalEventData.ANIMATE_MEDIA_CONTROL_BOTTOM_GUIDELINE.value to false))
                },
                fun () {
                    core.trigger(InternalEvent.DID_HIDE_DRAWER.value)
                    core.trigger(InternalEvent.DID_SHOW_DRAWER_HINT.value)
                    drawerCallbacks.onStop()
                    drawerCallbacks.onStart()
                })
    }

    /**
     * Sends the same events and callbacks as hideDrawerWithoutInteraction, except that
     * WILL_HIDE_DRAWER carries no withInteraction flag and the next state is HideDrawerHintState.
     */
    override fun hideDrawerAndShowHint(): DrawerState {
        return HideDrawerHintState(core, drawerInteractionHandler, drawerView, hintSize, drawerStyle, showCommand, hideCommand, drawerCallbacks)
            .enter(
                fun() {
                    core.trigger(InternalEvent.WILL_HIDE_DRAWER.value)
                    core.trigger(
                            InternalEvent.WILL_SHOW_DRAWER_HINT.value,
                            bundleOf(InternalEventData.HINT_SIZE.value to hintSize,
                                    InternalEventData.ANIMATE_MEDIA_CONTROL_BOTTOM_GUIDELINE.value to false))
                },
                fun () {
                    core.trigger(InternalEvent.DID_HIDE_DRAWER.value)
                    core.trigger(InternalEvent.DID_SHOW_DRAWER_HINT.value)
                    drawerCallbacks.onStop()
                    drawerCallbacks.onStart()
                })
    }


    /**
     * While scrubbing, the drawer drops to its hint without interaction. Otherwise it stays open
     * and this state is returned.
     */
    override fun updateForScrubbing(isMediaControlVisible: Boolean, isScrubbing: Boolean): DrawerState {
        return if (isScrubbing) {
            hideDrawerWithoutInteraction()
        } else {
            this
        }
    }

    /**
     * Shown and hidden notifications cause no transition and return the same instance.
     */
    override fun onDrawerShown() = this

    override fun onDrawerHidden() = this

    override fun hideWithHint(): DrawerState  = hideDrawerAndShowHint()
}
