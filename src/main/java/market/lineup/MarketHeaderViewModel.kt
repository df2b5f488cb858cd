/*
 * Turns market status, price, money, score and valuation inputs into display models and pushes
 * them into five LiveData streams that views read through the getters. Each setter writes one or
 * more streams with setValue, and a stream keeps its last value until another call replaces or
 * clears it. The status, price and value streams are written by more than one setter:
 * setHeaderState can clear price, value and variation, and setHeaderProgress and setHeaderScore
 * share one stream, so the last call wins.
 */
package market.lineup

import androidx.lifecycle.MutableLiveData
import app.competitions.model.Status2
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.extensions.formatDecimal
import com.selvoro.cartolafc.extensions.format
import com.selvoro.cartolafc.market.header.controller.MarketHeaderView
import com.selvoro.cartolafc.market.status.repository.model.StatusEnum
import header.HeaderValuationViewModel
import java.util.Locale

class MarketHeaderViewModel : MarketHeaderView {

    /**
     * setValue delivers at once and must run on the main thread, so every setter here has that
     * precondition.
     */
    private val statusLiveData = MutableLiveData<StatusItem>()
    private val priceLiveData = MutableLiveData<LineupPriceSection>()
    private val valueLiveData = MutableLiveData<Cell3Section>()
    private val visibleLiveData = MutableLiveData<Boolean>()
    private val variationLiveData = MutableLiveData<HeaderValuationViewModel>()


    override fun setHeaderState(status: Status2) {
        when (status.status) {
            // OPEN and CLOSED only replace the status item; price, value and variation keep
            // whatever was set before.
            StatusEnum.OPEN -> {
                val closingDay = status.closingDay.format()
                val closingMonth = status.closingMonth.format()
                val closingHour = status.closingHour.format()
                val closingMinute = status.closingMinute.format()
                // The parts are joined as "day/month - hour:minute"; if format() gave "5", "9",
                // "18" and "30", the text would be "5/9 - 18:30".
                statusLiveData.setValue(StatusItem.OpenStatusItem("$closingDay/$closingMonth - $closingHour:$closingMinute"))
            }
            StatusEnum.CLOSED -> statusLiveData.setValue(StatusItem.ClosedStatusItem(R.string.market_status_closed, "Fechado", false, false))
            // GAME_OVER nulls all four content streams, including status; visibility is left as it
            // was.
            StatusEnum.GAME_OVER -> {
                priceLiveData.setValue(null)
                valueLiveData.setValue(null)
                variationLiveData.setValue(null)
                statusLiveData.setValue(null)
            }
            else -> {
                priceLiveData.setValue(null)
                valueLiveData.setValue(null)
                variationLiveData.setValue(null)
                statusLiveData.setValue(StatusItem.MaintenanceStatusItem(R.string.market_status_maintenance, "Manutenção", false, false))
            }
        }
    }

    override fun setHeaderPrice(price: Double?) {
        // A null price clears the subtitle instead of showing formatted text.
        priceLiveData.setValue(price?.let { LineupPriceSection(it.formatDecimal()) })
    }

    /**
     * Writes the same stream as setHeaderScore, always with the orange colour and showCurrency set
     * to true.
     */
    override fun setHeaderProgress(progress: Double) {
        valueLiveData.setValue(Cell3Section(
                R.string.market_lineup_remaining_money,
                progress.formatDecimal(),
                R.color.color_market_orange,
                true))
    }

    override fun setHeaderScore(score: Float?) {
        // A null score clears the stream; otherwise the label is the score label and showCurrency
        // is false.
        valueLiveData.setValue(score?.let {
            val value = score.toDouble()
            // Examples: 2.5 gives positive, 0.0 gives neutral, and -0.0 or NaN fails both tests
            // and gives negative.
            val colorResId = when {
                value > 0 -> R.color.color_score_positive
                // boxed comparison: -0.0 does not count as zero
                value.equals(0.0) -> R.color.color_score_neutral
                else -> R.color.color_score_negative
            }
            Cell3Section(R.string.market_header_score_label, value.formatDecimal(), colorResId, false)
        })
    }

    /**
     * Title maps to the value stream, subtitle to price, count to status and icon to variation.
     */
    override fun getHeaderTitle(): MutableLiveData<Cell3Section> = valueLiveData

    override fun getHeaderSubtitle(): MutableLiveData<LineupPriceSection> = priceLiveData

    override fun getHeaderCount(): MutableLiveData<StatusItem> = statusLiveData

    override fun getHeaderIcon(): MutableLiveData<HeaderValuationViewModel> = variationLiveData

    override fun getHeaderVisible(): MutableLiveData<Boolean> = visibleLiveData

    override fun setHeaderEnabled(enabled: Boolean) {
        // The only writer of the visibility stream.
        visibleLiveData.setValue(enabled)
    }

    override fun updateHeader(valuationStatus: Boolean?, value: Double?) {
        // Both a non-null value and a valuationStatus of exactly true are needed; a null or false
        // status clears the variation even when a value is given.
        val model: HeaderValuationViewModel? = if (value != null && valuationStatus == true) {
            // Locale.ENGLISH keeps the decimal point a dot, and %+ forces a sign; 1.5 gives
            // "+1.50", "Valorizando.", the up icon and the positive colour, while -0.25 gives
            // "-0.25" with the down icon and negative colour.
            val formattedValue = String.format(Locale.ENGLISH, "%+.2f", value)
            val valuationMessage = if (value < .0) "Desvalorizando." else "Valorizando."
            val iconResId = if (value < .0) R.drawable.ic_value_down else R.drawable.ic_value_up
            val colorResId = if (value < .0) R.color.color_score_negative else R.color.color_score_positive
            HeaderValuationViewModel(formattedValue, valuationMessage, iconResId, colorResId)
        } else null

        variationLiveData.setValue(model)
    }
}
