/*
 * Converts a list of content blocks into mapped blocks in three passes. First it drops blank
 * unstyled blocks. Then every primary mapper and every secondary mapper receives the filtered
 * list, and each returns its own mapped blocks. Finally, any position that no mapper claimed is
 * wrapped as an Other element, as long as it has text or is atomic. The builder holds the mapper
 * lists and creates the shared style and entity range mappers lazily.
 */
package com.selvoro.draftblocksmapper

import com.selvoro.draftblocksmapper.block.BaseBlockMapper
import com.selvoro.draftblocksmapper.block.BlockMapper
import com.selvoro.draftblocksmapper.block.ExtraBlockMapper
import content.ContentBlock
import content.IndexedEntity
import elements.EntityMap
import elements.MappingElement
import java.util.UUID
import mapping.BlockIndex
import mapping.DraftMapping
import mapping.MappedBlock
import records.BlockRecord

/**
 * Implements DraftMapping; map() reads these fields and keeps no state between calls.
 */
class DraftMapper(
    private val blockMappers: List<BlockMapper>,
    private val secondaryMappers: List<ExtraBlockMapper>,
    private val entityMap: EntityMap,
    private val indexedEntities: Map<Int, IndexedEntity>,
    private val inlineStyleMapper: InlineStyleMapper,
    private val entityRangeMapper: EntityRangeMapper,
    private val blocks: List<ContentBlock>,
    private val baseUrl: String
) : DraftMapping {

    /**
     * The three lazy mappers are created on first access and then reused, so baseBlockMapper is
     * built around the same style and entity range mapper instances that the other two properties
     * return.
     */
    class DraftMapperBuilder {

        /**
         * The lists are mutable, so callers can add or remove mappers before use.
         */
        val mappers = arrayListOf<BlockMapper>()
        val extraMappers = arrayListOf<ExtraBlockMapper>()

        val inlineStyleRangesMapper: InlineStyleMapper by lazy {
            InlineStyleMapper()
        }

        val entityRangesMapper: EntityRangeMapper by lazy {
            EntityRangeMapper()
        }

        val baseBlockMapper: BaseBlockMapper by lazy {
            BaseBlockMapper(inlineStyleRangesMapper, entityRangesMapper)
        }

        // removes every mapper whose class is T or a subclass of it
        inline fun <reified T : BlockMapper> removeMapper() {
            val clazz = T::class.java
            // Only the primary list is filtered, so extraMappers is left untouched.
            mappers.removeAll { clazz.isAssignableFrom(it.javaClass) }
        }
    }

    override fun map(): List<MappedBlock<*>> {
        // remove empty unstyled ContentBlocks
        // note that unstyled blocks with blank text are kept when their data has a type
        val emptyBlocksRemoved = blocks.filter {
            // For example, an unstyled block with text "  " and an empty data type is dropped. If
            // its data type is "x", it is kept. A header block with empty text is always kept.
            if (it.type == "unstyled") !it.text.trim().isEmpty() || it.data.type != ""
            else true
        }

        // mapped by block mappers
        val mappedBlocks = arrayListOf<MappedBlock<*>>()
        // Every mapper sees the whole filtered list, not just the blocks left over by earlier
        // mappers.
        blockMappers.forEach {
            mappedBlocks.addAll(
                it.map(
                    entityMap,
                    indexedEntities,
                    emptyBlocksRemoved,
                    baseUrl
                )
            )
        }

        // mapped by secondary mappers
        val mappedSecondaryBlocks = arrayListOf<MappedBlock<*>>()
        // Secondary mappers take an extra argument, and it is always passed as null here.
        secondaryMappers.forEach {
            mappedSecondaryBlocks.addAll(
                it.map(
                    entityMap,
                    indexedEntities,
                    emptyBlocksRemoved,
                    baseUrl,
                    null
                )
            )
        }

        // Only whether a key is present matters below, so when two results share an index,
        // associateBy keeping the last one does no harm.
        val mappedBlocksIndexed = mappedBlocks.associateBy { it.index.index }
        val mappedSecondaryIndexed = mappedSecondaryBlocks.associateBy { it.index.index }

        // This pass walks the unfiltered blocks list, and index is the position in that list. A
        // block skipped by both maps with blank non-atomic text becomes null and is removed by
        // filterNotNull.
        val mappedRaw = blocks.mapIndexed { index, block ->
            if (!mappedBlocksIndexed.containsKey(index) && !mappedSecondaryIndexed.containsKey(index)) {

                // blocks that were not mapped (neither by a mapper nor by a secondary mapper)
                // and whose text is not blank, or which are atomic, are converted to an "Other" element;
                // the remaining empty ones are dropped
                if (block.text.trim().isNotEmpty() || block.type == "atomic") {

                    // The same style and entity range conversion is applied that the builder's
                    // mappers are given.
                    val inlineStyleRanges = inlineStyleMapper.map(block.inlineStyleRanges)
                    val entityRanges = entityRangeMapper.map(block.entityRanges, indexedEntities)

                    // created but never thrown
                    Exception("not mapped item")

                    // The record id joins a random UUID with the block id, so it changes on every
                    // call to map().
                    val mappedBlock = MappingElement.OtherWrapper(
                        BlockRecord(
                            block.text,
                            block.depth,
                            inlineStyleRanges,
                            entityRanges,
                            block.type,
                            entityMap,
                            "${UUID.randomUUID()}${block.id}",
                            baseUrl,
                            null
                        )
                    )

                    MappedBlock(mappedBlock, BlockIndex(index, null))
                } else null
            } else null
        }.filterNotNull()

        // The output is grouped by source, not sorted by index. If block 2 is primary-mapped,
        // block 0 is secondary-mapped and block 1 is raw, the order is 2, 0, 1.
        return mappedBlocks + mappedSecondaryBlocks + mappedRaw
    }
}
