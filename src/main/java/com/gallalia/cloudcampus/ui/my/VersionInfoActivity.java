/*
 * Shows the app's version screen, filling one text view in initData with a fixed prefix, the
 * version name and the version code.
 */
package com.gallalia.cloudcampus.ui.my;

import android.widget.TextView;

import butterknife.BindView;

import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseActivity;
import com.gallalia.cloudcampus.utils.AppUtils;

/**
 * @title 版本信息
 */
public class VersionInfoActivity extends BaseActivity {
    @BindView(R.id.version)
    TextView mTvVersionInfo;

    @Override
    public String getTitleText() {
        return "版本信息";
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_version_info;
    }

    @Override
    public void initData() {
        // No space follows "version": a name of 1.2 and a code of 3 give the prefix, then
        // "version1.2 build 3".
        mTvVersionInfo.setText("2019-05-06" + " version" + AppUtils.getVersionName(this) + " build "
                + AppUtils.getVersionCode(VersionInfoActivity.this));
    }
}
