package app.http;

import java.io.IOException;

import l.d0;
import l.x;

import m.c_2;
import m.d_2;
import m.h_2;

/**
 * Forwards b() and a() to the wrapped body and counts the bytes written, to report percentage
 * progress.
 */
public class ProgressRequestBody extends d0 {
    public interface ProgressListener{
        void onProgress(int progress,boolean end);
    }
    protected d0 requestBody;
    private ProgressListener listener;

    public ProgressRequestBody(d0 body, ProgressListener listener){
        this.requestBody = body;
        this.listener = listener;
    }

    @Override
    public x b() {
        return requestBody.b();
    }

    @Override
    public long a() throws IOException {
        return requestBody.a();
    }

    @Override
    public void a(d_2 sink) throws IOException {

        // Sinks of this type are written to directly, so such writes report no progress.
        if(sink instanceof c_2){
            requestBody.a(sink);
            return;
        }
        // The wrapper is built once and then reused.
        if(this.sink == null) this.sink = m.p_2.a(  wrapSink(  (m.x) sink) );
        requestBody.a( this.sink);
        this.sink.flush();
    }

    // 包装完成的BufferedSink
    private d_2 sink;

    // 创建一个Sink
    private m.x wrapSink(m.x sink){
        return new h_2(sink) {
            // 当前写入字节数
            long bytesWritten = 0L;
            // 总字节长度，避免多次调用contentLength()方法
            long contentLength = 0L;
            /*
             * 重写调用真实的sink的write方法
             */
            @Override
            public void b(c_2 source, long byteCount) throws IOException {
                // The bytes are passed on before they are counted.
                super.b(source, byteCount);
                // Queried on the first write and kept afterwards. A result of 0 is queried again
                // on every write.
                if (contentLength == 0) {
                    // 获得contentLength的值，后续不再调用
                    contentLength = ProgressRequestBody.this.a();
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
