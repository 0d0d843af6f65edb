/*
 * Shows one teacher's profile and the questions users have asked that teacher, and lets a
 * logged-in user post a new question. Loading is chained: the teacher request runs first and, on
 * code 200, fills the header and then requests the question list, so each reply item can carry the
 * teacher's name. After a successful post the list is cleared and fetched again. The intro area
 * opens TeacherIntroduceActivity with the comma-separated image list taken from the teacher's
 * remarks2 field.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Response;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.config.MyApplication;
import com.valrerel.tileshome.model.ItemTeacherReply;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.LoginUtils;
import com.valrerel.tileshome.util.ToastUtils;
import com.valrerel.tileshome.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 名师解答
 */
public class TeacherReplyActivity extends BaseActivity {

    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;

    @BindView(R.id.teacher_desc)
    TextView teacherDesc;

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    @BindView(R.id.teacher_img)
    ImageView teacherImg;

    @BindView(R.id.teacher_name1)
    TextView teacherName1;

    @BindView(R.id.teacher_name)
    TextView teacherName;

    @BindView(R.id.teacher_tag)
    TextView teacherTag;

    @BindView(R.id.see_all_btn)
    TextView see_all_btn;

    @BindView(R.id.question_edit)
    ClearEditText questionEdit;

    private MultiTypeAdapter replyAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Backs replyAdapter; loadReplies appends to it, so callers clear it before reloading.
     */
    private List<Visitable> replies = new ArrayList<>();
    private Intent introIntent;
    /**
     * Read from the "teacherId" extra; 0, the default when the extra is absent, makes both loaders
     * return without a request.
     */
    private long teacherId;
    /**
     * false means the description is collapsed to three lines, so the first tap on see-all expands
     * it.
     */
    private boolean descExpanded = false;
    /**
     * Set by loadTeacherInfo and copied into every reply item, so replies must load after it.
     */
    private String teacherNameText;
    private String questionText;
    /**
     * Filled from remarks2 once the teacher loads; until then the intro page receives an empty
     * string.
     */
    String remarks= "";

    @Override
    protected void initView() {
        initViews();
    }

    private void initViews(){
        mTvToolbarTitle.setText("名师解答");
        teacherId = getIntent().getLongExtra("teacherId",0);
        replyAdapter = new MultiTypeAdapter(replies,context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(replyAdapter);
        loadTeacherInfo();
    }


    private void loadTeacherInfo(){
        if(teacherId == 0){
            return;
        }
        ApiClient.getMobileApi().getTeacher(teacherId).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                // The parse result is kept and narrowed to its "result" object on success.
                JSONObject resultNode = JsonUtils.parseResult(response.body(),"findOneTeacher");
                ResultDto resultDto = response.body();
                int code = resultDto.getCode();
                String msg = resultDto.getMessage();
                // Any other code shows the server message and skips the reply list.
                if(code == 200){
                    resultNode = resultNode.getJSONObject("result");
                    teacherNameText = resultNode.getString("name");
                    String label = resultNode.getString("label");
                    String synopsis = resultNode.getString("synopsis");
                    String logo = resultNode.getString("logo");
                    remarks = resultNode.getString("remarks2");

                    teacherName.setText(teacherNameText);
                    teacherName1.setText(teacherNameText);
                    GlideHelper.getRequestManager(context).load(logo)
                            .into(teacherImg);
                    teacherTag.setText(label);
                    teacherDesc.setText(synopsis);
                    // Started here rather than in initViews, so teacherNameText is already set
                    // when items are built.
                    loadReplies();
                }else{
                    ToastUtils.showCenterToast(context,msg);
                }
            }
        });

    }

    private void loadReplies(){
        if(teacherId == 0){
            return;
        }
        ApiClient.getMobileApi().getAllQuestions(teacherId).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject resultNode = JsonUtils.parseResult(response.body(),"findAllQuestion");
                ResultDto resultDto = response.body();
                int code = resultDto.getCode();
                String msg = resultDto.getMessage();
                if(code == 200){
                    // Each element becomes one ItemTeacherReply, appended in the order the server
                    // sends them.
                    com.alibaba.fastjson.JSONArray contents = resultNode.getJSONArray("result");

                    int count = contents.size();
                    // The colours are looked up once for the whole loop.
                    int greenColor = getResources().getColor(R.color.pricefontcolor);
                    int greyColor = getResources().getColor(R.color.fontgrey);
                    for(int i=0;i<count;i++){
                        resultNode = contents.getJSONObject(i);
                        ItemTeacherReply item = new ItemTeacherReply();
                        item.setQuestionContent(resultNode.getString("content"));
                        item.setUserName(resultNode.getString("nickName"));
                        item.setTeacherName(teacherNameText);
                        item.setReplyContent(resultNode.getString("answerContent"));
                        item.setTime(resultNode.getString("ct"));
                        item.setImg(resultNode.getString("logo"));
                        // An isAnswer of 1 marks the question answered, with status "已解答" in the
                        // price colour; any other value gives "等待解答" in grey.
                        item.setReply(resultNode.getInteger("isAnswer").intValue()==1);
                        item.setReplyStatus(resultNode.getInteger("isAnswer").intValue()==1?"已解答":"等待解答");
                        item.setReplyStatusColor(resultNode.getInteger("isAnswer").intValue()==1?greenColor:greyColor);
                        replies.add(item);
                    }
                    replyAdapter.notifyDataSetChanged();
                }else{
                    ToastUtils.showCenterToast(context,msg);
                }
            }
        });

    }


    private void submitQuestion(){
        // Sends the trimmed text set in onClick, with the member id from MyApplication.
        ApiClient.getMobileApi().putTeacherQuestion(teacherId, questionText, MyApplication.getMemberId()).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                JsonUtils.parseResult(response.body(),"putQuestions");
                ResultDto resultDto = response.body();
                int code = resultDto.getCode();
                String msg = resultDto.getMessage();
                if(code == 200){
                    ToastUtils.showToast(context,"提问成功");
                    // Empties the input after a successful post.
                    questionEdit.setText("");
                    // Cleared before reloading because loadReplies only appends; without this
                    // every earlier question would appear twice.
                    replies.clear();
                    loadReplies();
                }else{
                    ToastUtils.showCenterToast(context,msg);
                }
            }
        });
    }





    /**
     * Debouncing comes from the binding class; this method only switches on the clicked id.
     */
    @OnClick({R.id.see_all_btn, R.id.ask_btn,R.id.introduction_view})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.introduction_view:
                introIntent = new Intent(context, TeacherIntroduceActivity.class);
                // remarks holds comma-separated image URLs that the intro page splits.
                introIntent.putExtra("imgs",remarks);
                startActivity(introIntent);
                break;
            case R.id.see_all_btn:
                // Toggles between a 3-line preview and an effectively unlimited 1000 lines, and
                // swaps the button label to match.
                if(descExpanded){
                    teacherDesc.setMaxLines(3);
                    see_all_btn.setText("查看全部");
                }else{
                    teacherDesc.setMaxLines(1000);
                    see_all_btn.setText("收起");
                }
                descExpanded = !descExpanded;
                break;
            case R.id.ask_btn:
                // The question is read and checked only when LoginUtils.checkLogin returns true.
                if(LoginUtils.checkLogin(context)){
                    questionText = questionEdit.getText().toString().trim();
                    // Blank or whitespace-only input is rejected with a toast, and nothing is
                    // sent.
                    if(questionText.equals("")){
                        ToastUtils.showToast(context,"请输入提问内容");
                    }else{
                        submitQuestion();
                    }
                }
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_reply;
    }

}
