/*
 * Shows one head-to-head challenge, loaded through the view model, and lets the user save it
 * locally. onViewCreated observes the challenge by id, fills the text fields and enables the save
 * button, then runs observeTeamData and updateScoreLabel for four avatar slots. observeTeamData
 * fetches a lineup on the IO dispatcher, maps it on Main and hands the result to
 * updateTeamProfile. The id and operation come from the arguments bundle that newInstance writes.
 * Each emission stores the entity in headToHeadInformation, which the save button needs before it
 * does anything.
 */
package com.selvoro.cartolafc.challenge.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.github.kittinunf.result.Result
import com.selvoro.cartolafc.auth.Auth.AuthHolder
import com.selvoro.cartolafc.challenge.ui.entity.OperationType
import com.selvoro.cartolafc.challenge.viewmodel.HeadToHeadViewModel
import com.selvoro.cartolafc.coreview.BaseFragment
import com.selvoro.cartolafc.coreview.BaseViewModel
import com.selvoro.cartolafc.coreview.view.CustomViewProfile
import com.selvoro.cartolafc.lineup.repository.LineUpRepository
import com.selvoro.core.DateUtils
import app.viewbinding.ScrollContentBinding
import app.mapper.AthleteMapper
import app.team.HeadToHeadEntity
import app.team.TeamInfoEntity
import java.io.IOException
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

@Deprecated("Instead use NewHeadToHeadDetailsFragment")
class HeadToHeadDetailsFragment : BaseFragment() {

    private val viewModel by viewModel<HeadToHeadViewModel>()
    /**
     * Null when there are no arguments, so the comparison with ADD is false and loading proceeds
     * as a non-add.
     */
    private val operation by lazy {
        arguments?.getSerializable("EXTRA_OPERATION") as OperationType?
    }
    /**
     * Falls back to -1, and updateScoreLabel only shows labels when this is above zero.
     */
    private val challengeId by lazy {
        arguments?.getInt("EXTRA_ID") ?: -1
    }

    // The auth provider keeps a weak reference to the hosting activity
    private val lineupRepository by lazy {
        // The activity is put into the shared gidc holder before the factory is built, so first
        // access must happen while attached, since requireActivity throws otherwise.
        val factory = LineUpRepository.Factory()
        val activity = requireActivity()
        val auth = AuthHolder.instance
        AuthHolder.gidc.activityReference = WeakReference(activity)
        factory.provider = auth
        factory.create()
    }

    /**
     * Reassigned on every non-null emission of the observed challenge.
     */
    private lateinit var headToHeadInformation: HeadToHeadEntity
    /**
     * Non-null only between onCreateView and onDestroyView, hence the safe calls everywhere.
     */
    private var binding: ScrollContentBinding? = null

    override fun createViewModel(): BaseViewModel = viewModel

    /**
     * With null info the slot is reset to the empty shield with no photo or title. Its description
     * is replaced only when a string resource, a profile and a context all exist, so the owner
     * slot, which passes null, keeps its old description. With info, shieldResource is cleared to
     * 0 and the remote shield, name and player name are copied in. bindViews then applies the
     * changes.
     */
    fun updateTeamProfile(
        info: TeamInfoEntity?,
        profile: CustomViewProfile?,
        integer: Int?
    ) {
        if (info == null) {
            if (integer != null && profile != null) {
                context?.let { profile.description = it.getString(integer) }
            }
            profile?.photo = null
            profile?.title = null
            profile?.shieldResource = R.drawable.empty_shield
        } else {
            profile?.photo = info.profilePicture
            profile?.shieldResource = 0
            profile?.shield = info.shieldPicture
            profile?.title = info.name
            profile?.description = info.playerName
        }
        profile?.bindViews()
    }

