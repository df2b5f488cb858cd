/*
 * Builds the interpreter's filters as closures: each public method takes one command's compiled
 * arguments and returns a function that the interpreter later calls with an event or a value. All
 * helpers read values through one converter, the RhinoEngine, which gives null for missing,
 * undefined and NaN values, so a value that can't be read as a number fails every numeric
 * comparison. Sub-predicates arrive untyped, are invoked through call, and their results are
 * judged by truthy rather than cast to Boolean.
 */
package com.welredor.queryengine.queries

import com.welredor.android.rhinoengine.RhinoEngine
import com.welredor.queryengine.ParamsEvaluator
import com.welredor.queryengine.ValueConverter
import com.welredor.queryengine.interpreter.QJson.QPrimitive
import org.mozilla.javascript.Undefined

/**
 * The interpreter's filters and value functions. A property form reads the value at its property
 * path from the event's ParamsEvaluator; a value form tests the value it is given (a count, a sum,
 * a property's value). Values are read by JavaScript's rules through the engine: numbers by
 * ToNumber, text by ToString. Array forms (the "af_" commands) walk the elements of the array at
 * their path, each element read as an event of its own.
 */
@Suppress("UNCHECKED_CAST")
class Predicates<P>(engine: RhinoEngine) {
    private val converter: ValueConverter<Any?> = engine

    /**
     * params must be a ParamsEvaluator, or the cast throws.
     */
    private fun at(params: Any?, names: List<String>): Any? = (params as ParamsEvaluator<*>).evaluateMulti(names)

    /**
     * Gives null for a missing value, for undefined, or for anything ToNumber makes NaN, such as
     * "abc"; "12" gives 12.0.
     */
    private fun number(value: Any?): Double? = converter.toDouble(value)

    private fun text(value: Any?): String? = converter.toStringValue(value)

    /**
     * Null is false before the engine is asked; otherwise JavaScript ToBoolean applies, so 0 is
     * false and the text "0" is true.
     */
    private fun truthy(value: Any?): Boolean = value != null && converter.toBoolean(value) == true

    /**
     * Sub-predicates are built with differing parameter types, so each is invoked as a function
     * taking Any?.
     */
    private fun call(function: Function1<*, *>, value: Any?): Any? = (function as (Any?) -> Any?)(value)

    /**
     * Turns the value at a path into one event per element: a List gives one per item, null gives
     * none, and any other single value is treated as a one-item array.
     */
    private fun elements(value: Any?): List<ParamsEvaluator<Any?>> =
        when (value) {
            is List<*> -> value
            null -> emptyList()
            else -> listOf(value)
        }.map { element ->
            object : ParamsEvaluator<Any?> {
                // Both lookups walk the path inside this element only, so a sub-predicate's path
                // is relative to the element, not to the outer event.
                override fun evaluateSingle(str: List<String>): Any? = converter.withArgs(element, str)

                override fun evaluateMulti(str: List<String>): Any? = converter.withArgs(element, str)
            }
        }

    /**
     * QLong is widened to Double so that a literal 5 and 5.0 compare alike.
     */
    private fun primitive(value: QPrimitive): Any? =
        when (value) {
            is QPrimitive.QBoolean -> value.value
            is QPrimitive.QDouble -> value.value
            is QPrimitive.QLong -> value.value.toDouble()
            is QPrimitive.QString -> value.value
            QPrimitive.QNull -> null
        }

    private fun same(value: Any?, expected: Any?): Boolean =
        when (expected) {
            // The expected literal's type picks the rule. Null needs a missing value; a number
            // compares by ToNumber, so "5" equals 5.0; a Boolean compares by ToBoolean, so 1
            // equals true; anything else compares by ToString, so the number 5 equals the text
            // "5".
            null -> value == null
            is Number -> number(value) == expected.toDouble()
            is Boolean -> value != null && converter.toBoolean(value) == expected
            else -> value != null && text(value) == text(expected)
        }

    /**
     * Missing or non-numeric values answer false whatever the test, so the negated forms built on
     * compare answer true for them. For example, with value "12" and bound 10,
     * 12.0.compareTo(10.0) is 1, which passes c > 0.
     */
    private fun compare(value: Any?, bound: Number, test: (Int) -> Boolean): Boolean =
        number(value)?.let { test(it.compareTo(bound.toDouble())) } ?: false

