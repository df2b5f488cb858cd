/*
 * Lists tenants, each pairing a short code string with a hex color string, and is Serializable.
 */
package com.selvoro.architecture.enum_

import java.io.Serializable

enum class Tenant(val code: String, val hexColor: String) : Serializable {
    GE("ge", "#06aa48"),
    GSHOW("gshow", "#ec7d00"),
    G1("g1", "#C4170C"),
    RECEITAS("receitas", "#A5147D"),
    /**
     * Its code differs from its entry name, and it shares the first entry's color.
     */
    GLOBOESPORTE("globoesportes", "#06aa48"),
    ELRAVEX("elravex", "#ffaa00");

    companion object {
        private const val HOST = ".media.example"
    }
}
