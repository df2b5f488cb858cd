/*
 * Persists one object of type T in a private app file through Java serialization, running all file
 * work on the IO dispatcher. Load turns any failure, such as a missing file, into null.
 */
package com.selvoro.video.player.internal

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

internal open class FileStorage<T: Any>(
    private val context: Context,
    private val fileName: String
): DataStore<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun load() = try {
        // T is erased, so this cast checks only against Any: an object of the wrong type surfaces
        // at the caller, while a null read fails the cast and yields null.
        withContext(Dispatchers.IO) {
            ObjectInputStream(context.openFileInput(fileName)).use { it.readData() } as T
        }
    } catch (e: Exception) { null }

    // Open so subclasses can change how the stored object is read
    open fun ObjectInputStream.readData(): Any? = readUnshared()

    override suspend fun save(data: T) = withContext(Dispatchers.IO) {
        // MODE_PRIVATE replaces any earlier contents, so only the latest saved object is kept.
        ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE))
            .use { it.writeUnshared(data) }
    }

    override suspend fun delete() = withContext(Dispatchers.IO) {
        // Returns deleteFile's result, which is false when no file was removed.
        context.deleteFile(fileName)
    }
}
