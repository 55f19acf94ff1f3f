/*
 * Lets the user pick a search category, type a query and keep a history of past queries. Three tab
 * handlers set searchType to 1, 2 or 3 and move the highlight colour. Pressing enter in the edit
 * text records the query in historyText, saves it under the "SearchHistoryContent" preference, and
 * opens SearchInfoActivity through startSearchInfo. historyText is the single source for the
 * history list: initData loads it, the key listener and clearHistory change it, and showHistory
 * rebuilds the RecyclerView from it each time. Tapping a history entry searches it again under
 * whichever tab is currently selected.
 */
package com.gallalia.cloudcampus.ui.circle;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.miveza.views.MyEditText;
import com.gallalia.cloudcampus.R;
import com.gallalia.cloudcampus.base.BaseActivity;
import com.gallalia.cloudcampus.ui.adapter2.BaseRecyclerAdapter;
import com.gallalia.cloudcampus.ui.adapter2.BaseViewHolder;
import com.gallalia.cloudcampus.utils.ActivityUtils;
import com.gallalia.cloudcampus.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {


    @BindView(R.id.et_serach_content)
    MyEditText mEtSerachContent;
    @BindView(R.id.tv_cancle)
    TextView mTvCancle;
    @BindView(R.id.search_topic_bg)
    View mSearchTopicBg;
    @BindView(R.id.ll_search_topic)
    LinearLayout mLlSearchTopic;
    @BindView(R.id.search_circle_bg)
    View mSearchCircleBg;
    @BindView(R.id.ll_search_circle)
    LinearLayout mLlSearchCircle;
    @BindView(R.id.search_user_bg)
    View mSearchUserBg;
    @BindView(R.id.ll_search_user)
    LinearLayout mLlSearchUser;
    @BindView(R.id.rv_history_list)
    RecyclerView mRvHistoryList;
    @BindView(R.id.tv_clean_history)
    TextView mTvCleanHistory;
    @BindView(R.id.ll_emptyView)
    LinearLayout mLlEmptyView;


    /**
     * Starts at 1 to match the topic tab. The value travels to SearchInfoActivity as the
     * "SearchType" extra, where 1, 2 and 3 pick topics, circles and users.
     */
    int searchType = 1;
    BaseRecyclerAdapter historyAdapter;
    /**
     * Newest-first history where each entry is followed by "|", e.g. "art|math|". The same string
     * is written to preferences whenever it changes, so memory and storage stay in step.
     */
    String historyText = "";

    @Override
    public void initView() {
        mLlSearchTopic.setOnClickListener(this::selectTopicTab);
        mLlSearchCircle.setOnClickListener(this::selectCircleTab);
        mLlSearchUser.setOnClickListener(this::selectUserTab);
        mRvHistoryList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is kept in historyAdapter because showHistory refills it later. Each row
        // shows one history string.
        mRvHistoryList.setAdapter(historyAdapter = new BaseRecyclerAdapter<String>(getContext(), R.layout.item_history_search_content) {
            @Override
            public void convert(BaseViewHolder holder, String item, int position) {
                holder.setText(R.id.tv_history_content, item);
            }
        });

        historyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(String item, int position) {
                // Reuses the current searchType, so a history entry picked after switching tabs is
                // searched in the newly selected category.
                startSearchInfo(item);
            }
        });

        mEtSerachContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of enter is handled, so one press does not start the search
                // twice for its down and up events.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    String s = mEtSerachContent.getText().toString();
                    // An empty query shows a toast and neither records history nor starts a
                    // search.
                    if (TextUtils.isEmpty(s)) {
                        ActivityUtils.showToast(getContext(), "请输入搜索内容");
                        return false;
                    } else {
                        // Wrapping both sides in "|" makes this a whole-entry match. With
                        // historyText "art|math|", the text "|art|math|" contains "|math|", so
                        // math is not added again. By contrast, "mat" finds no "|mat|" and becomes
                        // "mat|art|math|".
                        if (!("|" + historyText).contains("|" + s + "|")) {
                            historyText = s + "|" + historyText;
                            SpUtils.getInstance().put("SearchHistoryContent", historyText);
                            showHistory();
                        }
                        // The search starts whether or not the query was new. The field is then
                        // emptied for the next query.
                        startSearchInfo(s);
                        mEtSerachContent.setText("");
                        return false;
                    }
                }
                return false;
            }
        });

        mTvCleanHistory.setOnClickListener(this::clearHistory);
        mTvCancle.setOnClickListener(this::onCancelClick);
    }

    /**
     * Each tab handler colours its own indicator with mainColor and the other two white, so
     * exactly one tab looks selected.
     */
    private void selectTopicTab(View v) {
        searchType = 1;
        mSearchCircleBg.setBackgroundColor(getResources().getColor(R.color.white));
        mSearchTopicBg.setBackgroundColor(getResources().getColor(R.color.mainColor));
        mSearchUserBg.setBackgroundColor(getResources().getColor(R.color.white));
    }

    private void selectCircleTab(View v) {
        searchType = 2;
        mSearchCircleBg.setBackgroundColor(getResources().getColor(R.color.mainColor));
        mSearchTopicBg.setBackgroundColor(getResources().getColor(R.color.white));
        mSearchUserBg.setBackgroundColor(getResources().getColor(R.color.white));
    }

    private void selectUserTab(View v) {
        searchType = 3;
        mSearchCircleBg.setBackgroundColor(getResources().getColor(R.color.white));
        mSearchTopicBg.setBackgroundColor(getResources().getColor(R.color.white));
        mSearchUserBg.setBackgroundColor(getResources().getColor(R.color.mainColor));
    }

    private void clearHistory(View v) {
        // Removing the stored key and resetting the field together keeps storage and screen in
        // agreement. showHistory then shows the empty view.
        SpUtils.getInstance().remove("SearchHistoryContent");
        historyText = "";
        showHistory();
    }

    private void onCancelClick(View v) {
        finish();
    }

    /**
     * 开始查找
     */
    private void startSearchInfo(String content) {
        Intent intent = new Intent(getContext(), SearchInfoActivity.class);
        intent.putExtra("SearchType", searchType);
        intent.putExtra("SearchContent", content);
        startActivity(intent);
    }

    @Override
    public void initData() {
        // Falls back to "" when nothing is stored. showHistory uses historyAdapter created in
        // initView, so this only works once initView has run.
        historyText = SpUtils.getInstance().getString("SearchHistoryContent", "");
        showHistory();
    }

    private void showHistory() {
        // With no history the list is cleared and the empty-state view shown. Otherwise the empty
        // view is hidden and the list contents are replaced.
        if (TextUtils.isEmpty(historyText)) {
            mLlEmptyView.setVisibility(View.VISIBLE);
            historyAdapter.clearItems();
            historyAdapter.notifyDataSetChanged();
        } else {
            mLlEmptyView.setVisibility(View.GONE);
            // String.split drops trailing empty strings, so "art|math|" yields just art and math,
            // newest first.
            String[] split = historyText.split("\\|");
            List<String> datas = new ArrayList<>();
            for (String data : split) {
                datas.add(data);
            }
            historyAdapter.clearItems();
            historyAdapter.addItems(datas);
        }
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }


    @Override
    public void loadData() {

    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }
}
