/*
 * Binds "care about me" notification entries into rows that each contain a SlidingMenu. Each row
 * shows a type icon chosen from a string code, a "from ops" line, the date, the content and an
 * unread marker. Taps are routed to an externally set OnItemActionListener: the menu text leads to
 * onFirstAction and the menu's custom click to onSecondAction. The adapter also holds openMenu and
 * pendingMenu references supplied from outside. closeOpenMenu lets callers, and the menu-text tap,
 * fold the tracked menu before acting.
 */
package com.gallalia.cloudcampus.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.CareAboutMyEntity;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;
import com.gallalia.cloudcampus.view.SlidingMenu;

public class CareAboutMyAdapter extends BaseRecyclerAdapter<CareAboutMyEntity> {

    /**
     * Null until setListener is called; both row actions do nothing while it is null.
     */
    private OnItemActionListener listener;
    /**
     * Only stored and returned here; the adapter itself never reads it.
     */
    private SlidingMenu pendingMenu;
    /**
     * Cleared only by closeOpenMenu, and only when the menu is actually open; a closed menu's
     * reference is kept.
     */
    private SlidingMenu openMenu;

    public CareAboutMyAdapter(Context context, int layoutId, MvpView mvpView) {
        super(context, layoutId, mvpView);
    }

    public SlidingMenu getPendingMenu() {
        return pendingMenu;
    }

    public void setPendingMenu(SlidingMenu pendingMenu) {
        this.pendingMenu = pendingMenu;
    }

    public void setOpenMenu(SlidingMenu openMenu) {
        this.openMenu = openMenu;
    }

    /**
     * Closes the tracked menu and drops the reference. When it is null or already closed, nothing
     * changes.
     */
    public void closeOpenMenu() {
        if (openMenu != null && openMenu.isOpen()) {
            openMenu.close();
            openMenu = null;
        }
    }

    @Override public void convert(BaseViewHolder holder, CareAboutMyEntity careAbout, int position) {
        ImageView type = holder.findView(R.id.iv_care_type);
        TextView name = holder.findView(R.id.tv_name);
        TextView time = holder.findView(R.id.tv_time);
        TextView content = holder.findView(R.id.tv_content);
        ImageView isRead = holder.findView(R.id.iv_is_read);

        SlidingMenu menu = holder.findView(R.id.slidingmenu);
        TextView menuText = holder.findView(R.id.menuText);

        // Both listeners are reassigned on each bind and capture the bind-time item and position,
        // so a reused row reports its current entry.
        menuText.setOnClickListener(v -> onMenuTextClick(careAbout, position, v));
        menu.setCustomOnClickListener(() -> onCustomClick(careAbout, position));

        // Codes "2", "3"/"4" and "1"/"5" map to three icons. Any other code, including null,
        // leaves whatever image the view already had.
        if ("2".equals(careAbout.type)) {
            type.setImageResource(R.mipmap.msg_huifu);
        } else if ("3".equals(careAbout.type) || "4".equals(careAbout.type)) {
            type.setImageResource(R.mipmap.msg_dianzan);
        } else if ("1".equals(careAbout.type) || "5".equals(careAbout.type)) {
            type.setImageResource(R.mipmap.msg_aite);
        }

        // Java string concatenation turns a null from or ops into the text "null".
        name.setText(careAbout.from + " " + careAbout.ops);
        time.setText(careAbout.create_date);
        content.setText(careAbout.content);

        // The unread marker is hidden only for is_read exactly "1". Any other value, including
        // null, shows it.
        if ("1".equals(careAbout.is_read)) {
            isRead.setVisibility(View.GONE);
        } else {
            isRead.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The tracked open menu is closed before onFirstAction runs, so the listener never sees a
     * stale open menu. Without a listener even the close is skipped.
     */
    private void onMenuTextClick(CareAboutMyEntity careAbout, int position, View v) {
        if (listener != null) {
            closeOpenMenu();
            listener.onFirstAction(careAbout, position);
        }
    }

    private void onCustomClick(CareAboutMyEntity careAbout, int position) {
        if (listener != null) {
            listener.onSecondAction(careAbout, position);
        }
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * onFirstAction fires from the menu text tap. onSecondAction fires from the SlidingMenu's
     * custom click callback.
     */
    public interface OnItemActionListener {

        void onFirstAction(CareAboutMyEntity careAbout, int position);

        void onSecondAction(CareAboutMyEntity careAbout, int position);
    }
}
