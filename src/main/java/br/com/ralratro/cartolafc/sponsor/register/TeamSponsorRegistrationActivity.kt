/*
 * Runs the team sponsor screen, where the user picks an arm sponsor, a chest sponsor or both,
 * depending on the TEAM_STATUS_EXTRA status, and then creates or updates the team or saves its
 * sponsors. The activity acts as the SponsorRegistrationView for
 * TeamSponsorRegistrationPresenterImpl: it forwards user actions to the presenter, and the
 * presenter's bus subscribers call back into its public fields and methods. The presenter must
 * have its view set and be registered in onCreate before any request, and it is unregistered in
 * onDestroy. Request failures come back through handleBaseError, which stores the failed action
 * and error code so that a restored instance can replay that state.
 */
package br.com.ralratro.cartolafc.sponsor.register

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.widget.ContentLoadingProgressBar
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.auth.RegisterValidator
import br.com.ralratro.cartolafc.base.activity.BaseActivity
import br.com.ralratro.cartolafc.error.CustomErrorView
import br.com.ralratro.cartolafc.model.entities.TeamVO
import com.airbnb.lottie.LottieAnimationView
import com.selvoro.cartolafc.coreview.view.button.CustomButton
import com.selvoro.cartolafc.home.HomeActivity
import app.league.events2.ApiMessage

class TeamSponsorRegistrationActivity : BaseActivity(), SponsorRegistrationView {
    /**
     * Created together with the activity; onCreate binds it to this view and registers it, and
     * onDestroy unregisters it.
     */
    val presenter = TeamSponsorRegistrationPresenterImpl()
    lateinit var toolbar: Toolbar
    lateinit var armChooser: CustomViewSponsorChooser
    lateinit var chestChooser: CustomViewSponsorChooser
    private lateinit var lottieView: LottieAnimationView
    lateinit var progressBar: ContentLoadingProgressBar
    lateinit var errorView: CustomErrorView
    private lateinit var submitButton: CustomButton
    lateinit var contentGroup: Group
    /**
     * -1 means no error is pending; onCreate's restore branch uses it to choose between showing
     * content, retrying after a 429, or replaying the stored error.
     */
    var errorCode: Int = -1
    /**
     * Int.MIN_VALUE means no item is currently disabled in that chooser; both fields are reset
     * when a new sponsor list arrives.
     */
    var previousArmPosition = Int.MIN_VALUE
    var previousChestPosition = Int.MIN_VALUE
    /**
     * Read from the intent in onCreate; the submit and retry paths use it with !!, so they expect
     * it to be present.
     */
    var team: TeamVO? = null

