/*
 * Holds a score and patrimony pair and passes both to MyParticipation2023CardHeader each time it
 * is invoked.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.runtime.Composable

class MyParticipation2023CardHeaderRestart(
    private val score: String,
    private val patrimony: String
) {
    @Composable
    operator fun invoke() {
        MyParticipation2023CardHeader(
            score = score,
            patrimony = patrimony
        )
    }
}
