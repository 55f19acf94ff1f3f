/*
 * Scan screen that inflates activity_scan and binds its viewfinder overlay and preview SurfaceView
 * through ButterKnife; getTitleText returns an empty string.
 */
package com.gallalia.cloudcampus.ui.common;

import android.view.SurfaceView;

import butterknife.BindView;

import com.miveza.views.zbar.view.ZbarViewfinderView;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseActivity;

/**
 * 扫描页: 预览和扫描框
 */
public class ScanActivity extends BaseActivity {

    /**
     * ButterKnife binds these by the layout ids scan_border and preview_view, and it cannot bind
     * private fields, so both stay package-visible.
     */
    @BindView(R.id.scan_border)
    ZbarViewfinderView zbarViewfinderView;
    @BindView(R.id.preview_view)
    SurfaceView preview_view;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public void initData() {

    }
}
