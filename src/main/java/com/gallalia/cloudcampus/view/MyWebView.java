/*
 * WebView with JavaScript enabled whose own WebViewClient forwards page start, page finish and
 * main-frame errors to one optional PageLoadListener. The listener field is read at each callback,
 * so it can be set or replaced after the view is created.
 */
package com.gallalia.cloudcampus.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 显示网页的WebView, 通过PageLoadListener通知页面开始加载, 加载完成和加载失败
 */
public class MyWebView extends WebView {

    private PageLoadListener pageLoadListener;

    public MyWebView(Context context) {
        this(context, null);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // A later setWebViewClient call would replace this client and silence the listener.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (pageLoadListener != null) {
                    pageLoadListener.onPageStart();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (pageLoadListener != null) {
                    pageLoadListener.onPageFinish();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                //只有主页面加载失败才算页面错误
                if (pageLoadListener != null && request.isForMainFrame()) {
                    // Failures of images or scripts inside the page never reach here; WebView may
                    // still report onPageFinished after a failed main page, so a listener can
                    // receive both calls.
                    pageLoadListener.onPageError();
                }
            }
        });
    }

    public void setOnPageLoadListener(PageLoadListener listener) {
        pageLoadListener = listener;
    }

    public interface PageLoadListener {
        void onPageStart();

        void onPageFinish();

        void onPageError();
    }
}
