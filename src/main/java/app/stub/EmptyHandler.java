/*
 * Implements LanroTro with no members and a no-argument constructor.
 */
package app.stub;

public final class EmptyHandler implements LanroTro {
	public EmptyHandler() {}
}
