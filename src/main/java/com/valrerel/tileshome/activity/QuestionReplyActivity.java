/*
 * Shows one question, taken from the "itemMsgAskAnswer" intent extra, with its replies loaded by
 * questionId, and lets a logged-in user post a reply. The reply goes to the question itself unless
 * a row's reply button was tapped, which sets replyToId and selectedReply before focusing the
 * input. While the input has focus, a banner names whom the reply is for. When focus is lost,
 * through the keyboard hiding or the edit field's own hide callback, replyToId goes back to null.
 * loadReplies appends to the list behind the adapter, so that list is cleared before each reload
 * after a post.
 */
package com.valrerel.tileshome.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.helper.KeyboardObserver;
import com.valrerel.tileshome.model.ItemMsgAskAnswer;
import com.valrerel.tileshome.model.ItemQuestionReply;
import com.valrerel.tileshome.model.ItemQuestionReplyReply;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.LoginUtils;
import com.valrerel.tileshome.util.ToastUtils;
import com.valrerel.tileshome.view.MyEditText;

import java.util.ArrayList;
import java.util.List;

public class QuestionReplyActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.question_title)
    TextView questionTitle;
    @BindView(R.id.question_detail)
    TextView questionDetail;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.reply_num)
    TextView replyNum;
    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;
    @BindView(R.id.question_edit)
    MyEditText questionEdit;
    @BindView(R.id.ask_btn)
    TextView askBtn;
    @BindView(R.id.reply_to_who)
    TextView replyToWho;
    @BindView(R.id.reply_to_view)
    View replyToView;
    private MultiTypeAdapter adapter;
    private LinearLayoutManager layoutManager;

    private ItemMsgAskAnswer question;
    private long questionId;
    private Intent intent;
    /**
     * Boxed: null means the reply is for the question, otherwise it holds the id of the chosen
     * top-level reply.
     */
    private Long replyToId;
    private String content;
    /**
     * Set together with replyToId and read by the focus listener to show that reply's author.
     */
    private ItemQuestionReply selectedReply;

    private List<Visitable> replies = new ArrayList<>();
    private KeyboardObserver.KeyboardListener keyboardListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_reply;
    }

    @Override
    protected void initView() {
        setupViews();
    }

    private void setupViews() {
        mTvToolbarTitle.setText("疑难解答");
        // Falls back to 0 when the extra is absent; this id is what both loading and posting send.
        questionId = getIntent().getLongExtra("questionId", 0);
        // Must be present, since its fields fill the header below and the banner text when no
        // reply is chosen.
        question = (ItemMsgAskAnswer) getIntent().getSerializableExtra("itemMsgAskAnswer");

        adapter = new MultiTypeAdapter(replies, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(adapter);
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.reply_btn:
                        // A guest is stopped before any reply target is chosen.
                        if (!LoginUtils.checkLogin(context)) {
                            return;
                        }
                        // Row position from the tag; replies holds only ItemQuestionReply objects,
                        // so the cast holds.
                        int position = (int) v.getTag();
                        selectedReply = (ItemQuestionReply) replies.get(position);
                        replyToId = selectedReply.getId();
                        // replyToId and selectedReply must be set before requestFocus, because
                        // gaining focus runs the listener that picks the banner name from them.
                        questionEdit.requestFocus();
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.showSoftInput(questionEdit, 0);
                        break;
                }
            }
        });

        // Hiding the keyboard drops focus from the input, which through the focus listener ends
        // any reply-to-reply target.
        keyboardListener = new KeyboardObserver.KeyboardListener() {
            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                questionEdit.clearFocus();
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {
            }
        };
        KeyboardObserver.attach(this, keyboardListener);
        // Covers keyboard dismissal seen by MyEditText itself, with the same effect of clearing
        // focus.
        questionEdit.setOnKeyBoardHideListener(new MyEditText.OnKeyBoardHideListener() {
            @Override
            public void onKeyBoardHide(int keyCode, KeyEvent event) {
                questionEdit.clearFocus();
            }
        });
        questionEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (replyToId == null) {
                        replyToWho.setText(question.getUserName());
                    } else {
                        replyToWho.setText(selectedReply.getUserName());
                    }
                    replyToView.setVisibility(View.VISIBLE);
                } else {
                    // Losing focus forgets the chosen reply, so the next post without a fresh tap
                    // answers the question itself.
                    replyToId = null;
                    replyToView.setVisibility(View.GONE);
                }
            }
        });

        questionTitle.setText(question.getName());
        questionDetail.setText(question.getDetail());
        userName.setText(question.getUserName());
        time.setText(question.getTime());
        // The reply count comes from the passed question object, not from the loaded list, and is
        // shown with a Chinese suffix meaning replies.
        replyNum.setText(question.getMsgNum() + "个回复");

        loadReplies();
    }

    /**
     * Each result entry holds a parent reply and an optional subReplies array; the parent becomes
     * an ItemQuestionReply, and each sub-reply becomes an ItemQuestionReplyReply in its list.
     */
    private void loadReplies() {
        ApiClient.getMobileApi().getAnswerList(questionId).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {
                JSONObject answerList = JsonUtils.parseResult(response.body(), "answerList");
                if (response.body().getCode() == 200) {
                    JSONArray result = answerList.getJSONArray("result");
                    int size = result.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject jsonNode = result.getJSONObject(i);
                        JSONObject parent = jsonNode.getJSONObject("parent");
                        JSONArray subReplies = jsonNode.getJSONArray("subReplies");
                        ItemQuestionReply reply = new ItemQuestionReply();
                        reply.setId(parent.getLong("id"));
                        reply.setImg(parent.getString("logo"));
                        reply.setUserName(parent.getString("nickName"));
                        reply.setContent(parent.getString("content"));
                        reply.setReplyImg(parent.getString("image"));
                        reply.setTime(parent.getString("ct"));
                        List<ItemQuestionReplyReply> list = new ArrayList<>();
                        // A missing subReplies array gives the row an empty list, never null.
                        if (subReplies != null) {
                            int subReplySize = subReplies.size();
                            for (int j = 0; j < subReplySize; j++) {
                                JSONObject subReplyNode = subReplies.getJSONObject(j);
                                ItemQuestionReplyReply itemQuestionReplyReply = new ItemQuestionReplyReply();
                                itemQuestionReplyReply.setId(subReplyNode.getLong("id"));
                                itemQuestionReplyReply.setImg(subReplyNode.getString("logo"));
                                itemQuestionReplyReply.setUserName(subReplyNode.getString("nickName"));
                                itemQuestionReplyReply.setContent(subReplyNode.getString("content"));
                                itemQuestionReplyReply.setReplyImg(subReplyNode.getString("image"));
                                itemQuestionReplyReply.setTime(subReplyNode.getString("ct"));
                                list.add(itemQuestionReplyReply);
                            }
                        }
                        reply.setReplyList(list);
                        replies.add(reply);
                    }
                    // Only code 200 changes the list; otherwise the server message is shown.
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }

    @OnClick({R.id.ask_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ask_btn:
                if (!LoginUtils.checkLogin(context)) {
                    return;
                }
                // Trimmed, so input of only spaces counts as empty and shows the prompt instead of
                // posting.
                content = questionEdit.getText().toString().trim();
                if (content.equals("")) {
                    ToastUtils.showToast(context, "请输入提问内容");
                    return;
                }
                submitReply();
                break;
        }
    }

    private void submitReply() {
        // Sends whatever replyToId holds when the button is pressed; null posts an answer to the
        // question.
        ApiClient.getMobileApi().answerQuestion(questionId, replyToId, content, null).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, retrofit2.Response<ResultDto> response) {
                JsonUtils.parseResult(response.body(), "answerQuestion");
                if (response.body().getCode() == 200) {
                    ToastUtils.showToast(context, "回复成功");
                    // Cleared first because loadReplies appends, so the reload shows each reply
                    // once, including the new one.
                    replies.clear();
                    loadReplies();
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }
}
