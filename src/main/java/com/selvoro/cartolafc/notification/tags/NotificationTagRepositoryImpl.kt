/*
 * Keeps the user's chosen notification tags as one comma-joined string under a single key in a
 * string table. loadTags parses that string back into enum values. When no row exists yet,
 * loadTags writes every tag and returns them all. subscribeTag and unsubscribeTag edit the raw
 * string as a set of names.
 */
package com.selvoro.cartolafc.notification.tags

import com.selvoro.cartolafc.notification.settings.controller.NotificationTagsSource
import app.dto2.StringDTO
import app.dto2.StringTableDao

class NotificationTagRepositoryImpl(
        private val storage: StringTableDao
) : NotificationTagsSource {
    companion object {
        const val KEY = "selected_notification_tags_key"
    }

    override suspend fun loadTags(): Set<NotificationTag> {
        var tags = storage[KEY]?.value

        return if (tags != null) {
            tags.split(",")
                    .mapNotNull {
                        // Pieces that match no tag name, including empty ones, map to null and are
                        // dropped. A stored empty string therefore yields an empty set, not the
                        // defaults.
                        NotificationTag.values().find { tag ->
                                    tag.tagName.equals(it, ignoreCase = true)
                                }
                    }
                    .toSet()
        } else {
            // On first load every tag is selected, in declaration order.
            val initialTags = setOf(
                    NotificationTag.MARKET,
                    NotificationTag.LEAGUE_INVITES,
                    NotificationTag.TIPS,
                    NotificationTag.NEWS,
                    NotificationTag.UNLIKELY_ATHLETES,
                    NotificationTag.INCOMPLETE_KNOCKOUT,
                    NotificationTag.GOAL_SCOUT,
                    NotificationTag.YELLOW_CARD_SCOUT,
                    NotificationTag.RED_CARD_SCOUT,
                    NotificationTag.DEFENDED_PENALTY_SCOUT,
                    NotificationTag.ASSISTANCE_SCOUT,
                    NotificationTag.ELRAVEX_EXPRESS,
                    NotificationTag.NOTIFICATIONS_ACTIVATED
            )

            // Saving the defaults means later loads take the parsing branch.
            storage.insert(StringDTO(KEY, initialTags.joinToString(separator = ",") { tag ->
                tag.tagName
            }))

            initialTags
        }
    }

    override fun subscribeTag(source: String) {
        var tags = storage[KEY]?.value
        var value = source

        if (tags != null) {
            // The set drops duplicates, so "mercado,dicas_redacao" plus "mercado" stays two
            // entries and keeps its insertion order.
            val tagsList = tags.split(",").toMutableSet()
            tagsList.add(source)

            value = tagsList.joinToString(separator = ",")
        }

        // With no stored row, the source alone becomes the whole stored value instead of being
        // added to the all-tags default.
        storage.insert(StringDTO(KEY, value))
    }

    override fun unsubscribeTag(source: String) {
        var tags = storage[KEY]?.value
        tags?.let { savedTags ->
            var tagsList = savedTags.split(",").toMutableSet()
            tagsList.remove(source)

            tags = tagsList.joinToString(separator = ",")
        }

        // With no stored row an empty string is written, which loadTags then reads as an empty
        // set.
        storage.insert(StringDTO(KEY, tags ?: ""))
    }
}
