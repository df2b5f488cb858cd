/*
 * Keeps the running application object in a static field for global lookup.
 */
package br.com.ralratro.cartolafc;

public final class ElravexApplication_ extends BaseApplication {

	public static ElravexApplication_ instance;

	public static ElravexApplication_ getInstance() {
		return instance;
	}

	@Override
	public final void onCreate() {
		// Set before super.onCreate so base setup can already call getInstance.
		instance = this;
		super.onCreate();
	}

}
