/*
 * Fetches an APK with the shared OkHttp client on a new thread, writes it to the cache directory
 * and passes the file to the installer on the UI thread.
 */
package com.draroria.library_common.utils;

import android.app.Activity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.draroria.library_common.bean.ApkInfoBean;
import com.draroria.library_common.net.OkhttpClientHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

public class UpdateUtil {

    /**
     * Downloads the package of info off the main thread and hands it to the system installer.
     */
    public static void updateApp(Activity activity, ApkInfoBean info) {
        // The file is named from the app code and version, so a repeat download of the same
        // version overwrites it.
        File apk = new File(activity.getCacheDir(), info.getAppCode() + "-" + info.getVersion() + ".apk");
        new Thread(() -> {
            Request request = new Request.Builder().url(info.getPackageUrl()).build();
            try (Response response = OkhttpClientHelper.getInstance().getOkHttpClient().newCall(request).execute()) {
                // A non-2xx answer is thrown so that it ends in the same failure toast as any
                // other error.
                if (!response.isSuccessful()) throw new java.io.IOException("HTTP " + response.code());
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    // read returns -1 at the end of the stream, which ends the loop.
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
                activity.runOnUiThread(() -> AppUtils.installApp(apk));
            } catch (Exception e) {
                ToastUtils.showShort("下载失败");
            }
        }).start();
    }
}
