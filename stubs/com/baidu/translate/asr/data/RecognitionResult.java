// Stand-in for the Baidu speech translation SDK (com.baidu.translate.asr.data.RecognitionResult):
// one recognised sentence; error 0 means success.
package com.baidu.translate.asr.data;

public class RecognitionResult {
    public String from;
    public int error;
    public String errorMsg;
    public String asrResult;
    public String transResult;
}
