/*
 * Wraps Quote in a Surface with a fixed sample quotation, so the component can be shown for any
 * given tenant.
 */
package com.dortavik.multicontent.v2.presentation.components.pieces

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

import com.selvoro.architecture.enum_.Tenant

@Composable
fun QuotePreview(tenant: Tenant) {
    Surface {
        Quote(
            tenant = tenant,
            text = "\"A humildade, se você não tem por virtude, precisa ter por esperteza.\" (Paulo Mendes)",
        )
    }
}
