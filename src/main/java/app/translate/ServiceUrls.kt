/*
 * These fields are mutable, and TranslateApi and TranslateHelper read them each time they open a
 * connection; @JvmField lets Java assign them directly.
 */
package app.translate

// 各远程服务的地址，默认是真实服务；测试和启动命令把它们指向本机的替身服务
object ServiceUrls {
    @JvmField var dict = "https://dict.cn/"
    @JvmField var text = "https://fanyi-api.baidu.com/api/trans/vip/translate"
    @JvmField var picture = "https://fanyi-api.baidu.com/api/trans/sdk/picture"
}
