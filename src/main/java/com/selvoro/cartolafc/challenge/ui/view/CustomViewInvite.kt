/*
 * Custom FrameLayout that displays an invitation to a competition, with accept and decline
 * buttons. The init block inflates the layout once, looks up every child by hand and keeps them in
 * a binding object. Callers then set the public properties and call render(), which copies them
 * into the views. Property changes show nothing until render runs again. render varies the league
 * image, the description and the phrase placed in the title by competitionType, and cleanUp
 * cancels a pending league image load.
 */
package com.selvoro.cartolafc.challenge.ui.view

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.widget.GlideImageLoader

import br.com.ralratro.cartolafc.R

import com.selvoro.cartolafc.coreview.view.CustomImageButton
import com.selvoro.cartolafc.entities.CompetitionType

import databinding.CustomViewInviteBinding

import db.IncludeWithoutCaptainBinding

import drawable.ContextDrawableHelper

import com.selvoro.cartolafc.common.ImageLoader

class CustomViewInvite @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Nullable text properties fall back to the empty_traces string through orPlaceholder when
     * they are null or empty.
     */
    var competitionName: String? = null
    var competitionType: CompetitionType = CompetitionType.HEAD_TO_HEAD
    var senderTeamName: String? = null
    var leagueImageUrl: String? = null
    var privacy: String? = null
    /**
     * Attached only inside render. If it is null at that point, the views keep whatever click
     * listeners they already had.
     */
    var listener: OnClickListener? = null
    var withoutCaptain: Boolean = false
    private val binding: CustomViewInviteBinding
    /**
     * Lazy, so the drawable is fetched only when a league branch first passes it to ImageLoader.
     */
    private val drawableCup = lazy {
        ContextDrawableHelper.getDrawable(context, R.drawable.vector_cup)
    }
    private val drawableStreamer = lazy {
        ContextDrawableHelper.getDrawable(context, R.drawable.vector_streamer)
    }

    init {

        val layoutInflater = LayoutInflater.from(context)
        // Inflating with attachToRoot false and then calling addView makes the layout root the
        // single child of this FrameLayout.
        val view = layoutInflater.inflate(R.layout.custom_view_invite, this, false)
        addView(view)

        // Every child of the inflated layout is required
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val buttonAccept = ViewBindings.findChildViewById(view, R.id.button_accept) as CustomImageButton?
            ?: missingView(R.id.button_accept)
        val buttonDecline = ViewBindings.findChildViewById(view, R.id.button_decline) as CustomImageButton?
            ?: missingView(R.id.button_decline)
        // The inflated root is cast directly, so a different root type in the layout throws
        // ClassCastException here.
        val root = view as ConstraintLayout
        val description = ViewBindings.findChildViewById(view, R.id.description) as AppCompatTextView?
            ?: missingView(R.id.description)
        val divider = ViewBindings.findChildViewById(view, R.id.divider) as View?
            ?: missingView(R.id.divider)
        val includeWithoutCaptainFlag = ViewBindings.findChildViewById(view, R.id.includeWithoutCaptainFlag) as View?
            ?: missingView(R.id.includeWithoutCaptainFlag)
        // The included flag view must be a LinearLayout. It is wrapped in its own binding, whose
        // root is toggled in render.
        val includeWithoutCaptain = IncludeWithoutCaptainBinding(includeWithoutCaptainFlag as LinearLayout)
        val inviting = ViewBindings.findChildViewById(view, R.id.inviting) as AppCompatTextView?
            ?: missingView(R.id.inviting)
        val leagueImage = ViewBindings.findChildViewById(view, R.id.league_image) as AppCompatImageView?
            ?: missingView(R.id.league_image)
        val title = ViewBindings.findChildViewById(view, R.id.title) as AppCompatTextView?
            ?: missingView(R.id.title)
        binding = CustomViewInviteBinding(
            buttonAccept,
            buttonDecline,
            root,
            description,
            divider,
            includeWithoutCaptain,
            inviting,
            leagueImage,
            title
        )
    }

    fun render() {
        // Exhaustive over the three competition types. Each branch sets the image and description
        // views and yields the phrase inserted into the title.
        val typeDescription: String = when (competitionType) {
            CompetitionType.HEAD_TO_HEAD -> {
                binding.leagueImage.visibility = View.GONE
                // The text is cleared as well as hidden, so a reused view keeps no privacy text
                // from an earlier league render.
                binding.description.text = ""
                binding.description.visibility = View.GONE
                "o desafio"
            }
            CompetitionType.CLASSIC_LEAGUE -> {
                binding.leagueImage.visibility = View.VISIBLE
                // Classic leagues pass the streamer drawable and knockout leagues the cup
                // drawable, together with the same leagueImageUrl.
                ImageLoader.downloadImage(leagueImageUrl, drawableStreamer.value, binding.leagueImage)
                showPrivacy()
                "a liga clássica"
            }
            CompetitionType.KNOCKOUT_LEAGUE -> {
                binding.leagueImage.visibility = View.VISIBLE
                ImageLoader.downloadImage(leagueImageUrl, drawableCup.value, binding.leagueImage)
                showPrivacy()
                "a liga mata-mata"
            }
        }

        val title =
            context.getString(
                R.string.custom_view_invite_text_view_title,
                senderTeamName.orPlaceholder(),
                typeDescription
            )

        // On API 24 and above, FROM_HTML_MODE_LEGACY is used; older versions use the
        // single-argument overload. In both cases, HTML markup in the formatted title is
        // interpreted.
        binding.inviting.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(
                title
            )

        binding.title.text = competitionName.orPlaceholder()

        binding.includeWithoutCaptain.run {
            // Recomputed on every render, so toggling withoutCaptain and rendering again shows or
            // hides the flag.
            root.visibility = if (withoutCaptain) View.VISIBLE else View.GONE
        }

        // The listener goes on both buttons and on the root view
        listener?.apply {
            binding.buttonAccept.setOnClickListener(this)
            binding.buttonDecline.setOnClickListener(this)
            binding.root.setOnClickListener(this)
        }
    }

    /**
     * Cancels the league image load still pending for a recycled row.
     */
    fun cleanUp() {
        GlideImageLoader.clearImage(binding.leagueImage)
    }

    private fun showPrivacy() {
        // For example, privacy "Pública" with withoutCaptain true gives "Pública |". A null
        // privacy gives the empty_traces string followed by " |".
        val description =
            privacy.orPlaceholder() + if (withoutCaptain) " |" else ""
        binding.description.text = description
        binding.description.visibility = View.VISIBLE
    }

    private fun String?.orPlaceholder(): String = when {
        // The qualified this is needed because a bare this inside the extension refers to the
        // String receiver.
        this.isNullOrEmpty() -> this@CustomViewInvite.context.getString(R.string.empty_traces)
        else -> this
    }
}
