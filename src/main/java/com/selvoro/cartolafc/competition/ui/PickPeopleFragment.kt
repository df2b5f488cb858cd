/*
 * Shows one team slot of a competition, either a friend or an opponent, and lets the user fill,
 * clear or replace it in add, edit or invite mode. The route parsed from the fragment path gives
 * the view model its parameters and picks the mode. onViewCreated first sets up labels and click
 * handlers, then observes the slot's current team and the logged team. Picking a team opens a
 * search activity; its result id is passed to the view model. oldId keeps the first state shown,
 * so the next button reacts only to a change and cancel can restore that first state.
 */
package com.selvoro.cartolafc.competition.ui

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.kittinunf.result.Result
import com.selvoro.cartolafc.common.ImageLoader
import com.selvoro.cartolafc.competition.CompetitionsRoute
import com.selvoro.cartolafc.competition.R
import com.selvoro.cartolafc.competition.ui.entity.OperationType
import com.selvoro.cartolafc.competition.ui.entity.PersonType
import com.selvoro.cartolafc.competition.viewmodel.PickPeopleViewModel
import com.selvoro.cartolafc.coreview.BaseFragment
import com.selvoro.cartolafc.coreview.view.CustomButton
import com.selvoro.core.lazyUIUnsafe
import com.selvoro.domain.TeamInfoEntity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PickPeopleFragment : BaseFragment() {

    /**
     * The view model receives the route id and a flag that is true only for ADD; reading
     * routeDetails here is what first parses the path.
     */
    override val baseViewModel: PickPeopleViewModel by viewModel {
        parametersOf(
            routeDetails.id,
            routeDetails.operation == OperationType.ADD
        )
    }

    /**
     * With no path, a default RouteDetails is used instead of parsing.
     */
    private val routeDetails by lazyUIUnsafe {
        path?.let {
            CompetitionsRoute.extractRouteDetails(it)
        } ?: CompetitionsRoute.RouteDetails()
    }

    /**
     * Stays null until the first result arrives, then holds the first team id shown, or -1 if the
     * slot started empty; later results never overwrite it.
     */
    private var oldId: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_pick_people, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run after the view exists, because setupMode uses requireView; it throws for
        // person types it does not handle.
        setupMode(routeDetails.personType, routeDetails.operation)

        launch {
            baseViewModel.getCurrentTeam(routeDetails.personType, routeDetails.position).observe(
                this@PickPeopleFragment,
                Observer { result ->
                    result?.let {
                        when (it) {
                            is Result.Success -> {
                                // Only the first id is kept: if 7 arrives first and 9 later, oldId
                                // stays 7.
                                oldId = oldId ?: it.value.id
                                showUserData(it.value)
                            }
                            is Result.Failure -> {
                                // A failure and a null result both show the empty slot.
                                showEmptyState()
                            }
                        }
                    } ?: showEmptyState()
                }
            )

            baseViewModel.getLoggedTeam().observe(
                this@PickPeopleFragment,
                Observer {
                    // component1 of a Result is its value on success and null on failure, so a
                    // failed lookup clears the logged team.
                    loggedTeamInfo = it?.component1()
                }
            )
        }
    }

    private var loggedTeamInfo: TeamInfoEntity? = null

    // Participant ids, with the logged team's id appended when it is known and not yet present
    private val participantIdsWithLoggedTeam: List<Int>?
        get() = baseViewModel.participants?.let { ids ->
            loggedTeamInfo?.let { loggedTeamInfo ->
                ids.takeIf { ids.contains(loggedTeamInfo.id) } ?: ids + loggedTeamInfo.id
            } ?: ids
        }

    private fun setupMode(personType: PersonType, operationType: OperationType) {
        // The friend texts win whenever the operation is INVITE, even when the person type is
        // OPPONENT.
        if (personType == PersonType.FRIEND || operationType == OperationType.INVITE) {
            requireView().findViewById<AppCompatTextView>(R.id.title).setText(R.string.invite_friend)
            requireView().findViewById<AppCompatTextView>(R.id.subtitle).setText(R.string.invite_friend_description)
        } else if (personType == PersonType.OPPONENT) {
            requireView().findViewById<AppCompatTextView>(R.id.title).setText(R.string.invite_opponent)
            requireView().findViewById<AppCompatTextView>(R.id.subtitle).setText(R.string.invite_opponent_description)
        } else {
            throw RuntimeException("Não sei como tratar esse modo")
        }

        requireView().findViewById<AppCompatImageView>(R.id.add_button).setOnClickListener {
            val intent = Intent(context, SearchPeopleActivity::class.java)
            // If the list is not an ArrayList, the cast yields null and the extra is put as null.
            intent.putExtra("PEOPLE_DISABLED", participantIdsWithLoggedTeam as? ArrayList<*>)
            // 131 is the request code of the people search
            startActivityForResult(intent, 131)
        }
        requireView().findViewById<AppCompatImageView>(R.id.remove_button).setOnClickListener {
            launch {
                baseViewModel.removeSelectedTeam(routeDetails.personType, routeDetails.position)
            }
        }

        when (operationType) {
            OperationType.ADD -> {
                requireView().findViewById<CustomButton>(R.id.next_button).apply {
                    text = getString(R.string.button_next_label)
                }
            }
            OperationType.EDIT -> {
                requireView().findViewById<CustomButton>(R.id.next_button).apply {
                    text = getString(R.string.save_changes)
                }
                requireView().findViewById<CustomButton>(R.id.cancel_button).apply {
                    visibility = View.VISIBLE
                }
            }
            OperationType.INVITE -> {
                requireView().findViewById<CustomButton>(R.id.next_button).apply {
                    text = getString(R.string.participate)
                }
            }
            // UNKNOWN keeps the layout's default button label and leaves cancel unchanged.
            OperationType.UNKNOWN -> Unit
        }

        requireView().findViewById<CustomButton>(R.id.next_button).setOnClickListener {
            baseViewModel.done()
        }

        requireView().findViewById<CustomButton>(R.id.cancel_button).setOnClickListener {
            launch {
                // Writes back the first state; when the slot started empty, this passes -1.
                oldId?.also { baseViewModel.setSelectedTeam(routeDetails.personType, routeDetails.position, it) }
            }
            activity?.finish()
        }
    }

    private fun showEmptyState() {
        // Using -1 instead of null makes showUserData compare a later team against the empty
        // start, so any real id enables next.
        oldId = oldId ?: -1
        requireView().findViewById<AppCompatImageView>(R.id.add_button).visibility = View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.remove_button).visibility = View.GONE
        requireView().findViewById<AppCompatImageView>(R.id.avatar).visibility = View.GONE
        requireView().findViewById<AppCompatImageView>(R.id.shield)
            .setImageResource(R.drawable.vector_shield_people_placeholder)
        // An empty slot can never be confirmed.
        requireView().findViewById<CustomButton>(R.id.next_button).isEnabled = false
    }

    private fun showUserData(teamInfoEntity: TeamInfoEntity) {
        requireView().findViewById<AppCompatImageView>(R.id.add_button).visibility = View.GONE
        requireView().findViewById<AppCompatImageView>(R.id.remove_button).visibility = View.VISIBLE
        // Images are loaded only while a context is available; the button state below is set
        // either way.
        context?.also { context ->
            requireView().findViewById<AppCompatImageView>(R.id.avatar).visibility = View.VISIBLE
            ImageLoader.downloadImage(
                teamInfoEntity.profilePicture,
                ContextCompat.getDrawable(context, R.drawable.placeholder_picture),
                ImageLoader.circleTransform(),
                requireView().findViewById<AppCompatImageView>(R.id.avatar)
            )
            ImageLoader.downloadImage(
                teamInfoEntity.shieldPicture,
                ContextCompat.getDrawable(context, R.drawable.vector_shield_people_placeholder),
                requireView().findViewById<AppCompatImageView>(R.id.shield)
            )
        }

        // Next is enabled only when the shown team differs from the first state. With oldId 7,
        // showing 7 disables it and showing 9 enables it. With oldId -1, showing 4 enables it. The
        // first result sets oldId before this call, so it starts disabled.
        requireView().findViewById<CustomButton>(R.id.next_button)
            .isEnabled = (oldId == null || oldId != teamInfoEntity.id)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful search result, with request code 131 and data present, is handled.
        if (requestCode == 131 && resultCode == Activity.RESULT_OK && data != null) {
            launch {
                // MIN_VALUE marks a missing extra, so no team is set in that case.
                data.getIntExtra("PEOPLE_SELECTED", Integer.MIN_VALUE).also {
                    if (it != Integer.MIN_VALUE) {
                        baseViewModel.setSelectedTeam(routeDetails.personType, routeDetails.position, it)
                    }
                }
            }
        }
    }
}
