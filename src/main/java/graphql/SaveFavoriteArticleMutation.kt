/*
 * Defines the SaveFavoriteArticle mutation on one article's url and kind; its single boolean
 * result is read and written under the alias saved.
 */
package graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.newfavorites.type.FavoriteKind

/** Saves one article as a favourite; saved tells whether it was. */
class SaveFavoriteArticleMutation(url: String, kind: FavoriteKind) : FavoritesOperation<SaveFavoriteArticleMutation.Data>(
    "SaveFavoriteArticle",
    "mutation SaveFavoriteArticle(\$url: String!, \$kind: FavoriteKind!) { saved: saveFavorite(url: \$url, kind: \$kind) }",
    ArticleVariables(url, kind)
), Mutation<SaveFavoriteArticleMutation.Data, SaveFavoriteArticleMutation.Data, Operation.Variables> {

    override fun readData(reader: ResponseReader) = Data(reader.readBoolean(SAVED))

    class Data(val saved: Boolean?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { it.writeBoolean(SAVED, saved) }
    }

    private companion object {
        /**
         * The response name is the document's alias saved, so the value is looked up there while
         * the field name stays saveFavorite.
         */
        val SAVED = ResponseField.forBoolean("saved", "saveFavorite", articleArguments, true, null)
    }
}