    /**
     * A negative id, which is the -1 used for a missing partner or opponent, skips the fetch and
     * resets the slot at once. For example, -1 with R.string.cl_partner shows the partner
     * placeholder text.
     */
    fun observeTeamData(teamId: Int, profile: CustomViewProfile?, stringResId: Int?) {
        if (teamId >= 0) {
            GlobalScope.launch(Dispatchers.IO + SupervisorJob()) {
                val lineup = lineupRepository.getLineUpForRound(teamId).data

                withContext(Dispatchers.Main) {
                    // Only an IOException thrown while mapping becomes a null info and therefore
                    // an empty slot.
                    val result: Result<TeamInfoEntity, IOException> = try {
                        Result.Success(AthleteMapper.toTeamData(lineup))
                    } catch (e: IOException) {
                        Result.Failure(e)
                    }
                    val info = when (result) {
                        is Result.Success -> result.value
                        is Result.Failure -> null
                    }
                    updateTeamProfile(info, profile, stringResId)
                }
            }
        } else {
            updateTeamProfile(null, profile, stringResId)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ScrollContentBinding.inflate(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.button?.setOnClickListener {
            // headToHeadInformation is set by the observer below; taps before it arrives are ignored.
            if (!::headToHeadInformation.isInitialized) return@setOnClickListener
            // Saves first, then casts the host to CreateHeadToHeadActivity, which throws if the
            // fragment is hosted anywhere else.
            launch {
                viewModel.saveLoadDelegate.saveChangesLocally(headToHeadInformation)
                (activity as CreateHeadToHeadActivity).handleDone()
            }
        }

        launch {
            // The boolean is true only for the ADD operation.
            viewModel.saveLoadDelegate.getById(
                challengeId, operation == OperationType.ADD
            ).observe(viewLifecycleOwner) {
                // A null emission leaves the previous bindings untouched.
                it ?: return@observe
                headToHeadInformation = it

                // Rule 3 maps to possessions and rule 4 to cartoletas; every other value falls
                // back to points.
                val rule = when (it.rule) {
                    3 -> getString(R.string.cl_rules_possessions)
                    4 -> getString(R.string.cl_rules_cartoletas)
                    else -> getString(R.string.cl_rules_points)
                }
                // Parsed with the first pattern and shown with the second. A null date yields
                // null, which listOfNotNull drops, leaving only the rule line.
                val finishedDate = it.createDate?.run {
                    val reformattedDate = DateUtils.reformatDate(this, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy")
                    getString(R.string.cl_formated_subscription_ends, reformattedDate)
                }
                val title = listOfNotNull(
                    finishedDate, getString(R.string.cl_detail_logic_description, rule)
                ).joinToString(separator = "\n")
                binding?.footer?.text = it.title
                binding?.subtitle?.text = it.description
                binding?.title?.text = title
                // Rule 3 or 4 with a title of at least three characters enables the button. Rule 1
                // with any title stays disabled.
                binding?.button?.isEnabled = (it.rule == 3 || it.rule == 4) && it.title.length >= 3

                // The slots are the owner in avatar2/value, the first partner in avatar/info, the
                // opponent leader in avatar4/value2 and the first opponent in avatar3/value5.
                val teamId = it.ownerTeamId
                val profile = binding?.profileHeader?.avatar2
                observeTeamData(teamId, profile, null)
                updateScoreLabel(this@HeadToHeadDetailsFragment, teamId, it.isTeamActive(teamId), binding?.profileHeader?.value)

                // An empty list gives -1 through getOrElse and a null list gives -1 through the
                // elvis, so both hide the slot's label.
                val friId =
                    it.partnersWithoutOwner?.getOrElse(0) { -1 } ?: -1 // TODO MULTIPLE USER
                val fri = binding?.profileHeader?.avatar
                observeTeamData(friId, fri, R.string.cl_partner)
                updateScoreLabel(this@HeadToHeadDetailsFragment, friId, it.isTeamActive(friId), binding?.profileHeader?.info)

                val team2Id = it.opponentLeaderId ?: -1 // TODO MULTIPLE USER
                val team2 = binding?.profileHeader?.avatar4
                observeTeamData(team2Id, team2, R.string.cl_partner)
                updateScoreLabel(this@HeadToHeadDetailsFragment, team2Id, it.isTeamActive(team2Id), binding?.profileHeader?.value2)

                val adversaryId =
                    it.opponentsWithoutLeader?.getOrElse(0) { -1 } ?: -1 // TODO MULTIPLE USER
                val adversary = binding?.profileHeader?.avatar3
                observeTeamData(adversaryId, adversary, R.string.cl_opponent_team)
                updateScoreLabel(this@HeadToHeadDetailsFragment, adversaryId, it.isTeamActive(adversaryId), binding?.profileHeader?.value5)
            }
        }
    }


    companion object {
        const val ZERO = 0

        @JvmStatic
        fun updateScoreLabel(
            fragment: HeadToHeadDetailsFragment,
            teamId: Int,
            active: Boolean,
            label: AppCompatTextView?
        ) {
            // ADD hides every label regardless of ids. Otherwise a label shows only when both the
            // challenge id and the team id are positive. For example, challenge 7 with team -1 is
            // hidden.
            if (fragment.operation == OperationType.ADD) {
                label?.visibility = View.GONE
            } else if (fragment.challengeId > 0 && teamId > 0) {
                label?.visibility = View.VISIBLE
                // The active flag picks both the string and the colour, so the two always match.
                if (active) {
                    label?.setText(R.string.cl_score_plus)
                    label?.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.cl_score_plus))
                } else {
                    label?.setText(R.string.cl_score_neutro)
                    label?.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.cl_score_neutro))
                }
            } else {
                label?.visibility = View.GONE
            }
        }

        @JvmStatic
        fun newInstance(id: Int, operation: OperationType): HeadToHeadDetailsFragment =
            HeadToHeadDetailsFragment().apply {
                // These keys must match those read by the operation and challengeId lazy
                // properties.
                arguments = Bundle().apply {
                    putInt("EXTRA_ID", id)
                    putSerializable("EXTRA_OPERATION", operation)
                }
            }
    }
}
