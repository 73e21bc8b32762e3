/*
 * Download progress, completion and failure hooks that RetrofitDownload invokes while a file
 * downloads.
 */
package com.brabenor.yjlibrary.retrofit;

import java.io.File;

public interface OnDownloadCallback {

    public void onDownloading(long currentLength,long totalLength);

    public void onComplete(File file);

    public void onFailure(Throwable t);

}
