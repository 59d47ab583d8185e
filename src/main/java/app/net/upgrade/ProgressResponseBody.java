package app.net.upgrade;

import h.d0;
import h.v;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends d0 {

    private d0 responseBody;
    private ProgressListener progressListener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(d0 responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                totalBytesRead += (bytesRead != -1 ? bytesRead : 0);
                if (progressListener != null) {
                    progressListener.onProgress(totalBytesRead, responseBody.d(), bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }

    @Override
    public long d() {
        return responseBody.d();
    }

    @Override
    public v e() {
        return responseBody.e();
    }

    @Override
    public BufferedSource j() {
        if (bufferedSource == null)
            bufferedSource = Okio.buffer(wrapSource(responseBody.j()));
        return bufferedSource;
    }
}
