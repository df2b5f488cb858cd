/*
 * Turns stored JSON into CRDTState values. parseState flattens nested arrays into a list of leaves
 * and classifies that list by length and leaf kinds. Optional commands, a group command, a cutoff
 * and an object become a group through the ParseFromCutoff handlers. A lone object, or commands
 * plus an object, become an unbounded string group, and other lists become tuples. parseCommands
 * reads command strings, isGroupCommand checks group commands and parseGroup maps them onto a
 * GroupFactory.
 */
package com.welredor.queryengine.state

import kotlin.math.pow
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Precondition: cmd must be non-empty, because first() throws NoSuchElementException otherwise;
 * any header other than "w", "u" or "x" throws IllegalArgumentException.
 */
internal fun <K> parseGroup(
    key: K,
    commands: PrimitiveCommands?,
    cmd: String,
    json: JsonObject,
    typeHandler: GroupFactory<K>,
): StateNode {
        val groupCmd = cmd.toList()

        val header = groupCmd.first()

        val limitString = groupCmd.drop(1)

        // A bare "u" or "x" gets limit 1 and "u12" gets 12; digits beyond Int range make toInt
        // throw NumberFormatException.
        val limit = if (limitString.isEmpty()) {
            1
        } else {
            limitString.joinToString("").toInt()
        }

        // Only an exact "w" is windowed; "w" followed by digits is neither windowed nor u/x, so it
        // reaches the exception.
        val windowed = header == 'w' && limitString.isEmpty()

        return if (windowed) {
            StateNode(commands, typeHandler.unboundedGroup(key, json))
        } else if (header == 'u') {
            StateNode(commands, typeHandler.boundedGroup(limit, key, json))
        } else if (header == 'x') {
            StateNode(commands, typeHandler.countLimitGroup(limit, key, json))
        } else {
            throw IllegalArgumentException("invalid group command")
        }
    }

/**
 * Descends into arrays only: objects, primitives and nulls count as one leaf and an empty array as
 * zero, so ["p", ["u3", 5], {}] has 4 leaves.
 */
private fun JsonElement.countLeaves(): Int =
        when (this) {
            is JsonArray -> this.map { it.countLeaves() }.fold(0) { acc, i -> acc + i }
            else -> 1
        }


/**
 * Appends leaves depth-first in document order, so the indexes used in parseState refer to this
 * flattened order.
 */
private fun JsonElement.collectLeaves(list: MutableList<JsonElement>) {
    when (this) {
        is JsonArray -> forEach { it.collectLeaves(list) }
        else -> list += this
    }
}

/**
 * JsonNull is tested before JsonPrimitive because in kotlinx.serialization it is itself a
 * JsonPrimitive and would otherwise reach the number branch.
 */
fun <T> JsonElement.foldElement(
    onNull: () -> T,
    onString: (String) -> T,
    onNumber: (NumericValue) -> T,
    onArray: (JsonArray) -> T,
    onObject: (JsonObject) -> T,
): T =
        when (this) {
            is JsonNull -> onNull()
            is JsonObject -> onObject(this)
            is JsonArray -> onArray(this)
            is JsonPrimitive -> {
                if (this.isString) {
                    onString(content)
                } else {
                    // Integral text becomes IntNumber through toLongOrNull; anything else, such as
                    // 7.5, 1e3 or an integer beyond Long range, is parsed as a Double into
                    // FloatNumber.
                    onNumber(
                        content
                                .toLongOrNull()
                                ?.let { NumericValue.IntNumber(it) }
                                ?: NumericValue.FloatNumber(content.toDouble())
                    )
                }
            }
        }


/**
 * Accepts exactly "w", or "u"/"x" followed by zero or more digits, so "u" and "x12" pass while
 * "w3" and "u1a" fail.
 */
fun JsonElement.isGroupCommand(): Boolean =
    this is JsonPrimitive && isString && content.isNotEmpty() && (
        content == "w" || (
            (content[0] == 'u' || content[0] == 'x') &&
                content.substring(1).all { it.isDigit() }
            )
        )

/**
 * Runs the full parse to decide, so an empty string or an unrecognised string yields false.
 */
fun JsonElement.isCommandList(): Boolean =
        this is JsonPrimitive && isString && parseCommands(content) != null

