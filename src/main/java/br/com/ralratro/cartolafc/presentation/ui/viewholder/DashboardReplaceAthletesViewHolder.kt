/*
 * Binds a dashboard card listing injured athletes: the round label, a pluralised description and a
 * horizontal list fed by one adapter that lasts as long as the holder. Each bind refills that
 * adapter and sets up the RecyclerView again. manageShadesVisibility shows or hides the left and
 * right edge shades from the fully visible item positions. It runs once at bind time and again on
 * every scroll. cleanUp detaches the adapter.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.extensions.bindView
import br.com.ralratro.cartolafc.model.entities.DashboardItemVO
import br.com.ralratro.cartolafc.presentation.ui.adapter.InjuredAthleteAdapter
import com.selvoro.cartolafc.coreview.view.button.CustomButton

class DashboardReplaceAthletesViewHolder(context: Context) : BaseViewHolder<DashboardItemVO>(context) {
    /**
     * A single adapter for the holder's lifetime; bind replaces its contents instead of creating a
     * new adapter per item.
     */
    private val injuredAthleteAdapter = InjuredAthleteAdapter()

    init {
        inflate(getContext(), R.layout.view_holder_dashboard_replace_athletes, this)
    }

    override fun bind(data: DashboardItemVO, position: Int) {
        textViewRound.text = context.getString(R.string.round_status, data.marketStatusVO.currentRound)

        // When athletesList is null, the description and the adapter contents stay as the previous
        // bind left them.
        data.athletesList?.let { injuredAthleteList ->
            textViewDescription.text = context.resources.getQuantityString(
                R.plurals.view_dashboard_replace_athletes_description,
                injuredAthleteList.size,
                injuredAthleteList.size
            )

            // Clearing first keeps a rebind from appending to the athletes of the previously bound
            // item.
            injuredAthleteAdapter.clear()
            injuredAthleteAdapter.addAll(injuredAthleteList)
        }

        recyclerView.apply {
            isNestedScrollingEnabled = false
            adapter = injuredAthleteAdapter
            val layoutMan = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Runs before the manager is attached, so no item is laid out yet and both find calls
            // return RecyclerView.NO_POSITION (-1). The left shade therefore starts visible, and
            // the right shade starts hidden only when the list is empty (-1 == 0 - 1).
            manageShadesVisibility(layoutMan)
            layoutManager = layoutMan

            // Recomputes the shades on every scroll so they follow the current edges of the list.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    manageShadesVisibility(layoutMan)
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
        }
    }

    override fun click(onClickListener: View.OnClickListener) {
        customButton.setOnClickListener(onClickListener)
    }

    /**
     * The left shade hides once item 0 is fully visible, and the right shade hides once the last
     * item is. For example, with 5 athletes and positions 2..4 fully visible, the left shade shows
     * and the right shade hides (4 == 5 - 1).
     */
    private fun manageShadesVisibility(layoutMan: RecyclerView.LayoutManager) {
        (layoutMan as LinearLayoutManager).apply {
            shadeLeft.visibility = if (findFirstCompletelyVisibleItemPosition() == 0) {
                View.GONE
            } else {
                View.VISIBLE
            }

            shadeRight.visibility = if (findLastCompletelyVisibleItemPosition() == injuredAthleteAdapter.list.size - 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    /**
     * Detaching the adapter releases the RecyclerView's link to the shared adapter.
     */
    override fun cleanUp() {
        recyclerView.adapter = null
    }

    private val textViewRound: AppCompatTextView by bindView(R.id.view_holder_dashboard_replace_athletes_round)

    private val textViewDescription: AppCompatTextView by bindView(R.id.view_holder_dashboard_replace_athletes_description)

    private val customButton: CustomButton by bindView(R.id.view_holder_dashboard_replace_athletes_button)

    private val recyclerView: RecyclerView by bindView(R.id.view_holder_dashboard_replace_athletes_recycler_view)

    private val shadeLeft: AppCompatImageView by bindView(R.id.shade_left)

    private val shadeRight: AppCompatImageView by bindView(R.id.shade_right)
}
