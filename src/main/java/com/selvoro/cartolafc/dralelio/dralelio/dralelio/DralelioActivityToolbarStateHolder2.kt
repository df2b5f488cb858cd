/*
 * Supplies a new ChatStateHolder each time this function object is invoked.
 */
package com.selvoro.cartolafc.dralelio.dralelio.dralelio

import chatstate.ChatStateHolder

internal object DralelioActivityToolbarStateHolder2 : () -> ChatStateHolder {
    override fun invoke(): ChatStateHolder = ChatStateHolder()
}