/**
 * Reads left to right: p, m, n and v add Add, Mul, Min and Max with count 1, and one digit right
 * after them goes to withN. b starts a numeric operand that the next p or m takes. A misplaced or
 * unknown character makes the result null, so "p3b2m" gives Add(1, null).withN(3), then Mul(1,
 * IntNumber(2)).
 */
private fun parseCommands(command: String): ArrayList<PrimitiveOperation>? {
        val commands = ArrayList<PrimitiveOperation>(command.length)

        // Some temp vars to collect the state as we perform
        // the parse
        var nextAddLimit = false
        var totalNumber: NumericValue? = null
        var floatMode = false
        var modeCursor = 0

        for (offset in command.indices) {
            val char = command[offset]

            // Only one count digit is taken: nextAddLimit is cleared here, so the 4 in "p34" falls
            // to the final branch and fails the parse. removeLast never sees an empty list,
            // because nextAddLimit is set only after an add.
            if (char.isDigit() && nextAddLimit) {
                commands.removeLast().withN(char.digitToInt()).let { commands += it }
                nextAddLimit = false
            } else if (char == '.' && totalNumber is NumericValue.IntNumber) {
                totalNumber =
                        NumericValue.FloatNumber((totalNumber as NumericValue.IntNumber).value.toDouble())

                modeCursor = 0
            } else if (char.isDigit() && floatMode) {
                // Integer digits accumulate as value*10 + digit, so "b25" builds 2, then 25; the
                // first digit after b starts from null.
                when (totalNumber) {
                    is NumericValue.IntNumber -> {
                        totalNumber =
                                NumericValue.IntNumber(
                                        (totalNumber as NumericValue.IntNumber).value * 10 +
                                                char.digitToInt()
                                )
                    }
                    is NumericValue.FloatNumber -> {
                        // Each fraction digit is scaled by its position: "b2.55" goes 2, then 2.0
                        // at the dot, then 2.0 + 5/10 = 2.5, then 2.5 + 5/100 = 2.55.
                        totalNumber =
                                NumericValue.FloatNumber(
                                        (totalNumber as NumericValue.FloatNumber).value +
                                                char.digitToInt() / (10.0).pow(modeCursor + 1)
                                )
                    }
                    null -> totalNumber = NumericValue.IntNumber(char.digitToInt().toLong())
                }

                modeCursor++
            } else if (char == 'b') {
                nextAddLimit = false
                totalNumber = null
                floatMode = true
                modeCursor = 0
            } else {
                nextAddLimit = false
                floatMode = false
                modeCursor = 0

                when (char) {
                    'p' -> PrimitiveOperation.Op.ADD
                    'm' -> PrimitiveOperation.Op.MUL
                    'n' -> PrimitiveOperation.Op.MIN
                    'v' -> PrimitiveOperation.Op.MAX
                    else -> null
                }
                        ?.let { op ->
                            when (op) {
                                // Add and Mul take the pending operand, which is null when no b
                                // came before; Min and Max ignore it, and it is cleared either
                                // way, so an operand belongs to one operation.
                                PrimitiveOperation.Op.ADD -> commands.add(PrimitiveOperation.Add(1, totalNumber))
                                PrimitiveOperation.Op.MUL -> commands.add(PrimitiveOperation.Mul(1, totalNumber))
                                PrimitiveOperation.Op.MIN -> commands.add(PrimitiveOperation.Min(1))
                                PrimitiveOperation.Op.MAX -> commands.add(PrimitiveOperation.Max(1))
                            }
                            nextAddLimit = true

                            totalNumber = null
                        }
                        ?: return null
            }
        }

        // An operand with no following operation, as in "pb5", is dropped; a string that yields no
        // operations gives null.
        return if (commands.isNotEmpty()) commands else null
    }

/**
 * Folds each leaf in order through the five ParseTupleElement handlers, one per JSON kind, so
 * tuple positions match the leaf order.
 */
fun parseTuple(list: List<JsonElement>): GroupState.Tuple =
    GroupState.Tuple(
        list.map {
            it.foldElement(
                ParseTupleElement1,
                ParseTupleElement2,
                ParseTupleElement3,
                ParseTupleElement4,
                ParseTupleElement5
            )
        }
    )

/**
 * The map is presized to the object's entry count with load factor 1, so that many entries fit
 * without a rehash; ParseUnboundedStringGroup1 then fills it from the object's entries.
 */
