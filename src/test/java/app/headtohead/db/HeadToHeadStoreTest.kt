package app.headtohead.db

import androidx.lifecycle.LiveData
import com.selvoro.cartolafc.room.EntityDao
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class HeadToHeadStoreTest {

    // The app's database refuses the main thread, as on a device
    private fun offMain(block: () -> Unit) = thread { block() }.join()

    // Room computes getById on its query thread and posts the row to the main looper
    private fun <T> firstValue(data: LiveData<T>): T? {
        val values = mutableListOf<T?>()
        data.observeForever { values.add(it) }
        val deadline = System.currentTimeMillis() + 5000
        while (values.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        return values.first()
    }

    @Test
    fun storedHeadToHeadComesBackWhole_andIsGoneAfterDelete() {
        // The store the head-to-head screens get from the running program's Koin
        val store = KoinContextHandler.get().get<EntityDao<HeadToHeadDTO>>()
        val saved = HeadToHeadDTO(7, 2, "Clássico", 11, null, listOf(12, 13), null, listOf(21), "2024-05-01",
                mapOf(12 to "aceito", 21 to "pendente"))

        offMain { store.insert(saved) }
        assertEquals(saved, firstValue(store.getById(7)))

        offMain { store.delete(saved) }
        assertNull(firstValue(store.getById(7)))
    }
}