    /**
     * A list passes when any item is the same as item. Any other value passes when its text holds
     * the item's text, as "football" holds "ball". A null item never matches a non-list value.
     */
    private fun contains(value: Any?, item: Any?): Boolean =
        when (value) {
            null -> false
            is List<*> -> value.any { same(it, item) }
            else -> item != null && text(value)!!.contains(text(item)!!)
        }

    /**
     * The pattern need only match part of the text: "^a" passes "abc". The regex is compiled again
     * on each call.
     */
    private fun matchesPattern(value: Any?, pattern: String?): Boolean =
        value != null && pattern != null && Regex(pattern).containsMatchIn(text(value)!!)

    /**
     * The word is escaped, so it matches literally and case-insensitively, with no letter or digit
     * directly before or after it: "cat" passes "Cat food" but not "category".
     */
    private fun hasWord(value: Any?, word: String?): Boolean =
        value != null && word != null &&
            Regex("(?<![\\p{L}\\p{N}])" + Regex.escape(word) + "(?![\\p{L}\\p{N}])", RegexOption.IGNORE_CASE)
                .containsMatchIn(text(value)!!)

    private fun sameText(value: Any?, literal: String?): Boolean = value != null && text(value) == literal

    /** Aho-Corasick: starts holds each state's fall-back state, accepting its end of a word. */
    private fun TransitionTable.findsIn(value: Any?): Boolean {
        // Missing text never matches.
        val input = value?.let { text(it) } ?: return false
        var state = 0
        for (c in input) {
            // Follows this character's edge from the current state, falling back until an edge
            // exists; at the root with no edge the character is skipped and matching goes on from
            // state 0.
            while (true) {
                val edge = symbols[state].indexOf(c)
                if (edge >= 0) {
                    state = transitions[state][edge]
                    break
                }
                if (state == 0) break
                state = starts[state]
            }
            var s = state
            // A word can end here without the current state accepting, so the fall-back chain is
            // checked as well. With the words "abcd" and "bc", the input "abce" reaches the "abc"
            // state, which doesn't accept, but its fall-back "bc" does.
            while (true) {
                if (accepting[s]) return true
                if (s == 0) break
                s = starts[s]
            }
        }
        return false
    }

    // Array forms ("af_"): the first element that found accepts answers.
    fun ifThenElse(names: List<String>, found: (Any) -> Boolean, then: (Any) -> Boolean): (Any?) -> Boolean = { params ->
        elements(at(params, names)).firstOrNull { truthy(call(found, it)) }?.let { truthy(call(then, it)) } ?: false
    }

    /** JavaScript's undefined when no element is found. */
    fun ifThenElseValue(names: List<String>, found: (ParamsEvaluator<Any>) -> Any, value: (ParamsEvaluator<Any>) -> Any): (Any?) -> Any = { params ->
        elements(at(params, names)).firstOrNull { truthy(call(found, it)) }?.let { call(value, it) } ?: Undefined.instance
    }

    /**
     * found is given the value at keys inside each element, not the element itself, and value gets
     * the element's evaluator. The result is null when no element matches.
     */
    fun combineProperties(names: List<String>, keys: List<String>, found: (Any?) -> Any?, value: (Any?) -> Any?): (Any?) -> Any? = { params ->
        elements(at(params, names)).firstOrNull { truthy(found(it.evaluateMulti(keys))) }?.let { value(it) }
    }

    /**
     * Keeps every matching element in order, and gives an empty list when none matches or the path
     * is missing.
     */
    fun mergeProperties(names: List<String>, keys: List<String>, found: (Any?) -> Any?, value: (Any?) -> Any?): (Any?) -> Any? = { params ->
        elements(at(params, names)).filter { truthy(found(it.evaluateMulti(keys))) }.map { value(it) }
    }

    /**
     * Like combineProperties, but the last matching element answers.
     */
    fun propertiesFunction(names: List<String>, keys: List<String>, found: (Any?) -> Any?, value: (Any?) -> Any?): (Any?) -> Any? = { params ->
        elements(at(params, names)).lastOrNull { truthy(found(it.evaluateMulti(keys))) }?.let { value(it) }
    }

