/*
 * Shows a form for adding or editing a head-to-head challenge, with a name field, a description
 * field, a two-option radio group and action and cancel buttons. onCreateView looks up the
 * required views and wraps them in a RadioFormBinding. onViewCreated wires text watchers, click
 * listeners and LiveData observers to HeadToHeadFormViewModel: each name edit sets the view
 * model's nameStatus and nameMessage, which observers turn back into button state, error text and
 * counters. At start the entity for the challenge id is loaded into the inputs. A tap on the
 * action button with a valid name copies the inputs and the logged team id into that entity, saves
 * it through the view model, then calls PairSelectionCallback on the activity.
 */
package com.selvoro.cartolafc.challenge.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import androidx.core.widget.NestedScrollView
import com.selvoro.cartolafc.challenge.ui.entity.OperationType
import com.selvoro.cartolafc.challenge.viewmodel.HeadToHeadFormViewModel
import com.selvoro.cartolafc.coreview.BaseFragment
import com.selvoro.cartolafc.coreview.observeOnce
import com.selvoro.cartolafc.coreview.view.button.CustomButton
import app.team.HeadToHeadEntity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewbinding.RadioFormBinding

class HeadToHeadFormFragment : BaseFragment() {

    private val viewModel: HeadToHeadFormViewModel by viewModel()

    /**
     * Holds the first non-null entity the loader emits; observeTeamInfo writes the form into this
     * same object before saving and does nothing while it is null.
     */
    private var headToHeadEntity: HeadToHeadEntity? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so every use below goes through a safe
     * call and is skipped once the view is gone.
     */
    @JvmField
    var binding: RadioFormBinding? = null

    // Values read from the fragment arguments
    private val challengeId: Int by lazy { arguments?.getInt("EXTRA_ID") ?: DEFAULT_ID }
    /**
     * A missing argument gives null, which onViewCreated handles like any non-EDIT operation and
     * the loader treats as not ADD.
     */
    private val operation: OperationType? by lazy { arguments?.getSerializable("EXTRA_OPERATION") as OperationType? }

    override fun createViewModel(): HeadToHeadFormViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val v = inflater.inflate(R.layout.radio_form, container, false)

