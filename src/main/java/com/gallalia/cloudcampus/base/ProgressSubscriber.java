/*
 * Observer for request streams that turns each outcome into view state. The constructor chosen
 * sets the mode: a Context gives a blocking progress dialog, a loading message alone uses the
 * view's loading overlay, and silent leaves the view untouched on both success and failure. The
 * dialog closes on an item, an error or completion. On error the view normally shows an error
 * code; a server rejection during a dialog-backed action only shows a toast instead.
 */
package com.gallalia.cloudcampus.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.gallalia.cloudcampus.app.BaseApplication;
import com.gallalia.cloudcampus.utils.api.ApiException;

import io.reactivex.observers.DisposableObserver;

/**
 * 请求回调: 按需显示加载状态或加载对话框, 有结果时隐藏; 出错时把错误码交给view.showError
 * (用户操作被服务端拒绝时除外: 只提示其原因)
 */
public class ProgressSubscriber<T> extends DisposableObserver<T> {

    //无网络时的错误码
    public static final String NO_NETWORK_CODE = "EAPP_100";

    private MvpView view;
    private String loadingMsg;
    private Context context;
    private ProgressDialog dialog;
    //静默: 不改变view的状态
    private boolean silent;

    public ProgressSubscriber(MvpView view) {
        this.view = view;
    }

    public ProgressSubscriber(MvpView view, boolean silent) {
        this.view = view;
        this.silent = silent;
    }

    public ProgressSubscriber(MvpView view, String loadingMsg) {
        this.view = view;
        this.loadingMsg = loadingMsg;
    }

    public ProgressSubscriber(MvpView view, Context context, String loadingMsg) {
        this.view = view;
        this.context = context;
        this.loadingMsg = loadingMsg;
    }

    @Override
    protected void onStart() {
        // The dialog takes priority over the overlay; with neither a context nor a message,
        // starting changes nothing on screen.
        if (context != null) {
            dialog = new ProgressDialog(context);
            dialog.setMessage(loadingMsg);
            dialog.setCancelable(false);
            // The dialog is not cancelable, so the user waits until onNext, onError or onComplete
            // dismisses it.
            dialog.show();
        } else if (loadingMsg != null && view != null) {
            view.showLoading(loadingMsg);
        }
    }

    @Override
    public void onNext(T t) {
        // The dialog closes on the first item; later items only repeat the hide.
        dismissDialog();
        if (!silent && view != null) {
            view.hideAll();
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        // A silent or viewless request swallows the error here, apart from closing any dialog.
        if (silent || view == null) {
            return;
        }
        view.hideAll();
        if (e instanceof ApiException) {
            //用户操作(有加载对话框)被服务端拒绝时只提示其原因, 页面保持; 登录失效仍交给showError
            if (context != null && !"1320".equals(((ApiException) e).getCode())) {
                if (e.getMessage() != null) {
                    view.showToast(e.getMessage());
                }
                return;
            }
            view.showError(((ApiException) e).getCode());
        } else if (!isNetworkAvailable()) {
            view.showError(NO_NETWORK_CODE);
        } else {
            view.showError(e.getMessage());
        }
    }

    @Override
    public void onComplete() {
        dismissDialog();
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Clearing the reference turns later calls into no-ops, since onNext, onError and
        // onComplete all dismiss.
        dialog = null;
    }

    private static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
