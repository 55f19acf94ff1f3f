/*
 * Lets the user choose which apps appear on the home screen. The presenter's loadAppList hands the
 * full list to showAppList, which seeds selectedIds with every id whose myapp flag is "1" and
 * fills the adapter. Tapping a row's add or remove icon edits selectedIds and sends the whole list
 * to saveAppNames. When the presenter then calls displayEmpty, the flag of the tapped app is
 * flipped and the rows are redrawn. If any row was tapped, closing the screen posts an "AppChange"
 * event, and HomeFragment reloads its data on that event.
 */
package com.gallalia.cloudcampus.ui.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chenenyu.router.annotation.Route;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.contract.AppListContract;
import com.gallalia.cloudcampus.entity.HomeDataEntity;
import com.gallalia.cloudcampus.home.AppModulePresenterImpl;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;
import com.gallalia.cloudcampus.utils.EventBusUtils;
import com.gallalia.cloudcampus.utils.EventMessage;
import com.gallalia.cloudcampus.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

@Route("HomeMenuEdit")
public class EditHomeMenuActivity extends BaseMvpActivity<AppModulePresenterImpl> implements AppListContract.AppListView {

    @BindView(R.id.rv_app_list)
    RecyclerView mRvAppList;

    List<HomeDataEntity.AppInfo> appList;
    BaseRecyclerAdapter adapter;
    /**
     * App from the last tap. displayEmpty flips its flag, and onDestroy takes a non-null value as
     * the sign that something changed.
     */
    HomeDataEntity.AppInfo selectedApp;
    /**
     * Ids currently shown on the home screen. showAppList rebuilds them from the myapp flags, each
     * tap edits them, and saveAppNames always receives the whole list.
     */
    List<String> selectedIds = new ArrayList<>();

    @Override
    public void initData() {
        mRvAppList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvAppList.setAdapter(adapter = new BaseRecyclerAdapter<HomeDataEntity.AppInfo>(getContext(), R.layout.item_edit_home_menu) {
            @Override
            public void convert(BaseViewHolder holder, HomeDataEntity.AppInfo appInfo, int position) {
                ImageView ivIcon = holder.findView(R.id.iv_icon);
                TextView tvName = holder.findView(R.id.tv_name);
                TextView tvDescribe = holder.findView(R.id.tv_describe);
                ImageView ivAddOrDel = holder.findView(R.id.iv_addOrDel);

                ImageLoaderUtils.getInstance().displayImage(appInfo.icon, ivIcon);

                tvName.setText(appInfo.name);
                tvDescribe.setText(appInfo.describe);

                // A myapp value of "1" means the app is already on the home screen, so the icon
                // offers removal. Any other value, including null, offers adding.
                if ("1".equals(appInfo.myapp)) {
                    ivAddOrDel.setImageResource(R.mipmap.red_jian);
                } else {
                    ivAddOrDel.setImageResource(R.mipmap.bg_pluso);
                }

                ivAddOrDel.setOnClickListener(v -> {
                    toggleApp(appInfo, v);
                });

            }

            private void toggleApp(HomeDataEntity.AppInfo appInfo, View v) {
                selectedApp = appInfo;
                // The branch reads myapp before it changes, so an app already shown has its id
                // removed and any other app has its id added. The flag itself only flips later, in
                // displayEmpty.
                if ("1".equals(appInfo.myapp)) {
                    selectedIds.remove(appInfo.id);
                } else {
                    selectedIds.add(appInfo.id);
                }
                // Sends the full selection, not only the id that changed.
                presenter.saveAppNames(selectedIds);
            }
        });
    }

    @Override
    public void loadData() {
        presenter.loadAppList();
    }


    @Override
    public void showAppList(List<HomeDataEntity.AppInfo> data) {
        appList = data;
        // Cleared first so that a reload does not keep ids from an earlier list.
        selectedIds.clear();
        for (HomeDataEntity.AppInfo appInfo : data) {
            if ("1".equals(appInfo.myapp)) {
                selectedIds.add(appInfo.id);
            }
        }
        adapter.addItems(data);
    }

    @Override
    public void displayEmpty() {

        // Flips the last tapped app between "0" and "1"; any value other than "0" becomes "0". The
        // redraw then runs convert again, which picks the icon that matches.
        if ("0".equals(selectedApp.myapp)) {
            selectedApp.myapp = "1";
        } else {
            selectedApp.myapp = "0";
        }

        adapter.notifyDataSetChanged();

    }

    @Override
    public void injectComponent() {
        getActivityComponent().inject(this);
    }

    @Override
    public String getTitleText() {
        return "编辑应用";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_home_menu;
    }

    @Override
    protected void onDestroy() {

        // Only when at least one row was tapped does HomeFragment get the signal to reload.
        if (selectedApp != null) {
            EventBusUtils.post(new EventMessage("AppChange"));
        }

        super.onDestroy();
    }
}