        // Reports the id of the first view the layout lacks
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))

        // Each lookup casts the found view to its expected widget type and throws through missing
        // when the id is absent; a view of another type throws ClassCastException instead.
        val submitButton = ViewBindings.findChildViewById(v, R.id.submit_button) as CustomButton? ?: missing(R.id.submit_button)
        val emailInput = ViewBindings.findChildViewById(v, R.id.email_input) as AppCompatEditText? ?: missing(R.id.email_input)
        // Title, hint and label views are only checked for presence and are not kept in the
        // binding.
        ViewBindings.findChildViewById(v, R.id.email_title) as AppCompatTextView? ?: missing(R.id.email_title)
        val emailCounter = ViewBindings.findChildViewById(v, R.id.email_counter) as AppCompatTextView? ?: missing(R.id.email_counter)
        ViewBindings.findChildViewById(v, R.id.email_hint) as AppCompatTextView? ?: missing(R.id.email_hint)
        val genderGroup = ViewBindings.findChildViewById(v, R.id.gender_group) as RadioGroup? ?: missing(R.id.gender_group)
        ViewBindings.findChildViewById(v, R.id.gender_title) as AppCompatTextView? ?: missing(R.id.gender_title)
        ViewBindings.findChildViewById(v, R.id.gender_subtitle) as AppCompatTextView? ?: missing(R.id.gender_subtitle)
        val nameInput = ViewBindings.findChildViewById(v, R.id.name_input) as AppCompatEditText? ?: missing(R.id.name_input)
        val nameLabel = ViewBindings.findChildViewById(v, R.id.name_label) as AppCompatTextView? ?: missing(R.id.name_label)
        ViewBindings.findChildViewById(v, R.id.name_title) as AppCompatTextView? ?: missing(R.id.name_title)
        val nameCounter = ViewBindings.findChildViewById(v, R.id.name_counter) as AppCompatTextView? ?: missing(R.id.name_counter)
        ViewBindings.findChildViewById(v, R.id.name_hint) as AppCompatTextView? ?: missing(R.id.name_hint)
        val cancelButton = ViewBindings.findChildViewById(v, R.id.cancel_button) as CustomButton? ?: missing(R.id.cancel_button)
        val maleRadio = ViewBindings.findChildViewById(v, R.id.male_radio) as AppCompatRadioButton? ?: missing(R.id.male_radio)
        ViewBindings.findChildViewById(v, R.id.male_label) as AppCompatTextView? ?: missing(R.id.male_label)
        val femaleRadio = ViewBindings.findChildViewById(v, R.id.female_radio) as AppCompatRadioButton? ?: missing(R.id.female_radio)
        ViewBindings.findChildViewById(v, R.id.female_label) as AppCompatTextView? ?: missing(R.id.female_label)

        // The cast requires the layout's root to be a NestedScrollView.
        binding = RadioFormBinding(
            v as NestedScrollView, submitButton, emailInput, emailCounter, genderGroup,
            nameInput, nameLabel, nameCounter, cancelButton, maleRadio, femaleRadio
        )
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not keep the destroyed view hierarchy reachable while it
        // stays on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only EDIT shows the cancel button; ADD or a missing operation hides it and uses the
        // other action label.
        when (operation) {
            OperationType.EDIT -> {
                binding?.actionButton?.setText(R.string.back)
                binding?.cancelButton?.visibility = View.VISIBLE
            }
            else -> {
                binding?.actionButton?.setText(R.string.fut_ooybrasileirao_challenges_modal_reviewpairs_backbutton)
                binding?.cancelButton?.visibility = View.GONE
            }
        }

        binding?.nameInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                with(viewModel) {
                    val sequence = s?.toString() ?: ""
                    val length = s?.toString()?.length ?: 0

                    // Checks run in order, so a short name reports MIN_CHAR even if it also has
                    // bad characters: "ab" is MIN_CHAR, "José" is VALID because é lies in U+0000
                    // to U+00FF, and "Łódź" is INVALID_CHAR because Ł is outside that range.
                    when {
                        length < 3 -> nameStatus.value = HeadToHeadFormViewModel.NameStatus.MIN_CHAR
                        !sequence.matches("[\\x00-\\xFF]+".toRegex()) -> nameStatus.value = HeadToHeadFormViewModel.NameStatus.INVALID_CHAR
                        else -> nameStatus.value = HeadToHeadFormViewModel.NameStatus.VALID
                    }

                    // The counter can go negative: with a limit of 30 and 32 characters typed,
                    // nameMessage becomes "-2".
                    val counter =
                        application.resources.getInteger(R.integer.head_to_head_form_title_limit) - sequence.length
                    nameMessage.value = "$counter"
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        binding?.emailInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                with(viewModel) {
                    val counter =
                        application.resources.getInteger(R.integer.head_to_head_form_description_limit) - (s?.toString()?.length
                            ?: 0)

                    // The remaining description count goes to the view model's nameLabel LiveData,
                    // which HeadToHeadFormSubtitleObserver renders; it is not the nameLabel view.
                    nameLabel.value = "$counter"
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        binding?.actionButton?.setOnClickListener {
            // nameStatus has no value until the name watcher first runs, so taps do nothing before
            // then; filling a saved title with setText fires the watcher and sets it.
            if (viewModel.nameStatus.value == HeadToHeadFormViewModel.NameStatus.VALID) {
                launch { observeTeamInfo() }
            }
        }

        binding?.cancelButton?.setOnClickListener {
            // In EDIT, cancel closes the form; otherwise it resets the radio group and name, and
            // clearing the name drives nameStatus to MIN_CHAR through the watcher.
            if (operation == OperationType.EDIT) {
                (activity as PairSelectionCallback).onDismiss()
            } else {
                binding?.genderGroup?.clearCheck()
                binding?.nameInput?.text?.clear()
            }
        }

        // MIN_CHAR and INVALID_CHAR both disable the action button and show their error in the
        // label; VALID enables it and hides the label.
        viewModel.nameStatus.observe(viewLifecycleOwner) {
            when (it) {
                HeadToHeadFormViewModel.NameStatus.MIN_CHAR -> {
                    binding?.actionButton?.isEnabled = false
                    binding?.actionButton?.contentDescription = getString(R.string.fut_ooybrasileirao_challenges_modal_reviewpairs_submitbtn_disabled)

                    binding?.nameLabel?.visibility = View.VISIBLE
                    binding?.nameLabel?.text = getString(R.string.head_to_head_error_min_chars)
                }
                HeadToHeadFormViewModel.NameStatus.INVALID_CHAR -> {
                    binding?.actionButton?.isEnabled = false
                    binding?.actionButton?.contentDescription = getString(R.string.fut_ooybrasileirao_challenges_modal_reviewpairs_submitbtn_disabled)

                    binding?.nameLabel?.visibility = View.VISIBLE
                    binding?.nameLabel?.text = getString(R.string.head_to_head_error_incorrect_chars)
                }
                HeadToHeadFormViewModel.NameStatus.VALID -> {
                    binding?.actionButton?.isEnabled = true
                    binding?.actionButton?.contentDescription = getString(R.string.fut_ooybrasileirao_challenges_modal_reviewpairs_submitbtn)

                    binding?.nameLabel?.visibility = View.GONE
                }
            }
        }

        viewModel.nameMessage.observe(viewLifecycleOwner, HeadToHeadFormTitleObserver(this))
        viewModel.nameLabel.observe(viewLifecycleOwner, HeadToHeadFormSubtitleObserver(this))

        launch {
            // The second argument is true only for ADD, so EDIT and a missing operation load the
            // same way.
            val headToHeadEntityById = viewModel.saveLoadDelegate.getById(challengeId, operation == OperationType.ADD)
            headToHeadEntityById.observe(viewLifecycleOwner) { entity ->
                if (entity != null) {
                    // An empty title leaves the name input and nameStatus untouched, so the action
                    // button stays inert until the user types.
                    if (entity.title.isNotEmpty()) {
                        binding?.nameInput?.setText(entity.title)
                    }

                    binding?.emailInput?.setText(entity.description.orEmpty())

                    // Rule 3 checks the male radio and 4 the female one; any other value leaves
                    // the group unchecked.
                    when (entity.rule) {
                        3 -> binding?.genderGroup?.check(R.id.male_radio)
                        4 -> binding?.genderGroup?.check(R.id.female_radio)
                    }

                    headToHeadEntity = entity
                }

                headToHeadEntityById.removeObservers(this@HeadToHeadFormFragment)
            }

            viewModel.getHeadToHeadFormEntity().observe(viewLifecycleOwner) {
                if (it != null) {
                    // Rounds left, counting the current one while the market is still open; the
                    // range runs from the current round to the last one.
                    val remainingRounds = when (it.source.status.ordinal) {
                        // For example, with minValue 30 and maxValue 38, ordinal 0 gives 9 rounds
                        // and ordinal 1 gives 8; other statuses give null and leave both buttons
                        // as they are.
                        0 -> it.maxValue - it.minValue + 1
                        1 -> it.maxValue - it.minValue
                        else -> null
                    }

                    if (remainingRounds != null) {
                        // The first option needs at least one remaining round and the second at
                        // least three, so with two rounds left only the first is enabled.
                        binding?.firstOptionButton?.isEnabled = (remainingRounds >= 1)
                        binding?.secondOptionButton?.isEnabled = (remainingRounds >= 3)
                    }
                }
            }
        }

        // A tap outside the inputs hides the keyboard.
        binding?.root?.setOnClickListener(DismissOrHideKeyboardListener(this, 0))
    }

    /**
     * Runs only after the entity has loaded; it takes the logged team from the repository once and
     * does nothing if that team or its data is null.
     */
    private suspend fun observeTeamInfo() {
        headToHeadEntity?.let { entity ->
            viewModel.teamRepository.getLoggedTeam().observeOnce {
                it.get()?.data?.let { team ->
                    team.id.let { teamId ->
                        entity.description = binding?.emailInput?.text.toString()
                        entity.title = binding?.nameInput?.text.toString()
                        // Reverses the loading mapping (female 4, male 3); with no option checked,
                        // rule is set to Int.MIN_VALUE.
                        entity.rule = when (binding?.genderGroup?.checkedRadioButtonId) {
                            R.id.female_radio -> 4
                            R.id.male_radio -> 3
                            else -> Int.MIN_VALUE
                        }
                        // The saved entity is owned by the currently logged team, whatever
                        // ownerTeamId it had when loaded.
                        entity.ownerTeamId = teamId

                        saveChanges(entity)
                    }
                }
            }
        }
    }

    /**
     * A coroutine runs viewModel.saveChanges and waits for it to return. Only then is the
     * activity notified. The activity must implement PairSelectionCallback, or the cast throws
     * ClassCastException.
     */
    private fun saveChanges(entity: HeadToHeadEntity) = launch {
        viewModel.saveChanges(entity)
        if (operation == OperationType.EDIT) {
            (activity as PairSelectionCallback).onDismiss()
        } else {
            (activity as PairSelectionCallback).onConfirm()
        }
    }

    companion object {
        /**
         * Used as the challenge id when the fragment has no arguments.
         */
        const val DEFAULT_ID = 0

        @JvmStatic
        fun newInstance(id: Int, operation: OperationType): HeadToHeadFormFragment =
            HeadToHeadFormFragment().apply {
                // The keys must match those read by the lazy challengeId and operation properties.
                arguments = Bundle().apply {
                    putInt("EXTRA_ID", id)
                    putSerializable("EXTRA_OPERATION", operation)
                }
            }
    }
}
