/*
 * Provides a companion-object entry point whose only job is to initialize Repository before use.
 */
package com.selvoro.cartolafc.coreview

import com.selvoro.cartolafc.repository.Repository

class CoreView {
    companion object {
        /**
         * Initializes the repository
         */
        fun initialize() {
            Repository.initialize()
        }
    }
}
