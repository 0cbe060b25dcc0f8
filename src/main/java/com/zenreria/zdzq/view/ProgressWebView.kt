package com.zenreria.zdzq.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

// 显示查词结果的 WebView
class ProgressWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr)
