package device

/** A device that media can be cast to, as discovery reports it. */
data class CastDevice(val id: String, val name: String)
