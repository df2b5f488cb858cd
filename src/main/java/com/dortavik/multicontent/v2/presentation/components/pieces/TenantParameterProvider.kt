package com.dortavik.multicontent.v2.presentation.components.pieces

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.selvoro.architecture.enum_.Tenant

/** Previews a block once for every tenant. */
class TenantParameterProvider : PreviewParameterProvider<Tenant> {
    override val values: Sequence<Tenant> = Tenant.values().asSequence()
}
