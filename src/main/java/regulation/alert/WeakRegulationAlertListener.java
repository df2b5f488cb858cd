/*
 * Turns RegulationAlertListener events into RegulationAlertView calls through a weak reference, so
 * holding this listener does not keep the view alive. Each method fetches the view at call time
 * and does nothing once it has been cleared. Messages and view models are built from the
 * Regulation's name, inscription identifier and content before that check. Text that puts an
 * asterisk after the regulation name is paired with a footnote of "* " plus the inscription
 * identifier.
 */
package regulation.alert;

import app.regulation.Regulation;
import app.ui.extensions.HtmlUtils;

import com.selvoro.cartolafc.home.regulation.view.alert.accept.RegulationAcceptViewModel;
import com.selvoro.cartolafc.home.regulation.view.alert.error.RegulationErrorAlertType;
import com.selvoro.cartolafc.home.regulation.view.alert.reject.RegulationRejectViewModel;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public final class WeakRegulationAlertListener implements RegulationAlertListener {

    /**
     * The reference is read again in every method and never cached, so a view cleared between
     * calls is seen as gone.
     */
    @NotNull
    public final WeakReference<RegulationAlertView> viewRef;

    public WeakRegulationAlertListener(@NotNull WeakReference<RegulationAlertView> weakReference) {
        this.viewRef = weakReference;
    }

    @Override
    public final void showLoading() {
        RegulationAlertView view = this.viewRef.get();
        if (view != null) {
            // Loading maps to the view's progress indicator.
            view.showProgress();
        }
    }

    @Override
    public final void hideLoading() {
        RegulationAlertView view = this.viewRef.get();
        if (view != null) {
            view.hideProgress();
        }
    }
    @Override
    public final void showRejectionAlert(@NotNull Regulation regulation) {
        // The regulation name is inserted into a fixed reject text, and the model is built even if
        // the view is already gone.
        RegulationRejectViewModel rejectViewModel = new RegulationRejectViewModel("Caso não esteja de acordo com o Regulamento da " + regulation.getName() + ", você não poderá participar da promoção e concorrer aos prêmios da Liga Elravex PRO.");
        RegulationAlertView regulationAlertView = this.viewRef.get();
        if (regulationAlertView != null) {
            regulationAlertView.showRejectAlert(rejectViewModel);
        }
    }

    @Override
    public final void showIneligibleMessage(@NotNull Regulation regulation) {
        String name = regulation.getName();
        String message = new StringBuilder("No momento você <b>não é elegível</b> às premiações da Liga Elravex PRO. Para concorrer, é necessário que você leia e aceite os termos do Regulamento da ").append(name).append(" *.").toString();
        // "* " plus the inscription identifier explains the asterisk after the name in the
        // message.
        String footnote = new StringBuilder("* ").append(regulation.getInscriptionIdentifier()).toString();
        RegulationAlertView regulationAlertView = this.viewRef.get();
        if (regulationAlertView != null) {
            // The view shows plain text, so the message's bold markup is read as HTML first; the
            // footnote goes on the line below it.
            regulationAlertView.showMessage(HtmlUtils.toSpanned(message).toString() + "\n" + footnote);
        }
    }

    @Override
    public final void showRejectionStatus() {
        RegulationAlertView view = this.viewRef.get();
        if (view != null) {
            // The rejection and acceptance statuses both appear as error alerts, told apart only
            // by the type constant.
            view.showErrorAlert(RegulationErrorAlertType.REJECTION);
        }
    }

    @Override
    public final void showAcceptionStatus() {
        RegulationAlertView view = this.viewRef.get();
        if (view != null) {
            view.showErrorAlert(RegulationErrorAlertType.ACCEPTION);
        }
    }

    @Override
    public final void showPendingChangeMessage() {
        RegulationAlertView view = this.viewRef.get();
        if (view != null) {
            view.showMessage("Você ainda pode alterar sua resposta. Consulte o regulamento dentro da página da Liga PRO ou nas configurações de perfil e participe.");
        }
    }

    @Override
    public final void showAcceptionAlert(@NotNull Regulation regulation) {
        // The title is the name followed by an asterisk, the second field is its footnote, and the
        // third is the regulation content.
        RegulationAcceptViewModel acceptViewModel = new RegulationAcceptViewModel("Regulamento da " + regulation.getName() + " *", "* " + regulation.getInscriptionIdentifier(), regulation.getContent());
        RegulationAlertView view = this.viewRef.get();
        if (view != null) {
            view.showAcceptAlert(acceptViewModel);
        }
    }

    @Override
    public final void showQualifiedMessage() {
        RegulationAlertView view = this.viewRef.get();
        if (view != null) {
            // A fixed confirmation text that carries no regulation data.
            view.showMessage("Agora você está concorrendo aos prêmios da Liga PRO!");
        }
        RegulationAlertView view2 = this.viewRef.get();
    }
}
