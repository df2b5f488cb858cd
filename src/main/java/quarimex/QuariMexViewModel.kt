/*
 * Display data for one highlighted athlete card: athlete, club and score texts with image URLs,
 * plus drawable IDs for score colour, captain bonus and placeholders. The captain score and bonus
 * may be null, and the placeholders default to dashboard drawables.
 */
package quarimex

import androidx.annotation.DrawableRes
import com.selvoro.cartolafc.dashboard.R
import com.selvoro.cartolafc.dashboard.quarimex.view.HighlightType

data class QuariMexViewModel(
        val type: HighlightType,
        val athleteId: Int,
        val athleteName: String,
        val athletePhotoUrl: String,
        val positionAbbreviation: String,
        val clubName: String,
        val clubCrestUrl: String,
        val isCaptain: Boolean,
        val score: String,
        @DrawableRes val scoreColorResId: Int,
        val captainScore: String?,
        @DrawableRes val captainBonusResId: Int?,
        @DrawableRes val athletePhotoPlaceholderResId: Int = R.drawable.default_highlight_athlete_image,
        @DrawableRes val crestPlaceholderResId: Int = R.drawable.default_highlight_club_crest
)
