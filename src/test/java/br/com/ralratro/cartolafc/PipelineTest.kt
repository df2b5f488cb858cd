package br.com.ralratro.cartolafc

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.test.core.app.ApplicationProvider
import android.content.Context

@RunWith(RobolectricTestRunner::class)
class PipelineTest {
    @Test
    fun appName() {
        val c = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("Elravex FC", c.getString(R.string.app_name))
    }
}
