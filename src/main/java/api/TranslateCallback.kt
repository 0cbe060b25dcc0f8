/*
 * Receives the outcome of TranslateApi.translate: either the unparsed response text or an error
 * message.
 */
package api

interface TranslateCallback {
    fun onSuccess(result: String)
    fun onError(msg: String)
}
