/*
 * Models group states: string and number groups wrap a CRDTGroup, and a tuple wraps a list of
 * outcomes; each state reports emptiness and makes a copy.
 */
package com.welredor.queryengine.state

public sealed interface GroupState {

    /**
     * Returns a copy of this state.
     */
    public fun copy(): GroupState

    public fun isEmpty(): Boolean

    public sealed interface ValueGroupState<Input : Any> : GroupState {

        public val value: CRDTGroup<Input>
    }

    public data class StringGroup(override val value: CRDTGroup<String>) : ValueGroupState<String> {
        override fun copy(): StringGroup {
            // Calls the generated data-class copy with value.clean(), not this no-arg override, so
            // it does not recurse.
            return copy(value = value.clean())
        }

        override fun isEmpty(): Boolean {
            return value.isEmpty()
        }
    }

    public data class NumberGroup(override val value: CRDTGroup<NumericValue>) : ValueGroupState<NumericValue> {
        override fun copy(): NumberGroup {
            return copy(value = value.clean())
        }

        override fun isEmpty(): Boolean {
            return value.isEmpty()
        }
    }

    public data class Tuple(val value: List<Outcome<NumericValue>>) : GroupState {
        /**
         * Returns this same instance, so the list is shared rather than copied.
         */
        override fun copy(): Tuple = this

        override fun isEmpty(): Boolean {
            return value.isEmpty()
        }
    }
}
