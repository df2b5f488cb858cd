/*
 * Renders one titled, horizontally scrolling row of sponsor cards, followed by the description and
 * an optional regulation link for the selected sponsor. The caller supplies the list and two
 * optional ids. Each card is marked selected when its sponsorId matches selectedSponsorId and
 * blocked when it matches blockedSponsorId. Clicks go straight back through the callbacks, so
 * selection state lives outside this function. Below the row, the same selected-id comparison is
 * repeated to find the sponsor whose description and link are shown.
 */
package com.selvoro.cartolafc.sponsors.registration.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * Holds no state of its own and recomposes from the ids passed in. A null id matches nothing, so
 * no card is selected or blocked, the description is empty and no link appears.
 */
@Composable
fun SponsorList(
    title: String,
    sponsors: List<SponsorViewModel>,
    selectedSponsorId: Int?,
    blockedSponsorId: Int?,
    onClickRegulation: (String) -> Unit,
    onClickSponsorItem: (SponsorViewModel) -> Unit
) {
    // The top padding separates consecutive lists when several are stacked in one column, as the
    // registration screen does.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
    ) {
        // Start alignment applies to the description and the link; the title overrides it with its
        // own centered alignment.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Título
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 16.dp),
                color = MaterialTheme.colors.onSurface,
                fontSize = 14.sp,
                style = TextStyles.PrimaryStyle
            )

            // Lista de patrocinadores
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Items are addressed by position only, so the row shows sponsors in list order,
                // and cards are not tied to a stable key if the list changes.
                items(sponsors.size) { index ->
                    val sponsor = sponsors[index]
                    
                    // Determina o estado do item
                    val isSelected = (selectedSponsorId != null) && (sponsor.sponsorId == selectedSponsorId)
                    // If both ids are equal, one card is both selected and blocked at once; how
                    // that combination looks is decided by SponsorItem.
                    val isBlocked = (blockedSponsorId != null) && (sponsor.sponsorId == blockedSponsorId)
                    
                    // The click callback is passed through unchanged, so a blocked card still
                    // reports clicks unless SponsorItem itself ignores them.
                    SponsorItem(
                        sponsor = sponsor,
                        isSelected = isSelected,
                        isBlocked = isBlocked,
                        onClickSponsorItem = onClickSponsorItem
                    )
                }
            }

            // Descrição do patrocinador selecionado
            val selectedSponsor = sponsors.firstOrNull { sponsor ->
                (selectedSponsorId != null) && (sponsor.sponsorId == selectedSponsorId)
            }
            
            // Always composed, even with no selection, when it shows an empty string, so its 16 dp
            // top padding keeps the space under the row.
            Text(
                text = selectedSponsor?.description ?: "",
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp
                ),
                color = MaterialTheme.colors.secondary,
                fontSize = 12.sp,
                style = TextStyles.TitleStyle
            )

            // Link para o regulamento (só mostra se tiver um patrocinador selecionado com URL)
            selectedSponsor?.regulationURL?.let { regulationURL ->
                Text(
                    text = "REGULAMENTO COMPLETO",
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 8.dp,
                            end = 16.dp
                        )
                        .clickable { onClickRegulation(regulationURL) },
                    color = MaterialTheme.colors.primary,
                    fontSize = 12.sp,
                    style = TextStyles.PrimaryStyle
                )
            }
        }
    }
}
