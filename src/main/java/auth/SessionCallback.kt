package auth

/**
 * Told of the Horizon session when HorizonClient.get is given one; the AdLab Horizon sender hands
 * none in.
 */
interface SessionCallback
