/*
 * Holds the resource ids and image description for one onboarding step.
 */
package app.onboarding

data class OnboardingStep(
    val titleResId: Int,
    val descriptionResId: Int,
    val imageResId: Int,
    val backgroundImageResId: Int,
    val imageDescription: String
)
