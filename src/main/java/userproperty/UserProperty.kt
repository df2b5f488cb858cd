package userproperty

/**
 * A user property the tracker records with a screen: its name and value.
 */
data class UserProperty(val name: String, val value: String)
