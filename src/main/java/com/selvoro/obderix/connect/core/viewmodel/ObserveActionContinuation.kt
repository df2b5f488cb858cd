/*
 * Implements a suspend-function continuation by hand. invokeSuspend stores the resume result, sets
 * the sign bit of label as a resume flag, clears it and dispatches on the remaining label. States
 * 0 and 1 first rethrow any failure held in the stored Result, then throw NullPointerException and
 * KotlinNothingValueException respectively. Any other label throws IllegalStateException. The
 * file-level suppression allows extending the internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selvoro.obderix.connect.core.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("UNCHECKED_CAST")
private class ObserveActionContinuation(
    private val actionable: Actionable?,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        val flaggedLabel = label or Int.MIN_VALUE
        label = flaggedLabel
        // The resume flag was just set, so this continuation is reused with the flag cleared
        val continuation = if ((flaggedLabel and Int.MIN_VALUE) != 0) {
            // Int.MIN_VALUE is only the sign bit, so subtracting it restores the lower bits: label
            // 1 becomes Int.MIN_VALUE + 1 when flagged and returns to 1 here.
            label = flaggedLabel - Int.MIN_VALUE
            this
        } else {
            ObserveActionContinuation(null, this)
        }
        val savedResult = continuation.result as Result<Any?>?
        when (continuation.label) {
            0 -> {
                savedResult?.getOrThrow()
                throw NullPointerException()
            }
            1 -> {
                savedResult?.getOrThrow()
                throw KotlinNothingValueException()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
