/*
 * Turns a tree of QJson nodes into values and callable functions. evaluate returns primitives and
 * arrays directly and sends every function call or reference to invokeCommand, which looks the
 * command up in a handler table built once per interpreter. Each handler is constructed with this
 * interpreter, so it can reach the shared predicates and queries and call back in for nested
 * parameters. Arguments may be inline values or integer indexes into the tables carried by
 * Lookups, and the companion resolvers turn those indexes into names, literals or matcher tables.
 */
package com.welredor.queryengine.interpreter

import com.welredor.android.rhinoengine.RhinoEngine
import com.welredor.queryengine.interpreter.QJson.FunctionCall
import com.welredor.queryengine.interpreter.QJson.FunctionRef
import com.welredor.queryengine.interpreter.QJson.QArray
import com.welredor.queryengine.interpreter.QJson.QPrimitive
import com.welredor.queryengine.ParamsEvaluator
import com.welredor.queryengine.queries.ArgumentValues
import com.welredor.queryengine.queries.Predicates
import com.welredor.queryengine.queries.Queries
import com.welredor.queryengine.queries.TransitionTable

/**
 * The suppression covers the generic casts in self() and createFunction, which type erasure keeps
 * the runtime from checking.
 */
@Suppress("UNCHECKED_CAST")
internal class Interpreter<P>(
    engine: RhinoEngine
) {
    /**
     * Properties initialise in declaration order, so these are set before the handler map below is
     * built and handed this interpreter.
     */
    val predicates = Predicates<P>(engine)
    val queries = Queries<P>(engine)

    data class SubexpressionsLookup(
        val unparsed: List<QJson>,
        val parsed: MutableMap<Int, Any?>
    )

    /**
     * Each resolver in the companion reads one of these lists by index, and an index out of range
     * throws IndexOutOfBoundsException. propertiesLookup yields a whole name list per index, and
     * ahoCorasickLookup yields the states of one matcher per index.
     */
    data class Lookups(
        val literalsLookup: List<String>,
        val eventsLookup: List<String>,
        val propertiesLookup: List<List<String>>,
        val ahoCorasickLookup: List<List<Map<String, Int>>>,
        val subexpressionsLookup: SubexpressionsLookup
    )

    /**
     * Both references name keys registered in commandToFunction, so evaluating either one
     * dispatches to its handler with no parameters.
     */
    object Commands {
        val itemCommand = FunctionRef("i_")
        val trueCommand = FunctionRef("t")
    }

    /**
     * Expects exactly three params: a FunctionRef whose command is applied to each subexpression,
     * a property-name spec, and a QArray of subexpressions. For example, given [ref "x", QLong 2,
     * [a, b]], handler "x" runs once with [a] and once with [b], and the names come from
     * propertiesLookup[2].
     */
    fun <R> createFunction(
        lookups: Lookups,
        params: List<QJson>,
        transform: (ArgumentValues, List<(Any) -> Boolean>) -> (ParamsEvaluator<Any>) -> R
    ): (ParamsEvaluator<Any>) -> R {
        require(params.size == 3)

        val subquery = params[0] as FunctionRef
        val subexpressions = (params[2] as QArray).value

        // Each subexpression is wrapped as a one-element parameter list, so the subquery handler
        // sees it as its only argument.
        val transformedSubexpressions = subexpressions.map { subexpression ->
            invokeCommand(
                lookups,
                subquery.command,
                listOf(subexpression)
            )
        }

        // The list cast is not checked element by element, so a handler result that is not a
        // function fails only when it is invoked.
        return transform(
            ArgumentValues(
                resolvePropertyNames(lookups, params[1])
            ),
            transformedSubexpressions as List<(Any) -> Boolean>
        )
    }

    /**
     * Each key's handler gets the key itself as its command; the handlers share this interpreter.
     */
    private val commandToFunction: Map<String, (Lookups, String, List<QJson>) -> Any?> = mapOf<String, (Lookups, String, List<QJson>) -> Any?>(
        "af_i" to CommandToFunction1(self()),
        "af_l" to CommandToFunction2(self()),
        "af_m" to InterpreterCommandToFunction3(self()),
        "af_n" to InterpreterCommandToFunction4(self()),
        "af_p" to InterpreterCommandToFunction5(self()),
        "af_s" to CommandToFunction6(self()),
        "af_u" to CommandToFunction7(self()),
        "af_x" to CommandToFunction8(self()),
        "as" to CommandToFunction9(self()),
        "os" to CommandToFunction10(self()),
        "acs_" to CommandToFunction11(self()),
        "pacs" to CommandToFunction12(self()),
        "cw" to CommandToFunction13(self()),
        "cb" to CommandToFunction14(self()),
        "ftn" to CommandToFunction15(self()),
        "ltn" to CommandToFunction16(self()),
        "sq" to CommandToFunction17(self()),
        "vq" to CommandToFunction18(self()),
        "mxw" to CommandToFunction19(self()),
        "ifp" to CommandToFunction20(self()),
        "itp" to CommandToFunction21(self()),
        "isp" to InterpreterCommandToFunction22(self()),
        "lm" to InterpreterCommandToFunction23(self()),
        "tw" to InterpreterCommandToFunction24(self()),
        "acq" to InterpreterCommandToFunction25(self()),
        "ocq" to InterpreterCommandToFunction26(self()),
        "scq" to InterpreterCommandToFunction27(self()),
        "sw" to InterpreterCommandToFunction28(self()),
        "e_" to InterpreterCommandToFunction29(self()),
        "fm" to InterpreterCommandToFunction30(self()),
        "n_" to InterpreterCommandToFunction31(self()),
        "g_" to InterpreterCommandToFunction32(self()),
        "ge_" to InterpreterCommandToFunction33(self()),
        "l_" to InterpreterCommandToFunction34(self()),
        "le_" to InterpreterCommandToFunction35(self()),
        "s" to InterpreterCommandToFunction36(self()),
        "s_" to InterpreterCommandToFunction37(self()),
        "pe" to InterpreterCommandToFunction38(self()),
        "pn" to InterpreterCommandToFunction39(self()),
        "pg" to InterpreterCommandToFunction40(self()),
        "pge" to InterpreterCommandToFunction41(self()),
        "pl" to InterpreterCommandToFunction42(self()),
        "ple" to InterpreterCommandToFunction43(self()),
        "ps" to InterpreterCommandToFunction44(self()),
        "pc" to InterpreterCommandToFunction45(self()),
        "pc_" to InterpreterCommandToFunction46(self()),
        "t" to InterpreterCommandToFunction47(self()),
        "i_" to InterpreterCommandToFunction48(self()),
        "g" to InterpreterCommandToFunction49(self()),
        "ge" to InterpreterCommandToFunction50(self()),
        "l" to InterpreterCommandToFunction51(self()),
        "le" to InterpreterCommandToFunction52(self()),
        "nt" to CommandToFunction53(self()),
        "e" to CommandToFunction54(self()),
        "n0" to CommandToFunction55(self()),
        "n" to CommandToFunction56(self()),
        "o" to CommandToFunction57(self()),
        "a" to CommandToFunction58(self()),
        "c" to CommandToFunction59(self()),
        "c_" to CommandToFunction60(self()),
        "cx" to CommandToFunction61(self()),
        "cl_" to CommandToFunction62(self()),
        "w" to CommandToFunction63(self()),
        "x" to CommandToFunction64(self()),
        "y" to CommandToFunction65(self()),
        "y_" to CommandToFunction66(self()),
        "z" to CommandToFunction67(self()),
        "z_" to CommandToFunction68(self()),
        "tb" to CommandToFunction69(self()),
        "te" to CommandToFunction70(self()),
        "te_" to CommandToFunction71(self()),
        "tg" to CommandToFunction72(self()),
        "tg_" to CommandToFunction73(self()),
        "tge" to CommandToFunction74(self()),
        "tge_" to CommandToFunction75(self()),
        "tl" to CommandToFunction76(self()),
        "tl_" to CommandToFunction77(self()),
        "tle" to CommandToFunction78(self()),
        "tle_" to CommandToFunction79(self()),
        "tn" to CommandToFunction80(self()),
        "tn_" to CommandToFunction81(self()),
        "ref" to CommandToFunction82(self()),
        "dscq" to CommandToFunction83(self())
    )

    /**
     * Under erasure this cast always succeeds; it only lets each handler be typed with its own
     * parameter.
     */
    private fun <T> self(): Interpreter<T> = this as Interpreter<T>

    companion object {

        // Defaults fill from the end: with 1 param, 3 required and defaults (a, b), takeLast(2)
        // appends a and b. With 2 params only b is added, and with 3 none are. If params exceed
        // paramsRequired, the count is negative and takeLast throws.
        fun fillArguments(params: List<QJson>, paramsRequired: Int, vararg defaults: QJson): List<QJson> {
            val output = mutableListOf<QJson>()
            output.addAll(params)
            val defaultsTaken = defaults.takeLast(paramsRequired - output.size)
            output.addAll(defaultsTaken)
            return output
        }

        // A QLong is treated as an index into eventsLookup. A QString is taken as the event name
        // itself.
        fun resolveEventName(lookups: Lookups, value: QJson) = when(value) {
            is QJson.QPrimitive.QLong -> lookups.eventsLookup[value.value.toInt()]
            is QJson.QPrimitive.QString -> value.value
            else -> throw IllegalArgumentException("Not a string or int: $value")
        }

        // Each state maps single-character keys to target states; "su" and "te" are
        // not transitions and fill the start and includes arrays instead.
        fun buildMatcher(lookups: Lookups, value: QJson): TransitionTable {
            if (value !is QJson.QPrimitive.QLong) {
                throw IllegalArgumentException("Must be a reference (index), was: $value")
            }

            // Each state map is turned into a key/target pair list once, so the character and
            // target arrays below read the same order and stay aligned by position.
            val ahoTable = lookups.ahoCorasickLookup[value.value.toInt()].map { it.toList() }

            // Only the first character of each key is kept. For the state {"a":1, "b":2, "su":0,
            // "te":1} the first two arrays get ['a','b'] and [1, 2].
            return TransitionTable(
                ahoTable.map {
                    it
                        .filter { it.first != "su" && it.first != "te" }
                        .map { it.first.first() to it.second }
                }.map { it.unzip() }.unzip().first.map {
                    it.toCharArray()
                }.toTypedArray(),
                ahoTable.map {
                    it
                        .filter { it.first != "su" && it.first != "te" }
                        .map { it.first.first() to it.second }
                }.map { it.unzip() }.unzip().second.map {
                    it.toIntArray()
                }.toTypedArray(),
                IntArray(ahoTable.size) { index -> ahoTable[index].firstOrNull { it.first == "su" }?.second ?: 0 },
                BooleanArray(ahoTable.size) { index -> ahoTable[index].any { it.first == "te" } }
            )
        }

        // Unlike the other resolvers, an explicit QNull is accepted here and yields null.
        fun resolveLiteral(lookups: Lookups, value: QJson) = when(value) {
            is QJson.QPrimitive.QLong -> lookups.literalsLookup[value.value.toInt()]
            is QJson.QPrimitive.QString -> value.value
            is QJson.QPrimitive.QNull -> null
            else -> throw IllegalArgumentException("Not a string or int: $value")
        }

        // A bare QString is not accepted; names must come from an index or an array.
        fun resolvePropertyNames(lookups: Lookups, names: QJson) = when (names) {
            is QJson.QPrimitive.QLong -> lookups.propertiesLookup[names.value.toInt()]
            is QJson.QArray -> when {
                // An empty array passes the all check and yields an empty name list.
                names.value.all { it is QJson.QPrimitive.QString } -> names.value.map { (it as QJson.QPrimitive.QString).value }
                else -> throw IllegalArgumentException("Not a string or list of strings: $names")
            }
            else -> throw IllegalArgumentException("Not a string or list of strings: $names")
        }
    }

    private fun invokeCommand(lookups: Lookups, command: String, params: List<QJson>): Any {
        // The same exception follows when a handler exists but returns null, so every handler
        // reached through here must return a non-null value.
        return commandToFunction[command]?.invoke(lookups, command, params) ?: throw IllegalArgumentException("Not implemented command \"$command\"")
    }


    fun evaluate(lookups: Lookups, query: QJson): Any? {
        // QLong is widened to Double (5 becomes 5.0), so callers see one numeric type. Arrays are
        // evaluated element by element, and nested calls run in order.
        return when (query) {
            is QPrimitive.QNull -> null
            is QPrimitive.QLong -> query.value.toDouble()
            is QPrimitive.QDouble -> query.value
            is QPrimitive.QBoolean -> query.value
            is QPrimitive.QString -> query.value
            is QArray -> query.value.map { evaluate(lookups, it) }
            is FunctionCall -> invokeCommand(lookups, query.command, query.params)
            is FunctionRef -> invokeCommand(lookups, query.command, emptyList())
        }
    }

}
