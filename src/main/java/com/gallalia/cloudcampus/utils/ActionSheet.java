/*
 * Builds a bottom-anchored comment dialog entirely in code: the constructor lays out a title, a
 * hidden five-star rating bar, a multi-line input and a send button in one vertical column.
 * Callers set the title and listener, optionally call init to reveal the rating, and then show the
 * dialog. Send validates the text, works out the level, clears the input and dismisses the dialog
 * before it notifies the listener.
 */
package com.gallalia.cloudcampus.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.miveza.views.MyRemindEditText;

/**
 * 底部弹出的评论输入框: 标题, 输入框, 发送按钮; init()后另有评分(1-5)一栏
 */
public class ActionSheet {

    private final Dialog dialog;
    private final TextView titleView;
    private final MyRemindEditText editText;
    private final RatingBar ratingBar;
    /**
     * Optional; when it is null, send still clears and closes the dialog but reports nothing.
     */
    private OnSendListener sendListener;

    public ActionSheet(Context context) {
        dialog = new Dialog(context);
        // Must come before setContentView, since window features can be requested only before
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = ScreenUtils.dp2px(12);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        titleView = new TextView(context);
        root.addView(titleView);

        ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        // A step of 1 and a default of 5 keep the rating a whole number, so the int cast in send
        // loses nothing.
        ratingBar.setStepSize(1);
        ratingBar.setRating(5);
        // Hidden until init(); while it is hidden, send reports level 0.
        ratingBar.setVisibility(View.GONE);
        root.addView(ratingBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        editText = new MyRemindEditText(context);
        editText.setMinLines(3);
        editText.setGravity(Gravity.TOP);
        root.addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> send());
        LinearLayout.LayoutParams sendParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sendParams.gravity = Gravity.END;
        root.addView(send, sendParams);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // getWindow can return null, hence the guard; a transparent background, bottom gravity and
        // full width place the dialog along the bottom edge.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    //显示评分一栏, 发送时的等级即所选星数
    public void init() {
        ratingBar.setVisibility(View.VISIBLE);
    }

    public MyRemindEditText getEditText() {
        return editText;
    }

    public void setOnSendListener(OnSendListener listener) {
        sendListener = listener;
    }

    public void show(Context context) {
        dialog.show();
        // The keyboard is requested after show so that the edit text is in a visible window when
        // it takes focus.
        ActivityUtils.showSoftKeyboard(editText);
    }

    //空内容不发送; 发送后清空并关闭
    private void send() {
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ActivityUtils.showToast(dialog.getContext(), "请输入评论内容");
            return;
        }
        // Example: with the rating visible and 3 stars chosen, level is 3; with the rating hidden,
        // level is 0 even though the bar still holds 5.
        int level = ratingBar.getVisibility() == View.VISIBLE ? (int) ratingBar.getRating() : 0;
        // Clearing before dismiss makes the next show start empty; the listener receives the
        // trimmed text taken above.
        editText.setText("");
        dialog.dismiss();
        if (sendListener != null) {
            sendListener.onSend(text, level);
        }
    }

    public interface OnSendListener {
        void onSend(String text, int level);
    }
}
