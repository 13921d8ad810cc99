/*
 * Singleton that uploads one local file as a multipart form field named file, using a shared
 * OkHttp client. The request is tagged with the file's local path so cancelUpload can find it
 * among queued or running calls. putUploadFile blocks until the response arrives and reports
 * through the observer: onComplete with the parsed data on HTTP 200, otherwise onFiled along with
 * a toast. getMimeType picks the part's content type from the file name.
 */
package com.draroria.library_common.upload;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.draroria.library_common.bean.KBaseResponse;
import com.draroria.library_common.bean.UploadBean;
import com.draroria.library_common.constant.Constants;
import com.draroria.library_common.net.OkhttpClientHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadUtils {

    /**
     * Static but assigned only in the private constructor, so it is set once the singleton is
     * first created.
     */
    private static OkHttpClient mOkHttpClient;

    public static UploadUtils getInstance() {
        return UploadUtils.holder.instance;
    }

    /**
     * The holder class is initialised on first getInstance call, which creates the single instance
     * lazily and thread-safely through class loading.
     */
    private static class holder {
        private static final UploadUtils instance = new UploadUtils();
    }


    private UploadUtils() {
        mOkHttpClient = OkhttpClientHelper.getInstance().getOkHttpClient();
    }

    public void putUploadFile(UploadBean uploadBean, FileUploadObserver fileUploadObserver) {
        File file = new File(uploadBean.getLocalUrl());
        String mimeType = getMimeType(file);
        RequestBody requestFileBody = RequestBody.create(file, MediaType.parse(mimeType));
        // Only the file part is wrapped, so progress covers the file bytes and not the multipart
        // framing.
        FileUploadRequestBody fileUploadRequestBody = new FileUploadRequestBody(requestFileBody, fileUploadObserver);
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileUploadRequestBody)
                .build();
        try {
            // The tag is the local path, the same key UpLoadTask.exit passes to cancelUpload.
            Request request = new Request.Builder()
                    .tag(uploadBean.getLocalUrl())
                    .url(Constants.getHostUrl() + "base/facade/file/file?action=upload")
                    .post(multipartBody)
                    .build();
            LogUtils.eTag("====mOkHttpClient11111=>", mOkHttpClient.hashCode());
            // execute() blocks the calling thread until the response or an error, so callers must
            // run this off the main thread.
            Response response = mOkHttpClient.newCall(request).execute();
            LogUtils.eTag("=======>cdode", response.code());
            // Only code 200 parses the body; any other code closes the response and reports
            // failure.
            if (200 == response.code()) {
                String body = response.body().string();
                KBaseResponse<UploadBean> baseResponse = new Gson().fromJson(body, new TypeToken<KBaseResponse<UploadBean>>() {
                }.getType());
                fileUploadObserver.onComplete(baseResponse.getData());
            } else {
                response.close();
                fileUploadObserver.onFiled();
                ToastUtils.showShort("上传失败");
            }
        } catch (Exception e) {
            LogUtils.eTag("=======>putUploadFile========>", e.getMessage());
            fileUploadObserver.onFiled();
            // A cancelled call surfaces here as an exception; its message picks the cancel toast
            // over the failure toast, but onFiled is called in both cases.
            if ("Canceled".equals(e.getMessage()) || "Socket closed".equals(e.getMessage())) {
                ToastUtils.showShort("取消上传");
            } else {
                ToastUtils.showShort("上传失败");
            }
        }

    }

    /**
     * 取消上传
     */
    public void cancelUpload(Object tag) {
        // A null tag cancels nothing.
        if (tag == null) return;
        LogUtils.eTag("====mOkHttpClient11111=>", mOkHttpClient.hashCode());
        // Both lists are scanned because a tagged call may still be queued or already running, and
        // calls run with execute() show up among the running calls.
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * 根据文件后缀名获得对应的MIME类型。
     *
     * @param file
     */
    public static String getMimeType(File file) {
        // Stays text/plain when the platform's name map has no type for the file's extension, for
        // example a name with no extension.
        String mime = "text/plain";
        String fName = file.getName();
        //系统内置的
        FileNameMap nameMap = URLConnection.getFileNameMap();
        String contentType = nameMap.getContentTypeFor(fName);
        if (contentType != null) {
            mime = contentType;
        }
        LogUtils.eTag("------------->", mime);
        return mime;
    }
}
