/*
 * Shows an admission lookup page inside MyWebView and reflects its loading state on screen. The
 * address is a base URL plus a fixed path. The base comes from a system property when it is set
 * and from ApiService.baseUrl otherwise. A toolbar menu opens a second page, on the reporting
 * process, in WebPageActivity, using the same base.
 */
package com.gallalia.cloudcampus.ui.home.news;

import android.content.Intent;
import android.view.MenuItem;

import butterknife.BindView;

import com.chenenyu.router.annotation.Route;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseActivity;
import com.gallalia.cloudcampus.di.module.NetworkModule;
import com.gallalia.cloudcampus.ui.common.WebPageActivity;
import com.gallalia.cloudcampus.utils.api.ApiService;
import com.gallalia.cloudcampus.view.MyWebView;

@Route("12")
public class AdmissionSearchActivity extends BaseActivity {
    @BindView(R.id.admission_search)
    MyWebView mSearch;

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        getToolbar().inflateMenu(R.menu.menu_report_step);
        // System.getProperty falls back to ApiService.baseUrl when the property is unset. The base
        // must end with a slash, because the path is appended directly.
        mSearch.loadUrl(System.getProperty(NetworkModule.BASE_URL_PROPERTY, ApiService.baseUrl) + "api/admission/index.html");

        // Page start shows the loading state, finish hides it, and an error swaps in the error
        // state with an empty message.
        mSearch.setOnPageLoadListener(new MyWebView.PageLoadListener() {
            @Override
            public void onPageStart() {
                showLoadingState("加载中...");
            }

            @Override
            public void onPageFinish() {
                hideLoading();
            }

            @Override
            public void onPageError() {
                showErrorState("");
            }
        });
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        // Every menu item leads to the same page, because the selected item is never checked.
        super.onMenuItemSelected(item);
        Intent intent = new Intent(getContext(), WebPageActivity.class);
        intent.putExtra("WebPageTitle", "报道流程");
        intent.putExtra("WebPageUrl", System.getProperty(NetworkModule.BASE_URL_PROPERTY, ApiService.baseUrl) + "api/bmzy/index.html");
        startActivity(intent);
    }

    @Override
    public void loadData() {
    }

    @Override
    public String getTitleText() {
        return "录取查询";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_admission_search;
    }
}
