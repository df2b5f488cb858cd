/*
 * Supplier that returns the shared Auth instance on every call.
 */
package br.com.ralratro.cartolafc.league.repository.http

import com.selvoro.cartolafc.auth.Auth

internal object AuthProvider : Function0<Auth> {
    override fun invoke() = Auth.instance
}
