package app.http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Forwards contentType() and contentLength() to the wrapped body and counts the bytes written, to report percentage
 * progress.
 */
public class ProgressRequestBody extends RequestBody {
    public interface ProgressListener{
        void onProgress(int progress,boolean end);
    }
    protected RequestBody requestBody;
    private ProgressListener listener;

    public ProgressRequestBody(RequestBody body, ProgressListener listener){
        this.requestBody = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {

        // Sinks of this type are written to directly, so such writes report no progress.
        if(sink instanceof Buffer){
            requestBody.writeTo(sink);
            return;
        }
        // A new wrapper for each write, so a body written again (a retry) goes to the new sink.
        this.sink = Okio.buffer(  wrapSink(  sink) );
        requestBody.writeTo( this.sink);
        this.sink.flush();
    }

    // 包装完成的BufferedSink
    private BufferedSink sink;

    // 创建一个Sink
    private Sink wrapSink(Sink sink){
        return new ForwardingSink(sink) {
            // 当前写入字节数
            long bytesWritten = 0L;
            // 总字节长度，避免多次调用contentLength()方法
            long contentLength = 0L;
            /*
             * 重写调用真实的sink的write方法
             */
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // The bytes are passed on before they are counted.
                super.write(source, byteCount);
                // Queried on the first write and kept afterwards. A result of 0 is queried again
                // on every write.
                if (contentLength == 0) {
                    // 获得contentLength的值，后续不再调用
                    contentLength = ProgressRequestBody.this.contentLength();
                }
                // 增加当前写入的字节数
                bytesWritten += byteCount;
                // 回调
                if(listener!=null){
                    // Float math, so the product cannot overflow. For example, 512 of 2048 bytes
                    // gives 25. end is true only on an exact match.
                    listener.onProgress((int)(bytesWritten*100f / contentLength),bytesWritten == contentLength);
                }
            }
        };
    }
}
