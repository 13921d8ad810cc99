/*
 * Callbacks for one file upload: percentage progress while sending, then either completion with
 * the server's UploadBean or failure.
 */
package com.draroria.library_common.upload;

import com.draroria.library_common.bean.UploadBean;

public interface FileUploadObserver {

    void onProgress(int progress);

    void onComplete(UploadBean uploadBean);

    void onFiled();

}
