/*
 * Defines the RemoveFavoriteArticle mutation on one article's url and kind; its single boolean
 * result is read and written under the alias removed.
 */
package graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.newfavorites.type.FavoriteKind

/** Removes one article from the favourites; removed tells whether it was. */
class RemoveFavoriteArticleMutation(url: String, kind: FavoriteKind) : FavoritesOperation<RemoveFavoriteArticleMutation.Data>(
    "RemoveFavoriteArticle",
    "mutation RemoveFavoriteArticle(\$url: String!, \$kind: FavoriteKind!) { removed: removeFavorite(url: \$url, kind: \$kind) }",
    ArticleVariables(url, kind)
), Mutation<RemoveFavoriteArticleMutation.Data, RemoveFavoriteArticleMutation.Data, Operation.Variables> {

    override fun readData(reader: ResponseReader) = Data(reader.readBoolean(REMOVED))

    class Data(val removed: Boolean?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { it.writeBoolean(REMOVED, removed) }
    }

    private companion object {
        /**
         * The response name is the alias removed from the document, so the reader finds the value
         * there while the field itself stays removeFavorite.
         */
        val REMOVED = ResponseField.forBoolean("removed", "removeFavorite", articleArguments, true, null)
    }
}
