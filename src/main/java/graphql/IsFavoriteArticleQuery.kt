/*
 * Defines the IsFavoriteArticle query, which looks up the favourite for one url and kind and reads
 * only its id. Data holds a null favorite when the response carries none.
 */
package graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.newfavorites.type.FavoriteKind

/** The user's favourite for one article, if there is one. */
class IsFavoriteArticleQuery(url: String, kind: FavoriteKind) : FavoritesOperation<IsFavoriteArticleQuery.Data>(
    "IsFavoriteArticle",
    "query IsFavoriteArticle(\$url: String!, \$kind: FavoriteKind!) { favorite(url: \$url, kind: \$kind) { id } }",
    ArticleVariables(url, kind)
), Query<IsFavoriteArticleQuery.Data, IsFavoriteArticleQuery.Data, Operation.Variables> {

    override fun readData(reader: ResponseReader) =
        Data(reader.readObject(FAVORITE) { Favorite(it.readString(ID)) })

    class Data(val favorite: Favorite?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeObject(FAVORITE, favorite?.let { ResponseFieldMarshaller { it.writeString(ID, favorite.id) } })
        }
    }

    class Favorite(val id: String?)

    private companion object {
        /**
         * Passing articleArguments makes the field's arguments resolve from the url and kind
         * variables that ArticleVariables supplies.
         */
        val FAVORITE = ResponseField.forObject("favorite", "favorite", articleArguments, true, null)
        val ID = string("id")
    }
}
