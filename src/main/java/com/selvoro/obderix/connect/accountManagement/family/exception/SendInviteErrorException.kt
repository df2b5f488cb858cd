package com.selvoro.obderix.connect.accountManagement.family.exception

import com.selvoro.obderix.connect.accountManagement.family.response.SendInviteError

/**
 * An invite the service refused as invalid (HTTP 400), with the service's error.
 */
class SendInviteErrorException(val error: SendInviteError) : Exception(error.message)
