/*
 * Declares the two calls that start and stop a loading indicator.
 */
package app.loading;

public interface LoadingController {

    void showLoading();

    void hideLoading();

}
