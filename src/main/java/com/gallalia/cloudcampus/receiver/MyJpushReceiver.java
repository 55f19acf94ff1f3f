/*
 * Receives push broadcasts, picks a branch from the intent action string, and on a notification
 * tap reads the JSON stored under the extra key "cn.jpush.android.EXTRA" to decide which screen to
 * open. getExtraJson supplies the raw string to handleNotificationOpened, which builds and starts
 * the activity intent.
 */
package com.gallalia.cloudcampus.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.orhanobut.logger.Logger;
import com.gallalia.cloudcampus.ui.common.WebPageActivity;
import com.gallalia.cloudcampus.ui.home.news.NewsInfoActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyJpushReceiver extends BroadcastReceiver {
    /**
     * Only a notification tap leads to navigation; the other actions are only logged.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Logger.d("onReceive - " + intent.getAction() + ", extras: ");
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Logger.d("JPush用户注册成功");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Logger.d("接受到推送下来的自定义消息");
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Logger.d("接受到推送下来的通知");
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Logger.d("用户点击打开了通知");
            handleNotificationOpened(context, bundle);
        } else {
            Logger.d("Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Returns silently when the extra is absent. Otherwise the JSON must carry "id", "action" and
     * "url": getString throws JSONException for a missing key, and the catch then skips navigation
     * entirely.
     */
    private void handleNotificationOpened(Context context, Bundle bundle) {
        String json = getExtraJson(bundle);
        if (json == null) {
            return;
        }
        //通知跳转
        try {
            JSONObject object = new JSONObject(json);
            String id = object.getString("id");
            String action = object.getString("action");
            String url = object.getString("url");
            Intent intent = new Intent();
            Bundle extras = new Bundle();
            // The receiver's context is not an Activity, so the new activity has to be started in
            // a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Only the exact action "msg" opens the web page with the url. Any other value,
            // including an empty one, opens the news detail for the id.
            if ("msg".equals(action)) {
                intent.setClass(context, WebPageActivity.class);
                intent.putExtra("WebPageTitle", "消息");
                intent.putExtra("WebPageUrl", url);
            } else {
                intent.setClass(context, NewsInfoActivity.class);
                extras.putString("ArticleInfoId", id);
            }
            intent.putExtras(extras);
            context.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //取出推送附加字段中的 JSON 数据
    private String getExtraJson(Bundle bundle) {
        // Linear scan for the one key; a bundle without it yields null.
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.EXTRA")) {
                return bundle.getString(key);
            }
        }
        return null;
    }
}
