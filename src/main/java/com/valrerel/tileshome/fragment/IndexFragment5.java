/*
 * Shows the personal-center screen: the stored phone, nickname, referral code and avatar of the
 * user, a pull-to-refresh that redraws them, and a set of entries that open other screens.
 * initView reads the user data from the sp_user_info store when the view is set up.
 * onRefreshUserInfoEvent reads it again whenever a RefreshUserInfoEvent is posted on the default
 * EventBus or the user pulls to refresh. The fragment registers with EventBus in getLayoutId and
 * unregisters in onDestroyView. Clicks arrive through onClick, which checks login for most entries
 * before starting an activity.
 */
package com.valrerel.tileshome.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.activity.AskPriceOrderActivity;
import com.valrerel.tileshome.activity.MsgCenterActivity;
import com.valrerel.tileshome.activity.MyCollectionActivity;
import com.valrerel.tileshome.activity.MyCollectionQiyeActivity;
import com.valrerel.tileshome.activity.MyPublishActivity;
import com.valrerel.tileshome.activity.MyZujiActivity;
import com.valrerel.tileshome.activity.RuzhuActivity;
import com.valrerel.tileshome.activity.SettingsActivity;
import com.valrerel.tileshome.base.BaseFragment;
import com.valrerel.tileshome.config.GlideHelper;
import com.valrerel.tileshome.event.RefreshUserInfoEvent;
import com.valrerel.tileshome.util.LoginUtils;
import com.valrerel.tileshome.util.RefreshUtils;
import com.valrerel.tileshome.util.SpUtils;
import com.valrerel.tileshome.view.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的（个人中心）
 */

public class IndexFragment5 extends BaseFragment {

    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.rec_code)
    TextView recCode;
    @BindView(R.id.user_level)
    TextView userLevel;
    @BindView(R.id.headimg)
    CircleImageView headimg;
    @BindView(R.id.srl_fragment_me)
    SmartRefreshLayout mSrlFragmentMe;

    private String userPhone;
    private Intent intent;
    /**
     * Default for every stored field and the value each read is compared against, so a stored
     * value equal to it counts as absent.
     */
    private String emptyText = "";
    /**
     * Pulling to refresh shows the stored user fields again and then ends the refreshing state.
     */
    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Passing null works because the handler reads only the store and never its argument.
            onRefreshUserInfoEvent(null);
            RefreshUtils.setRefreshing(mSrlFragmentMe, false);
        }
    };


    /**
     * With no threadMode given, EventBus delivers on the posting thread, so the event must be
     * posted from the main thread because this method writes to views.
     */
    @Subscribe
    public void onRefreshUserInfoEvent(RefreshUserInfoEvent event) {
        String userPhone = SpUtils.getString(activity, "sp_user_info", "key_user_phone", emptyText);
        String name = SpUtils.getString(activity, "sp_user_info", "key_user_nick", emptyText);
        String headImg = SpUtils.getString(activity, "sp_user_info", "key_user_logo", emptyText);

        // One placeholder image covers both the time while the avatar loads and a failed load.
        GlideHelper.getRequestManager(activity)
                .load(headImg)
                .placeholder(R.mipmap.ic_launcher_round)
                .error(R.mipmap.ic_launcher_round)
                .into(headimg);

        // Without a stored phone the field asks the user to log in; the nickname row below is
        // hidden when no nickname is stored.
        username.setText(userPhone.equals(emptyText) ? "请登录" : userPhone);
        nickName.setText(name);
        recCode.setText(SpUtils.getString(activity, "sp_user_info", "key_user_reccode", emptyText));

        if (name.equals(emptyText)) {
            nickName.setVisibility(View.GONE);
        } else {
            nickName.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroyView() {
        // Unregistering here, before the view is torn down, stops events from reaching a handler
        // that writes to views about to be unbound.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        // Registration is paired with the unregister in onDestroyView. EventBus rejects a second
        // registration of the same subscriber, so this must run only once per created view.
        EventBus.getDefault().register(this);
        return R.layout.fragment_index5;
    }

    @Override
    protected void initView() {
        // Same reads and display rules as onRefreshUserInfoEvent, plus attaching the refresh
        // listener; the two must stay in step for the screen to look the same after a refresh.
        String userPhone = SpUtils.getString(activity, "sp_user_info", "key_user_phone", emptyText);
        String name = SpUtils.getString(activity, "sp_user_info", "key_user_nick", emptyText);
        String headImg = SpUtils.getString(activity, "sp_user_info", "key_user_logo", emptyText);
        String userRecCode = SpUtils.getString(activity, "sp_user_info", "key_user_reccode", emptyText);

        GlideHelper.getRequestManager(activity)
                .load(headImg)
                .placeholder(R.mipmap.ic_launcher_round)
                .error(R.mipmap.ic_launcher_round)
                .into(headimg);

        username.setText(userPhone.equals(emptyText) ? "请登录" : userPhone);

        nickName.setText(name);
        recCode.setText(userRecCode);
        if (name.equals(emptyText)) {
            nickName.setVisibility(View.GONE);
        } else {
            nickName.setVisibility(View.VISIBLE);
        }

        // Attached after the first fill, so a pull only redraws data that has already been shown
        // once.
        mSrlFragmentMe.setOnRefreshListener(refreshListener);

    }

    @OnClick({R.id.my_ask_order, R.id.msg_center, R.id.my_publish, R.id.my_collect, R.id.scan_history_view, R.id.collect_qiye_view, R.id.linkkefu_view, R.id.qiyeruzhu_view, R.id.settings_view, R.id.user_view})
    void onClick(View v) {
        // Most entries open a screen only when LoginUtils.checkLogin is true. The customer-service
        // call and 企业入驻 work without login. The intent field is reused across clicks.
        switch (v.getId()) {

            case R.id.user_view:
                if (LoginUtils.checkLogin(activity)) {
                }
                break;
            case R.id.my_ask_order://我的询单
                if (LoginUtils.checkLogin(activity)) {
                    intent = new Intent(activity, AskPriceOrderActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.msg_center:
                if (LoginUtils.checkLogin(activity)) {
                    intent = new Intent(activity, MsgCenterActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.my_publish:
                //我的发表
                if (LoginUtils.checkLogin(activity)) {
                    intent = new Intent(activity, MyPublishActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.my_collect:
                if (LoginUtils.checkLogin(activity)) {
                    intent = new Intent(activity, MyCollectionActivity.class);
                    // The collection, history and shop-collection screens each receive their label
                    // as the "title" extra.
                    intent.putExtra("title", "我的收藏");
                    startActivity(intent);
                }
                break;

            case R.id.scan_history_view:
                //浏览历史
                if (LoginUtils.checkLogin(activity)) {
                    intent = new Intent(activity, MyZujiActivity.class);
                    intent.putExtra("title", "浏览历史");
                    startActivity(intent);
                }
                break;

            case R.id.collect_qiye_view:   //我的店铺收藏
                if (LoginUtils.checkLogin(activity)) {
                    intent = new Intent(activity, MyCollectionQiyeActivity.class);
                    intent.putExtra("title", "我的店铺收藏");
                    startActivity(intent);
                }
                break;

            case R.id.linkkefu_view:    //联系客服
                LoginUtils.callPhone(activity, "0571-00000000");
                break;
            case R.id.qiyeruzhu_view://企业入驻
                intent = new Intent(activity, RuzhuActivity.class);
                startActivity(intent);

                break;
            case R.id.settings_view://设置

                if (LoginUtils.checkLogin(activity)) {
                    intent = new Intent(activity, SettingsActivity.class);
                    startActivity(intent);
                }

                break;
        }

    }


}
