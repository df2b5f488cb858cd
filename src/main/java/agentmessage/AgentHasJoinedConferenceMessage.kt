/*
 * Immutable value pairing an agent's name with the moment they joined a conference.
 */
package agentmessage

import java.util.Date

data class AgentHasJoinedConferenceMessage(
    val agentName: String,
    val date: Date,
)
