/*
 * A recorded event with user, session, visit, segments and properties. It has a constructor for
 * new events that have no id yet.
 */
package events2

import java.util.Date

data class EventEntity(
  val id: Long,
  val userId: String?,
  val name: String,
  val time: Date,
  val sessionId: String?,
  val visitId: String?,
  val segments: List<String>,
  val properties: Map<String, Any>,
  val welredorId: String
) {
  /**
   * Sets id to 0 for events that have not been given a real id yet.
   */
  constructor(
    userId: String?,
    name: String,
    time: Date,
    sessionId: String?,
    visitId: String?,
    segments: List<String>,
    properties: Map<String, Any>,
    welredorId: String
  ) : this(0, userId, name, time, sessionId, visitId, segments, properties, welredorId)
}
