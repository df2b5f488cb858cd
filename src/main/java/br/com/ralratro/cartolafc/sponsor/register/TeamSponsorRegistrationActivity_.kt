/*
 * Wires the sponsor registration screen on top of BaseSponsorRegistrationActivity by reading the
 * team and team status from intent extras, restoring saved fields, creating the presenter and
 * inflating the layout in onCreate. Each setContentView override tells the injector the views
 * changed, and the injector then calls onViewsReady. onViewsReady binds the views, sets up the
 * toolbar and registers the presenter and its request service on their event buses. It then either
 * loads data or, on recreation, replays the saved error or restores the content. Fields written in
 * onSaveInstanceState are read back under the same keys in onCreate.
 */
package br.com.ralratro.cartolafc.sponsor.register

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import org.androidannotations.api.view.OnViewChangedNotifier
import androidx.constraintlayout.widget.Group
import androidx.core.widget.ContentLoadingProgressBar
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.base.repository.service.RequestService
import com.airbnb.lottie.LottieAnimationView
import com.selvoro.cartolafc.coreview.view.button.CustomButton
import errors.RequestError
import presentation.TeamSponsorRegistrationPresenter
import viewinjection.ViewFinder
import viewinjection.ViewInjectionTarget
import widget.ErrorView

class TeamSponsorRegistrationActivity_ : BaseSponsorRegistrationActivity(),
    ViewFinder, ViewInjectionTarget {
    /**
     * Notifier owned by this activity; onCreate makes it the current notifier long enough to
     * register this activity, and every setContentView override fires it.
     */
    val injector: OnViewChangedNotifier = OnViewChangedNotifier()

    /**
     * Each field is only overwritten when its key is present, so a missing key or null extras
     * leaves the current value in place; called from onCreate and setIntent.
     */
    fun loadIntentExtras() {
        val e = intent.extras
        if (e != null) {
            if (e.containsKey("TEAM_EXTRA")) {
                this.team = e.getSerializable("TEAM_EXTRA") as TeamVO?
            }
            if (e.containsKey("TEAM_STATUS_EXTRA")) {
                this.teamStatus = e.getInt("TEAM_STATUS_EXTRA")
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Swap in this activity's notifier while the base class is created
        val component = OnViewChangedNotifier.replaceNotifier(injector)
        // Registers this activity on the notifier swapped in above, which is why onViewsReady runs
        // when this activity's content view is set.
        OnViewChangedNotifier.registerOnViewChangedListener(this)
        // The presenter exists before any view is bound; its view reference is only assigned in
        // onViewsReady.
        presenter = TeamSponsorRegistrationPresenter(this)
        // Extras are read before saved state, so on recreation the saved teamStatus replaces the
        // value from the intent.
        this.loadIntentExtras()
        val saved = savedInstanceState
        if (saved != null) {
            this.teamStatus = saved.getInt("teamStatus")

            this.errorType = saved.getInt("errorType")

            this.errorOrigin = saved.getInt("errorOrigin")

            this.currentArmDisabledPosition = saved.getInt("currentArmDisabledPosition")

            this.currentChestDisabledPosition = saved.getInt("currentChestDisabledPosition")

            this.enableButtonSignContracts = saved.getBoolean("enableButtonSignContracts")

        }
        // The base class is created while the injector is still current; the previous notifier is
        // put back right after.
        super.onCreate(savedInstanceState)
        OnViewChangedNotifier.replaceNotifier(component)
        // Inflating the layout goes through the override below, which notifies the injector and so
        // triggers onViewsReady.
        setContentView(R.layout.activity_team_sponsor_registration)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // These keys must match the reads in onCreate; team is not saved here and comes back from
        // the intent extras.
        outState.putInt("teamStatus", teamStatus)

        outState.putInt("errorType", this.errorType)

        outState.putInt("errorOrigin", this.errorOrigin)

        outState.putInt("currentArmDisabledPosition", this.currentArmDisabledPosition)
        outState.putInt("currentChestDisabledPosition", this.currentChestDisabledPosition)

        outState.putBoolean("enableButtonSignContracts", this.enableButtonSignContracts)

    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        injector.notifyViewChanged(this)
    }

    override fun setIntent(newIntent: Intent?) {
        super.setIntent(newIntent)
        // Re-reads extras so the team fields follow the new intent; already bound views are not
        // refreshed here.
        loadIntentExtras()
    }

    override fun onViewsReady(finder: ViewFinder) {
        this.sponsorChooserChest = finder.findView<CustomViewSponsorChooser>(R.id.activity_team_sponsor_registration_sponsor_chooser_chest)
        this.sponsorChooserArm = finder.findView<CustomViewSponsorChooser>(R.id.activity_team_sponsor_registration_sponsor_chooser_arm)
        this.toolbar = finder.findView<Toolbar>(R.id.activity_team_sponsor_registration_toolbar)
        this.progressIndicatorView = finder.findView<LottieAnimationView>(R.id.activity_team_sponsor_registration_progress_indicator_view)
        this.progressBar = finder.findView<ContentLoadingProgressBar>(R.id.activity_team_sponsor_registration_progress_bar)
        this.errorView = finder.findView<ErrorView>(R.id.activity_team_sponsor_registration_error_view)
        this.signContractsButton = finder.findView<CustomButton>(R.id.activity_team_sponsor_registration_button_sign_contracts)
        val view = finder.findView<AppCompatTextView>(R.id.activity_team_sponsor_registration_text_view_default_description)
        this.group = finder.findView<Group>(R.id.activity_team_sponsor_registration_group)
        // Safe call, so a layout without the button just gets no click handler.
        signContractsButton?.setOnClickListener(View.OnClickListener {
            signContracts()
        })
        presenter.view = this
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            o(true)
            q(R.string.back)
            w(R.string.activity_team_sponsor_registration_toolbar_title)
        }
        // The indicator is hidden for status 11192, 11193 or 11194 and shown for any other value;
        // the !! throws if the view was not found.
        progressIndicatorView!!.setVisibility(if ((this.teamStatus == 11192) || (this.teamStatus == 11193) || (this.teamStatus == 11194)) View.GONE else View.VISIBLE)
        // Registers the presenter and its request service for events
        val presenter = this.presenter
        presenter.busProvider.bus.register(presenter)
        val requestService: RequestService = presenter.requestService
        requestService.eventBusHolder.eventBus.register(requestService)
        // On first load the presenter fetches data; otherwise state restored in onCreate is
        // replayed, e.g. errorType 429 goes to handleTooManyRequests and errorType -1 shows the
        // content.
        if (!this.isDataLoaded) {
            this.presenter.loadData()
        }
        else {
            // -1 marks that no error was recorded.
            if (this.errorType != -1) {
                val errorType = this.errorType
                // 429 is the HTTP Too Many Requests status and gets its own handler, while every
                // other code is shown as a RequestError.
                if (errorType != 429) {
                    this.showError(RequestError(this.errorType, this.errorOrigin))
                } else {
                    this.handleTooManyRequests(this.errorType, this.errorOrigin)
                }
            }
            else {
                // Rebuilds the loaded screen without a new request, re-attaching chooser listeners
                // and restoring the saved enabled state of the sign button.
                this.hideProgress()
                this.showContent()
                this.bindSponsors()
                sponsorChooserChest!!.setListener(this)
                sponsorChooserArm!!.setListener(this)
                signContractsButton!!.setEnabled(this.enableButtonSignContracts)
            }
        }
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        injector.notifyViewChanged(this)
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        injector.notifyViewChanged(this)
    }

    /**
     * The view type is inferred from the caller's type argument and is not checked here.
     */
    override fun <T : View?> findView(id: Int): T {
        return findViewById(id)
    }


}
