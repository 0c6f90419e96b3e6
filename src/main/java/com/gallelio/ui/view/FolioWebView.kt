package com.gallelio.ui.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The reader's web view. The reader registers it with its page under the name "FolioWebView".
 */
class FolioWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs)
