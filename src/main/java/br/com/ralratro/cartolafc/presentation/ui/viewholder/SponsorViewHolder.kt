/*
 * Shows one EditorialVO as a sponsor tile in a list. The constructor inflates the layout into this
 * RelativeLayout, and bind then sets up the inner CustomSponsorItem with the CHECK type and the
 * data before it sets an accessibility description that depends on the enabled and selected state.
 * Click listeners and cleanUp are passed straight on to that inner item, so the item holds all the
 * visual state.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.annotation.StringRes

import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.extensions.bindView
import br.com.ralratro.cartolafc.model.entities.EditorialVO
import br.com.ralratro.cartolafc.presentation.ui.views.CustomSponsorItem

class SponsorViewHolder @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), RecyclerViewWrapper.Binder<EditorialVO> {

    private val customSponsorItem: CustomSponsorItem by bindView(R.id.view_holder_sponsor_item)

    init {
        // attachToRoot is true, so the inflated children become children of this view; the
        // view_holder_sponsor_item child exists only after this runs.
        LayoutInflater.from(context).inflate(R.layout.view_holder_sponsor, this, true)
    }

    override fun bind(data: EditorialVO, position: Int) {
        // build reads the values set just before it, so it must come last in the chain.
        // hasSelectionMode is not set here, so it keeps the item's current value, which starts as
        // true.
        customSponsorItem
            .type(CustomSponsorItem.CHECK)
            .editorialVO(data)
            .build()

        customSponsorItem.contentDescription = recoverContentDescription(data)
    }

    override fun click(onClickListener: View.OnClickListener?) {
        customSponsorItem.setOnClickListener(onClickListener)
    }

    /**
     * A disabled item always gets the disabled text, even when it is selected. For example,
     * isEnable false and isSelected true gives the disabled string with only sponsorName. Only an
     * enabled and selected item also includes its description.
     */
    private fun recoverContentDescription(data: EditorialVO): String = when {
        data.isEnable -> when {
            data.isSelected -> getString(
                R.string.activity_team_sponsor_registration_content_description_sponsorship_selected,
                data.sponsorName,
                data.description
            )
            else -> getString(
                R.string.activity_team_sponsor_registration_content_description_sponsorship_enabled,
                data.sponsorName
            )
        }
        else -> getString(
            R.string.activity_team_sponsor_registration_content_description_sponsorship_disabled,
            data.sponsorName
        )
    }

    /**
     * Spreads the vararg into Resources.getString as format arguments, so each string resource
     * must take as many arguments as are passed here.
     */
    private fun getString(@StringRes resId: Int, vararg formatArgs: String): String =
            resources.getString(resId, *formatArgs)

    override fun cleanUp() {
        customSponsorItem.cleanUp()
    }
}
