/*
 * Declares one request for version-control data; origin tags any failure report.
 */
package br.com.ralratro.cartolafc.repository.http;

public interface ApplicationVersionControlRepositoryHttp {

    void recoverApplicationVersionControl(int origin);
}
