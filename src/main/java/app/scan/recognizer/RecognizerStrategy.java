package app.scan.recognizer;

import app.scan.model.PreviewData;
import app.scan.model.RecognizeResult;

/**
 * 识别策略
 */
public interface RecognizerStrategy {

    //初始化
    int init();

    //是否初始化完成
    boolean isReady();

    //释放资源
    void release();

    //识别
    RecognizeResult recognize(PreviewData image);

}
