/*
 * Binds article entities into list rows (icon, title, date, comment count) and opens a detail
 * screen when a row is tapped. The digitalMode flag, set through setDigitalMode, changes both
 * halves: it hides the count during binding and switches the tapped row's target screen and
 * payload. Binding reads the flag only when a row is bound, so an already bound row keeps its
 * count visibility until it is bound again. The click path reads the field when the tap happens,
 * so a mode change applies to the next tap at once.
 */
package com.gallalia.cloudcampus.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.MvpView;
import com.gallalia.cloudcampus.entity.ArticleEntity;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;
import com.gallalia.cloudcampus.ui.home.news.DigitalWelcomeInfoActivity;
import com.gallalia.cloudcampus.ui.home.news.NewsInfoActivity;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.ImageLoaderUtils;

public class ArticleAdapter extends BaseRecyclerAdapter<ArticleEntity> {

    /**
     * Defaults to normal news mode until setDigitalMode(true) is called.
     */
    private boolean digitalMode = false;

    public ArticleAdapter(Context context, int layoutId, MvpView mvpView) {
        super(context, layoutId, mvpView);
    }

    public void setDigitalMode(boolean digitalMode) {
        this.digitalMode = digitalMode;
    }

    @Override
    public void convert(BaseViewHolder holder, ArticleEntity article, int position) {
        ImageView icon = holder.findView(R.id.ivArtilcePic);
        TextView title = holder.findView(R.id.tvArilceTitle);
        TextView time = holder.findView(R.id.tvArilceTime);
        TextView count = holder.findView(R.id.tvArilceCommintCount);

        ImageLoaderUtils.getInstance().displayImage(article.icon, icon);
        title.setText(article.title);
        time.setText(article.create_date);
        // The count text is always filled in, even when the next step hides it.
        count.setText(article.comment_count + "评论");
        // The count is hidden when the article's is_ban is exactly "1" or in digital mode. The
        // VISIBLE branch is needed because a reused row may still be hidden from an earlier
        // article.
        if ("1".equals(article.is_ban) || digitalMode) {
            count.setVisibility(View.GONE);
        } else {
            count.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on every bind, so a reused row opens the article it currently
        // shows, not the one it was first bound to.
        holder.itemView.setOnClickListener(v -> openArticle(article, v));
    }

    /**
     * Normal mode passes only the article id under "ArticleInfoId". Digital mode serializes the
     * whole entity under "ArticleInfo", so ArticleEntity must stay Serializable.
     */
    private void openArticle(ArticleEntity article, View view) {
        Bundle bundle = new Bundle();
        if (!digitalMode) {
            bundle.putSerializable("ArticleInfoId", article.id);
            ActivityUtils.startActivity(context, NewsInfoActivity.class, bundle);
        } else {
            bundle.putSerializable("ArticleInfo", article);
            ActivityUtils.startActivity(context, DigitalWelcomeInfoActivity.class, bundle);
        }
    }
}