    /**
     * Here found and then both receive the element itself, and a single element passing both is
     * enough; no elements gives false.
     */
    fun propertyFunctionsPredicate(names: List<String>, found: (Any?) -> Any?, then: (Any?) -> Any?): (Any?) -> Boolean = { params ->
        elements(at(params, names)).any { truthy(found(it)) && truthy(then(it)) }
    }

    /**
     * Only the first element that passes found is judged by then, so a later element never rescues
     * a false answer; false when none passes found.
     */
    fun compareProperties(names: List<String>, keys: List<String>, found: (Any) -> Boolean, then: (Any) -> Boolean): (Any?) -> Any = { params ->
        elements(at(params, names)).firstOrNull { truthy(call(found, it.evaluateMulti(keys))) }?.let { truthy(call(then, it)) } ?: false
    }

    // "as" and "os": the value at the path against each subexpression.
    fun allPredicates(args: ArgumentValues, predicates: List<(Any) -> Boolean>): (Any?) -> Boolean = { params ->
        val value = args.valueIn(params)
        predicates.all { truthy(call(it, value)) }
    }

    /**
     * The value is read once and shared by every subexpression; an empty list gives false, whereas
     * allPredicates passes on an empty list.
     */
    fun anyPredicate(args: ArgumentValues, predicates: List<(Any) -> Boolean>): (Any?) -> Boolean = { params ->
        val value = args.valueIn(params)
        predicates.any { truthy(call(it, value)) }
    }

    // Word lists ("acs_", "pacs"): whether the text at the path holds one of the table's words.
    fun isEqual(names: List<String>, words: TransitionTable): (Any?) -> Boolean = { params -> words.findsIn(at(params, names)) }

    /**
     * Runs the same test as isEqual.
     */
    fun matches(names: List<String>, words: TransitionTable): (Any?) -> Boolean = { params -> words.findsIn(at(params, names)) }

    // Property forms.
    fun propertyEquals(names: List<String>, value: QPrimitive): (Any?) -> Boolean = { same(at(it, names), primitive(value)) }

    /**
     * A missing property passes unless the literal is QNull.
     */
    fun propertyNotEquals(names: List<String>, value: QPrimitive): (Any?) -> Boolean = { !same(at(it, names), primitive(value)) }

    /**
     * Tests membership or substring through contains, not a pattern.
     */
    fun propertyMatches(names: List<String>, value: QPrimitive): (Any?) -> Boolean = { contains(at(it, names), primitive(value)) }

    /**
     * Builds the same test as propertyMatches.
     */
    fun propertyPrimitivePredicate(names: List<String>, value: QPrimitive): (Any?) -> Boolean = { contains(at(it, names), primitive(value)) }

    fun propertyGreaterThan(names: List<String>, value: Number): (Any?) -> Boolean = { compare(at(it, names), value) { c -> c > 0 } }

    fun propertyGreaterThanOrEqual(names: List<String>, value: Number): (Any?) -> Boolean = { compare(at(it, names), value) { c -> c >= 0 } }

    fun propertyGreaterThanOrEqualTo(names: List<String>, value: Number): (Any?) -> Boolean = propertyGreaterThanOrEqual(names, value)

    fun propertyLessThan(names: List<String>, value: Number): (Any?) -> Boolean = { compare(at(it, names), value) { c -> c < 0 } }

    fun propertyLessThanOrEqual(names: List<String>, value: Number): (Any?) -> Boolean = { compare(at(it, names), value) { c -> c <= 0 } }

    fun propertyLessThanOrEqualTo(names: List<String>, value: Number): (Any?) -> Boolean = propertyLessThanOrEqual(names, value)

    /**
     * Compares numerically after ToNumber, so the text "10" equals 10.
     */
    fun propertyEqualTo(names: List<String>, value: Number): (Any?) -> Boolean = { compare(at(it, names), value) { c -> c == 0 } }

    /**
     * Also true when the property is missing or not a number.
     */
    fun propertyNotEqualTo(names: List<String>, value: Number): (Any?) -> Boolean = { !compare(at(it, names), value) { c -> c == 0 } }

    /**
     * A null literal or a missing property gives false.
     */
    fun propertyMatchesLiteral(literal: String?, names: List<String>): (Any?) -> Boolean = { matchesPattern(at(it, names), literal) }

    fun literalPropertyMatch(literal: String?, names: List<String>): (Any?) -> Boolean = { matchesPattern(at(it, names), literal) }

