package br.com.ralratro.cartolafc.model.event;

/**
 * Evento para preencher a viewPager do step two do cadastro da liga do mata-mata.
 */
public class BuildViewPagerStepTwoEvent {
}
