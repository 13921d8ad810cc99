/*
 * Runnable that uploads one UploadBean through UploadUtils and mirrors the outcome into that same
 * bean, then posts a refresh to the given Handler so that a ProgressListener sees the updated bean
 * on the Handler's thread. Status values written here are 2 while sending, 0 when done and 1 on
 * failure, the codes that UploadAdapter shows. exit() cancels the network call by the bean's local
 * path.
 */
package com.draroria.library_common.upload;

import android.os.Handler;
import android.text.TextUtils;

import com.draroria.library_common.bean.UploadBean;

public class UpLoadTask implements Runnable {
    private Handler handler;
    private UploadBean uploadBean;
    public volatile boolean exit = false;
    private ProgressListener progressListener;

    public UpLoadTask(UploadBean uploadBean, Handler handler) {
        this.uploadBean = uploadBean;
        this.handler = handler;

    }

    @Override
    public void run() {
        //已有远程地址说明已上传，直接返回
        if (!TextUtils.isEmpty(uploadBean.getUrl())) {
            // A bean that already has a remote URL is skipped, with no callback and no refresh.
            return;
        }
        // putUploadFile runs the request synchronously, so the callbacks below fire on the thread
        // that runs this task.
        UploadUtils.getInstance().putUploadFile(uploadBean, new FileUploadObserver() {
            @Override
            public void onProgress(int progress) {
                uploadBean.setProgress(progress);
                uploadBean.setStatus(2);
                refresh();
            }

            @Override
            public void onComplete(UploadBean uploadBean) {
                // The parameter hides the field, so UpLoadTask.this is needed to copy the server's
                // id and URL into the task's own bean rather than the parsed one.
                UpLoadTask.this.uploadBean.setId(uploadBean.getId());
                UpLoadTask.this.uploadBean.setUrl(uploadBean.getUrl());
                UpLoadTask.this.uploadBean.setStatus(0);
                refresh();
            }

            @Override
            public void onFiled() {
                uploadBean.setStatus(1);
                refresh();
            }

        });
    }

    /**
     * The listener is looked up when the posted runnable runs, not when it is posted, so one set
     * after the upload starts still gets later refreshes.
     */
    private void refresh() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (progressListener != null) {
                    getProgressListener().onProgress(uploadBean);
                }
            }
        });
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public ProgressListener getProgressListener() {
        return progressListener;
    }

    public interface ProgressListener {
        void onProgress(UploadBean uploadBean);
    }

    public UploadBean getUploadBean() {
        return uploadBean;
    }

    public void setUploadBean(UploadBean uploadBean) {
        this.uploadBean = uploadBean;
    }

    /**
     * Cancels the OkHttp call tagged with this bean's local path; the cancelled call then fails
     * inside putUploadFile, which calls onFiled and sets status 1.
     */
    public void exit() {
        UploadUtils.getInstance().cancelUpload(uploadBean.getLocalUrl());
        exit = true;
    }
}
