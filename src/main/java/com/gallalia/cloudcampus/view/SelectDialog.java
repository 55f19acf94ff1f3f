/*
 * Shows a list of strings as a dialog placed at the bottom of the screen, with an optional title
 * and a cancel button, and reports the tapped row through OnItemClickCallback before closing. The
 * constructors only store the activity, the callbacks, the items and the title. All views are
 * built in onCreate, which inflates the layout, positions the window and then calls setupViews to
 * bind the adapter, the cancel button and the title. The inner adapter reads the activity and the
 * dialog's shared color fields, so setColors must be called before the list is first drawn to take
 * effect.
 */
package com.gallalia.cloudcampus.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.gallalia.cloudcampus.R;

import java.util.List;

/**
 * @desc 选择弹窗
 */
public class SelectDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {


    /**
     * Supplies the display height in onCreate, and the adapter's inflater and color resources.
     */
    private Activity activity;
    private OnItemClickCallback itemClickListener;
    private OnCancelClickListener cancelListener;

    private int highlightColor;
    private int normalColor;
    /**
     * Set by setColors; while it is false, getView overwrites both color fields from resources on
     * every call.
     */
    private boolean colorsSet = false;

    private Button cancelButton;
    private TextView titleView;

    private List<String> items;
    private String title;

    /**
     * Unlike the other three constructors, this one stops touches outside the dialog from closing
     * it.
     */
    public SelectDialog(Activity activity, int theme, OnItemClickCallback itemClickListener, OnCancelClickListener cancelListener, List<String> values) {
        super(activity, theme);
        this.activity = activity;
        this.itemClickListener = itemClickListener;
        this.cancelListener = cancelListener;
        this.items = values;

        setCanceledOnTouchOutside(false);
    }

    public SelectDialog(Activity activity, int theme, OnItemClickCallback itemClickListener, OnCancelClickListener cancelListener, List<String> values, String title) {
        super(activity, theme);
        this.activity = activity;
        this.itemClickListener = itemClickListener;
        this.cancelListener = cancelListener;
        this.items = values;
        this.title = title;

        setCanceledOnTouchOutside(true);

    }

    /**
     * cancelListener stays null here, so the cancel button only dismisses the dialog.
     */
    public SelectDialog(Activity activity, int theme, OnItemClickCallback itemClickListener, List<String> values) {
        super(activity, theme);

        this.activity = activity;
        this.itemClickListener = itemClickListener;
        this.items = values;

        setCanceledOnTouchOutside(true);

    }

    public SelectDialog(Activity activity, int theme, OnItemClickCallback itemClickListener, List<String> values, String title) {
        super(activity, theme);

        this.activity = activity;
        this.itemClickListener = itemClickListener;
        this.items = values;
        this.title = title;

        setCanceledOnTouchOutside(true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(R.layout.view_dialog_select, null), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 设置窗口弹出动画
        final Window window = this.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);

        // 将窗口布局设置在底部
        final WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        // x is zeroed and y is set to the full display height; the edited attributes reach the
        // window only through onWindowAttributesChanged below.
        params.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        // 设置窗口的宽度
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 设置窗口的高度
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(params);

        // Must run after setContentView, because every findViewById in setupViews searches the
        // inflated layout.
        setupViews();
    }

    private void setupViews() {
        DialogItemAdapter adapter = new DialogItemAdapter(items);
        ListView listView = findViewById(R.id.dialog_list);
        // Row taps go to onItemClick, which forwards them to the callback and then dismisses.
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);

        cancelButton = findViewById(R.id.mBtn_Cancel);
        titleView = findViewById(R.id.mTv_Title);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a listener is given, it runs before dismiss, so the dialog is still showing
                // when it is called.
                if (cancelListener != null) {
                    cancelListener.onCancelClick(v);
                }
                dismiss();
            }
        });
        // A null or empty title hides the title view with GONE, so it takes no space in the
        // layout.
        if (!TextUtils.isEmpty(title) && titleView != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

    }

    /**
     * @desc dialog item 数据适配器
     */
    private class DialogItemAdapter extends BaseAdapter {

        private List<String> items;
        private LayoutInflater inflater;

        public DialogItemAdapter(List<String> items) {
            this.items = items;
            inflater = activity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private ViewHolder holder;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view gets a ViewHolder stored as its tag; a recycled row reuses that
            // holder and skips findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.view_dialog_item, null);
                holder.textView = convertView.findViewById(R.id.dialog_item_bt);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.textView.setText(items.get(position));

            // 将哪个TextView显示为蓝色由此决定
            if (!colorsSet) {
                highlightColor = activity.getResources().getColor(R.color.blue);
                normalColor = activity.getResources().getColor(R.color.blue);
            }

            // 设置每个按钮的背景样式
            if (1 == items.size()) {
                holder.textView.setTextColor(highlightColor);
                holder.textView.setBackgroundResource(R.drawable.dialog_item_bg_only);
            } else if (position == 0) {
                holder.textView.setTextColor(highlightColor);
                holder.textView.setBackgroundResource(R.drawable.select_dialog_item_bg_top);
            } else if (position == items.size() - 1) {
                holder.textView.setTextColor(normalColor);
                holder.textView.setBackgroundResource(R.drawable.select_dialog_item_bg_buttom);
            } else {
                holder.textView.setTextColor(normalColor);
                holder.textView.setBackgroundResource(R.drawable.select_dialog_item_bg_center);
            }

            return convertView;
        }

    }

    public static class ViewHolder {
        public TextView textView;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    /**
     * The callback runs first with the list position and id; the adapter's id equals the position.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        itemClickListener.onItemClick(parent, view, position, id);
        dismiss();
    }

    public interface OnItemClickCallback {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public interface OnCancelClickListener {
        void onCancelClick(View v);
    }

    /**
     * Takes color values rather than resource ids and raises colorsSet so that getView stops
     * replacing them.
     */
    public void setColors(int highlightColor, int normalColor) {
        this.highlightColor = highlightColor;
        this.normalColor = normalColor;
        colorsSet = true;
    }
}
