/*
 * Runs a form for adding or editing a head-to-head entry with a name, a description and a duration
 * choice. It reads the operation and id from the route path and loads the entry once through the
 * view model, which fills the inputs and stores the entry in a field. Text edits go to the view
 * model, and its name status, counts and rounds-left data then drive the error text, the counters
 * and which durations can be picked. The next button needs both the loaded entry and the current
 * team: it copies the form onto the entry, saves it and then calls done.
 */
package com.selvoro.cartolafc.competition.ui

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selvoro.cartolafc.competition.CompetitionsRoute
import com.selvoro.cartolafc.competition.R
import com.selvoro.cartolafc.competition.ui.entity.OperationType
import com.selvoro.cartolafc.competition.viewmodel.HeadToHeadFormViewModel
import com.selvoro.cartolafc.coreview.BaseFragment
import com.selvoro.cartolafc.coreview.ConsumableEvent
import com.selvoro.cartolafc.coreview.observeOnce
import com.selvoro.cartolafc.extensions.addAfterTextChangedListener
import com.selvoro.core.lazyUIUnsafe
import com.selvoro.domain.HeadToHeadEntity

import kotlinx.android.synthetic.main.fragment_head_to_head_form.*
import kotlinx.coroutines.launch

import org.koin.android.viewmodel.ext.android.viewModelByClass

class HeadToHeadFormFragment: BaseFragment() {

    override val baseViewModel: HeadToHeadFormViewModel by viewModelByClass(HeadToHeadFormViewModel::class)

    /**
     * Falls back to a default RouteDetails when path is null, so operation and id are always
     * available. It is computed on first read.
     */
    private val routeDetails: CompetitionsRoute.RouteDetails by lazyUIUnsafe {
        path?.let {
            CompetitionsRoute.extractRouteDetails(it)
        } ?: CompetitionsRoute.RouteDetails()
    }

    /**
     * Set only by the first emission of the getById data. Until then, a click on the next button
     * does nothing.
     */
    private var headToHeadEntity: HeadToHeadEntity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_head_to_head_form, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // EDIT shows the save label and the cancel button. ADD and every other operation show the
        // next label and hide cancel.
        when (routeDetails.operation) {
            OperationType.EDIT -> {
                next_button.setText(R.string.save_changes)
                cancel_button.visibility = View.VISIBLE
            }
            else -> {
                next_button.setText(R.string.button_next_label)
                cancel_button.visibility = View.GONE
            }
        }

        // A null editable is sent as an empty string. The view model answers through nameStatus
        // and nameCount, which are observed below.
        name_input.addAfterTextChangedListener { editable ->
            baseViewModel.updateNameInfo(editable?.toString() ?: "")
        }

        description_input.addAfterTextChangedListener { editable ->
            baseViewModel.updateDescriptionCount(editable?.toString() ?: "")
        }

        next_button.setOnClickListener {
            launch {
                // A click before the entry has loaded is dropped without feedback.
                headToHeadEntity?.let { headToHeadEntity ->
                    baseViewModel.getCurrentTeam().observeOnce {
                        // If the current team or its id is null, nothing is copied or saved.
                        it.component1()?.id?.let { teamId ->
                            headToHeadEntity.description = description_input.text.toString()
                            headToHeadEntity.title = name_input.text.toString()
                            // Int.MIN_VALUE is stored as it is when no duration is checked.
                            headToHeadEntity.rule = ruleChecked
                            headToHeadEntity.ownerTeamId = teamId
                            // saveChanges finishes before done() runs.
                            this@HeadToHeadFormFragment.launch {
                                baseViewModel.saveChanges(headToHeadEntity)
                                baseViewModel.done()
                            }
                        }
                    }
                }
            }
        }

        cancel_button.setOnClickListener {
            baseViewModel.cancel()
        }

        baseViewModel.changesSaved.observe(this, Observer<ConsumableEvent<Boolean>> { })

        // MIN_CHAR and INVALID_CHAR both disable the next button and show their message. VALID
        // enables the button and hides the error. A null status or any other value leaves the view
        // unchanged.
        baseViewModel.nameStatus.observe(this, Observer<HeadToHeadFormViewModel.NameStatus> {
            it?.let { nameStatus ->
                when (nameStatus) {
                    HeadToHeadFormViewModel.NameStatus.MIN_CHAR -> {
                        next_button.isEnabled = false
                        name_input_error.visibility = View.VISIBLE
                        name_input_error.text = getString(R.string.name_error_min_size)
                    }
                    HeadToHeadFormViewModel.NameStatus.INVALID_CHAR -> {
                        next_button.isEnabled = false
                        name_input_error.visibility = View.VISIBLE
                        name_input_error.text = getString(R.string.name_error_invalid_character)
                    }
                    HeadToHeadFormViewModel.NameStatus.VALID -> {
                        next_button.isEnabled = true
                        name_input_error.visibility = View.GONE
                    }
                    else -> { }
                }
            }
        })

        baseViewModel.nameCount.observe(this, Observer<String> {
            name_length_count.text = it
        })

        baseViewModel.descriptionCount.observe(this, Observer<String> {
            description_length_count.text = it
        })

        launch {
            // The second argument is true only for the ADD operation.
            val data = baseViewModel.getById(routeDetails.id, routeDetails.operation == OperationType.ADD)
            data.observe(this@HeadToHeadFormFragment, Observer {
                it?.let { head2head ->
                    if (head2head.title.isNotEmpty()) {
                        // Calling setText fires the text listeners registered above, so the counts
                        // and the name status are refreshed from the loaded values. An empty title
                        // leaves the input untouched.
                        name_input.setText(head2head.title)
                    }
                    description_input.setText(head2head.description ?: "")
                    headToHeadEntity = head2head
                    // A rule that matches neither constant leaves the duration group as it is.
                    when (head2head.rule) {
                        ONE_ROUND_DURATION -> {
                            duration_group.check(R.id.one_round_duration)
                        }
                        THREE_ROUND_DURATION -> {
                            duration_group.check(R.id.three_round_duration)
                        }
                    }
                }
                // The observers are removed after the first emission, even when it is null. Later
                // emissions therefore never overwrite what the user has typed.
                data.removeObservers(this@HeadToHeadFormFragment)
            })
            val entity = baseViewModel.getHeadToHeadFormEntity()
            entity.observe(this@HeadToHeadFormFragment, Observer {
                // For example, 2 rounds left enables only the one-round option, and 0 disables
                // both. A null entity or a null rounds value keeps the current enabled states.
                it?.recoverRoundsLeft()?.let { roundsLeft ->
                    one_round_duration.isEnabled = roundsLeft >= 1
                    three_round_duration.isEnabled = roundsLeft >= 3
                }
            })
        }

    }

    /**
     * Maps the checked radio button back to a rule constant, which is the reverse of the loading
     * step. It gives Int.MIN_VALUE when nothing is checked.
     */
    private val ruleChecked: Int
        get() {
            return when(duration_group.checkedRadioButtonId) {
                R.id.one_round_duration -> ONE_ROUND_DURATION
                R.id.three_round_duration -> THREE_ROUND_DURATION
                else -> Int.MIN_VALUE
            }
        }

    companion object {
        /**
         * These values are matched against the loaded rule and written back through ruleChecked.
         * Changing them changes what gets saved.
         */
        private const val ONE_ROUND_DURATION = 3
        private const val THREE_ROUND_DURATION = 4
    }
}
