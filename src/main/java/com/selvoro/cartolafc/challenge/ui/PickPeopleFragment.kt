/*
 * Lets the user pick, replace or remove the team held in one numbered slot of a challenge, as an
 * opponent or as a friend, depending on the person type and operation passed in its arguments.
 * newInstance packs the challenge id, person type, operation and slot position into the arguments,
 * and lazy properties read them back. The view model is built from the id and from whether the
 * operation is ADD. onCreateView inflates and binds the layout, onViewCreated sets texts and click
 * handlers and observes the slot's current team, and onActivityResult stores a searched team id
 * into the slot through the view model.
 */
package com.selvoro.cartolafc.challenge.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.github.kittinunf.result.Result
import com.selvoro.cartolafc.challenge.R
import com.selvoro.cartolafc.challenge.ui.entity.OperationType
import com.selvoro.cartolafc.challenge.ui.entity.PersonType
import com.selvoro.cartolafc.challenge.viewmodel.PickPeopleViewModel
import com.selvoro.cartolafc.coreview.BaseFragment
import com.selvoro.cartolafc.coreview.view.button.CustomButton
import compat.ContextColors
import app.ui.widget.GlideImageLoader
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.team.TeamInfoEntity
import app.viewbinding.ImageActionsBinding

class PickPeopleFragment : BaseFragment() {

    companion object Factory {
        @JvmStatic
        fun newInstance(id: Int, personType: PersonType, operation: OperationType, position: Int): PickPeopleFragment {
            return PickPeopleFragment().apply {
                arguments = Bundle().apply {
                    putInt("EXTRA_ID", id)
                    putSerializable("EXTRA_PERSON_TYPE", personType)
                    putSerializable("EXTRA_OPERATION", operation)
                    putInt("EXTRA_POSITION", position)
                }
            }
        }
    }

    /**
     * getInt already returns 0 for a missing key, and the elvis covers absent arguments, so a bare
     * fragment reads challenge 0 and position 0.
     */
    private val challengeId: Int by lazy { arguments?.getInt("EXTRA_ID") ?: 0 }
    /**
     * Unlike the Int properties, there is no fallback here: with no arguments or no entry, casting
     * null to the non-null type throws on first access.
     */
    private val operation: OperationType by lazy {
        arguments?.getSerializable("EXTRA_OPERATION") as OperationType
    }
    private val personType: PersonType by lazy {
        arguments?.getSerializable("EXTRA_PERSON_TYPE") as PersonType
    }
    private val position: Int by lazy { arguments?.getInt("EXTRA_POSITION") ?: 0 }

    /**
     * The view model is resolved lazily with two parameters in this order: the challenge id and
     * whether the fragment is adding rather than inviting or editing.
     */
    private val viewModel: PickPeopleViewModel by viewModel {
        parametersOf(challengeId, operation == OperationType.ADD)
    }

