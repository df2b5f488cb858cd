package com.selvoro.obderix.connect.accountManagement.family.exception

/**
 * An invite the service forbade (HTTP 403).
 */
class ForbiddenSendInviteException(cause: Throwable) : Exception(cause)
