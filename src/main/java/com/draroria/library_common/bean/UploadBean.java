/*
 * A plain mutable record in which each field has one getter and one setter with no checks, so
 * progress and status accept any int.
 */
package com.draroria.library_common.bean;

/**
 * One picked or uploaded file. status: 0 uploaded (or already remote), 1 failed, 2 uploading.
 */
public class UploadBean {
    private String id;
    private String url;
    private String localUrl;
    private String contentType;
    private int progress;
    /**
     * A fresh object holds 0 here, the uploaded state, until setStatus is called, while id, url,
     * localUrl and contentType start out null.
     */
    private int status;
    private boolean video;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public String getLocalUrl() { return localUrl; }

    public void setLocalUrl(String localUrl) { this.localUrl = localUrl; }

    public String getContentType() { return contentType; }

    public void setContentType(String contentType) { this.contentType = contentType; }

    public int getProgress() { return progress; }

    public void setProgress(int progress) { this.progress = progress; }

    public int getStatus() { return status; }

    public void setStatus(int status) { this.status = status; }

    public boolean isVideo() { return video; }

    public void setVideo(boolean video) { this.video = video; }
}
