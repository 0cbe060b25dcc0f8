// Stand-in for the Baidu speech translation SDK (com.baidu.translate.asr.TransAsrClient).
// No microphone or speech cloud here: the "microphone" hears heardText, which the runner
// supplies (tests set it; the system property asr.heard is its default). On stopRecognize it
// reports result type 0 on the main thread: the heard text, the language recognition started
// with, and the translation the stand-in server makes; with nothing heard, an error. destroy
// drops the listener and any report not yet delivered.
package com.baidu.translate.asr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.translate.asr.data.RecognitionResult;

import standin.StandInServer;

public class TransAsrClient {
    public static String heardText = System.getProperty("asr.heard");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRecognizeListener listener;
    private String from;
    private String to;

    public TransAsrClient(Context context, TransAsrConfig config) {
    }

    public void setRecognizeListener(OnRecognizeListener listener) {
        this.listener = listener;
    }

    public void startRecognize(String from, String to) {
        this.from = from;
        this.to = to;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    public void stopRecognize() {
        RecognitionResult result = new RecognitionResult();
        result.from = from;
        String text = heardText;
        if (text == null || text.isEmpty()) {
            result.error = 3001;
            result.errorMsg = "未识别到语音";
        } else {
            result.asrResult = text;
            result.transResult = StandInServer.translate(text, from, to);
        }
        handler.post(() -> {
            if (listener != null) listener.onRecognized(0, result);
        });
    }
}
