/*
 * Shows a fullscreen splash, then after a short wait opens either the guide page or the main page,
 * chosen by a stored first-run flag, once the network is reachable. Two Timers tick every 500 ms
 * on background threads and post messages to a main-thread Handler, which does the counting checks
 * and the navigation. The first timer handles the initial wait, and the second takes over only
 * while the network is down. onDestroy stops both and drops queued messages.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.valrerel.tileshome.MainActivity;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.util.NetworkUtils;
import com.valrerel.tileshome.util.SpUtils;
import com.valrerel.tileshome.util.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 闪屏页
 *
 */
public class SplashActivity extends BaseActivity {

    @BindView(R.id.splash_image)
    ImageView splashView;

    /**
     * Starts at 1 and is raised before each message, so the ticks at 0, 500 and 1000 ms send
     * counts 2, 3 and 4; the handler's check passes at 4, about one second after initView.
     */
    private int tickCount = 1;
    private Timer timer = new Timer();
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            tickCount++;
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    };


    /**
     * Steps like tickCount: the retry check passes at counts 4, 8, 12, first about one second
     * after scheduling and then every two seconds.
     */
    private int reTryTickCount = 1;
    private Timer reTryTimer = new Timer();
    TimerTask reTryTask = new TimerTask() {
        @Override
        public void run() {
            reTryTickCount++;
            Message msg = new Message();
            msg.what = 2;
            handler.sendMessage(msg);
        }
    };

    // what == 1: 首次计时结束后检查网络并跳转；what == 2: 无网络时的重试计时
    private Handler handler = new Handler() {
        // The Handler is built in a field initializer on the main thread, so the no-arg Handler
        // runs these messages on that thread's looper; the timer threads only post.
        @Override
        public void handleMessage(Message msg) {


            if (msg.what == 1) {

                if (tickCount % 4 == 0) {

                    timer.cancel();
                    // A missing key counts as a first run, so the guide page opens.
                    boolean isFirst = SpUtils.getBoolean(context,"sp_app_info" ,"key_is_first",true);

                    if(NetworkUtils.isNetworkAvailable(context)){

                    if (isFirst) {
                        Intent intent = new Intent(context, GuideActivity.class);
                        startActivity(intent);
                        finish();

                    } else {
                        Intent intent = new Intent(context, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }


                    }else{

                        ToastUtils.showToast(context,"请检查网络连接");
                        // Hands checking over to the retry timer; the first timer is already
                        // cancelled at this point.
                        reTryTimer.schedule(reTryTask, 0, 500);

                    }
                }

                super.handleMessage(msg);
            }

            if (msg.what == 2) {
                // Only every fourth retry tick does any work; other counts fall straight through.
                if (reTryTickCount % 4 == 0) {

                    boolean isFirst = SpUtils.getBoolean(context,"sp_app_info" ,"key_is_first",true);

                    if(NetworkUtils.isNetworkAvailable(context)){

                        // Retrying stops when the network is back (or in onDestroy). While offline it keeps
                        // checking without showing the toast again.
                        reTryTimer.cancel();


                    // Same first-run choice as in the first branch.
                    if (isFirst) {
                        Intent intent = new Intent(context, GuideActivity.class);
                        startActivity(intent);
                        finish();

                    } else {
                        Intent intent = new Intent(context, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    }

                }
                super.handleMessage(msg);
            }

        }
    };

    @Override
    protected void initView() {

        // The fullscreen flag hides the status bar while the splash shows.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Starts counting at once with no delay; see tickCount for when navigation is checked.
        timer.schedule(task, 0, 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    // 离开闪屏页后两个计时都停止，也不再处理已发出的消息，不会再打开别的页面
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        reTryTimer.cancel();
        handler.removeCallbacksAndMessages(null);
    }
}