    var player: TeamInfoEntity? = null
    /**
     * Holds the first team id the observer sees for the slot, or -1 if an error came first. Later
     * emissions leave it unchanged, so it acts as the baseline for enabling the secondary button.
     */
    private var selectedId: Int? = null
    /**
     * Non-null only between onCreateView and onDestroyView, which is why every view access below
     * goes through a safe call.
     */
    private var binding: ImageActionsBinding? = null

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 131 with an OK result and an intent is handled. Every other result is
        // passed to the superclass alone.
        if (requestCode == 131 && resultCode == Activity.RESULT_OK && data != null) {
            launch {
                // Int.MIN_VALUE marks an intent without the extra, so no slot is written in that
                // case.
                val value = data.getIntExtra("PEOPLE_SELECTED", Int.MIN_VALUE)
                if (value != Int.MIN_VALUE) {
                    viewModel.setSelectedTeam(personType, position, value)
                }
            }
        }
    }

    override fun createViewModel(): PickPeopleViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val parentView = inflater.inflate(R.layout.fragment_pickpeople, container, false)
        // Each required child is looked up in turn; the last id tried is reported when one is missing
        var missingId = R.id.icon1
        val icon1 = ViewBindings.findChildViewById(parentView, R.id.icon1) as AppCompatImageView?
        if (icon1 != null) {
            missingId = R.id.icon2
            val icon2 = ViewBindings.findChildViewById(parentView, R.id.icon2) as AppCompatImageView?
            if (icon2 != null) {
                missingId = R.id.primaryButton
                val primaryButton = ViewBindings.findChildViewById(parentView, R.id.primaryButton) as CustomButton?
                if (primaryButton != null) {
                    missingId = R.id.secondaryButton
                    val secondaryButton = ViewBindings.findChildViewById(parentView, R.id.secondaryButton) as CustomButton?
                    if (secondaryButton != null) {
                        missingId = R.id.icon3
                        val icon3 = ViewBindings.findChildViewById(parentView, R.id.icon3) as AppCompatImageView?
                        if (icon3 != null) {
                            missingId = R.id.icon4
                            val icon4 = ViewBindings.findChildViewById(parentView, R.id.icon4) as AppCompatImageView?
                            if (icon4 != null) {
                                missingId = R.id.label1
                                val label1 = ViewBindings.findChildViewById(parentView, R.id.label1) as AppCompatTextView?
                                if (label1 != null) {
                                    missingId = R.id.label2
                                    val label2 = ViewBindings.findChildViewById(parentView, R.id.label2) as AppCompatTextView?
                                    if (label2 != null) {
                                        // The inflated root is cast to ConstraintLayout, so the
                                        // layout's top element must be one.
                                        val root = parentView as ConstraintLayout
                                        this.binding = ImageActionsBinding(
                                            root, icon1, icon2, primaryButton, secondaryButton,
                                            icon3, icon4, label1, label2
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup above returns null. missingId then holds the id of that
        // first missing view. For example, if label1 is absent, the message names label1 and
        // label2 is never looked up.
        throw NullPointerException("Missing required view with ID: " + parentView.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is gone makes later observer or click callbacks skip
        // their view updates instead of touching a destroyed view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The friend texts win whenever the type is FRIEND or the operation is INVITE. For
        // example, OPPONENT with INVITE shows the friend texts, while OPPONENT with ADD or EDIT
        // shows the opponent texts.
        if (personType != PersonType.FRIEND && operation != OperationType.INVITE) {
            if (personType == PersonType.OPPONENT) {
                binding?.label2?.apply {
                    setText(R.string.label_organizar_adicionar_adversario)
                    contentDescription = getText(R.string.label_organizar_adicionar_adversario)
                }
                binding?.label?.apply {
                    setText(R.string.label_escolha_adversario_time)
                    contentDescription = getText(R.string.label_escolha_adversario_time)
                }
            } else {
                // Any other person type combined with a non-INVITE operation fails here while the
                // view is being created.
                throw RuntimeException("Não sei como tratar esse modo")
            }
        } else {
            binding?.label2?.apply {
                setText(R.string.adicionar_amigo)
                contentDescription = getText(R.string.adicionar_amigo)
            }
            binding?.label?.apply {
                setText(R.string.escolha_amigo)
                contentDescription = getText(R.string.escolha_amigo)
            }
        }

        // Opens the people search with the teams that can't be picked; its answer comes back
        // to onActivityResult.
        binding?.image?.setOnClickListener(MultiActionClickListener(this, 0))

        // image3 is the remove control, shown only while the slot holds a team. Removal goes
        // straight to the view model for this slot.
        binding?.image3?.setOnClickListener {
            launch {
                removeSelectedTeam(personType)
            }
        }

        // UNKNOWN leaves the secondary button with the layout's own text and, like ADD and INVITE,
        // keeps the primary button in its layout visibility.
        when(operation) {
            OperationType.ADD -> {
                binding?.secondaryButton?.apply {
                    text = getString(R.string.add)
                    contentDescription = getString(R.string.add)
                }
            }
            OperationType.INVITE -> {
                binding?.secondaryButton?.apply {
                    text = getString(R.string.convite)
                    contentDescription = getString(R.string.convite)
                }
            }
            OperationType.EDIT -> {
                binding?.secondaryButton?.apply {
                    text = getString(R.string.remover)
                    contentDescription = getString(R.string.remover)
                }
                // Only EDIT shows the primary button. There it confirms the selection, while the
                // secondary button removes it.
                binding?.primaryButton?.visibility = View.VISIBLE
            }
            OperationType.UNKNOWN -> Unit
        }

        binding?.secondaryButton?.setOnClickListener {
            launch {
                when (operation) {
                    // Creating, the search's answer has stored the pick already (onActivityResult):
                    // the button goes on to the next step.
                    OperationType.ADD -> MultiClickListener(this@PickPeopleFragment, 0).onClick(it)
                    // Inviting writes the remembered selectedId into the slot. Nothing is written
                    // while selectedId is still null.
                    OperationType.INVITE -> updateSelectedTeam(personType)
                    OperationType.EDIT -> removeSelectedTeam(personType)
                    OperationType.UNKNOWN -> Unit
                }
            }
        }

        // The search's answer has stored the new team in the slot (onActivityResult): the host
        // confirms the replacement.
        binding?.primaryButton?.setOnClickListener(MultiClickListener(this, 0))

        launch {
            // Each emission of the slot's team redraws the slot: a failure or null shows the empty
            // state, and a success shows the team's pictures.
            viewModel.getCurrentTeam(personType, position).observe(viewLifecycleOwner, Observer {
                when (it) {
                    null -> showErrorState()
                    is Result.Failure -> showErrorState()
                    is Result.Success -> {
                        // Only the first successful id is kept. For example, if the slot first
                        // reports team 7, selectedId becomes 7 and the button is disabled. If a
                        // new pick then reports 9, selectedId stays 7 and the button becomes
                        // enabled.
                        selectedId = selectedId ?: it.value.id
                        binding?.image?.visibility = View.GONE
                        binding?.image3?.visibility = View.VISIBLE
                        // Without an attached context, the pictures are not loaded, but the
                        // visibility changes above still apply.
                        context?.let { context ->
                            binding?.image2?.apply {
                                visibility = View.VISIBLE
                                GlideImageLoader.loadImage(
                                    it.value.profilePicture,
                                    ContextColors.getDrawable(context, R.drawable.ic_default_usuario),
                                    this, false, false, true, true
                                )
                            }

                            binding?.image4?.apply {
                                GlideImageLoader.loadImage(
                                    it.value.shieldPicture,
                                    ContextColors.getDrawable(context, R.drawable.ic_default_escudo),
                                    this
                                )
                            }
                        }

                        // The secondary button is enabled only when the slot now holds a team
                        // other than the baseline in selectedId.
                        binding?.secondaryButton?.isEnabled = selectedId != it.value.id
                    }
                }
            })

            // player receives the logged team's data when the result carries a value, and becomes
            // null otherwise.
            viewModel.teamRepository.getLoggedTeam().observe(viewLifecycleOwner, Observer {
                player = it?.component1()?.data
            })
        }
    }

    private fun showErrorState() {
        // An error before any success fixes the baseline at -1, so any later successful team id
        // re-enables the secondary button.
        selectedId = selectedId ?: -1
        binding?.image?.visibility = View.VISIBLE
        binding?.image3?.visibility = View.GONE
        binding?.image2?.visibility = View.GONE
        binding?.image4?.apply {
            setImageResource(R.drawable.ic_default_escudo)
        }
        // With no team in the slot, the secondary button stays disabled until a successful
        // emission differs from the baseline.
        binding?.secondaryButton?.isEnabled = false
    }

    /**
     * Stores the picked team in the fragment's scope; the people click listener (Java) starts it.
     */
    fun launchUpdateSelectedTeam(personType: PersonType) = launch { updateSelectedTeam(personType) }

    /**
     * Writes selectedId, the baseline captured by the observer, back into this fragment's slot.
     */
    private suspend fun updateSelectedTeam(personType: PersonType) {
        selectedId?.let {
            viewModel.setSelectedTeam(personType, position, it)
        }
    }

    /**
     * Clears this fragment's slot for the given person type. The observer then receives the new
     * state and redraws.
     */
    private suspend fun removeSelectedTeam(personType: PersonType) {
        viewModel.removeSelectedTeam(personType, position)
    }
}
