/*
 * Shows a section header holding the number of league invites and passes taps on its content root
 * to the given listener.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.extensions.bindView
import br.com.ralratro.cartolafc.model.entities.LeagueVO

class MyLeaguesInviteSectionViewHolder(context: Context) : BaseViewHolder<LeagueVO>(context),
        RecyclerViewWrapper.Binder<LeagueVO> {

    private val textViewCount: AppCompatTextView by bindView(R.id.view_holder_my_leagues_invite_text_view_count)
    private val viewContentRoot: View by bindView(R.id.view_holder_my_leagues_invite_content_root)

    init {
        inflate(context, R.layout.view_holder_my_leagues_invite_section, this)
    }

    override fun bind(data: LeagueVO, position: Int) {
        // The count is turned into text as is, so zero is shown as 0 and not hidden.
        textViewCount.text = data.notificationCount.toString()
    }

    /**
     * A null listener removes any earlier one from the content root.
     */
    override fun click(onClickListener: View.OnClickListener?) {
        viewContentRoot.setOnClickListener(onClickListener)
    }

}
