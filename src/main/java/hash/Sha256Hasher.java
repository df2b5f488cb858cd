/*
 * Implements HashFunction with SHA-256 over the string's UTF-8 bytes and returns the digest as
 * lowercase hex; one shared instance is exposed.
 */
package hash;


import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class Sha256Hasher implements HashFunction {
	@NotNull
	public static final Sha256Hasher instance = new Sha256Hasher();

	@Override
	@NotNull
	public final String hash(@NotNull String string) {
		String sigHex = "";
		try {
			for (byte sigByte : MessageDigest.getInstance("SHA-256").digest(string.getBytes(StandardCharsets.UTF_8))) {
				// %02x prints a Byte unsigned in two digits, e.g. -1 becomes "ff" and 10 becomes
				// "0a", so 32 digest bytes give 64 characters.
				sigHex = sigHex + (String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(sigByte)}, 1)));
			}
		} catch (Throwable th) {
			// Checked exceptions such as NoSuchAlgorithmException pass through unwrapped via the
			// unchecked generic cast.
			throw rethrow(th);
		}
		return sigHex;
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
		throw (T) th;
	}
}
