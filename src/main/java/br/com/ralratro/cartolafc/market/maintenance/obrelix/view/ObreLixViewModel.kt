package br.com.ralratro.cartolafc.market.maintenance.obrelix.view

/**
 * Same fields as ObreLix, but not Serializable, so it cannot travel where serialization is
 * required.
 */
data class ObreLixViewModel(
    val title: String,
    val description: String,
    val boxDescription: String,
    val buttonLabel: String,
    val buttonUrl: String,
)
