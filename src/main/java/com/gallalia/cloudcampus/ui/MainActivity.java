/*
 * Main screen holding four tab pages and a self-update flow. Tab clicks pass a login check before
 * the pager moves. Event-bus messages reset the tab, set the unread badge or reload every page
 * after login. Update checking starts in initData: the presenter reports the server version to
 * onVersionChecked, and a confirm dialog plus storage permission lead to presenter.downloadApk.
 * Download callbacks in onDownloadProgress then drive a progress notification through
 * updateHandler. When the download completes, the install permission is checked, and installApk
 * verifies the file's signature before handing it to the system installer.
 */
package com.gallalia.cloudcampus.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;

import com.miveza.views.bottomBar.BottomBar;
import com.miveza.views.notification.NotificationUtils;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.app.AppConstants;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.contract.MainContract;
import com.gallalia.cloudcampus.entity.ApkInfoEntity;
import com.gallalia.cloudcampus.presenter.ApkDownloadPresenter;
import com.gallalia.cloudcampus.provider.MyDataFileProvider;
import com.gallalia.cloudcampus.ui.adapter.TabFragmentAdapter;
import com.gallalia.cloudcampus.ui.circle.CircleFragment;
import com.gallalia.cloudcampus.ui.home.HomeFragment;
import com.gallalia.cloudcampus.ui.login.LoginActivity;
import com.gallalia.cloudcampus.ui.message.CareAboutPersonFragment;
import com.gallalia.cloudcampus.ui.my.MyInfoFragment;
import com.gallalia.cloudcampus.utils.ActivityStack;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.AppUtils;
import com.gallalia.cloudcampus.utils.EventMessage;
import com.gallalia.cloudcampus.view.TabViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends BaseMvpActivity<ApkDownloadPresenter> implements MainContract.MainView {

    @BindView(R.id.tabPage)
    TabViewPager mVpPage;

    @BindView(R.id.bottombar)
    BottomBar mBottomBar;

    /**
     * The fragments are created once with the activity and kept in fields so the page listener and
     * refreshFragments can call them directly. Their order in fragments sets the page indices 0 to
     * 3 used elsewhere.
     */
    HomeFragment homeFragment = HomeFragment.newInstance();
    CircleFragment circleFragment = CircleFragment.newInstance();
    CareAboutPersonFragment careAboutFragment = CareAboutPersonFragment.newInstance();
    MyInfoFragment myInfoFragment = MyInfoFragment.newInstance();
    List<Fragment> fragments;

    @Override
    public String getTitleText() {
        return "首页";
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
    @Override
    public boolean hasToolbar() {
        return false;
    }
    @Override
    public boolean hasTransitionAnimation() {
        return false;
    }
    @Override
    public boolean hasBackIcon() {
        return false;
    }
    @Override
    protected boolean hasWindowFeature() {
        return true;
    }

    @Override
    public void initData() {
        NotificationUtils.init(getApplicationContext(), "3");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(circleFragment);
        fragments.add(careAboutFragment);
        fragments.add(myInfoFragment);
        // With four pages, a limit of 4 keeps every page alive, so switching tabs never destroys a
        // fragment's view.
        mVpPage.setOffscreenPageLimit(4);
        mVpPage.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments));
        mVpPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Indices follow the order of fragments: 3 is myInfoFragment and 2 is
                // careAboutFragment. The first two pages get no callback on selection.
                if (position == 3) {
                    myInfoFragment.prepareUploadFlow();
                } else if (position == 2) {
                    careAboutFragment.triggerRefresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        mBottomBar.setBackgroundColor(getResources().getColor(R.color.color_toolbar));
        mBottomBar.setActiveTabColor(getResources().getColor(R.color.colorAccent));
        // Taps on the bar go through onTabSelected instead of moving the pager directly, so the
        // login check applies.
        mBottomBar.setOnTabItemClickListener(position->this.onTabSelected(position));
        presenter.loadApkInfo();
    }

    /**
     * Tab 0 is open to everyone, while tabs 1 to 3 require ActivityUtils.isLoggedIn(). When the
     * check fails, LoginActivity starts and neither the bar highlight nor the page changes. The
     * pager moves without smooth scrolling.
     */
    private void onTabSelected(int position) {
        if (position == 0 || ActivityUtils.isLoggedIn()) {
            mBottomBar.setItemSel(mBottomBar.getTabAt(position));
            mVpPage.setCurrentItem(position, false);
        } else {
            ActivityUtils.startActivity(getContext(), LoginActivity.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onMessageEvent(EventMessage event) {
        super.onMessageEvent(event);
        // After the "extiLogin" event the view returns to tab 0, the only tab reachable without
        // login.
        if ("extiLogin".equals(event.getTag())) {
            mBottomBar.setItemSel(mBottomBar.getTabAt(0));
            mVpPage.setCurrentItem(0, false);
        } else if ("UnReadMsg".equals(event.getTag())) {
            // The event data is unboxed to int, so it must be an Integer; the count becomes the
            // badge on tab 2.
            int msgCount = (int) event.getData();
            mBottomBar.getTabAt(2).setBadgeCount(msgCount);
        } else if ("LoginOkRefreshPage".equals(event.getTag())) {
            refreshFragments();
        }
    }

    /**
     * Runs on the "LoginOkRefreshPage" event so that each of the four pages reloads its data.
     */
    private void refreshFragments() {
        if (homeFragment != null) {
            homeFragment.loadData();
        }
        if (circleFragment != null) {
            circleFragment.refreshCurrentPage();
        }
        if (careAboutFragment != null) {
            careAboutFragment.loadData();
        }
        if (myInfoFragment != null) {
            myInfoFragment.loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Starts at 0, so the first back press always lands in the toast branch.
     */
    private long lastBackPressTime;
    Toast toast;

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two presses within 2000 ms exit. Example: a press at 10000 ms records that time. A
            // press at 11500 ms (difference 1500) then exits, while one at 12500 ms (difference
            // 2500) shows the toast again and restarts the window.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                toast = Toast.makeText(this, "再按一次退出工商微校", Toast.LENGTH_SHORT);
                toast.show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // toast is already set here, because the exit branch can only follow a press that
                // went through the toast branch. Notification 102 is the download progress
                // notification, cleared so it does not outlive the app.
                toast.cancel();
                NotificationUtils.cancel(102);
                ActivityStack.getInstance().exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onVersionChecked(ApkInfoEntity apkInfoEntity) {
        int currentVersion = AppUtils.getVersionCode(getContext());
        // Only a strictly higher version code prompts; an equal or lower one is ignored.
        if (apkInfoEntity.code > currentVersion) {
            showUpdateDialog(apkInfoEntity);
        }
    }
    /**
     * Last whole percent reported, used to skip progress updates that would not change the shown
     * number.
     */
    int lastProgress = 0;
    /**
     * Notification and toast updates are funnelled through this handler. A message with what 1
     * carries the percent in arg1 and redraws notification 102; any other what shows the
     * background-download toast.
     */
    Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                int progress = msg.arg1;
                NotificationUtils.progress(102, R.mipmap.ic_launcher, "正在下载", progress, 100, "已完成" + progress + "%%").show();
            } else {
                ActivityUtils.showToast(getContext(), "新版本已在后台下载,请稍等...");
            }
        }
    };

    @Override
    public void onDownloadProgress(int state, float progress) {
        // State 1 shows the toast, state 4 reports progress, and state 2 means the download
        // finished and moves on to installation. Every other state is treated as a failure.
        if (state == 1) {
            updateHandler.sendEmptyMessage(2);
        } else if (state == 4) {
            // Progress is truncated to int before comparing. Readings of 12.3 then 12.9 both give
            // 12, so the second is not posted, while 13.1 gives 13 and is. lastProgress is updated
            // either way.
            if (lastProgress < (int) progress) {
                Message message = Message.obtain();
                message.what = 1;
                message.arg1 = (int) progress;
                updateHandler.sendMessage(message);
            }
            lastProgress = (int) progress;
        } else if (state == 2) {
            NotificationUtils.cancel(102);
            checkInstallPermission();
        } else {
            ActivityUtils.showToast(getContext(), "下载新版本失败,请稍后再试");
        }
    }

    private void checkInstallPermission() {
        // From Android 8.0, installing an APK needs the per-app unknown-sources permission;
        // earlier versions install directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //判断是否有安装未知应用权限
            if (getPackageManager().canRequestPackageInstalls()) {
                installApk();
            } else {
                new com.tbruyelle.rxpermissions2.RxPermissions(this).request(Manifest.permission.REQUEST_INSTALL_PACKAGES).subscribe(granted -> {
                    onInstallPermissionResult(granted);
                });
            }
        } else {
            installApk();
        }
    }

    /**
     * A denial sends the user to the system screen for that permission with request code 104,
     * whose return is handled in onActivityResult.
     */
    private void onInstallPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            //权限申请成功
            installApk();
        } else {
            //授权失败
            Intent unknownApkIntent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            startActivityForResult(unknownApkIntent, 104);
            ActivityUtils.showToast(getContext(), "请打开" + getResources().getString(R.string.app_name) + "安装未知应用权限");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored, and checkInstallPermission reads the current permission
        // again. If it is still off, the request and settings steps repeat.
        if (requestCode == 104) {
            checkInstallPermission();
        }
    }

    private void showUpdateDialog(ApkInfoEntity apkInfoEntity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("发现新版本:" + apkInfoEntity.version);
        builder.setMessage("更新内容:\n" + apkInfoEntity.info);
        // Not cancelable, so the dialog closes only through one of its buttons.
        builder.setCancelable(false);
        builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The download runs only once both storage permissions are granted. getContext()
                // is cast to Activity, which RxPermissions takes here.
                new com.tbruyelle.rxpermissions2.RxPermissions((Activity) getContext()).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                    onStoragePermissionResult(granted);
                });
            }

            private void onStoragePermissionResult(Boolean granted) throws Exception {
                if (granted) {
                    presenter.downloadApk();
                } else {
                    ActivityUtils.showToast(getContext(), "请打开所需要的权限");
                }
            }
        });
        builder.create().show();
    }

    private void installApk() {
        com.orhanobut.logger.Logger.d("下载完成,安装Apk",new Object[0]);
        File apkFile = new File(AppConstants.PathConstants.DOWNLOAD_DIR + File.separator + "cloudCampus.apk");
        // A missing file ends the install quietly, with no message.
        if (!apkFile.exists()) {
            return;
        }
        // The archive reaches the installer only when its package name and signatures match this
        // app; otherwise the failure toast is shown.
        if (!isSignedAsThisApp(apkFile)) {
            ActivityUtils.showToast(getContext(), "下载新版本失败,请稍后再试");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = MyDataFileProvider.getUriForFile(getContext(), "com.gallalia.cloudcampus", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        getContext().startActivity(intent);
    }

    /**
     * Parses the archive's signatures and compares them with the installed package's. Each of
     * these gives false: null archive info, an archive without signatures, a different package
     * name or a different signature array. Arrays.equals compares element by element, so both
     * order and count must match.
     */
    private boolean isSignedAsThisApp(File apkFile) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return archive != null && archive.signatures != null && archive.signatures.length > 0
                    && getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
