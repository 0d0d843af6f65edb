package com.valrerel.tileshome.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.a.a.e_2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.c.d_2;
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

/**
 * Shows a paged message list, where pageNum selects the page the next request asks for.
 */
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
    private int pageNum = 1;

    private d_2 refreshListener = new d_2() {
        @Override
        public void b(@NonNull i refreshlayout) {
            // This goes back to the first page. The old rows stay until a successful response
            // replaces them.
            pageNum = 1;
            loadMessages();
        }
    };
    private com.scwang.smartrefresh.layout.c.b_2 loadMoreListener = new com.scwang.smartrefresh.layout.c.b_2() {
        @Override
        public void a(@NonNull i refreshlayout) {
            // pageNum is advanced before the request, so this load asks for the next page, for
            // example 1 then 2.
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
        mSrlFragmentMe.a(refreshListener);
        mSrlFragmentMe.a(loadMoreListener);
        // The first load, of page 1, happens after the adapter is attached so the results have
        // somewhere to go.
        loadMessages();
    }

    private void loadMessages() {
        ApiClient.getMobileApi().getMessageList(pageNum, AppConstants.pageSize)
                .a(new ApiCallback<ResultDto>(context, null) {
                    @Override
                    public void onSuccess(c.b_2<ResultDto> call, c.m<ResultDto> response) {
                        e_2 jsonNode = JsonUtils.toJson(response.f(), "messageCenter");
                        // Only code 200 changes the list. Any other code leaves it as it was and
                        // shows the server's message.
                        if (response.f().getCode() == 200) {
                            // The first page replaces the list, later pages append to it
                            if (pageNum == 1)
                                messages.clear();
                            com.a.a.b_2 ary = jsonNode.d("result").e("records");
                            // Each record becomes one ItemMsg, with content from "content" and
                            // time from "ct". An empty records array adds nothing but still ends
                            // the loading state.
                            for (int i = 0, j = ary.size(); i < j; i++) {
                                e_2 node = ary.b(i);
                                ItemMsg msg = new ItemMsg();
                                msg.setContent(node.w("content"));
                                msg.setTime(node.w("ct"));
                                messages.add(msg);
                            }
                            adapter.notifyDataSetChanged();
                            // Both the refresh and the load-more state are ended, because this one
                            // handler serves both listeners.
                            RefreshUtils.finishRefresh(mSrlFragmentMe, true);
                            RefreshUtils.finishLoadMore(mSrlFragmentMe, true);
                        } else {
                            RefreshUtils.finishRefresh(mSrlFragmentMe, false);
                            RefreshUtils.finishLoadMore(mSrlFragmentMe, false);
                            ToastUtils.showMessage(MsgCenterActivity.this.context, response.f().getMessage());
                        }
                    }
                });
    }

}
