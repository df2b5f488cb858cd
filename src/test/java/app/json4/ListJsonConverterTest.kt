/*
 * Round-trips lists through two list converters and checks that the elements come back equal and
 * with their types.
 */
package app.json4

import app.friends.Friend
import org.junit.Assert.assertEquals
import org.junit.Test

class ListJsonConverterTest {

    @Test
    fun cachedListsComeBackWithTheirElementTypes() {
        val friends = listOf(Friend(7, true, "p.png", "Time", "Jogador", "time", null, "c.png", "c.svg"))
        val json = ListJsonConverter.INSTANCE.toJson(friends)
        assertEquals(friends, ListJsonConverter.INSTANCE.fromJson(json))

        // This converter lives in another package and has the same simple name, so it is reached
        // by its full name.
        val rounds = app.cache.json2.ListJsonConverter.INSTANCE.fromJson("[1,2,38]") as List<*>
        assertEquals(listOf(1, 2, 38), rounds)
        assertEquals(Integer::class.java, rounds[2]!!.javaClass)
    }
}
