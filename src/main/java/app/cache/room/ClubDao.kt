package app.cache.room

/**
 * AppDatabase's DAO of the long_table rows, keyed by id.
 */
interface ClubDao {
    fun insert(longRow: LongDTO)

    /**
     * Returns null when no row has the given id.
     */
    fun get(id: String): LongDTO?

    fun deleteAll()
}
