/*
 * Wraps an inflated GameOverResumeComposeView in a dashboard list holder. On each bind it copies
 * its three click callbacks and the item's game-over resume model onto that view.
 */
package br.com.ralratro.cartolafc.dashboard.gameover.viewholder

import android.content.Context
import android.view.LayoutInflater
import br.com.ralratro.cartolafc.model.entities.DashboardItemVO
import com.selvoro.cartolafc.dashboard.gameover.resume.GameOverResumeComposeView
import viewbinding.ImageLoader
import viewholder.BaseViewHolder

internal class GameOverResumeViewHolder(context: Context) : BaseViewHolder<DashboardItemVO>(context) {

    private val binding: ImageLoader

    var onZenveVexClick: () -> Unit = { }
    var onZenveVexClickFree: () -> Unit = { }
    var onResumeClick: () -> Unit = { }

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so the value
        // returned is the layout's own root. The null check guards the cast that follows.
        val view = LayoutInflater.from(context).inflate(2131558811, this, false)
        addView(view)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        binding = ImageLoader(view as GameOverResumeComposeView)
    }

    /**
     * The callbacks are copied by value here, so they must be assigned on the holder before bind
     * runs. Changing them later leaves the view holding the old lambdas until the next bind.
     */
    override fun bind(position: Int, element: DashboardItemVO) {
        with(binding.root) {
            onZenveVexClick = this@GameOverResumeViewHolder.onZenveVexClick
            onResumeClick = this@GameOverResumeViewHolder.onResumeClick
            onZenveVexFreeClick = this@GameOverResumeViewHolder.onZenveVexClickFree
            resumeState.value =
                element.gameOverResumeViewModel
        }
    }
}
