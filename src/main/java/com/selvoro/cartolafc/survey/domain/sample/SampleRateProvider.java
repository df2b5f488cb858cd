/*
 * Supplies a sample rate as a float through get.
 */
package com.selvoro.cartolafc.survey.domain.sample;

public interface SampleRateProvider {

    float get();

}
