package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

/**
 * Stand-in for the Tencent COS XML v5 SDK (not served): a running transfer. Listeners are called
 * on the transfer's worker thread. The task starts before the caller can set its listeners, so an
 * outcome that is ready before the result listener is set is handed over by
 * setCosXmlResultListener, on the caller's thread.
 */
public abstract class COSXMLTask {

    public interface OnSignatureListener {
        String onGetSign(CosXmlRequest request);
    }

    private volatile CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;
    private CosXmlRequest request;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;
    private boolean finished;
    private boolean delivered;

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        this.progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        synchronized (this) {
            resultListener = listener;
            if (!finished || delivered || listener == null) {
                return;
            }
            delivered = true;
        }
        deliver(listener);
    }

    void progress(long complete, long target) {
        CosXmlProgressListener listener = progressListener;
        if (listener != null) {
            listener.onProgress(complete, target);
        }
    }

    void finish(CosXmlRequest request, CosXmlResult result, CosXmlClientException clientException,
                CosXmlServiceException serviceException) {
        CosXmlResultListener listener;
        synchronized (this) {
            this.request = request;
            this.result = result;
            this.clientException = clientException;
            this.serviceException = serviceException;
            finished = true;
            listener = resultListener;
            if (listener == null) {
                return;
            }
            delivered = true;
        }
        deliver(listener);
    }

    private void deliver(CosXmlResultListener listener) {
        if (result != null) {
            listener.onSuccess(request, result);
        } else {
            listener.onFail(request, clientException, serviceException);
        }
    }
}
