// Stand-in for the (renamed) UFile client's running upload: the file cloud can't be had here, so there is nothing to stop.
package cn.selvalio.ufilesdk.task;

public class UFileUploadTask {
    /** Cancels the upload. */
    public void cancel() {
    }
}
