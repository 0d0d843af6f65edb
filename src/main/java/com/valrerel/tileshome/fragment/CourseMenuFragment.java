/*
 * Lists the videos of one course and plays a tapped video once the user is logged in. The course
 * comes from the static CourseDetailActivity.courseId, which is read each time loadVideos runs.
 * initView makes the first load, and a RefreshCourseEvent on the default EventBus clears
 * courseList and loads it again. Rows are parsed into ItemCourse the same way the course list
 * parses them, and the player gets the URL, id, image and title as extras.
 */
package com.valrerel.tileshome.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.activity.CourseDetailActivity;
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
import com.valrerel.tileshome.util.LoginUtils;
import com.valrerel.tileshome.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CourseMenuFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    MultiTypeAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Shared by reference with the adapter; loadVideos appends and the refresh handler clears, and
     * each is followed by notifyDataSetChanged.
     */
    List<Visitable> courseList = new ArrayList<>();
    private Intent intent;


    @Subscribe
    public void onRefreshCourseEvent(RefreshCourseEvent event) {
        // Cleared before reloading because loadVideos only appends; if courseId is 0 the list then
        // stays empty.
        courseList.clear();
        adapter.notifyDataSetChanged();
        loadVideos();
    }

    @Override
    protected int getLayoutId() {
        // Subscribes when the base class asks for the layout; onDestroyView unregisters it.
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
                if(v.getId() == R.id.root_view) {
                    // The login check comes before the tag is read, so a false result ends the tap
                    // without opening anything.
                    if (!LoginUtils.checkLogin(activity)) {
                        return;
                    }
                    // The tag indexes courseList, whose entries are all ItemCourse because
                    // loadVideos adds nothing else.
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
        loadVideos();
    }


    private void loadVideos() {
        // The id is read at call time, so a refresh fetches whichever course the static field
        // names at that moment, and 0 sends no request at all.
        long courseId = CourseDetailActivity.courseId;
        // no course selected yet
        if(courseId == 0){
            return ;
        }
        // Fetches the videos of that course with the arguments 1 and 100; no later page is
        // requested.
        ApiClient.getMobileApi().getVideoById(courseId, 1,100).enqueue(new ApiCallback<ResultDto>(activity, null) {
                    @Override
                    public void onSuccess(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {
                        // Videos are read from result.records beneath the node that is parsed
                        // under the key courseVideoList.
                        JSONObject courseVideoListNode = JsonUtils.parseResult(response.body(), "courseVideoList");
                        // Any code other than 200 shows the server message in a centered toast and
                        // leaves the list as it was.
                        if (response.body().getCode() == 200) {
                            com.alibaba.fastjson.JSONArray jsonArray = courseVideoListNode.getJSONObject("result")
                                    .getJSONArray("records");
                            for (int i = 0, len = jsonArray.size(); i < len; i++) {
                                JSONObject jsonNode = jsonArray.getJSONObject(i);
                                ItemCourse itemCourse = new ItemCourse();
                                itemCourse.setId(jsonNode.getLong("id"));
                                // The server's title becomes the course name and gmt_create
                                // becomes the time string.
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
