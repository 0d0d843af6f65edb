/*
 * Lists course groups from the mobile API and opens CourseDetailActivity for a tapped one.
 * initView builds the adapter over memberList, wires the click handler and makes the first
 * request. loadMemberCourses appends the parsed records to that list and asks the adapter to
 * redraw. A RefreshCourseEvent on the default EventBus clears the list and reloads it, using
 * CourseActivity.sortType as it stands at that time.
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
import com.valrerel.tileshome.activity.CourseDetailActivity;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseFragment;
import com.valrerel.tileshome.event.RefreshCourseEvent;
import com.valrerel.tileshome.model.ItemCourseMember;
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

public class CourseMemberFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    MultiTypeAdapter adapter;
    LinearLayoutManager layoutManager;
    private int currentPage;
    /**
     * Shared by reference with the adapter, so every clear or append must be followed by
     * notifyDataSetChanged before it shows on screen.
     */
    List<Visitable> memberList = new ArrayList<>();
    private Intent intent;


    @Subscribe
    public void onRefreshCourseEvent(RefreshCourseEvent event) {
        // Cleared before reloading because loadMemberCourses only appends; skipping this would
        // list every group twice.
        memberList.clear();
        adapter.notifyDataSetChanged();
        loadMemberCourses();
    }

    @Override
    protected int getLayoutId() {
        // Subscribes when the base class asks for the layout; onDestroyView unregisters it again.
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

        adapter = new MultiTypeAdapter(memberList, getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v.getId() == R.id.root_view) {
                    // The tag is taken as the row's index into memberList, and every entry is an
                    // ItemCourseMember because nothing else is added.
                    int pos = (int) v.getTag();
                    ItemCourseMember itemCourseMember = (ItemCourseMember) memberList.get(pos);
                    // The detail screen gets the id and the whole item; passing an object to
                    // putExtra requires it to be Serializable or Parcelable.
                    Intent intent = new Intent(activity, CourseDetailActivity.class);
                    intent.putExtra("id", itemCourseMember.getId());
                    intent.putExtra("itemCourseMember", itemCourseMember);
                    startActivity(intent);
                }
            }
        });
        loadMemberCourses();
    }


    private void loadMemberCourses() {
        // Requests with the current sort type and the arguments 1 and 100, so only the records
        // from this single request are shown.
        ApiClient.getMobileApi().getVideoTypeList(CourseActivity.sortType, 1,100)
                .enqueue(new ApiCallback<ResultDto>(activity, null) {
                    @Override
                    public void onSuccess(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {
                        // Groups are read from result.records beneath the node that is parsed
                        // under the key memberCourseList.
                        JSONObject memberCourseListNode = JsonUtils.parseResult(response.body(), "memberCourseList");
                        // Any code other than 200 shows the server message in a centered toast and
                        // adds nothing to the list.
                        if (response.body().getCode() == 200) {
                            com.alibaba.fastjson.JSONArray jsonArray = memberCourseListNode.getJSONObject("result")
                                    .getJSONArray("records");
                            for (int i = 0, len = jsonArray.size(); i < len; i++) {
                                JSONObject jsonNode = jsonArray.getJSONObject(i);
                                ItemCourseMember itemCourseMember = new ItemCourseMember();
                                itemCourseMember.setId(jsonNode.getLong("id"));
                                // type_name becomes the course name and video_num the course
                                // count, while image, big_image, play_num and remark carry over.
                                itemCourseMember.setCourseName(jsonNode.getString("type_name"));
                                itemCourseMember.setImg(jsonNode.getString("image"));
                                itemCourseMember.setBigImg(jsonNode.getString("big_image"));
                                itemCourseMember.setPlayNum(jsonNode.getInteger("play_num"));
                                itemCourseMember.setCourseNum(jsonNode.getInteger("video_num"));
                                itemCourseMember.setRemark(jsonNode.getString("remark"));
                                memberList.add(itemCourseMember);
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
