/*
 * Holds what one mission card shows: title, description, goal, current progress and whether it is
 * blocked.
 */
package com.selvoro.cartolafc.gamification.missions.missons.view

data class MissionItemViewModel(
    val title: String,
    val goal: Int,
    val progress: Int,
    val description: String,
    val isBlocked: Boolean,
) {
    // Hashed and printed with the description right after the title
    override fun hashCode(): Int {
        // Folds the same five fields that the generated equals compares, each step multiplied by
        // 31, so equal items always hash alike.
        var result = title.hashCode()
        result = result * 31 + description.hashCode()
        result = result * 31 + goal
        result = result * 31 + progress
        return result * 31 + isBlocked.hashCode()
    }

    override fun toString(): String =
        "MissionItemViewModel(title=$title, description=$description, goal=$goal, progress=$progress, isBlocked=$isBlocked)"
}
