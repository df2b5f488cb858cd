/*
 * Previews a column of three review cards, one per review mode, each given only the arguments its
 * mode reads.
 */
package com.dortavik.multicontent.v2.presentation.components.pieces

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dortavik.multicontent.v2.presentation.Review

@Preview
@Composable
private fun reviewItemPreviewContent() {
    Column {
        // With no scores passed, the ring averages the attribute values to about 6.93, and three
        // attribute rows are listed below.
        reviewItem(
            reviewComment = "Foi bom, mas pode melhorar.",
            reviewTitle = "Notas Detalhadas",
            review = Review.BARS,
            reviewAttributes = listOf(
                "História" to 8.5f,
                "Atuação" to 9.8f,
                "Fotografia" to 2.5f
            )
        )

        // A uniqueScore of 7.9 fills 79% of the ring.
        reviewItem(
            reviewComment = "Com sensibilidade, filme usa história particular para passar mensagem universal.",
            reviewTitle = "Minari - Em busca da felicidade",
            review = Review.SINGLE_NOTE,
            uniqueScore = 7.9f
        )

        // EMOJI mode scores 0, so the ring stays empty behind the emoji.
        reviewItem(
            reviewComment = "Esse filme é simplesmente maravilhoso!",
            reviewTitle = "Reação com Emojis",
            review = Review.EMOJI,
            emoji = "😍"
        )
    }
}
