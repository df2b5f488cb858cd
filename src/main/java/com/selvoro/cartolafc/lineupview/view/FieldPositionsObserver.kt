/*
 * Binds the fragment's field position models onto its positionViews each time the list changes,
 * and switches the fragment between the lineup and an empty state. Views are used in a fixed
 * order: index 0 for the SIDE entry, index 1 for GOAL, then consecutive runs for defense, mid and
 * attack. Each run is laid out on its own footer guideline, between the left and right guidelines.
 * An empty list instead inflates the empty and footer stubs, registering their inflate listeners
 * first, and hides the lineup controls. All state read and written here lives on the fragment.
 */
package com.selvoro.cartolafc.lineupview.view

import android.view.View
import androidx.lifecycle.Observer
import com.selvoro.cartolafc.lineupview.view.footballfield.FieldPositionLayout
import com.selvoro.cartolafc.lineupview.view.footballfield.FieldPositionViewModel
import com.selvoro.cartolafc.lineupview.view.footballfield.Sector

internal class FieldPositionsObserver(
    private val fragment: LineUpFragment
) : Observer<List<FieldPositionViewModel>> {
    override fun onChanged(positionsViewModel: List<FieldPositionViewModel>) {
        with(fragment) {

            // A non-empty list must hold a SIDE and a GOAL entry, because first throws
            // NoSuchElementException when no element matches.
            if (positionsViewModel.isNotEmpty()) {
                // Slots 0 and 1 hold the side and goal positions; the sector positions follow in order.
                positionsViewModel
                    .first { it.fieldSector == Sector.SIDE }
                    .let { positionViewModel ->
                        positionViews
                            .firstOrNull()
                            ?.bind(positionViewModel, fieldPositionListener.value)
                    }
                // subList(1, 2) selects the second view as a one-item list; unlike firstOrNull
                // above, it throws if positionViews has fewer than two views.
                positionsViewModel
                    .first { it.fieldSector == Sector.GOAL }
                    .let { positionViewModel ->
                        positionViews
                            .subList(1, 2)
                            .firstOrNull()
                            ?.bind(positionViewModel, fieldPositionListener.value)
                    }
                val defensePositions =
                    positionsViewModel.filter {
                        it.fieldSector == Sector.DEFENSE
                    }
                // With 4 defenders the defense views are subList(2, 6), so indices 2 to 5;
                // positionViews must be at least that long or subList throws.
                viewBinding?.let { layoutBinding ->
                    positionViews.subList(2, defensePositions.size + 2).let { defenseViews ->
                        with(layoutBinding.lineUpHeader.footer) {
                            layoutFieldPositions(
                                positions = defensePositions,
                                views = defenseViews,
                                line = startGuideline,
                                firstColumn = leftGuideline,
                                lastColumn = rightGuideline
                            )
                        }
                    }
                }
                val midPositions =
                    positionsViewModel.filter { it.fieldSector == Sector.MID }
                viewBinding?.let { layoutBinding ->
                    val start = 2 + defensePositions.size
                    positionViews.subList(start, start + midPositions.size).let { defenseViews ->
                        with(layoutBinding.lineUpHeader.footer) {
                            layoutFieldPositions(
                                positions = midPositions,
                                views = defenseViews,
                                line = topGuideline,
                                firstColumn = leftGuideline,
                                lastColumn = rightGuideline
                            )
                        }
                    }
                }
                val attackField = positionsViewModel.filter { it.fieldSector == Sector.ATTACK }
                viewBinding?.let { layoutBinding ->
                    val start = 2 + defensePositions.size + midPositions.size
                    positionViews.subList(start, start + attackField.size).let { defenseViews ->
                        with(layoutBinding.lineUpHeader.footer) {
                            layoutFieldPositions(
                                positions = attackField,
                                views = defenseViews,
                                line = bottomGuideline,
                                firstColumn = leftGuideline,
                                lastColumn = rightGuideline
                            )
                        }
                    }
                }

                // Hides the empty-state views and shows the lineup controls. Every position view
                // is made visible, including any that no entry bound in this call.
                dialogBinding?.rootView?.visibility = View.GONE
                viewBinding?.lineUpHeader?.fieldLayout?.title?.visibility =
                    View.GONE
                sheetBinding?.rootView?.visibility = View.GONE
                viewBinding?.lineUpHeader?.footer?.closeButton?.visibility =
                    View.VISIBLE
                viewBinding?.spinner?.visibility = View.VISIBLE
                viewBinding?.card?.visibility = View.VISIBLE
                viewBinding?.switchButton?.visibility = View.VISIBLE
                positionViews.forEach {
                    it.visibility = View.VISIBLE
                }
            } else {
                // The listener is set before inflate is called, so it is in place when inflation
                // happens; inflate runs only while dialogBinding is still null.
                viewBinding?.emptyStub?.setOnInflateListener(
                    LinearLayoutInflateListener(this)
                )
                dialogBinding ?: viewBinding?.emptyStub?.inflate()
                dialogBinding?.rootView?.visibility = View.VISIBLE
                viewBinding?.lineUpHeader?.fieldLayout?.title?.visibility =
                    View.VISIBLE
                viewBinding?.lineUpHeader?.footer?.stub?.setOnInflateListener(
                    ConstraintLayoutInflateListener(this)
                )
                // Same pattern for the footer stub: it is inflated only while sheetBinding is
                // null.
                sheetBinding ?: viewBinding?.lineUpHeader?.footer?.stub?.inflate()
                sheetBinding?.rootView?.visibility = View.VISIBLE
                viewBinding?.lineUpHeader?.footer?.closeButton?.visibility =
                    View.GONE
                // The lineup controls and all position views stay hidden while the empty state is
                // shown.
                viewBinding?.spinner?.visibility = View.GONE
                viewBinding?.card?.visibility = View.GONE
                viewBinding?.switchButton?.visibility = View.GONE
                positionViews.forEach {
                    it.visibility = View.GONE
                }
            }
        }
    }
}
