/*
 * Lists registration form component kinds; names serve as node labels.
 */
package com.selvoro.globovendassdk.presenter.scene.registration.components

enum class ComponentType {
    CONTRACT,
    DOCUMENT,
    DOCUMENT_GROUP,
    DATE,
    EMAIL,
    LIST,
    ACCOUNT_RECOGNITION,
    NUMBER,
    TEXT,
}
