/*
 * Shows a competition invite card: callers set the public properties, then call build(), which
 * picks the title text and league image from competitionType, fills the HTML title and gives the
 * same click listener to the accept, decline and content-root views. For classic and knockout
 * leagues it shows the league image and downloads it from leagueImageUrl, passing a streamer or
 * cup drawable; for head-to-head it hides the image. A property set after build() shows up only
 * when build() runs again. cleanUp() cancels the image download through ImageLoader.
 */
package com.selvoro.cartolafc.coreview.view

import android.content.Context
import android.os.Build
import android.support.constraint.ConstraintLayout
import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.selvoro.cartolafc.common.ImageLoader
import com.selvoro.cartolafc.coreview.R
import com.selvoro.cartolafc.entities.CompetitionType

class CustomViewInvite : FrameLayout {

    /**
     * Lazy, so the drawable is resolved only the first time a classic league is built.
     */
    private val drawableStreamer by lazy {
        AppCompatResources.getDrawable(context, R.drawable.vector_streamer)
    }

    /**
     * Lazy, so the drawable is resolved only the first time a knockout league is built.
     */
    private val drawableCup by lazy {
        AppCompatResources.getDrawable(context, R.drawable.vector_cup)
    }

    var competitionName: String? = null
    /**
     * With this default, a build() call that leaves the type unset hides the league image.
     */
    var competitionType: CompetitionType = CompetitionType.HEAD_TO_HEAD
    var senderTeamName: String? = null
    var leagueImageUrl: String? = null
    /**
     * One listener serves both buttons and the content root, so a handler tells them apart by the
     * view passed to onClick.
     */
    var listener: OnClickListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    /**
     * Runs in every constructor after super, inflating the layout into this frame so the
     * findViewById lookups in build() can find its children.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.custom_view_invite, this, true)
    }

    fun build() {
        val competitionText: String
        // The else branch covers HEAD_TO_HEAD and any other CompetitionType value.
        when (competitionType) {
            CompetitionType.CLASSIC_LEAGUE -> {
                competitionText = context.getString(R.string.league_classic_title)
                findViewById<AppCompatImageView>(R.id.league_image).visibility = View.VISIBLE
                ImageLoader.downloadImage(
                    leagueImageUrl,
                    drawableStreamer,
                    findViewById<AppCompatImageView>(R.id.league_image)
                )
            }
            CompetitionType.KNOCKOUT_LEAGUE -> {
                competitionText = context.getString(R.string.league_knockout_title)
                findViewById<AppCompatImageView>(R.id.league_image).visibility = View.VISIBLE
                ImageLoader.downloadImage(
                    leagueImageUrl,
                    drawableCup,
                    findViewById<AppCompatImageView>(R.id.league_image)
                )
            }
            else -> {
                competitionText = context.getString(R.string.head_to_head_title)
                findViewById<AppCompatImageView>(R.id.league_image).visibility = View.GONE
            }
        }

        // Format arguments go in order: sender team, competition kind, competition name, with
        // blank names replaced by validText.
        findViewById<AppCompatTextView>(R.id.title).htmlText(
            context.getString(
                R.string.custom_view_invite_text_view_title,
                validText(senderTeamName), competitionText, validText(competitionName)
            )
        )

        // When listener is null nothing is set, so the views keep any listener a previous build()
        // gave them.
        listener?.let { onClickListener ->
            findViewById<CustomImageButton>(R.id.button_accept).setOnClickListener(onClickListener)
            findViewById<CustomImageButton>(R.id.button_decline).setOnClickListener(onClickListener)
            findViewById<ConstraintLayout>(R.id.custom_view_invite_content_root).setOnClickListener(
                onClickListener
            )
        }
    }

    /**
     * Sets the given HTML as text, using the Html.fromHtml variant suited to the system's API level
     */
    fun AppCompatTextView.htmlText(htmlText: String) {
        // From API 24 (N) the flagged overload is used, and older systems use the single-argument
        // one.
        text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(htmlText)
        }
    }

    /**
     * Verifies the value that will be placed into the text's view
     * @param text: the text to be verified
     */
    fun validText(text: String?): String {
        // Null becomes "" and counts as empty, so null and "" both return the empty_traces string,
        // while "Liga" is returned as is.
        if ((text ?: "").isEmpty()) {
            return context.getString(R.string.empty_traces)
        }

        // Text cannot be null here, because the null case returned above.
        return text!!
    }

    /**
     * Cancels the pending league image download
     */
    fun cleanUp() {
        // Cancels any pending download into the league image view.
        ImageLoader.cancelDownload(findViewById<AppCompatImageView>(R.id.league_image))
        ImageLoader.cancelDownload(findViewById<AppCompatImageView>(R.id.league_image))
    }
}
