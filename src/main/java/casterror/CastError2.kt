package casterror

/** Why a cast connection stopped or failed. */
data class CastError2(val throwable: Throwable?)
