/*
 * Shows the team registration welcome screen. It reads a mode string and a serialized team from
 * the launching intent, then picks the creation or reactivation presenter. The texts and profile
 * view are filled from that presenter, and the scroll view moves to the bottom. Tapping the button
 * hands control to the presenter's navigator and closes this screen.
 */
package br.com.ralratro.cartolafc.team.registration.welcome.view

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.model.entities.TeamVO
import br.com.ralratro.cartolafc.team.registration.welcome.navigator.TeamRegistrationNavigatorImpl
import br.com.ralratro.cartolafc.team.registration.welcome.presenter.TeamCreationPresenter
import br.com.ralratro.cartolafc.team.registration.welcome.presenter.TeamReactivationPresenter
import br.com.ralratro.cartolafc.team.registration.welcome.presenter.TeamRegistrationPresenter

import com.selvoro.cartolafc.coreview.view.CustomViewProfile
import com.selvoro.cartolafc.coreview.view.button.DefaultGreenButton

class TeamRegistrationWelcome : AppCompatActivity() {

    companion object {
        /**
         * Callers pass KIND_CREATION or KIND_REACTIVATION under KIND_EXTRA_KEY, and the team under
         * TEAM_EXTRA_KEY.
         */
        const val KIND_EXTRA_KEY: String = "KIND_EXTRA"
        const val TEAM_EXTRA_KEY: String = "TEAM_EXTRA"
        const val KIND_CREATION: String = "KIND_CREATION"
        const val KIND_REACTIVATION: String = "KIND_REACTIVATION"
    }

    /**
     * Assigned in onCreate before setFields and the click listener read it.
     */
    private lateinit var presenter: TeamRegistrationPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_registration_welcome)

        val kind = intent.getStringExtra(KIND_EXTRA_KEY)
        // The cast throws if the extra is missing or is not a TeamVO, so the launching intent must
        // carry one.
        val team = intent.getSerializableExtra(TEAM_EXTRA_KEY) as TeamVO

        presenter = createPresenter(kind, team)

        setFields()

        findViewById<DefaultGreenButton>(R.id.button).setOnClickListener {
            presenter.onClickStart()
            // Finishing after navigation starts removes this screen from the back stack.
            finish()
        }

    }

    private fun setFields() {
        findViewById<TextView>(R.id.titleTextView).text = presenter.title

        findViewById<TextView>(R.id.description).text = presenter.description

        findViewById<CustomViewProfile>(R.id.customViewProfile).biggerMode = true

        findViewById<CustomViewProfile>(R.id.customViewProfile).apply {
            title = presenter.teamName
        }
        findViewById<CustomViewProfile>(R.id.customViewProfile).apply {
            description = presenter.playerName
        }
        findViewById<CustomViewProfile>(R.id.customViewProfile).apply {
            shield = presenter.crest
        }
        findViewById<CustomViewProfile>(R.id.customViewProfile).apply {
            photo = presenter.photo

        }
        // Called only after every profile property has been assigned, so it sees the final values.
        findViewById<CustomViewProfile>(R.id.customViewProfile).apply {
            bindViews()
        }

        findViewById<ScrollView>(R.id.scrollview).apply {
            // Posting defers the scroll until after layout, when the content height is known; in
            // onCreate the views are not yet measured.
            this.post {
                this.fullScroll(View.FOCUS_DOWN)
            }
        }


    }

    private fun createPresenter(kind: String?, team: TeamVO): TeamRegistrationPresenter {
        // A null or unrecognized kind falls back to the reactivation presenter, the same as
        // KIND_REACTIVATION. Each branch wraps this activity in a new navigator.
        return when (kind) {
            KIND_CREATION -> { TeamCreationPresenter(team, TeamRegistrationNavigatorImpl(this)) }
            KIND_REACTIVATION -> { TeamReactivationPresenter(team, TeamRegistrationNavigatorImpl(this)) }
            else -> { TeamReactivationPresenter(team, TeamRegistrationNavigatorImpl(this)) }
        }
    }
}
