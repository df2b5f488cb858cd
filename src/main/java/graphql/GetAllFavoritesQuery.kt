/*
 * Defines the GetAllFavorites query, which reads favorites.items into Data, Favorites and Item
 * objects and can write them back through Data's marshaller. It takes no variables, so the base
 * class's empty default applies. Every response field is nullable, and createdAt and updatedAt are
 * read as the DATETIME custom scalar.
 */
package graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.newfavorites.type.CustomType

/** The signed-in user's favourites. */
class GetAllFavoritesQuery : FavoritesOperation<GetAllFavoritesQuery.Data>(
    "GetAllFavorites",
    "query GetAllFavorites { favorites { items { id uuid source url newsUrl createdAt updatedAt } } }"
), Query<GetAllFavoritesQuery.Data, GetAllFavoritesQuery.Data, Operation.Variables> {

    /**
     * Null entries inside the list are dropped by filterNotNull, while a missing list stays null
     * in Favorites.
     */
    override fun readData(reader: ResponseReader) = Data(reader.readObject(FAVORITES) { favorites ->
        Favorites(favorites.readList(ITEMS) { item ->
            item.readObject { Item(
                it.readString(ID), it.readString(UUID), it.readString(SOURCE), it.readString(URL),
                it.readString(NEWS_URL), it.readCustomType(CREATED_AT), it.readCustomType(UPDATED_AT)
            ) }
        }?.filterNotNull())
    })

    class Data(val favorites: Favorites?) : Operation.Data {
        // Writes the same field tree that readData reads, field for field, so data written here
        // reads back into the same shape; a null favorites writes a null object.
        override fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeObject(FAVORITES, favorites?.let { ResponseFieldMarshaller { it.writeList(ITEMS, favorites.items) { items, list ->
                items?.forEach { item -> list.writeObject(ResponseFieldMarshaller { w ->
                    w.writeString(ID, item.id); w.writeString(UUID, item.uuid); w.writeString(SOURCE, item.source)
                    w.writeString(URL, item.url); w.writeString(NEWS_URL, item.newsUrl)
                    w.writeCustom(CREATED_AT, item.createdAt); w.writeCustom(UPDATED_AT, item.updatedAt)
                }) }
            } } })
        }
    }

    class Favorites(val items: List<Item>?)

    /**
     * createdAt and updatedAt are Any? because custom-scalar values come from whatever adapter
     * handles DATETIME.
     */
    class Item(
        val id: String?,
        val uuid: String?,
        val source: String?,
        val url: String?,
        val newsUrl: String?,
        val createdAt: Any?,
        val updatedAt: Any?
    )

    private companion object {
        val FAVORITES = ResponseField.forObject("favorites", "favorites", null, true, null)
        val ITEMS = ResponseField.forList("items", "items", null, true, null)
        val ID = string("id")
        val UUID = string("uuid")
        val SOURCE = string("source")
        val URL = string("url")
        val NEWS_URL = string("newsUrl")
        /**
         * The CustomType.DATETIME tag is what lets the reader and the writer look up the matching
         * scalar adapter.
         */
        val CREATED_AT = ResponseField.forCustomType("createdAt", "createdAt", null, true, CustomType.DATETIME, null)
        val UPDATED_AT = ResponseField.forCustomType("updatedAt", "updatedAt", null, true, CustomType.DATETIME, null)
    }
}
