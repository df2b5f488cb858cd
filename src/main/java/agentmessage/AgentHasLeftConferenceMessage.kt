/*
 * Immutable value pairing an agent's name with the moment they left a conference.
 */
package agentmessage

import java.util.Date

data class AgentHasLeftConferenceMessage(
    val agentName: String,
    val date: Date,
)
