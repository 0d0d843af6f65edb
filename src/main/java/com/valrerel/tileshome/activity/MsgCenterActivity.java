/*
 * Shows the server's message center as a paged list with pull-to-refresh. Pull-to-refresh resets
 * pageNum to 1 and load-more advances it, and both then call loadMessages. loadMessages requests
 * that page with the app's page size. On a code of 200 it turns each record into an ItemMsg,
 * appends it to messages, tells the adapter and stops both refresh indicators. pageNum is the only
 * paging state; the listeners and the callbacks share it, and the callbacks roll it back when a
 * later page is not added.
 */
package com.valrerel.tileshome.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.AppConstants;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.RefreshUtils;
import com.valrerel.tileshome.util.ToastUtils;
import com.valrerel.tileshome.model.ItemMsg;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;

import java.util.ArrayList;
import java.util.List;

public class MsgCenterActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl_fragment_me)
    SmartRefreshLayout mSrlFragmentMe;

    private MultiTypeAdapter adapter;
    private LinearLayoutManager layoutManager;
    private List<Visitable> messages = new ArrayList<>();
    /**
     * One-based page of the latest request; 1 marks a reload that replaces the list instead of
     * appending to it.
     */
    private int pageNum = 1;

    /**
     * The list is not cleared here, so the old items stay visible until the first page arrives and
     * replaces them.
     */
    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            pageNum = 1;
            loadMessages();
        }
    };
    private com.scwang.smartrefresh.layout.listener.OnLoadMoreListener loadMoreListener = new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            pageNum++;
            loadMessages();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_center;
    }

    @Override
    protected void initView() {
        init();
    }

    private void init() {
        mTvToolbarTitle.setText("消息中心");
        adapter = new MultiTypeAdapter(messages, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        mSrlFragmentMe.setOnRefreshListener(refreshListener);
        mSrlFragmentMe.setOnLoadMoreListener(loadMoreListener);
        // Loads page 1 once at start, before any pull gesture.
        loadMessages();
    }

    private void loadMessages() {
        ApiClient.getMobileApi().getMessageCenter(pageNum, AppConstants.pageSize)
                .enqueue(new ApiCallback<ResultDto>(context, null) {
                    @Override
                    public void onSuccess(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {
                        JSONObject jsonNode = JsonUtils.parseResult(response.body(), "messageCenter");
                        // pageNum is read when the reply arrives, not as it was sent, and that
                        // value decides between replacing and appending.
                        if (response.body().getCode() == 200) {
                            // The first page replaces the list, later pages append to it
                            if (pageNum == 1)
                                messages.clear();
                            // Records sit under result.records; each record's content and ct
                            // fields become an ItemMsg's content and time, kept in server order.
                            com.alibaba.fastjson.JSONArray ary = jsonNode.getJSONObject("result").getJSONArray("records");
                            for (int i = 0, j = ary.size(); i < j; i++) {
                                JSONObject node = ary.getJSONObject(i);
                                ItemMsg msg = new ItemMsg();
                                msg.setContent(node.getString("content"));
                                msg.setTime(node.getString("ct"));
                                messages.add(msg);
                            }
                            // Both finish calls run because the same reply may answer either a
                            // refresh or a load-more.
                            adapter.notifyDataSetChanged();
                            RefreshUtils.finishRefresh(mSrlFragmentMe, true);
                            RefreshUtils.finishLoadMore(mSrlFragmentMe, true);
                        } else {
                            RefreshUtils.finishRefresh(mSrlFragmentMe, false);
                            RefreshUtils.finishLoadMore(mSrlFragmentMe, false);
                            ToastUtils.showToast(MsgCenterActivity.this.context, response.body().getMessage());
                            // The page was not added; the next load-more asks for it again.
                            if (pageNum > 1) pageNum--;
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<ResultDto> call, Throwable throwable) {
                        super.onFailure(call, throwable);
                        // A network failure rolls back like a server error. If load-more moved
                        // pageNum from 2 to 3 and failed, it returns to 2 and the next load-more
                        // asks for page 3 again. Page 1 is never decremented.
                        if (pageNum > 1) pageNum--;
                    }
                });
    }

}
