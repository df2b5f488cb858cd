/*
 * Holds a header name, defaulting to a fixed label, and a hideHint flag.
 */
package app.valvotec

data class HeaderValvoTecViewModel(
    val name: String = "Banco de Reservas",
    val hideHint: Boolean
)
