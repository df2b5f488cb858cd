/*
 * Implements Apollo's Operation contract once for the favourites operations, so each subclass
 * supplies only a name, a document, optional variables and readData. Parsing goes through
 * SimpleOperationResponseParser and body writing through OperationRequestBodyComposer, while the
 * response field mapper sends every data read back to readData. ArticleVariables and the
 * companion's helpers carry the url and kind arguments that the per-article operations share.
 */
package graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.newfavorites.type.FavoriteKind
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * What the favourites API's operations share: the document, its name and variables, reading the
 * answer's data with [readData] and writing the request body.
 */
abstract class FavoritesOperation<D : Operation.Data>(
    private val operationName: String,
    private val document: String,
    private val variables: Operation.Variables = Operation.EMPTY_VARIABLES
) : Operation<D, D, Operation.Variables> {

    /**
     * Called through the mapper that responseFieldMapper returns, for the data of each parsed
     * response; it builds the subclass's own Data.
     */
    abstract fun readData(reader: ResponseReader): D

    override fun queryDocument(): String = document

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<D> = ResponseFieldMapper { readData(it) }

    /**
     * The operation's data and wrapped data are the same type, so the data passes through
     * unchanged.
     */
    override fun wrapData(data: D?): D? = data

    override fun name(): OperationName = object : OperationName {
        override fun name(): String = operationName
    }

    /**
     * The id is the plain operation name rather than anything derived from the document.
     */
    override fun operationId(): String = operationName

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<D> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The ByteString and default-adapter overloads all end in the BufferedSource parse, with
     * either the given or the DEFAULT scalar adapters.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<D> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<D> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<D> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Defaults to no automatic persisted queries and to sending the full query document.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        composeRequestBody(false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /** The variables of the operations on one article: its address and kind. */
    class ArticleVariables(private val url: String, private val kind: FavoriteKind) : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> = mapOf("url" to url, "kind" to kind)

        // Must write the same two variables that valueMap lists; kind goes out as its rawValue
        // string.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("url", url)
            writer.writeString("kind", kind.rawValue)
        }
    }

    companion object {
        /**
         * A nullable string field whose response name equals its field name and which takes no
         * arguments.
         */
        internal fun string(name: String) = ResponseField.forString(name, name, null, true, null)

        /**
         * Arguments in Apollo's form, where each argument names a variable to read instead of
         * holding a literal, here url and kind.
         */
        internal val articleArguments = mapOf(
            "url" to mapOf("kind" to "Variable", "variableName" to "url"),
            "kind" to mapOf("kind" to "Variable", "variableName" to "kind")
        )
    }
}
