package mvp;

/**
 * The loading-dialog hooks that the older screens' presenters call on their views; each screen's
 * own view interface adds the rest.
 */
public interface BaseView {

    void displayLoadingDialog();

    void hideLoadingDialog();
}
