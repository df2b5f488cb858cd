package flow

/**
 * The sales SDK's subscription flow, as SubscriptionFlowDI provides it (SubscriptionFlowImpl); its callers
 * use no members.
 */
internal interface SubscriptionFlow
