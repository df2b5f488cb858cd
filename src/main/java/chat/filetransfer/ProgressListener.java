/*
 * Callback fired once for each progress result an upload task reports.
 */
package chat.filetransfer;

public interface ProgressListener {

    void onProgress();
}
