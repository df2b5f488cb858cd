/*
 * Deprecated contract with two void requests for AVC versions, so results cannot come back as
 * return values.
 */
package br.com.ralratro.cartolafc.repository.http;

@Deprecated
public interface AVCVersionsRepositoryHttp {
    void getAVCVersions();

    void getAVCVersionsFromChild();
}
