/*
 * Interface supplying CustomPattern lists; its nested factory needs repository assigned before
 * create(), since the property is lateinit.
 */
package app.stamp

import pattern.CustomPattern

interface ItemProvider {
    fun get(): List<CustomPattern>

    class ProviderFactory {
        lateinit var repository: PatternSource

        fun create(): PatternListProvider {
            return PatternListProvider(repository)
        }
    }
}
