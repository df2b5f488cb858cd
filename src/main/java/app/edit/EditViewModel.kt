/*
 * Pairs a slug with a message, and @JvmOverloads gives Java callers a slug-only constructor.
 */
package app.edit

data class EditViewModel @JvmOverloads constructor(
    val slug: String,
    val message: String = "Alterações salvas com sucesso!",
)
