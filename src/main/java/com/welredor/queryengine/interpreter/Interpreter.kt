package com.welredor.queryengine.interpreter

import com.welredor.android.rhinoengine.RhinoEngine
import com.welredor.queryengine.interpreter.QJson.FunctionCall
import com.welredor.queryengine.interpreter.QJson.FunctionRef
import com.welredor.queryengine.interpreter.QJson.QArray
import com.welredor.queryengine.interpreter.QJson.QPrimitive
import com.welredor.queryengine.queries.ArgumentValues
import com.welredor.queryengine.queries.Predicates
import com.welredor.queryengine.queries.Queries
import com.welredor.queryengine.queries.TransitionTable

@Suppress("UNCHECKED_CAST")
internal class Interpreter<P>(
    engine: RhinoEngine
) {
    /**
     * Both share the single engine passed to the constructor.
     */
    val predicates = Predicates<P>(engine)
    val queries = Queries<P>(engine)

    data class SubexpressionsLookup(
        val unparsed: List<QJson>,
        val parsed: Map<Int, Any?>
    )

    /**
     * Numeric (QLong) references in a query are indexes into these lists: literals, events,
     * property name lists and Aho-Corasick state tables.
     */
    data class Lookups(
        val literalsLookup: List<String>,
        val eventsLookup: List<String>,
        val propertiesLookup: List<List<String>>,
        val ahoCorasickLookup: List<List<Map<String, Int>>>,
        val subexpressionsLookup: SubexpressionsLookup
    )

    /**
     * These are references to the "i_" and "t" entries in commandToFunction.
     */
    object Commands {
        val itemCommand = FunctionRef("i_")
        val trueCommand = FunctionRef("t")
    }

    private fun createFunction(
        lookups: Lookups,
        params: List<QJson>,
        transform: (ArgumentValues, List<Any?>) -> (Any?) -> Any?
    ): (Any?) -> Any? {
        // The layout is [subquery reference, property names, array of subexpressions]; any other
        // count throws IllegalArgumentException.
        require(params.size == 3)

        val subquery = params[0] as FunctionRef
        val subexpressions = (params[2] as QArray).value

        // Each element of params[2] goes on its own to the command named by params[0], so that
        // command's handler must work with a one-element parameter list. Handlers that go through
        // createFunction would fail its size check.
        val transformedSubexpressions = subexpressions.map { subexpression ->
            invokeCommand(
                lookups,
                subquery.command,
                listOf(subexpression)
            )
        }

        return transform(
            ArgumentValues(
                resolvePropertyNames(lookups, params[1])
            ),
            transformedSubexpressions
        )
    }

    /**
     * Many keys share one continuation, so the key itself is passed as the command to let the
     * shared handler tell which operator it serves. "t" ignores its parameters, "ref" passes null
     * when params[0] is not a FunctionRef, and "dscq" wraps all parameters into one array.
     */
    private val commandToFunction: Map<String, (Lookups, String, List<QJson>) -> Any> = mapOf(
        "af_i" to { _, command, params -> predicates.array_find_p(command, params[0] as QPrimitive) },
        "af_l" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.array_find_l_continuation(args, command, values) } },
        "af_m" to { _, command, params -> queries.array_find_continuation(command, params[0]) },
        "af_n" to { _, command, params -> queries.array_find_continuation(command, params[0]) },
        "af_p" to { _, command, params -> queries.array_find_p_continuation(command, params[0]) },
        "af_s" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.array_find_s_continuation(args, command, values) } },
        "af_u" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.array_find_g_continuation(args, command, values) } },
        "af_x" to { _, command, params -> queries.array_find_p_continuation(command, params[0]) },
        "as" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.array_some_continuation(command, args, values) } },
        "os" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.array_some_continuation(command, args, values) } },
        "acs_" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.all_continuation(command, args, values) } },
        "pacs" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.all_continuation(command, args, values) } },
        "cw" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  buildAutomata(lookups, command, args, values) } },
        "cb" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  buildAutomata(lookups, command, args, values) } },
        "ftn" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  buildAutomata(lookups, command, args, values) } },
        "ltn" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  buildAutomata(lookups, command, args, values) } },
        "sq" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  buildAutomata(lookups, command, args, values) } },
        "vq" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  buildAutomata(lookups, command, args, values) } },
        "mxw" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  buildAutomata(lookups, command, args, values) } },
        "ifp" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  buildAutomata(lookups, command, args, values) } },
        "itp" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  buildAutomata(lookups, command, args, values) } },
        "isp" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  buildAutomata(lookups, command, args, values) } },
        "lm" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  buildAutomata(lookups, command, args, values) } },
        "tw" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  buildAutomata(lookups, command, args, values) } },
        "acq" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  buildAutomata(lookups, command, args, values) } },
        "ocq" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  buildAutomata(lookups, command, args, values) } },
        "scq" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  buildAutomata(lookups, command, args, values) } },
        "sw" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  buildAutomata(lookups, command, args, values) } },
        "e_" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.val_continuation(command, args, values) } },
        "fm" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.every_continuation(command, args, values) } },
        "n_" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.val_continuation(command, args, values) } },
        "g_" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.val_continuation(command, args, values) } },
        "ge_" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.val_continuation(command, args, values) } },
        "l_" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.val_continuation(command, args, values) } },
        "le_" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.val_continuation(command, args, values) } },
        "s" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.val_continuation(command, args, values) } },
        "s_" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.val_continuation(command, args, values) } },
        "pe" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.p_continuation(command, args, values) } },
        "pn" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.p_continuation(command, args, values) } },
        "pg" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.p_number_continuation(command, args, values) } },
        "pge" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.p_number_continuation(command, args, values) } },
        "pl" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.p_number_continuation(command, args, values) } },
        "ple" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.p_number_continuation(command, args, values) } },
        "ps" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  buildAutomata(lookups, command, args, values) } },
        "pc" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.p_val_continuation(command, args, values) } },
        "pc_" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.p_val_continuation(command, args, values) } },
        "t" to { _, _, _ -> queries.visitTrue() },
        "i_" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.i_continuation(command, args, values) } },
        "g" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.p_number_continuation(command, args, values) } },
        "ge" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.p_number_continuation(command, args, values) } },
        "l" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.p_number_continuation(command, args, values) } },
        "le" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.p_number_continuation(command, args, values) } },
        "nt" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.every_continuation(command, args, values) } },
        "e" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.val_continuation(command, args, values) } },
        "n0" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.val_continuation(command, args, values) } },
        "n" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.val_continuation(command, args, values) } },
        "o" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.val_continuation(command, args, values) } },
        "a" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.val_continuation(command, args, values) } },
        "c" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.val_continuation(command, args, values) } },
        "c_" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.val_continuation(command, args, values) } },
        "cx" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.val_continuation(command, args, values) } },
        "cl_" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.val_continuation(command, args, values) } },
        "w" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.val_continuation(command, args, values) } },
        "x" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.val_continuation(command, args, values) } },
        "y" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.val_continuation(command, args, values) } },
        "y_" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.val_continuation(command, args, values) } },
        "z" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.val_continuation(command, args, values) } },
        "z_" to { lookups, command, params -> createFunction(lookups, params) { args, values ->  queries.val_continuation(command, args, values) } },
        "tb" to { lookups, command, params -> createFunction(lookups, params) { argumentValues, values ->  queries.tb_continuation(command, argumentValues, values) } },
        "te" to { lookups, command, params -> createFunction(lookups, params) { argumentValues, values ->  queries.te_continuation(command, argumentValues, values) } },
        "te_" to { lookups, command, params -> createFunction(lookups, params) { argumentValues, values ->  queries.te_continuation(command, argumentValues, values) } },
        "tg" to { lookups, command, params -> createFunction(lookups, params) { argumentValues, values ->  queries.tg_continuation(command, argumentValues, values) } },
        "tg_" to { lookups, command, params -> createFunction(lookups, params) { argumentValues, values ->  queries.tg_continuation(command, argumentValues, values) } },
        "tge" to { lookups, command, params -> createFunction(lookups, params) { argumentValues, values ->  queries.tge_continuation(command, argumentValues, values) } },
        "tge_" to { lookups, command, params -> createFunction(lookups, params) { argumentValues, values ->  queries.tge_continuation(command, argumentValues, values) } },
        "tl" to { lookups, command, params -> createFunction(lookups, params) { argumentValues, values ->  queries.tl_continuation(command, argumentValues, values) } },
        "tl_" to { lookups, command, params -> createFunction(lookups, params) { argumentValues, values ->  queries.tl_continuation(command, argumentValues, values) } },
        "tle" to { lookups, command, params -> createFunction(lookups, params) { argumentValues, values ->  queries.tle_continuation(command, argumentValues, values) } },
        "tle_" to { lookups, command, params -> createFunction(lookups, params) { argumentValues, values ->  queries.tle_continuation(command, argumentValues, values) } },
        "tn" to { lookups, command, params -> createFunction(lookups, params) { argumentValues, values ->  queries.tn_continuation(command, argumentValues, values) } },
        "tn_" to { lookups, command, params -> createFunction(lookups, params) { argumentValues, values ->  queries.tn_continuation(command, argumentValues, values) } },
        "ref" to { lookups, _, params -> queries.ref((params[0] as? FunctionRef)?.command) },
        "dscq" to { lookups, _, params -> queries.dscq(QArray(params)) }
    )

    companion object {

        fun fillArguments(params: List<QJson>, paramsRequired: Int, vararg defaults: QJson): List<QJson> {
            val output = mutableListOf<QJson>()
            output.addAll(params)
            // Defaults fill the trailing slots. Example: with 1 param, paramsRequired 3 and
            // defaults (a, b, c), this takes (b, c) and gives [p0, b, c]. Equal counts add
            // nothing. More params than required make the count negative, and takeLast then throws
            // IllegalArgumentException. With too few defaults the result is shorter than
            // paramsRequired.
            val defaultsTaken = defaults.takeLast(paramsRequired - output.size)
            output.addAll(defaultsTaken)
            return output
        }

        // An integer value is an index into eventsLookup; the Long is narrowed with toInt before
        // indexing, and an out-of-range index throws.
        fun resolveEventName(lookups: Lookups, value: QJson) = when(value) {
            is QJson.QPrimitive.QLong -> lookups.eventsLookup[value.value.toInt()]
            is QJson.QPrimitive.QString -> value.value
            else -> throw IllegalArgumentException("Not a string or int: $value")
        }

        // Each state maps single-character keys to target states; "su" and "te" are
        // not transitions and fill the start and includes arrays instead.
        fun buildMatcher(lookups: Lookups, value: QJson): TransitionTable {
            // A matcher is only ever looked up by index, never given inline.
            if (value !is QJson.QPrimitive.QLong) {
                throw IllegalArgumentException("Must be a reference (index), was: $value")
            }

            val ahoTable = lookups.ahoCorasickLookup[value.value.toInt()].map { it.toList() }

            // Both the symbols and the transitions arrays come from walking each state's map in
            // the same order, so symbols[i][j] and transitions[i][j] describe one edge. Changing
            // one pass without the other breaks that pairing.
            return TransitionTable(
                symbols = ahoTable.map {
                    // Only the first character of each key is kept, and an empty key throws
                    // NoSuchElementException. Example: state {"a": 1, "b": 2, "su": 3} gives
                    // symbols ['a', 'b'] and transitions [1, 2].
                    it
                        .filter { it.first != "su" && it.first != "te" }
                        .map { it.first.first() to it.second }
                }.map { it.unzip() }.unzip().first.map {
                    it.toCharArray()
                }.toTypedArray(),
                transitions = ahoTable.map {
                    it
                        .filter { it.first != "su" && it.first != "te" }
                        .map { it.first.first() to it.second }
                }.map { it.unzip() }.unzip().second.map {
                    it.toIntArray()
                }.toTypedArray(),
                start = IntArray(ahoTable.size) { index -> ahoTable[index].firstOrNull { it.first == "su" }?.second ?: 0 },
                includes = BooleanArray(ahoTable.size) { index -> ahoTable[index].any { it.first == "te" } }
            )
        }

        // Unlike the other resolvers, this one allows a null literal and maps it to null.
        fun resolveLiteral(lookups: Lookups, value: QJson) = when(value) {
            is QJson.QPrimitive.QLong -> lookups.literalsLookup[value.value.toInt()]
            is QJson.QPrimitive.QString -> value.value
            is QJson.QPrimitive.QNull -> null
            else -> throw IllegalArgumentException("Not a string or int: $value")
        }

        fun resolvePropertyNames(lookups: Lookups, names: QJson) = when (names) {
            is QJson.QPrimitive.QLong -> lookups.propertiesLookup[names.value.toInt()]
            is QJson.QArray -> when {
                // An empty array passes this check and yields no names. A bare QString is not
                // accepted here, only an index or an array of strings.
                names.value.all { it is QJson.QPrimitive.QString } -> names.value.map { (it as QJson.QPrimitive.QString).value }
                else -> throw IllegalArgumentException("Not a string or list of strings: $names")
            }
            else -> throw IllegalArgumentException("Not a string or list of strings: $names")
        }
    }

    private fun buildAutomata(
        lookups: Lookups,
        command: String,
        args: ArgumentValues,
        it: List<Any?>
    ) = queries.characterMatcher(command, args, buildMatcher(lookups, (it[0] as QJson)), it.subList(1, it.size))

    private fun invokeCommand(lookups: Lookups, command: String, params: List<QJson>): Any {
        // Handlers return non-null values, so this exception fires only for a command missing from
        // the table.
        return commandToFunction[command]?.invoke(lookups, command, params) ?: throw IllegalArgumentException("Not implemented command \"$command\"")
    }


    fun evaluate(lookups: Lookups, query: QJson): Any? {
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
