/*
 * First-run guide that shows three inflated pages in a ViewFlipper and moves between them on
 * horizontal flings. Touches that no child view consumes reach onTouchEvent, which hands them to a
 * GestureDetector. Its onFling advances or rewinds the flipper, while currentPage keeps a 1-based
 * count of the page shown. A click on the jump_main view stores a flag in shared preferences,
 * opens MainActivity and closes the guide.
 */
package com.valrerel.tileshome.activity;

import android.content.Context;
import android.content.Intent;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import butterknife.BindView;

import com.valrerel.tileshome.MainActivity;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.util.SpUtils;

public class GuideActivity extends BaseActivity implements GestureDetector.OnGestureListener, View.OnClickListener {


    @BindView(R.id.Viewflipper)
    ViewFlipper viewFlipper;
    private int currentPage;//当前页面
    /**
     * Found again by the same id as viewFlipper, and all page handling goes through this field.
     */
    private ViewFlipper flipper;
    private GestureDetector gestureDetector;
    private View jumpMainView;

    @Override
    protected void initView() {
        currentPage = 1;//首页默认从1开始
        //手势检测
        gestureDetector = new GestureDetector(this);
        //viewFlipper
        flipper = findViewById(R.id.Viewflipper);

        // Pages are added in order, so the child count becomes 3 and page 1 is the first layout.
        flipper.addView(inflateGuidePage(R.layout.layout_guide_one));
        flipper.addView(inflateGuidePage(R.layout.layout_guide_two));
        flipper.addView(inflateGuidePage(R.layout.layout_guide_three));
        // Searches all added pages, so it has to run after they are added, and jump_main must
        // exist in one of them or setting the listener fails.
        jumpMainView = flipper.findViewById(R.id.jump_main);
        jumpMainView.setOnClickListener(this);
    }

    private View inflateGuidePage(int layoutId) {
        final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root, the layout parameters of the page's root are not applied, and the
        // flipper gives each page its defaults.
        return inflater.inflate(layoutId, null);
    }

    //定义手机屏幕触摸事件，将触摸事件交给手势识别器处理
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    /**
     * Only the horizontal distance between the down and up events is used. Example: down at x=500
     * and up at x=300 gives 200, over 120, so it moves to the next page; 300 to 500 gives -200 and
     * moves back; 500 to 450 returns false.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        //界面的切换时的动画：我们一般只做左右滑动效果的切换
        //第一步：判断初始位置和键位置
        if (e1.getX() - e2.getX() > 120) {//老位置大于按键抬起时位，说明手指向左滑动-->下一个界面
            // The bounds checks return before currentPage changes, which keeps it between 1 and
            // the child count and in step with the shown child.
            if (currentPage == flipper.getChildCount()) {
                //已是最后一页，不再切换
                return true;
            }
            //做动画，包含两个方面：屏幕载入和屏幕退出的动画定义
            currentPage++;
            flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));//载入界面
            flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_out));//退出界面
            flipper.showNext();//切屏播放动画
            return true;
        } else if (e1.getX() - e2.getX() < -120) {//老位置小于抬起时的位置，手指向右滑动
            if (currentPage == 1) {
                return true;
            }
            currentPage--;
            flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_in));//载入界面
            flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_right_out));//退出界面
            flipper.showPrevious();

            return true;
        }
        return false;
    }

    /**
     * 按钮点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.jump_main) {
            Intent intent = new Intent(context, MainActivity.class);
            SpUtils.putBoolean(context, "sp_app_info", "key_is_first", false);
            startActivity(intent);
            // finish removes the guide from the back stack, so Back from MainActivity does not
            // come here.
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }
}
