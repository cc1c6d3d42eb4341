/*
 * Passes contentType and contentLength straight from the wrapped body. writeTo writes that body
 * through a buffered, counting sink laid over OkHttp's sink, and calls onProgress on whatever
 * thread OkHttp writes on.
 */
package com.welvozo.yyj.common.upload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Wraps a request body and reports the percent written to the callback as OkHttp sends it.
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody body;
    private final UploadResultCallback<?> callback;

    public ProgressRequestBody(RequestBody body, UploadResultCallback<?> callback) {
        this.body = body;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // With an unknown length (-1) or a length of 0, no progress is reported.
        long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                if (total > 0) {
                    // For example, 5000 of 20000 bytes gives 25. Several chunks can report the
                    // same percent.
                    callback.onProgress((int) (written * 100 / total));
                }
            }
        });
        body.writeTo(counting);
        // The buffer holds the last bytes until it is flushed, so without this flush the tail
        // would not be sent and 100 would never be reported.
        counting.flush();
    }
}
