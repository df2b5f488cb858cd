/*
 * Inflates the match row layout into itself, reads one integer styling attribute into type, and
 * looks up the child views it keeps in private fields. The public properties hold the match data
 * next to those views.
 */
package br.com.ralratro.cartolafc.match

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.model.entities.TransmissionVO
import resources.ContextDrawableHelper

class CustomMatchesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    var homeClubName: String? = null
    var visitorClubName: String? = null
    var championshipId: Int = 0
    var matchPosition: Int = 0
    var homeScore: Int? = null
    var visitorScore: Int? = null
    var date: String? = null
    var time: String? = null
    var stadium: String? = null
    var round: String? = null
    var transmission: TransmissionVO? = null
    var showTransmission: Boolean = true

    private val homeNameView: AppCompatTextView
    private val visitorNameView: AppCompatTextView
    private val homeScoreView: AppCompatTextView
    private val visitorScoreView: AppCompatTextView
    private val dateView: AppCompatTextView
    private val timeView: AppCompatTextView
    private val stadiumView: AppCompatTextView
    private val roundView: AppCompatTextView
    private val homeShieldView: AppCompatImageView
    private val visitorShieldView: AppCompatImageView
    private val homeResultsView: CustomMatchesResultView
    private val visitorResultsView: CustomMatchesResultView
    private val transmissionView: AppCompatTextView

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this placeholder
     * crest drawable is loaded before the init block runs, once per view instance.
     */
    private val placeholderShield = ContextDrawableHelper.getDrawable(context, R.drawable.placeholder_clube)

    /**
     * Stays 0 when the view is built with null attrs, because the styled attribute is then never
     * read. The 4444 fallback applies only when attrs exist but lack the attribute.
     */
    var type : Int = 0
    var matchStatusText: String? = null

    init {
        // Inflating with attachToRoot true adds the layout's children to this view. This must come
        // first so the findViewById lookups below can find those children.
        LayoutInflater.from(context).inflate(R.layout.div_custom_matches, this, true)
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.CustomMatchesView, 0, 0)
            // 4444 is the type used when the attribute is not set
            type = typedArray.getInt(R.styleable.CustomMatchesView_blockClubName, 4444)
            // TypedArray instances are pooled, so this one is returned right after its single
            // value is read.
            typedArray.recycle()
        }
        homeNameView = findViewById(R.id.textClubHomeName)
        visitorNameView = findViewById(R.id.textClubVisitorName)
        homeScoreView = findViewById(R.id.homeTeamScoreText)
        visitorScoreView = findViewById(R.id.authorTeamScoreText)
        dateView = findViewById(R.id.textDate)
        timeView = findViewById(R.id.textTime)
        stadiumView = findViewById(R.id.textStadiumName)
        roundView = findViewById(R.id.textRound)
        homeShieldView = findViewById(R.id.shieldClubHome)
        visitorShieldView = findViewById(R.id.shieldAuthorClub)
        homeResultsView = findViewById(R.id.customResultHome)
        visitorResultsView = findViewById(R.id.customResultAuthor)
        transmissionView = findViewById(R.id.textTransmission)
    }
}
