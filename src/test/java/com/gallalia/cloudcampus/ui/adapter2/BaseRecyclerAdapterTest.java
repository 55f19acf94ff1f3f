package com.gallalia.cloudcampus.ui.adapter2;

import android.content.Context;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerAdapterTest {

    @Test
    public void refreshReplacesLoadMoreAppendsEmptyPageEndsLoading() {
        Context context = RuntimeEnvironment.getApplication();
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(context, android.R.layout.simple_list_item_1) {
            @Override
            public void convert(BaseViewHolder helper, String item, int position) {
            }
        };
        SmartRefreshLayout layout = new SmartRefreshLayout(context);
        layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }
        });

        adapter.refreshItems(Arrays.asList("a", "b"), false, layout);
        assertTrue(layout.autoLoadMore());
        adapter.refreshItems(Collections.singletonList("c"), true, layout);
        assertEquals(Arrays.asList("a", "b", "c"), adapter.getItems());

        assertTrue(layout.autoLoadMore());
        adapter.refreshItems(Collections.<String>emptyList(), true, layout);
        assertEquals(3, adapter.getItemCount());
        assertFalse(layout.autoLoadMore());

        adapter.refreshItems(Collections.singletonList("d"), false, layout);
        assertEquals(Collections.singletonList("d"), adapter.getItems());
    }
}
