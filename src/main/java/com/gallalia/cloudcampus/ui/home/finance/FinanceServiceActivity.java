/*
 * Shows a finance-service screen made of an auto-rotating image banner and a menu, both filled
 * through presenter callbacks. initData binds the banner to picUrls, starts turning and hooks menu
 * clicks. loadData then asks the presenter for pictures and modules, whose results arrive in
 * showServicePics and showServiceModules. Those callbacks append to the shared lists and refresh
 * the views. Menu clicks look up menuItems by position: key "1" opens school-card login, and key
 * "2" opens a signed web page for logged-in users.
 */
package com.gallalia.cloudcampus.ui.home.finance;

import android.content.Intent;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chenenyu.router.annotation.Route;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseMvpActivity;
import com.gallalia.cloudcampus.finance.FinanceServiceContract;
import com.gallalia.cloudcampus.entity.FinanceServiceModuleEntity;
import com.gallalia.cloudcampus.entity.FinanceServicePicEntity;
import com.gallalia.cloudcampus.finance.presenter.FinancePresenter;
import com.gallalia.cloudcampus.ui.common.WebPageActivity;
import com.gallalia.cloudcampus.ui.home.card.SchoolCardLoginActivity;
import com.gallalia.cloudcampus.ui.login.LoginActivity;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.AppUtils;
import com.gallalia.cloudcampus.utils.BannerImageHolder;
import com.gallalia.cloudcampus.utils.SpUtils;
import com.gallalia.cloudcampus.view.menuList.MenuListItem;
import com.gallalia.cloudcampus.view.menuList.MenuListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Registers this screen with the router under the key "14".
 */
@Route("14")
public class FinanceServiceActivity extends BaseMvpActivity<FinancePresenter>
        implements FinanceServiceContract.FinanceServiceView {
    @BindView(R.id.banner)
    ConvenientBanner mBbanner;
    @BindView(R.id.fincceServiceMeun)
    MenuListView     mFincceServiceMeun;

    /**
     * The banner holds this same list from initData, so URLs added later appear after
     * notifyDataSetChanged.
     */
    List<String>   picUrls  = new ArrayList<>();
    /**
     * Kept in arrival order; openMenuItem indexes it by click position, so it must match the list
     * handed to the menu.
     */
    List<MenuListItem> menuItems = new ArrayList<>();

    @Override
    public void initData() {
        mBbanner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                // Every banner page is drawn by a BannerImageHolder built with 10.
                return new BannerImageHolder(10);
            }
        }, picUrls);
        // The banner turns to the next page every 5000 ms.
        mBbanner.startTurning(5000L);
        mFincceServiceMeun.setOnItemClickListener((position, key) -> {
            openMenuItem(position, key);
        });
    }

    @Override
    public void loadData() {
        presenter.loadServicePics();
        presenter.loadServiceModules();
    }


    @Override
    public void injectComponent() {
        getActivityComponent()
                .inject(this);
    }

    /**
     * 获取轮播图数据成功
     *
     * @param list 轮播图数据
     */
    @Override
    public void showServicePics(List<FinanceServicePicEntity> list) {
        // Appends rather than replaces, so URLs from an earlier call stay ahead of new ones.
        for (FinanceServicePicEntity item : list) {
            picUrls.add(item.src);
        }
        mBbanner.notifyDataSetChanged();
    }

    private void openMenuItem(int position, String key) {
        // A null key or any key other than "1" or "2" does nothing.
        if ("1".equals(key)) {
            Intent intent = new Intent(this, SchoolCardLoginActivity.class);
            startActivity(intent);
        } else if ("2".equals(key)) {
            boolean login = ActivityUtils.isLoggedIn();
            // Without a login, the user goes to the login screen and no URL is built.
            if (!login) {
                ActivityUtils.startActivity(getContext(), LoginActivity.class);
                return;
            }
            // 按签名规则拼接一卡通页面地址
            final String REDIRECT_URL = "https://hub.17wanxiao.com/bsacs/light.action?flag=basicopengroup_zzgswx_ecard_h5&ecardFunc=index";
            String userId = SpUtils.getInstance().getString("userId", "");
            // Milliseconds since the epoch; the same string goes into both the signature and the
            // query, so the two match.
            String time = new Date().getTime() + "";
            // Joins flag, time, userid and key in a fixed order; userId is empty if none is
            // stored.
            String signTemp =
                    "flag=basicopengroup_zzgswx_ecard_h5&time=" + time + "&userid=" + userId + "&key" +
                            "=YOUR_SIGN_KEY";
            // The joined string is passed through AppUtils.encrypt and upper-cased before being
            // appended as sign.
            String sign = AppUtils.encrypt(signTemp).toUpperCase();

            String url =
                    REDIRECT_URL + "&sign=" + sign + "&time=" + time + "&userid=" + userId;
            Intent intent = new Intent(getContext(), WebPageActivity.class);
            // The page title comes from the clicked item's subtitle.
            intent.putExtra("WebPageTitle", menuItems.get(position).subtitle);
            intent.putExtra("WebPageUrl", url);
            startActivity(intent);
        }
    }

    /**
     * 获取菜单数据成功
     */
    @Override
    public void showServiceModules(List<FinanceServiceModuleEntity> list) {
        for (FinanceServiceModuleEntity item : list) {
            menuItems.add(new MenuListItem(item.id, item.name, false, 0, item.icon));
        }
        // Passes the whole accumulated list, including items from earlier calls.
        mFincceServiceMeun.setData(menuItems);
    }


    @Override
    public String getTitleText() {
        return "金融服务";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_finance_service;
    }

}
