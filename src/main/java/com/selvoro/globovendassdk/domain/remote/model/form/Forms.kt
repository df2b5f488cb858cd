/*
 * Wraps a list of forms, the payload carried by DecisionFlowByFormResult.Form.
 */
package com.selvoro.globovendassdk.domain.remote.model.form

data class Forms(
    val forms: List<Form>
)
