// Stand-in for the Baidu speech translation SDK (com.baidu.translate.asr.OnRecognizeListener).
package com.baidu.translate.asr;

import com.baidu.translate.asr.data.RecognitionResult;

public interface OnRecognizeListener {
    void onRecognized(int resultType, RecognitionResult result);
}
