/*
 * Only getLocalizedMessage is overridden, so message itself stays null.
 */
package com.selvoro.core

class NoContentException : Exception() {
    override fun getLocalizedMessage(): String = "Sem conteúdo"
}
