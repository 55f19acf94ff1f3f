/*
 * Opens the system chooser for a plain-text share whose body puts title, description and url on
 * separate lines, skipping empty parts.
 */
package com.gallalia.cloudcampus.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

/**
 * 调用系统分享: 标题, 描述和链接作为文本分享
 */
public class ShareHelper {

    //系统文本分享不带图片, icon不使用
    public void share(Activity activity, String icon, String title, String url, String desc) {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            text.append(title).append('\n');
        }
        if (!TextUtils.isEmpty(desc)) {
            text.append(desc).append('\n');
        }
        if (!TextUtils.isEmpty(url)) {
            text.append(url);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // trim drops the trailing newline left when the url is empty, e.g. title "A" alone yields
        // "A".
        intent.putExtra(Intent.EXTRA_TEXT, text.toString().trim());
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
