/*
 * Fills the profile header from each emitted header model. A null model hides the header and
 * changes nothing else. A model with data updates the ranking block, the team and user details,
 * the valuation and the patrimony-reset label, and the click targets. Then it records a page view
 * for the team.
 */
package com.selvoro.cartolafc.profile

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.selvoro.cartolafc.extensions.loadImage
import com.selvoro.cartolafc.extensions.setRippleForeground
import app.route.Route
import team.viewmodel.HeaderViewModel
import team.viewmodel.PatrimonyResetViewModel

class ProfileContentObserver(private val activity: ProfileActivity) : Observer<Any?> {

    override fun onChanged(headerViewModel: Any?) {
        val header = headerViewModel as HeaderViewModel?
        activity.binding.leaguesPager.headerContent.visibility =
            if (header != null) View.VISIBLE else View.GONE

        // When header is null, only the visibility above changes, so the other views keep whatever
        // the last non-null model put in them.
        header?.run {
            ranking?.run {
                activity.binding.leaguesPager.rankingIconImage.run {
                    visibility = View.VISIBLE
                    setImageResource(iconResId)
                }

                activity.binding.leaguesPager.rankingBadgeImage.run {
                    visibility = View.VISIBLE
                    // Color.parseColor throws IllegalArgumentException on an unparseable string,
                    // and that would abort the rest of this update.
                    setColorFilter(Color.parseColor(color))
                }

                activity.binding.leaguesPager.rankingNameLabel.run {
                    text = name
                    contentDescription = nameAccessibility
                }

                activity.binding.leaguesPager.rankingCard.run {
                    visibility = View.VISIBLE
                    setCardBackgroundColor(Color.parseColor(color))
                }

                activity.binding.leaguesPager.previousRankingLabel.run {
                    text = previousRankingText
                    contentDescription = previousRankingTextAccessibility
                }

                activity.binding.leaguesPager.bestRankingLabel.run {
                    text = bestRankingText
                    contentDescription = bestRankingTextAccessibiility
                }
            } ?: run {
                // Without a ranking, the icon and badge stay INVISIBLE so they keep their space,
                // while the card is GONE. The ranking labels keep their previous text.
                activity.binding.leaguesPager.rankingIconImage.visibility = View.INVISIBLE
                activity.binding.leaguesPager.rankingBadgeImage.visibility = View.INVISIBLE
                activity.binding.leaguesPager.rankingCard.visibility = View.GONE
            }

            team.run {
                activity.binding.leaguesPager.shirtImage.loadImage(
                    shirtUrl,
                    shirtPlaceholderResId
                )
                activity.binding.leaguesPager.crestImage.loadImage(
                    crestUrl,
                    crestPlaceholderResId
                )
                activity.binding.leaguesPager.teamNameLabel.run {
                    text = name
                    // The pro drawable goes in the right slot. A value of 0 means no drawable, so
                    // the icon is removed for non-pro teams.
                    setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        if (isPro) proDrawable else 0,
                        0
                    )
                }

                activity.binding.leaguesPager.photoImage.loadImage(
                    photoUrl,
                    photoPlaceholderResId,
                    circleCrop = true
                )

                activity.binding.leaguesPager.knowMoreButton.setOnClickListener(
                    activity.knowMoreClickListener.value
                )

                activity.supportActionBar?.title = name

                activity.binding.leaguesPager.userNameLabel.text = userName
                activity.binding.leaguesPager.sinceLabel.text = since
                activity.binding.leaguesPager.patrimonyLabel.text = patrimonyText
                activity.binding.leaguesPager.lastScoreLabel.text = lastScoreText
                activity.binding.leaguesPager.totalScoreLabel.text = totalScoreText
                // A null valuation text hides the whole valuation container rather than showing an
                // empty label.
                teamValuationText?.let {
                    activity.binding.leaguesPager.valuationContainer.visibility = View.VISIBLE
                    activity.binding.leaguesPager.valuationLabel.run {
                        text = it
                        setTextColor(ContextCompat.getColor(activity, teamValuationColorResId))
                    }
                } ?: run {
                    activity.binding.leaguesPager.valuationContainer.visibility = View.GONE
                }

                patrimonyReset?.let { resetViewModel ->
                    activity.binding.leaguesPager.patrimonyResetLabel.run {
                        visibility = View.VISIBLE
                        text = resetViewModel.text
                        setTextColor(ContextCompat.getColor(activity, resetViewModel.colorResId))
                        isAllCaps = resetViewModel.textAllCaps
                        // compoundDrawables always has four slots, and the empty ones are null and
                        // skipped. SRC_IN tints each present icon with the label's color while
                        // keeping the icon's shape.
                        compoundDrawables.forEach {
                            it?.colorFilter =
                                PorterDuffColorFilter(
                                    ContextCompat.getColor(activity, resetViewModel.colorResId),
                                    PorterDuff.Mode.SRC_IN
                                )
                        }
                    }
                } ?: run {
                    activity.binding.leaguesPager.patrimonyResetLabel.visibility = View.GONE
                }

                activity.binding.leaguesPager.patrimonyResetArea.run {
                    // Only the Primary reset variant makes the area clickable with a ripple. Any
                    // other variant, or no reset at all, clears the listener and the ripple.
                    val enabled = patrimonyReset is PatrimonyResetViewModel.PatrimonyResetPrimary
                    setOnClickListener(
                        if (enabled) activity.patrimonyResetClickListener.value else null
                    )
                    setRippleForeground(enabled)
                }

                activity.binding.leaguesPager.editButton.run {
                    visibility = if (showEditButton) View.VISIBLE else View.GONE
                    // The listener is attached even when the button is GONE, so showing it later
                    // needs no extra wiring.
                    setOnClickListener(activity.editProfileClickListener.value)
                }

                activity.binding.leaguesPager.zenveVexLayout.cards.setOnClickListener(
                    activity.zenveVexClickListener.value
                )

                // A page view is tracked on every emission with team data. For example, teamId 42
                // gives the route "/#!/time/42".
                activity.profileAnalytics
                    .tracker.trackEvent(Route.Page("/#!/time/$teamId"))
            }
        }
    }
}
