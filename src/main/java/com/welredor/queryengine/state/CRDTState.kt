package com.welredor.queryengine.state

/**
 * A query's state: Empty, an Error, or a value holding a node (commands and payload). Two states
 * combine through MungerImpl and are written by CrdtJsonSerializer.
 */
@ConsistentCopyVisibility
public data class CRDTState internal constructor(@JvmField internal val node: Outcome<StateNode>) {

    internal constructor(node: StateNode) : this(Outcome.Value2(node))

    /**
     * A state whose node carries the given operations over the payload.
     */
    public constructor(operations: List<PrimitiveOperation>, groupState: GroupState) :
        this(StateNode(PrimitiveCommands(operations), groupState))

    /**
     * An unbounded string group without commands, holding the given states under their keys.
     */
    public constructor(group: Map<String, CRDTState>) :
        this(StateNode(null, GroupState.StringGroup(CRDTGroup.Unbounded(group))))

    /**
     * The same state with its node's commands replaced; Empty and Error stay as they are.
     */
    internal fun withNode(commands: PrimitiveCommands?): CRDTState =
        CRDTState(node.map { it.copy(commands = commands) })

    /**
     * The unbounded string group this state holds, or null when it holds none.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun unbounded(): CRDTGroup.Unbounded<String>? =
        (node.value()?.payload as? GroupState.StringGroup)?.value as? CRDTGroup.Unbounded<String>

    /**
     * The count-limit or windowed group this state holds, or null: for the Java aggregators.
     */
    public fun countLimit(): CRDTGroup.CountLimit<*>? =
        (node.value()?.payload as? GroupState.ValueGroupState<*>)?.value as? CRDTGroup.CountLimit<*>

    public fun windowed(): CRDTGroup.Windowed<*>? =
        (node.value()?.payload as? GroupState.ValueGroupState<*>)?.value as? CRDTGroup.Windowed<*>

    /**
     * This state under the commands of from's node: none when from is null or holds no node.
     */
    public fun withCommandsOf(from: CRDTState?): CRDTState = withNode(from?.node?.value()?.commands)

    public companion object {
        @JvmField
        public val empty: CRDTState = CRDTState(Outcome.Empty)

        /**
         * A state holding payload under the commands of from's node.
         */
        @JvmStatic
        public fun grouped(from: CRDTState, payload: GroupState): CRDTState =
            CRDTState(StateNode(from.node.value()?.commands, payload))

        internal fun clean(node: StateNode): StateNode = StateNode(node.commands, node.payload.copy())
    }
}
