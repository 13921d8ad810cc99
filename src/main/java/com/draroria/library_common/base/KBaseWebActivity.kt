/*
 * Activity that shows a web page in a WebView, with the URL taken from an intent extra set by the
 * companion WebActivity helper. initView styles the status bar and makes the back button finish
 * the activity. It installs a WebViewClient that sends sms: links to the messaging app and shows
 * the progress bar from page start to page finish. It then configures the settings and loads the
 * URL. KNoViewModel is used because the page needs no view-model logic.
 */
package com.draroria.library_common.base

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.draroria.library_common.R
import com.draroria.library_common.databinding.ActivityKbaseWebBinding
import com.gyf.immersionbar.ImmersionBar

class KBaseWebActivity : KBaseActivity<KNoViewModel, ActivityKbaseWebBinding>() {

    override fun setLayoutId(): Int {
        return R.layout.activity_kbase_web
    }

    override fun initView() {
        ImmersionBar.with(this)
                .titleBar(mBinding!!.topBar.toolbar)
                .statusBarDarkFont(true)
                .init()
        mBinding!!.topBar.ibBack.setOnClickListener {
            finish()
        }
        mBinding!!.webview.isVerticalScrollBarEnabled = false
        mBinding!!.webview.isHorizontalScrollBarEnabled = false
        mBinding!!.webview.webChromeClient = WebChromeClient()
        mBinding!!.webview.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                Log.d("should==>", "url->$url")
                // For example, sms:12345 becomes an ACTION_VIEW intent with address 12345;
                // returning true stops the WebView from loading it. replace removes every
                // occurrence of sms:, not only the prefix.
                if (url.startsWith("sms:")) {
                    val sendIntent = Intent(Intent.ACTION_VIEW)
                    sendIntent.putExtra("address", url.replace("sms:", ""))
                    sendIntent.type = "vnd.android-dir/mms-sms"
                    startActivity(sendIntent)
                    return true
                }
                // Every other URL gets the default handling.
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                mBinding?.let {
                    it.progressBar.visibility = View.VISIBLE
                }
                super.onPageStarted(view, url, favicon)
                Log.d("onPageStarted==>", "url->$url")
            }

            override fun onPageFinished(view: WebView?, url: String) {
                // Turns automatic image loading back on once a page finishes, if it was off.
                if (!mBinding!!.webview.settings.loadsImagesAutomatically) {
                    mBinding!!.webview.settings.loadsImagesAutomatically = true
                }
                mBinding!!.progressBar.visibility = View.GONE
                super.onPageFinished(view, url)
            }

            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
            }
        }

        val webSettings = mBinding!!.webview.settings
        // 允许webView使用JS
        webSettings.javaScriptEnabled = true
        // LOAD_NO_CACHE makes every load fetch from the network instead of the cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        //允许加载网络图片
        webSettings.blockNetworkImage = false
        webSettings.builtInZoomControls = false
        webSettings.setSupportZoom(false)
        webSettings.displayZoomControls = false
        val url: String? = intent.getStringExtra(URL)

        // The URL extra is required; starting the activity without it throws here.
        mBinding!!.webview.loadUrl(url!!)
    }

    companion object {
        private const val URL = "URL"

        /**
         * The only shown way to start this activity with the URL extra in place.
         */
        fun WebActivity(context: Context, url: String) {
            val intent = Intent(context, KBaseWebActivity::class.java)
            intent.putExtra(URL, url)
            context.startActivity(intent)
        }
    }


}
