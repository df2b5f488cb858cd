/*
 * Bundles PRO status with each pack's install state, and can only be created through build once
 * all three inputs are known.
 */
package com.selvoro.cartolafc.whatsapp

class StickersAvailabilityEntity private constructor(
    val isPro: Boolean,
    val isFreePackInstalled: Boolean,
    val isProPackInstalled: Boolean
) {
    companion object {
        // Returns null unless all three flags are known
        fun build(
            isPro: Boolean?,
            freePackInstalled: Boolean?,
            proPackInstalled: Boolean?
        ): StickersAvailabilityEntity? {
            // The return inside these inline lets exits build directly, and any null input skips
            // it and falls through to null.
            isPro?.let {
                freePackInstalled?.let {
                    proPackInstalled?.let {
                        return StickersAvailabilityEntity(isPro, freePackInstalled, proPackInstalled)
                    }
                }
            }

            return null
        }
    }
}
