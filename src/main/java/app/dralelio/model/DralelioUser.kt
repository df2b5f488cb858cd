package app.dralelio.model

/**
 * A dralelio participant. championshipScore and classification are nullable and may be absent.
 */
data class DralelioUser(
    val id: Int,
    val nickName: String,
    val slug: String,
    val isPro: Boolean,
    val isActive: Boolean,
    val championshipScore: Int?,
    val classification: Int?
)
