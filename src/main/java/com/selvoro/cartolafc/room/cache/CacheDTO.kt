/*
 * Room entity for the cache table, keyed by id, holding a data string and a createdAt Long.
 */
package com.selvoro.cartolafc.room.cache

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cache")
data class CacheDTO(@PrimaryKey val id: String,
                    @ColumnInfo(name = "data") val data: String,
                    @ColumnInfo(name = "createdAt") val createdAt: Long)
