/*
 * Enumerates form component kinds; documentComponent tags its group node with DOCUMENT_GROUP's
 * name.
 */
package com.selvoro.globovendassdk.core.presenter.components

enum class ComponentType {
    CONTRACT,
    DOCUMENT,
    DOCUMENT_GROUP,
    DATE,
    EMAIL,
    LIST,
    ACCOUNT_RECOGNITION,
    NUMBER,
    TEXT
}
