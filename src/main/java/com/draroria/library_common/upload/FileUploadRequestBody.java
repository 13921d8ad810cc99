/*
 * Wraps another OkHttp request body so that its bytes pass through a counting sink, and reports
 * progress as a whole percentage to an optional FileUploadObserver. Content type and length come
 * from the wrapped body, and the percentage divides the bytes written so far by that length. The
 * observer can be given at construction or set later, and it is read on every write, so it must be
 * in place before writeTo runs.
 */
package com.draroria.library_common.upload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class FileUploadRequestBody extends RequestBody {
    private FileUploadObserver fileUploadObserver;
    private RequestBody mRequestBody;

    public FileUploadRequestBody(RequestBody body, FileUploadObserver fileUploadObserver) {
        this.mRequestBody = body;
        this.fileUploadObserver = fileUploadObserver;
    }

    /**
     * With no observer, writeTo still counts bytes but reports nothing.
     */
    public FileUploadRequestBody(RequestBody body) {
        this.mRequestBody = body;
    }

    public RequestBody getmRequestBody() {
        return mRequestBody;
    }

    public void setmRequestBody(RequestBody mRequestBody) {
        this.mRequestBody = mRequestBody;
    }

    public FileUploadObserver getFileUploadObserver() {
        return fileUploadObserver;
    }

    public void setFileUploadObserver(FileUploadObserver fileUploadObserver) {
        this.fileUploadObserver = fileUploadObserver;
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }


    /**
     * 写入封装进度
     *
     * @param sink
     * @throws IOException
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        //输出
        BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink));
        // The wrapped body writes into a buffer over CountingSink, so bytes reach the counter only
        // when the buffer passes them on; the flush afterwards pushes the last buffered bytes
        // through, without which the final progress report would be missed.
        mRequestBody.writeTo(bufferedSink);
        //刷新
        bufferedSink.flush();
    }

    /**
     * Inner class, so it reads the enclosing observer and contentLength at each write.
     */
    protected final class CountingSink extends ForwardingSink {
        /**
         * Running total across all writes of this one writeTo call.
         */
        private long bytesWritten = 0;

        public CountingSink(Sink sink) {
            super(sink);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);

            bytesWritten += byteCount;
            if (fileUploadObserver != null) {
                // The percentage is cumulative, and the multiply happens before the divide; with a
                // length of 2000, writes of 300 and then 200 bytes report 15 and then 25.
                fileUploadObserver.onProgress((int) (100 * bytesWritten / contentLength()));
            }
        }
    }
}
