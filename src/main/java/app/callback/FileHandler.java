package app.callback;

import java.io.File;

/**
 * 文件处理器
 */
public interface FileHandler {
    /**
     * 文件就绪
     */
    void onFileReady(File file);

    /**
     * 获取处理路径
     */
    String getPath();
}