    // 11190: no team yet, 11191: team update, 11192: both sponsors, 11193: arm sponsor only, 11194: chest sponsor only
    var teamStatus = -1
    /**
     * 0 means nothing failed; otherwise it holds one of the action codes that handleBaseError
     * accepts, so the same request can be repeated later.
     */
    private var pendingAction = 0
    /**
     * Kept so the restore branch of onCreate can reapply the button state without recomputing the
     * selections.
     */
    private var submitEnabled = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_sponsor_registration)

        chestChooser = findViewById(R.id.chestChooser)
        armChooser = findViewById(R.id.armChooser)
        toolbar = findViewById(R.id.toolbarSponsor)
        lottieView = findViewById(R.id.lavBrand)
        progressBar = findViewById(R.id.progressBarTeamSponsor)
        errorView = findViewById(R.id.errorView)
        submitButton = findViewById(R.id.btnSubmit)
        val tvTitle = findViewById<AppCompatTextView>(R.id.tvTitle)
        contentGroup = findViewById(R.id.teamSponsorContentGroup)
        // A missing extra leaves team null and teamStatus at -1; with -1, submitRequest does
        // nothing and finishFlow never finishes the screen.
        team = intent.getSerializableExtra("TEAM_EXTRA") as TeamVO?
        teamStatus = intent.getIntExtra("TEAM_STATUS_EXTRA", -1)

        // The click goes through the companion's confirmSelection, which may run registration
        // validation before submitRequest.
        submitButton.setOnClickListener { confirmSelection(this@TeamSponsorRegistrationActivity) }

        presenter.view = this
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeActionContentDescription(R.string.sponsor_screen_toolbar_home)
            setTitle(R.string.sponsor_screen_title_sponsor)
        }

        (presenter.view as TeamSponsorRegistrationActivity).run {
            // The animation shows only for statuses other than the three sponsor-only ones, so it
            // appears for team creation, team update and an unknown status.
            with(lottieView) { visibility = if (teamStatus != 11192 && teamStatus != 11193 && teamStatus != 11194) View.VISIBLE else View.GONE }
        }

        // Registering first makes sure the bus subscribers are in place before requestSponsors can
        // lead to a response event.
        presenter.register()
        // A fresh start loads sponsors; a restored instance instead rebuilds the screen from
        // errorCode and pendingAction.
        if (!restored) {
            presenter.requestSponsors()
        } else {
            when (errorCode) {
                -1 -> {
                    hideLoading()
                    hideError()
                    contentGroup.visibility = View.VISIBLE
                    chestChooser.visibility = View.VISIBLE
                    armChooser.visibility = View.VISIBLE
                    chestChooser.listener = this
                    armChooser.listener = this
                    // Reapplies the stored enablement, because no selection change has recomputed
                    // it yet.
                    submitButton.setEnabled(submitEnabled)
                }
                // stadium full capacity
                429 -> {
                    trackStadiumFullCapacity()
                    // Only the four known actions are retried; with pendingAction at 0, nothing is
                    // requested.
                    if (pendingAction == 10120 ||
                            pendingAction == 10121 ||
                            pendingAction == 10122 ||
                            pendingAction == 10123) {
                        presenter.run {
                            when (pendingAction) {
                                10120 -> requestSponsors()
                                10121 -> createTeam(team!!)
                                10122 -> updateTeam(team!!)
                                10123 -> saveSponsors(team!!.sponsorArmId, team!!.sponsorChestId)
                            }
                        }
                    }
                }
                else -> {
                    // Any other code is sent back through handleBaseError as if the same failure
                    // had just happened, so the matching error view or dialog is shown again.
                    handleBaseError(ApiMessage(errorCode, pendingAction))
                }
            }
        }
    }

    /**
     * Only messages whose second value is 10120 to 10123 are handled; any other action code is
     * ignored, and no state changes. For example, ApiMessage(500, 10122) stores pendingAction
     * 10122 and errorCode 500, then shows a dialog that retries updateTeam.
     */
    override fun handleBaseError(message: ApiMessage) {
        val code = message.second
        // 10120: sponsors request, 10121: team creation, 10122: team update, 10123: sponsors saving
        if (code == 10120 || code == 10121 || code == 10122 || code == 10123) {
            pendingAction = code
            errorCode = message.first
            hideLoadingDialog()
            hideLoading()
            when (message.second) {
                10120 -> {
                    // The retry button sends its click to onClick, which calls requestSponsors
                    // again.
                    errorView.actionButton.setOnClickListener(this)
                    errorView.errorCode = errorCode
                    errorView.updateErrorState()
                    hideContent()
                    errorView.visibility = View.VISIBLE
                }
                10121 -> {
                    // A failed write shows a dialog instead of the inline error view, so the
                    // chosen sponsors stay on screen while the action retries the same call.
                    showErrorDialog {
                        presenter.createTeam(team!!)
                    }
                }
                10122 -> {
                    showErrorDialog {
                        presenter.updateTeam(team!!)
                    }
                }
                10123 -> {
                    showErrorDialog {
                        presenter.saveSponsors(team!!.sponsorArmId, team!!.sponsorChestId)
                    }
                }
            }
        }
    }

    fun finishFlow() {
        // A null team or an unlisted status leaves the screen open. Statuses 11190 and 11191 go to
        // HomeActivity, and the sponsor-only statuses return RESULT_OK to the caller.
        if (team != null) {
            when (teamStatus) {
                11190, 11191 -> {
                    startActivity(Intent(this, HomeActivity::class.java))
                    finish()
                }
                11192, 11193, 11194 -> {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unregister()
    }

    override fun hideError() {
        errorView.visibility = View.GONE
    }

    override fun hideLoadingDialog() {
        super.hideLoadingDialog()
    }

    override fun displayLoadingDialog() {
        super.displayLoadingDialog()
    }

    override fun hideContent() {
        contentGroup.visibility = View.GONE
        chestChooser.visibility = View.GONE
        armChooser.visibility = View.GONE
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Passing 0 for both animations closes the screen without a transition.
        overridePendingTransition(0, 0)
    }

    override fun hideLoading() {
        progressBar.visibility = View.GONE
    }

    override fun showLoading() {
        progressBar.visibility = View.VISIBLE
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both retry buttons reload the sponsor list, whatever error caused them to appear.
            R.id.btnTryAgain, R.id.btnTryAgainFullCapacity -> presenter.requestSponsors()
        }
    }

    /**
     * Keeps the user from choosing the same index in both choosers. The index selected in one list
     * is disabled in the other. For example, with chest at 2 and arm at 0, arm item 2 and chest
     * item 0 are disabled, and the next call enables those two items again before it applies the
     * new picks.
     */
    fun updateSponsorSelection() {
        if (isSelectionReady(previousArmPosition, armChooser)) {
            armChooser.sponsorList!![previousArmPosition].isEnable = true
        }
        if (isSelectionReady(previousChestPosition, chestChooser)) {
            chestChooser.sponsorList!![previousChestPosition].isEnable = true
        }

        // Both positions are read only after the previous disables are undone, so the order of
        // these steps matters.
        val armPosition = armChooser.itemSelectedPosition
        val chestPosition = chestChooser.itemSelectedPosition

        // previousArmPosition stores the chest's selected index, because that is the index
        // disabled in the arm list, and the same holds the other way round below.
        if (isSelectionReady(chestPosition, armChooser)) {
            previousArmPosition = chestPosition
            armChooser.sponsorList!![chestPosition].isEnable = false
        }
        if (isSelectionReady(armPosition, chestChooser)) {
            previousChestPosition = armPosition
            chestChooser.sponsorList!![armPosition].isEnable = false
        }

        // Status 11193 needs only an arm pick, 11194 needs only a chest pick, and every other
        // status needs both.
        submitEnabled = when (teamStatus) {
            11193 -> {
                armChooser.itemSelectedPosition != Int.MIN_VALUE
            }
            11194 -> {
                chestChooser.itemSelectedPosition != Int.MIN_VALUE
            }
            else -> {
                chestChooser.itemSelectedPosition != Int.MIN_VALUE && armChooser.itemSelectedPosition != Int.MIN_VALUE
            }
        }
        submitButton.setEnabled(submitEnabled)
        chestChooser.reloadAdapter()
        armChooser.reloadAdapter()
    }

    /**
     * Chooses the request from teamStatus; an unknown status sends nothing.
     */
    fun submitRequest() {
        when (teamStatus) {
            11190 -> presenter.createTeam(team!!)
            11191 -> presenter.updateTeam(team!!)
            11192, 11193, 11194 -> {
                presenter.saveSponsors(team!!.sponsorArmId, team!!.sponsorChestId)
            }
            else -> { }
        }
    }

    companion object {
        /**
         * Int.MIN_VALUE is the no-selection value, and a null list means no sponsors have loaded
         * yet.
         */
        fun isSelectionReady(position: Int, chooser: CustomViewSponsorChooser): Boolean {
            return position != Int.MIN_VALUE && chooser.sponsorList != null
        }

        /**
         * Copies the chosen sponsor ids into team and sets isSimplified to true for the
         * single-sponsor statuses and false otherwise. When the sponsor that counts has a
         * serviceId and isHasPrize, a loading dialog opens and RegisterValidator runs with a
         * SponsorRegistrationCallback; otherwise the request is sent at once.
         */
        fun confirmSelection(activity: TeamSponsorRegistrationActivity) {
            val armPosition = activity.armChooser.itemSelectedPosition
            val chestPosition = activity.chestChooser.itemSelectedPosition
            when (activity.teamStatus) {
                11193 -> {
                    activity.armChooser.sponsorList?.also {
                        val armSponsorSelected = it[armPosition]
                        activity.team!!.sponsorArmId = armSponsorSelected.id
                        activity.team!!.isSimplified = true
                        // In the single-sponsor flows, submitRequest runs only when no
                        // validation starts.
                        if (armSponsorSelected.serviceId != null && armSponsorSelected.isHasPrize) {
                            activity.displayLoadingDialog()
                            RegisterValidator.validateCompleteRegistration(activity, armSponsorSelected, SponsorRegistrationCallback(activity))
                        } else {
                            activity.submitRequest()
                        }
                    }
                }
                11194 -> {
                    activity.chestChooser.sponsorList?.also {
                        val chestSponsorSelected = it[chestPosition]
                        activity.team!!.sponsorChestId = chestSponsorSelected.id
                        activity.team!!.isSimplified = true
                        if (chestSponsorSelected.serviceId != null && chestSponsorSelected.isHasPrize) {
                            activity.displayLoadingDialog()
                            RegisterValidator.validateCompleteRegistration(activity, chestSponsorSelected, SponsorRegistrationCallback(activity))
                        } else {
                            activity.submitRequest()
                        }
                    }
                }
                else -> {
                    // In the two-sponsor flow, nothing happens unless both positions are set and
                    // both lists are loaded.
                    if (armPosition != Int.MIN_VALUE && chestPosition != Int.MIN_VALUE) {
                        if (activity.armChooser.sponsorList != null && activity.chestChooser.sponsorList != null) {
                            val armSponsorSelected = activity.armChooser.sponsorList!![armPosition]
                            val chestSponsorSelected = activity.chestChooser.sponsorList!![chestPosition]
                            activity.team!!.sponsorArmId = armSponsorSelected.id
                            activity.team!!.sponsorChestId = chestSponsorSelected.id
                            activity.team!!.isSimplified = false
                            // The arm sponsor decides validation when it has a serviceId;
                            // otherwise the chest sponsor is checked, even if it has none.
                            val sponsor = if (armSponsorSelected.serviceId != null) armSponsorSelected else chestSponsorSelected
                            if (sponsor.serviceId != null && sponsor.isHasPrize) {
                                activity.displayLoadingDialog()
                                RegisterValidator.validateCompleteRegistration(activity, sponsor, SponsorRegistrationCallback(activity))
                            } else {
                                activity.submitRequest()
                            }
                        }
                    }
                }
            }
        }
    }

}
