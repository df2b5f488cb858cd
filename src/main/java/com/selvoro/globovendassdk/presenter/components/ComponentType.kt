/*
 * Declares a closed set of constants naming the kinds of form component, from contracts and
 * documents to plain text.
 */
package com.selvoro.globovendassdk.presenter.components

internal enum class ComponentType {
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
