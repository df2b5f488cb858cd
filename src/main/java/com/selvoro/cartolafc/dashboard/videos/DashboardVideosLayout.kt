/*
 * Inflates the dashboard videos layout into this ConstraintLayout and checks that its more-videos
 * button and video list both exist. If either is absent, construction fails with a
 * NullPointerException. A listener given to setOnClickListener goes to the button through a
 * wrapper and is also stored on the click handler.
 */
package com.selvoro.cartolafc.dashboard.videos

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import binding.DashboardVideosBinding
import br.com.ralratro.cartolafc.R
import click.ClickListenerWrapper
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton
import handler.VideoClickHandler
import listener.OnVideoClickListener

/**
 * attrs is non-nullable, so both generated constructors need an AttributeSet, as when the view is
 * inflated from XML.
 */
class DashboardVideosLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val clickHandler = VideoClickHandler()
    private val binding: DashboardVideosBinding

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.include_dashboard_videos_layout, this, false)

        addView(view)

        // Looks up the required child views and reports the first one that is missing
        binding = run {
            // missingId is set before each lookup, so the message names whichever view failed
            // first.
            var missingId = R.id.moreVideos
            val moreVideos = ViewBindings.findChildViewById<DefaultWhiteButton>(view, R.id.moreVideos)
            if (moreVideos != null) {
                missingId = R.id.videoList
                val videoList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.videoList)
                if (videoList != null) {
                    return@run DashboardVideosBinding(moreVideos, videoList)
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
    }

    /**
     * This takes an OnVideoClickListener, so it overloads View's own setOnClickListener rather
     * than replacing it.
     */
    fun setOnClickListener(listener: OnVideoClickListener) {
        binding.moreVideos.setOnClickListener(ClickListenerWrapper(listener, 1))
        clickHandler.listener = listener
    }
}
