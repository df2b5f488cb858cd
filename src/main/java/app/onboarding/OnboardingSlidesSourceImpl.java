/*
 * Supplies three fixed onboarding steps, in display order: first, second, third.
 */
package app.onboarding;

import com.selvoro.cartolafc.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class OnboardingSlidesSourceImpl implements OnboardingSlidesSource {

    @NotNull
    @Override
    public List<OnboardingStep> getSlides() {
        // Builds a new list on every call. Each step carries two string resources, two drawable
        // resources and a Portuguese sentence describing its illustration. Adding, removing or
        // reordering entries changes the number and order of the onboarding pages. Each describing
        // sentence should stay in step with its drawable.
        return CollectionsKt.listOf(
                new OnboardingStep(
                        R.string.onboarding_step_one_title,
                        R.string.onboarding_step_one_description,
                        R.drawable.onboarding_step_one_image,
                        R.drawable.onboarding_step_one_background,
                        "Ilustração de um técnico com a pele de cor negra e cabelo grisalho, apontando para um campo de futebol desenhado na prancheta em sua mão"
                ),
                new OnboardingStep(
                        R.string.onboarding_step_two_title,
                        R.string.onboarding_step_two_description,
                        R.drawable.onboarding_step_two_image,
                        R.drawable.onboarding_step_two_background,
                        "Ilustração de um grupo de seis atletas, homens e mulheres alinhados lado a lado"
                ),
                new OnboardingStep(
                        R.string.onboarding_step_three_title,
                        R.string.onboarding_step_three_description,
                        R.drawable.onboarding_step_three_image,
                        R.drawable.onboarding_step_three_background,
                        "Ilustração de um atleta de costas apontando com os polegares para a escrita PRO em sua camisa"
                )
        );
    }
}
