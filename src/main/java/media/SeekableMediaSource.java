/*
 * Adapts a seekable stream into an Android MediaDataSource, tracking the stream's offset in
 * position so sequential reads need no seek. readAt seeks only when the requested offset differs,
 * reports end of data as -1, and sets position to -1 after an exhausted or failed read, so the
 * next call seeks without the end-of-data check.
 */
package media;

import android.media.MediaDataSource;

import java.io.IOException;

public final class SeekableMediaSource extends MediaDataSource {
    private final MediaReader.SeekableStream source;

    @Override
    public final void close() throws IOException {
    }

    public SeekableMediaSource(MediaReader.SeekableStream source) {
        this.source = source;
    }

    @Override
    public final long getSize() throws IOException {
        // -1 tells the media framework that the size is unknown.
        return -1L;
    }

    public long position;

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        } else if (position < 0L) {
            return -1;
        } else {
            try {
                if (this.position != position) {
                    // An offset at or past the tracked position plus the available bytes counts as
                    // end of data: with position 100 and 50 available, a request for 150 returns
                    // -1 without seeking.
                    if (this.position >= 0L && position >= this.position + source.input.available()) {
                        return -1;
                    }
                    source.seek(position);
                    this.position = position;
                }

                // Reads never ask for more than the bytes currently available, but always for at
                // least one byte.
                length = Math.min(length, Math.max(1, this.source.input.available()));

                int result = this.source.read(buffer, offset, length);
                if (result >= 0L) {
                    this.position += (long)result;
                    return result;
                }
            } catch (IOException e) {
                // a failed read invalidates the position below
            }
        }
        this.position = -1L;
        return -1;
    }
}
