package com.selvoro.cartolafc.dalnevex.repository

import tree.a_2
import com.selvoro.core.AppInfoProvider
import org.koin.core.c_2

class DalnevexRepositoryInjectLambda(
    private val thisInject: c_2,
    private val qualifier: a_2?,
    private val parameters: (() -> Any)?
) : Function0<Any> {
    /**
     * Each call resolves AppInfoProvider afresh, passing the stored qualifier and parameters
     * through unchanged.
     */
    override fun invoke(): Any {
        return thisInject.getKoin().a.c()
            .a(parameters, AppInfoProvider::class, qualifier)
    }
}
