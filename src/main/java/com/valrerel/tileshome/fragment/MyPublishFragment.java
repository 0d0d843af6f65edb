/*
 * Shows a paged list of the user's own posts of one kind, chosen by the "type" argument, with
 * pull-to-refresh and load-more. initView wires the adapter, both gesture listeners and a click
 * handler, then calls loadData for page 1. loadData sends type, page and page size to
 * getMyQuestions and turns each returned record into an ItemMyPublish, filling different fields
 * per type. The items list and the page counter are shared by the listeners, the request callback
 * and the click handler. A tap opens a detail screen that also depends on the type.
 */
package com.valrerel.tileshome.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.activity.KoubeiDetailActivity;
import com.valrerel.tileshome.activity.QuestionReplyActivity;
import com.valrerel.tileshome.activity.TeacherReplyActivity;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseFragment;
import com.valrerel.tileshome.model.ItemMsgAskAnswer;
import com.valrerel.tileshome.model.ItemMyPublish;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.AppConstants;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.RefreshUtils;
import com.valrerel.tileshome.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MyPublishFragment extends BaseFragment {

    LinearLayoutManager layoutManager;
    MultiTypeAdapter adapter;
    /**
     * Filled in place by loadData and read by the click handler, whose view tags index into it;
     * initView hands it to the adapter, and every change is followed by notifyDataSetChanged.
     */
    List<Visitable> items = new ArrayList<>();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl_fragment_me)
    SmartRefreshLayout srlFragmentMe;
    private Intent intent;
    /**
     * Number of the page last requested, starting at 1. Example: a failed load-more for page 3
     * leaves it at 2, so the next load-more asks for page 3 again.
     */
    private int page = 1;
    /**
     * Values 1, 2 and 3 each select a field mapping in loadData and a target screen on tap. Any
     * other value, including the 0 that Bundle.getInt returns for a missing "type" key, gives rows
     * with only id and time, and taps that do nothing.
     */
    private int publishType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler_view_refresh;
    }

    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void initView() {
        publishType = getArguments().getInt("type");
        adapter = new MultiTypeAdapter(items, getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        srlFragmentMe.setOnRefreshListener(refreshListener);
        srlFragmentMe.setOnLoadMoreListener(loadMoreListener);

        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position;

                switch (v.getId()) {
                    case R.id.root_view:
                        // Relies on the adapter tagging each row's root view with its Integer
                        // position; the cast unboxes it.
                        position = (int) v.getTag();
                        ItemMyPublish itemMyPublish = (ItemMyPublish) items.get(position);
                        if (publishType == 1) {//大家口碑
                            intent = new Intent(activity, KoubeiDetailActivity.class);
                            intent.putExtra("commentId", itemMyPublish.getId());
                            startActivity(intent);
                        } else if (publishType == 2) {//答疑解惑
                            intent = new Intent(activity, QuestionReplyActivity.class);
                            intent.putExtra("questionId", itemMyPublish.getId());
                            // The question screen also gets an ItemMsgAskAnswer copied from the
                            // row: the title becomes the name and the answer count becomes the
                            // message count.
                            ItemMsgAskAnswer itemMsgAskAnswer = new ItemMsgAskAnswer();
                            itemMsgAskAnswer.setDetail(itemMyPublish.getDetail());
                            itemMsgAskAnswer.setName(itemMyPublish.getTitle());
                            itemMsgAskAnswer.setId(itemMyPublish.getId());
                            itemMsgAskAnswer.setMsgNum(itemMyPublish.getAnswerNum());
                            itemMsgAskAnswer.setTime(itemMyPublish.getTime());
                            itemMsgAskAnswer.setUserName(itemMyPublish.getUserName());
                            intent.putExtra("itemMsgAskAnswer", itemMsgAskAnswer);
                            startActivity(intent);
                        } else if (publishType == 3) {//我问的问题
                            // This type opens by the teacher id read from teacher_id, not by the
                            // record id.
                            intent = new Intent(activity, TeacherReplyActivity.class);
                            intent.putExtra("teacherId", itemMyPublish.getTeacherId());
                            startActivity(intent);
                        }
                        break;
                }
            }
        });


        loadData();

    }


    private void loadData() {
        // publishType is sent as the first argument, so each type requests its own list; the page
        // size comes from AppConstants.
        Call<ResultDto> call = ApiClient.getMobileApi().getMyQuestions(publishType, page, AppConstants.pageSize);

        call.enqueue(new ApiCallback<ResultDto>(activity, srlFragmentMe) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject myPublishList = JsonUtils.parseResult(response.body(), "myQuestion");
                // A non-200 code only shows the server message. The list stays as it is and the
                // page counter steps back from a failed load-more.
                if (response.body().getCode() == 200) {

                    JSONArray records = myPublishList.getJSONObject("result").getJSONArray("records");

                    int size = records.size();

                    // On page 1 the old rows are dropped only now, after the new first page has
                    // arrived, so a refresh keeps showing them until then; later pages are
                    // appended.
                    if (page == 1) {
                        items.clear();
                    }
                    for (int i = 0; i < size; i++) {
                        JSONObject record = records.getJSONObject(i);
                        ItemMyPublish itemMyPublish = new ItemMyPublish();
                        itemMyPublish.setId(record.getLong("id"));
                        if (publishType == 1) {
                            // getInteger returns null for an absent key and unboxing null into int
                            // would throw, so a missing status counts as 0; 0 gets the first
                            // label, any other value the second.
                            int status = record.getInteger("status") == null ? 0 : record.getInteger("status");
                            itemMyPublish.setStatus(status);
                            itemMyPublish.setStatusStr(status == 0 ? "审核中" : "已审核");
                            itemMyPublish.setTitle(record.getString("title"));
                        } else if (publishType == 2) {
                            int status = record.getInteger("status") == null ? 0 : record.getInteger("status");
                            itemMyPublish.setStatus(status);
                            itemMyPublish.setStatusStr(status == 0 ? "审核中" : "已审核");
                            itemMyPublish.setTitle(record.getString("title"));
                            itemMyPublish.setUserName(record.getString("nick_name"));
                            itemMyPublish.setDetail(record.getString("content"));
                            itemMyPublish.setAnswerNum(record.getInteger("answer_num") == null ? 0 : record.getInteger("answer_num"));
                        } else if (publishType == 3) {
                            // Same rule, but read from is_answer rather than status.
                            int status = record.getInteger("is_answer") == null ? 0 : record.getInteger("is_answer");
                            itemMyPublish.setStatus(status);
                            itemMyPublish.setStatusStr(status == 0 ? "未解答" : "已解答");
                            itemMyPublish.setContent(record.getString("answer_content"));//answer_content
                            // The visible title is the record's content with a fixed prefix, while
                            // the answer text goes into content.
                            itemMyPublish.setTitle("讲师回复: " + record.getString("content"));
                            itemMyPublish.setTeacherId(record.getLong("teacher_id"));
                        }
                        itemMyPublish.setTime(record.getString("ct"));
                        items.add(itemMyPublish);
                    }
                    // Both indicators are finished because loadData does not know whether refresh
                    // or load-more started it.
                    adapter.notifyDataSetChanged();
                    RefreshUtils.finishRefresh(srlFragmentMe, true);
                    RefreshUtils.finishLoadMore(srlFragmentMe, true);
                } else {
                    ToastUtils.showCenterToast(activity, response.body().getMessage());
                    RefreshUtils.finishRefresh(srlFragmentMe, false);
                    RefreshUtils.finishLoadMore(srlFragmentMe, false);
                    if (page > 1) page--;
                }
            }

            @Override
            public void onFailure(Call<ResultDto> call, Throwable t) {
                super.onFailure(call, t);
                // Page 1 is never lowered, so the counter stays at 1 or above.
                if (page > 1) page--;
            }
        });
    }

    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Resetting to 1 makes the next successful load replace the list instead of appending
            // to it.
            page = 1;
            loadData();
        }
    };

    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // The page advances before the request; loadData steps it back if the request fails.
            page++;
            loadData();
        }
    };
}
