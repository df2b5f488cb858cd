/*
 * Asks GloboAuth whether the user already holds permission for the editorial's service and reports
 * the outcome through OnRegisteredCallback. When permitted, onUserRegistered fires at once. When
 * not, beforeRequestAuthorization fires, then a registration dialog is shown and its sponsor item
 * is filled with the editorial. The dialog's action button runs completeRegistration, which starts
 * a GloboAuth login and maps success, failure and cancel onto the callback. Both GloboAuth calls
 * are preceded by setActivity on the instance from Companion.getInstance().
 */
package br.com.ralratro.cartolafc.common;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import br.com.ralratro.cartolafc.Horizon.HorizonTracker;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.EditorialVO;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomSponsorItem;

import com.brunovieira.morpheus.Morpheus;
import com.selvoro.cartolafc.auth.globoauth.GloboAuth;
import com.selvoro.cartolafc.auth.globoauth.User;

@SuppressWarnings("WeakerAccess")
public class RegisterValidator {

    /**
     * Receives each registration outcome; beforeRequestAuthorization is called only on the
     * not-permitted path, just before the dialog is built.
     */
    public interface OnRegisteredCallback {
        void onUserRegistered();

        void onFailure(@NonNull final Exception error);

        void onCanceled();

        void beforeRequestAuthorization();
    }

    public static void validateCompleteRegistration(
            @NonNull final Activity activity,
            final EditorialVO editorialVO,
            @NonNull final RegisterValidator.OnRegisteredCallback onRegisteredCallback) {
        // editorialVO carries no @NonNull, yet it and its service id are dereferenced here, so
        // callers must pass both non-null.
        final String serviceId = editorialVO.getServiceId().toString();

        final GloboAuth globoAuth = GloboAuth.Companion.getInstance();

        globoAuth.setActivity(activity);

        globoAuth.hasPermission(serviceId, new GloboAuth.HasPermissionToServiceCallback() {
            @Override
            public void permitted() {
                onRegisteredCallback.onUserRegistered();
            }

            @Override
            public void notPermitted() {
                onRegisteredCallback.beforeRequestAuthorization();

                Morpheus dialog = buildRegistrationDialog(activity, serviceId, onRegisteredCallback);
                // findViewById can return null, so the sponsor item is configured only when the
                // dialog layout contains it; the cast assumes that view is a CustomSponsorItem.
                View dialogView = dialog.findViewById(R.id.custom_dialog_sponsor_item);
                if (dialogView != null) {
                    ((CustomSponsorItem) dialogView)
                            .editorialVO(editorialVO)
                            .hasSelectionMode(false)
                            .build();
                }
            }

            @Override
            public void onFailure() {
                // The permission callback gives no cause, so a bare Exception without a message is
                // passed on.
                onRegisteredCallback.onFailure(new Exception());
            }
        });
    }

    /**
     * Reached only from the dialog's action button. Each login outcome hides the dialog before
     * notifying the callback; on success the user's glbid is also handed to HorizonTracker after
     * onUserRegistered.
     */
    private static void completeRegistration(@NonNull final Activity activity,
                                             final String serviceId,
                                             @NonNull final RegisterValidator
                                                     .OnRegisteredCallback onRegisteredCallback,
                                             final Morpheus dialog) {

        GloboAuth globoAuth = GloboAuth.Companion.getInstance();

        globoAuth.setActivity(activity);

        globoAuth.login(serviceId, new GloboAuth.LoginCallback() {
            @Override
            public void onSuccess(@NonNull User user) {
                DialogLoader.hideDialog(dialog, true);
                onRegisteredCallback.onUserRegistered();
                HorizonTracker.INSTANCE.setUserGlbId(user.getGlbid(), activity);
            }

            @Override
            public void onFailure() {
                DialogLoader.hideDialog(dialog, true);
                onRegisteredCallback.onFailure(new Exception());
            }

            @Override
            public void onCancel() {
                DialogLoader.hideDialog(dialog, true);
                onRegisteredCallback.onCanceled();
            }
        });
    }

    private static Morpheus buildRegistrationDialog(@NonNull final Activity activity,
                                                    final String serviceId,
                                                    @NonNull final RegisterValidator
                                                            .OnRegisteredCallback onRegisteredCallback) {
        final Morpheus dialogContainer;
        // A one-element array is used because lambdas can only capture effectively final locals.
        // The three listeners share it, and the first one to report an outcome sets it, so a later
        // dismissal adds no second onCanceled.
        final boolean[] reported = {false};

        // Bound to both the cancel button and the content root, so either one reports a cancel.
        final Morpheus.OnClickListener dismissListener = (dialog, view) -> {
            reported[0] = true;
            DialogLoader.hideDialog(dialog, true);

            onRegisteredCallback.onCanceled();
        };

        final Morpheus.OnClickListener completeRegistrationListener =
                (dialog, view) -> {
                    // Set before login starts so that, if hiding the dialog on a login outcome
                    // triggers the dismiss listener, it does not also report a cancel.
                    reported[0] = true;
                    completeRegistration(activity, serviceId,
                            onRegisteredCallback, dialog);
                };

        dialogContainer = DialogLoader.baseCancelableInsideIllustration(activity,
                R.string.dialog_complete_registration_text_view_title,
                R.string.dialog_complete_registration_text_view_description)
                .addText(R.id.custom_dialog_button_action,
                        R.string.dialog_complete_registration_button)
                .addClickToView(R.id.custom_dialog_button_action, completeRegistrationListener)
                .addClickToView(R.id.custom_dialog_button_cancel, dismissListener)
                .addClickToView(R.id.custom_dialog_content_root, dismissListener)
                .dismissListener(dialog -> {
                    // Only a dismissal with no other outcome reported counts as a cancel.
                    if (!reported[0]) {
                        reported[0] = true;
                        onRegisteredCallback.onCanceled();
                    }
                })
                .show();

        // Returned so the caller can look up the sponsor item view inside the shown dialog.
        return dialogContainer;
    }
}
