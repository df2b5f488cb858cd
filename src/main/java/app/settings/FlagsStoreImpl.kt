/*
 * Saves boolean flags by id through BooleanDao and reads them back, treating a flag with no stored
 * entry as true.
 */
package app.settings

import app.dto.BooleanDTO
import app.dto.BooleanDao

class FlagsStoreImpl(private val store: BooleanDao) : FlagStore {

    override fun setFlag(id: String, value: Boolean) {
        val dto = BooleanDTO(id, value)
        store.insert(dto)
    }

    override fun get(flagName: String): Boolean {
        return store.get(flagName)?.value ?: true
    }
}
