package trophy.state

import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import trophy.customization.DefaultTrophyColorProvider
import trophy.customization.DefaultTrophyPatternProvider

/**
 * The trophy screen pages the patterns whose colorId is the selected color's id: each of the three
 * colors gets its own seven patterns, and each pattern's image is a drawable of the app.
 */
@RunWith(RobolectricTestRunner::class)
class TrophyPatternStoreTest {

    @Test
    fun eachColorPagesSevenPatternsWithTheirImages() {
        val colors = TrophyColorStore().apply { setColors(DefaultTrophyColorProvider.instance.get()) }.colors.value!!
        val patterns = TrophyPatternStore().apply { setPatterns(DefaultTrophyPatternProvider.instance.get()) }.patterns.value!!
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()

        assertEquals(listOf(1, 2, 3), colors.map { it.id })
        colors.forEach { color ->
            val paged = patterns.filter { it.colorId == color.id }
            assertEquals(7, paged.size)
            assertEquals(7, paged.map { it.image }.toSet().size)
            paged.forEach { assertNotNull(ContextCompat.getDrawable(context, it.image)) }
        }
    }
}
