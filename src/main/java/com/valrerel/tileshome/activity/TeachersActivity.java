/*
 * Shows a list of teacher entries fetched from the server and opens a reply screen for the entries
 * that are still open. initViews wires the adapter to the shared items list, installs a click
 * handler and then starts the network load. The response callback fills that same list and tells
 * the adapter to redraw. Clicks read rows back from items by position, so the list order must
 * match what the adapter displays.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import retrofit2.Response;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.DialogUtils;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.ToastUtils;
import com.valrerel.tileshome.model.ItemTeacher;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;

import java.util.ArrayList;
import java.util.List;

public class TeachersActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private MultiTypeAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Backing list shared with the adapter by reference; the load callback appends rows here and
     * notifies the adapter afterwards.
     */
    private List<Visitable> items = new ArrayList<>();
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teachers;
    }

    @Override
    protected void initView() {
        initViews();
    }

    private void initViews() {
        mTvToolbarTitle.setText("名师解答");
        adapter = new MultiTypeAdapter(items, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only taps on the row root act; any other view the adapter reports is ignored.
                if (v.getId() == R.id.root_view) {
                    // Relies on the tapped view's tag holding its list position as an Integer; a
                    // missing tag would throw on unboxing.
                    int position = (int) v.getTag();
                    ItemTeacher bean = (ItemTeacher) items.get(position);
                    // Status 0 marks an open entry and opens the reply screen with its id; any
                    // other value shows a tip dialog instead.
                    if (bean.getStatus() == 0) {
                        intent = new Intent(context, TeacherReplyActivity.class);
                        intent.putExtra("teacherId", bean.getId());
                        startActivity(intent);
                    } else {
                        DialogUtils.showTip(context, "该名师解答已结束");
                    }
                }
            }
        });
        loadTeachers();
    }

    private void loadTeachers() {
        ApiClient.getMobileApi().getAllTeachers(2).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject jsonNode = JsonUtils.parseResult(response.body(), "findAllTeacher");
                // Rows are built only when the server code is 200; any other code shows the server
                // message as a centred toast and leaves the list unchanged.
                if (response.body().getCode() == 200) {
                    com.alibaba.fastjson.JSONArray resultArray = jsonNode.getJSONArray("result");
                    // An empty result array adds no rows but still triggers the redraw below.
                    int size = resultArray.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject node = resultArray.getJSONObject(i);
                        ItemTeacher item = new ItemTeacher();
                        item.setId(node.getLong("id"));
                        item.setSolvedNum(node.getInteger("answerNum"));
                        // getInteger returns a boxed value, so a missing status field would throw
                        // when unboxed to int.
                        int status = node.getInteger("status");
                        item.setStatus(status);
                        // Open entries show their end time; closed ones show a fixed label in
                        // place of a time.
                        if (status == 0) {
                            item.setTime(node.getString("endTime"));
                        } else {
                            item.setTime("已结束");
                        }
                        // The title joins two fields, e.g. remarks "Ceramics" and name "Team A"
                        // give "Ceramics | Team A"; a missing field appears as the text null.
                        item.setTitle(node.getString("remarks") + " | " + node.getString("name"));
                        item.setImg(node.getString("bigImage"));
                        items.add(item);
                    }
                    // One full refresh after all rows are added, rather than one notification per
                    // row.
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }
}
