/*
 * Shows course videos from the mobile API in a vertical list and opens the player for a tapped
 * row. initView builds the adapter over courseList, wires the click handler and makes the first
 * request. loadCourses appends the parsed records to that same list and asks the adapter to
 * redraw. A RefreshCourseEvent on the default EventBus empties the list and reloads it, using
 * whatever CourseActivity.sortType holds at that moment.
 */
package com.valrerel.tileshome.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.activity.CourseActivity;
import com.valrerel.tileshome.activity.SimplePlayer;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseFragment;
import com.valrerel.tileshome.event.RefreshCourseEvent;
import com.valrerel.tileshome.model.ItemCourse;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CourseFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    MultiTypeAdapter adapter;
    LinearLayoutManager layoutManager;
    private int currentPage;
    /**
     * Shared by reference with the adapter: loadCourses appends and the refresh handler clears,
     * and each change needs a notifyDataSetChanged call to reach the screen.
     */
    List<Visitable> courseList = new ArrayList<>();
    private Intent intent;


    @Subscribe
    public void onRefreshCourseEvent(RefreshCourseEvent event) {
        // Clearing first matters because loadCourses only appends; without it a refresh would show
        // every record twice.
        courseList.clear();
        adapter.notifyDataSetChanged();
        loadCourses();
    }

    @Override
    protected int getLayoutId() {
        // Subscribes when the base class asks for the layout; onDestroyView is the matching
        // unregister.
        EventBus.getDefault().register(this);
        return R.layout.fragment_index_tuijian;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void initView() {

        adapter = new MultiTypeAdapter(courseList, getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read as the row's index into courseList, and the cast to ItemCourse
                // holds because loadCourses adds nothing else to the list.
                if(v.getId() == R.id.root_view) {
                    int pos = (int) v.getTag();
                    ItemCourse itemCourse = (ItemCourse) courseList.get(pos);
                    intent = new Intent(activity, SimplePlayer.class);
                    intent.putExtra("url", itemCourse.getVideoUrl());
                    intent.putExtra("videoId",itemCourse.getId());
                    intent.putExtra("imgUrl", itemCourse.getImg());
                    intent.putExtra("title", itemCourse.getCourseName());
                    startActivity(intent);
                }
            }
        });
        loadCourses();
    }


    private void loadCourses() {
        // Passes the current sort type along with 1 and 100; no further page is ever requested.
        ApiClient.getMobileApi().getVideoList(CourseActivity.sortType, 1,100)
                .enqueue(new ApiCallback<ResultDto>(activity, null) {
                    @Override
                    public void onSuccess(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {
                        // Records sit under result.records of the node that is parsed out under
                        // the key courseList.
                        JSONObject courseListNode = JsonUtils.parseResult(response.body(), "courseList");
                        // Only code 200 fills the list; any other code shows the server message in
                        // a centered toast and leaves the list unchanged, which means empty right
                        // after a refresh.
                        if (response.body().getCode() == 200) {
                            com.alibaba.fastjson.JSONArray jsonArray = courseListNode.getJSONObject("result")
                                    .getJSONArray("records");
                            for (int i = 0, len = jsonArray.size(); i < len; i++) {
                                JSONObject jsonNode = jsonArray.getJSONObject(i);
                                ItemCourse itemCourse = new ItemCourse();
                                // The server's title becomes the course name and gmt_create
                                // becomes the time string, while play_num, img_url and video_url
                                // carry over as they are.
                                itemCourse.setId(jsonNode.getLong("id"));
                                itemCourse.setCourseName(jsonNode.getString("title"));
                                itemCourse.setPlayNum(jsonNode.getInteger("play_num"));
                                itemCourse.setTime(jsonNode.getString("gmt_create"));
                                itemCourse.setImg(jsonNode.getString("img_url"));
                                itemCourse.setVideoUrl(jsonNode.getString("video_url"));
                                courseList.add(itemCourse);
                            }
                            adapter.notifyDataSetChanged();
                        }else{
                            ToastUtils.showCenterToast(activity, response.body()
                                    .getMessage());
                        }
                    }
                });
    }
}