    fun propertyContainsLiteral(literal: String?, names: List<String>): (Any?) -> Boolean = { contains(at(it, names), literal) }

    fun literalPropertyPredicate(literal: String?, names: List<String>): (Any?) -> Boolean = { contains(at(it, names), literal) }

    /**
     * The reverse of containment: the property's text must lie inside the literal, so literal
     * "red,green" passes value "green"; a missing property gives false.
     */
    fun propertyInLiteral(literal: String?, names: List<String>): (Any?) -> Boolean = { params ->
        at(params, names)?.let { literal != null && literal.contains(text(it)!!) } ?: false
    }

    fun paramsLiteralPredicate(literal: String?, names: List<String>): (Any?) -> Boolean = { hasWord(at(it, names), literal) }

    /**
     * Compares by ToString; a missing property never equals.
     */
    fun literalPropertyCondition(literal: String?, names: List<String>): (Any?) -> Boolean = { sameText(at(it, names), literal) }

    /**
     * True whenever the property is missing.
     */
    fun paramsLiteralCondition(literal: String?, names: List<String>): (Any?) -> Boolean = { !sameText(at(it, names), literal) }

    // Value forms.
    fun greaterThan(value: Number): (Any?) -> Boolean = { compare(it, value) { c -> c > 0 } }

    /**
     * The value forms test the value handed to them by the same rules as the property forms.
     */
    fun greaterThanOrEqual(value: Number): (Any?) -> Boolean = { compare(it, value) { c -> c >= 0 } }

    fun lessThan(value: Number): (Any?) -> Boolean = { compare(it, value) { c -> c < 0 } }

    fun lessThanOrEqual(value: Number): (Any?) -> Boolean = { compare(it, value) { c -> c <= 0 } }

    fun lessThanOrEqualTo(value: Number): (Any?) -> Boolean = lessThanOrEqual(value)

    fun equalTo(value: Number): (Any?) -> Boolean = { compare(it, value) { c -> c == 0 } }

    fun notEqualTo(value: Number): (Any?) -> Boolean = { !compare(it, value) { c -> c == 0 } }

    /**
     * Builds the same test as equalTo.
     */
    fun numberPredicate(value: Number): (Any?) -> Boolean = equalTo(value)

    /** Between the two bounds, both included. */
    fun numbersPredicate(from: Number, to: Number): (Any?) -> Boolean = { compare(it, from) { c -> c >= 0 } && compare(it, to) { c -> c <= 0 } }

    fun predicateFromPrimitive(value: QPrimitive): (Any?) -> Boolean = { same(it, primitive(value)) }

    /**
     * The negation of predicateFromPrimitive, so it is true for a missing value against any
     * literal but QNull.
     */
    fun primitivePredicate(value: QPrimitive): (Any?) -> Boolean = { !same(it, primitive(value)) }

    fun predicateFromValue(value: Any?): (Any?) -> Boolean = { contains(it, value) }

    fun predicateFromLiteral(literal: String?): (Any?) -> Boolean = { contains(it, literal) }

    fun matchesLiteral(literal: String?): (Any?) -> Boolean = { matchesPattern(it, literal) }

    fun literalPredicate(literal: String?): (Any?) -> Boolean = { hasWord(it, literal) }

    fun literalCondition(literal: String?): (Any?) -> Boolean = { sameText(it, literal) }

    /** "o": any of the listed predicates. */
    fun predicateFromList(predicates: List<Any?>): (Any?) -> Boolean = { value -> predicates.any { truthy(call(it as Function1<*, *>, value)) } }

    /** "a": all of the listed predicates. */
    fun listPredicate(predicates: List<Any?>): (Any?) -> Boolean = { value -> predicates.all { truthy(call(it as Function1<*, *>, value)) } }

    /** "nt": the predicate's negation. */
    fun predicateFromFunction(predicate: (Any) -> Boolean): (Any?) -> Boolean = { !truthy(call(predicate, it)) }

    /**
     * Negates a Boolean directly, with no conversion through the engine.
     */
    val booleanPredicate: (Boolean) -> Boolean = { !it }

    companion object {
        fun alwaysTrue(): (Any?) -> Boolean = { true }

        fun identity(): (Any?) -> Any = { it as Any }
    }
}