fun parseUnboundedStringGroup(json: JsonObject): GroupState.StringGroup =
    GroupState.StringGroup(
        CRDTGroup.Unbounded(
            json.let { js ->
                HashMap<String, CRDTState>(js.size, 1f).also { output ->
                    js.forEach(ParseUnboundedStringGroup1(output))
                }
            }
        )
    )

fun parseState(initial: JsonElement): CRDTState {
    // JSON null returns before flattening; an empty array, or arrays holding only empty arrays,
    // reach the elements.isEmpty() branch instead.
    if (initial is JsonNull) return CRDTState(Outcome.Empty)

    val countLeaves = initial.countLeaves()
    val elements = ArrayList<JsonElement>(countLeaves)
    initial.collectLeaves(elements)

    // Branches are tried in order, so the exact-shape checks must stay ahead of the general
    // command-plus-tuple branch and the tuple fallback.
    return when {
        // Empty state
        elements.isEmpty() -> Outcome.Empty
        // Commands, group command, cutoff and group contents
        elements.size == 4 &&
                elements[0].isCommandList() &&
                elements[1].isGroupCommand() &&
                elements[3] is JsonObject ->
        {
            // isCommandList already parsed this string successfully, so this second parse yields
            // non-null commands.
            val outerCommands =
                (elements[0] as? JsonPrimitive)
                    ?.takeIf { it.isString }
                    ?.let { parseCommands(it.content) }
                    ?.let(::PrimitiveCommands)

            val cmd = elements[1].groupCommand()

            // The cutoff leaf's kind picks the handler; the null, string and number handlers
            // receive the commands, the group command and the object, and the array and object
            // handlers get none of them.
            elements[2].foldElement(
                ParseFromCutoff1(outerCommands, cmd, elements[3].json()),
                ParseFromCutoff2(outerCommands, cmd, elements[3].json()),
                ParseFromCutoff3(outerCommands, cmd, elements[3].json()),
                ParseFromCutoff4,
                ParseFromCutoff5,
            )
        }
        // Same as the four-leaf shape without a leading command string, so the node gets null
        // commands, as in ["u3", 10, {...}].
        elements.size == 3 && elements[0].isGroupCommand() && elements[2] is JsonObject -> {
            val cmd = elements[0].groupCommand()

            elements[1].foldElement(
                ParseFromCutoff1(null, cmd, elements[2].json()),
                ParseFromCutoff2(null, cmd, elements[2].json()),
                    ParseFromCutoff3(null, cmd, elements[2].json()),
                    ParseFromCutoff4,
                    ParseFromCutoff5,
            )
        }
        // A lone object, whether bare or wrapped in arrays, becomes an unbounded string group with
        // no commands.
        elements.size == 1 && elements[0] is JsonObject ->
            Outcome.Value2(
                StateNode(
                    null,
                    parseUnboundedStringGroup(elements[0].json())
                )
            )
        // Must come before the next branch, which would otherwise turn [commands, object] into a
        // one-element tuple.
        elements.size == 2 && elements[0].isCommandList() && elements[1] is JsonObject -> {
            val commands = (elements[0] as? JsonPrimitive)
                ?.takeIf { it.isString }
                ?.let { parseCommands(it.content) }
                ?.let(::PrimitiveCommands)

            Outcome.Value2(
                StateNode(
                    commands,
                    parseUnboundedStringGroup(elements[1].json())
                )
            )
        }
        // Leading commands are stored with a tuple of the remaining leaves, so ["p", 1, "a"] gives
        // commands Add(1, null) and a tuple of 1 and "a".
        elements.size > 1 && elements[0].isCommandList() -> {
            val commands = (elements[0] as? JsonPrimitive)
                ?.takeIf { it.isString }
                ?.let { parseCommands(it.content) }
                ?.let(::PrimitiveCommands)

            Outcome.Value2(
                StateNode(
                    commands,
                    parseTuple(elements.drop(1))
                )
            )
        }
        else ->
            Outcome.Value2(
                StateNode(
                    null,
                    parseTuple(elements)
                )
            )
    }.let(::CRDTState)
}

/**
 * jsonObject throws IllegalArgumentException for non-objects; every call site checks is JsonObject
 * first.
 */
private fun JsonElement.json() = jsonObject

/**
 * Returns the primitive's unquoted text; it is called only on leaves that passed isGroupCommand.
 */
private fun JsonElement.groupCommand(): String = jsonPrimitive.content
