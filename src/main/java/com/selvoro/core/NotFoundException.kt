/*
 * Only getLocalizedMessage is overridden, so message itself stays null.
 */
package com.selvoro.core

class NotFoundException : Exception() {
    override fun getLocalizedMessage(): String = "Não encontrado"
}
