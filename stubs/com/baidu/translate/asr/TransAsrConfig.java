// Stand-in for the Baidu speech translation SDK (com.baidu.translate.asr.TransAsrConfig):
// holds the app id and secret key; no cloud account is used here.
package com.baidu.translate.asr;

public class TransAsrConfig {
    public final String appId;
    public final String secretKey;

    public TransAsrConfig(String appId, String secretKey) {
        this.appId = appId;
        this.secretKey = secretKey;
    }
}
