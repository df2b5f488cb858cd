package io.linereader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Splits a stream into LF or CR-LF terminated lines. A last line with no LF is never returned; the
 * read throws EOFException instead.
 */
public final class LineReader implements Closeable {
	private static final byte CR = (byte) '\r';

	private static final byte LF = (byte) '\n';

	/**
	 * in stream that the buffer was created for.
	 */
	public final InputStream inputStream;

	/**
	 * Charset used to decode the lines.
	 */
	public final Charset charset;

	/**
	 * Buffer, or {@code null} once the reader is closed.
	 */
	public byte[] buffer;

	/**
	 * End of data in the buffer or {@code -1} if no data loaded.
	 */
	public int end;

	/**
	 * Current position in the buffer.
	 */
	public int pos;

	/**
	 * Only UTF-8 is accepted, and a null charset throws NullPointerException.
	 */
	public LineReader(final FileInputStream inStream, final Charset encoding) {
		if (encoding == null) {
			throw new NullPointerException();
		}

		if (!encoding.equals(StandardCharsets.UTF_8)) {
			throw new IllegalArgumentException("Unsupported encoding");
		}

		inputStream = inStream;
		charset = encoding;
		/* 8k buffer */
		buffer = new byte[8192];
	}

	public String readLine() throws IOException {
		// Locks on the stream so readLine and close never interleave their updates to buffer, pos
		// and end.
		synchronized (inputStream) {
			byte[] buf = buffer;
			if (buf == null) {
				throw new IOException("LineReader is closed");
			}

			if (pos >= end) {
				// Read more data
				int length = buf.length;
				int read = this.inputStream.read(buf, 0, length);
				if (read == -1) {
					// End of stream
					throw new EOFException();
				}
				pos = 0;
				end = read;
			}

			// Search for LF (line feed) in the buffer
			for (int lineEnd = pos; lineEnd != end; lineEnd++) {
				if (buf[lineEnd] == LF) {
					// Found so return string built from contents of buffer up to lineEnd
					int lineLen = (lineEnd != pos && buf[lineEnd - 1] == CR ? (lineEnd - 1) : lineEnd) - pos;
					final String result = new String(buf, pos, lineLen, charset.name());
					pos = lineEnd + 1;
					return result;
				}
			}

			// Not found: collect the remaining bytes until a line feed is read
			int initialCapacity = (end - pos) + 80;
			// Inside this subclass, buf and count are the stream's own fields. A CR left at the
			// end of the previous buffer is stripped here.
			ByteArrayOutputStream out = new ByteArrayOutputStream(initialCapacity) {
				@Override
				public String toString() {
					int length = count;
					if (length > 0 && buf[length - 1] == CR) {
						length--;
					}
					try {
						return new String(buf, 0, length, charset.name());
					} catch (UnsupportedEncodingException e) {
						throw new AssertionError(e);
					}
				}
			};

			for (; ; ) {
				// Write the remaining buffered data.
				out.write(buffer, pos, end - pos);
				// Marks the buffer empty before reading, so a failed read makes the next call
				// refill it.
				end = -1;

				int length = buffer.length;
				int read = inputStream.read(buffer, 0, length);
				if (read == -1) {
					throw new EOFException();
				}
				pos = 0;
				end = read;

				/*
				 * Scan the buffer looking for a line feed.
				 */
				for (int i = 0; i != end; i++) {
					if (buffer[i] == LF) {
						// pos is 0 here, so this skips the write when LF is the first byte.
						if (i != pos) {
							// Not empty
							out.write(buffer, pos, i - pos);
						}
						pos = i + 1;
						return out.toString();
					}
				}
			}
		}
	}

	/**
	 * A second close does nothing. After close, readLine throws IOException.
	 */
	public void close() throws IOException {
		synchronized (inputStream) {
			if (buffer != null) {
				buffer = null;
				inputStream.close();
			}
		}
	}
}
