package app.teamname

/**
 * Checks a new team name and, when it is free, registers it.
 */
interface TeamNameRegistrar {
    suspend fun validateAndSave(currentName: String?, newName: String)
}
