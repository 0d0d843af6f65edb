/*
 * Shows a bottom-anchored popup with one wheel listing the streets of a region id, loaded from the
 * mobile API, and passes the chosen street to a listener on confirm. The constructor stores the
 * region id and starts loadStreets; a successful reply fills the parallel street and name lists,
 * selects the first street and shows the wheel. Scrolling the wheel updates selectedStreet, and
 * setRegionId clears the pick and reloads for another region. toggle dims the Activity window, and
 * DismissListener restores it on close.
 */
package com.valrerel.tileshome.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.aigestudio.wheelpicker.WheelPicker;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.DialogUtils;
import com.valrerel.tileshome.util.DisplayUtils;
import com.valrerel.tileshome.model.Province;
import com.valrerel.tileshome.model.ResultDO;

import java.util.ArrayList;
import java.util.List;

public class StreetPickerPopup extends PopupWindow implements View.OnClickListener {
    private OnStreetSelectedListener listener;
    private Context context;
    private int screenWidth;
    private int screenHeight;
    private View contentView;
    WheelPicker streetPicker;
    TextView confirmButton, cancelButton;
    /**
     * Set true by a successful load or a wheel selection and reset only by setRegionId; while it
     * is true, selectedStreet is non-null.
     */
    boolean hasSelection = false;
    int level = 1;
    /**
     * Parallel to streetNames, so a wheel position indexes both.
     */
    List<Province> streets = new ArrayList<>();
    List<String> streetNames = new ArrayList<>();
    LinearLayout container;
    Province selectedStreet;

    private int regionId;


    public StreetPickerPopup(Context context, int regionId) {
        this.context = context;
        // 获取系统显示宽高,供适配窗口大小
        screenWidth = DisplayUtils.getDisplayMetrics(this.context).widthPixels;
        screenHeight = DisplayUtils.getDisplayMetrics(this.context).heightPixels;
        // 获取布局
        contentView = LayoutInflater.from(this.context).inflate(R.layout.select_street, null);
        // 设置弹窗内容充满屏幕宽
        setContentView(contentView);
        setOutsideTouchable(true);
        setFocusable(true);
        setWidth(screenWidth);
        setHeight(screenHeight / 3);
        setOnDismissListener(new DismissListener());
        // 背景透明
        setBackgroundDrawable(new BitmapDrawable());
        // 点击外部消失
        setOutsideTouchable(true);
        // 设置弹出和退出时动画效果
        setAnimationStyle(R.style.popuwindow);

        // Must be stored before loadStreets below, which reads it for the request.
        this.regionId = regionId;

        streetPicker = contentView.findViewById(R.id.wheel_street);
        confirmButton = contentView.findViewById(R.id.btn_confirm);
        cancelButton = contentView.findViewById(R.id.btn_cancel);

        setupWheelListener();
        loadStreets();
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Reloads the wheel for a new region. The previous street is dropped and the wheel is hidden
     * until the new response arrives.
     */
    public void setRegionId(int regionId) {
        this.regionId = regionId;
        selectedStreet = null;
        hasSelection = false;
        streetPicker.setVisibility(View.INVISIBLE);
        loadStreets();
    }

    private void setupWheelListener() {
        streetPicker.setVisibility(View.INVISIBLE);

        streetPicker.setSelectedItemPosition(0);
        streetPicker.setSelectedItemPosition(0);
        streetPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelSelected(int position) {
                // Ignores positions past the current list, e.g. while the wheel still shows names
                // from a list since cleared.
                if (streets.size() <= position) {
                    return;
                }
                selectedStreet = streets.get(position);
                hasSelection = true;
            }

            @Override
            public void onWheelScrolled(int position) {

            }

            @Override
            public void onWheelScrollStateChanged(int position) {

            }
        });
    }

    private void loadStreets() {
        // Requests the streets of the current regionId; the reply is applied whenever it arrives.
        ApiClient.getMobileApi().getStreets(regionId).enqueue(new Callback<ResultDO<List<Province>>>() {
            @Override
            public void onResponse(Call<ResultDO<List<Province>>> call, Response<ResultDO<List<Province>>> response) {
                DialogUtils.hideLoading();
                // A missing result or a code other than 200 hides the wheel, but keeps the previous list
                // and selectedStreet.
                if (response.body() == null || response.body().getCode() != 200) {
                    streetPicker.setVisibility(View.INVISIBLE);
                } else {
                    streets.clear();
                    streets.addAll(response.body().getResult());
                    // An empty result leaves the list cleared and the wheel hidden.
                    if (streets == null || streets.size() == 0) {
                        return;
                    }

                    streetNames.clear();
                    for (Province province : streets) {
                        streetNames.add(province.getName());
                    }
                    streetPicker.setData(streetNames);
                    streetPicker.invalidate();
                    streetPicker.setVisibility(View.VISIBLE);
                    // Defaults to the first street and enables confirm without any scrolling.
                    selectedStreet = streets.get(0);
                    hasSelection = true;
                }
            }

            @Override
            public void onFailure(Call<ResultDO<List<Province>>> call, Throwable throwable) {
                DialogUtils.hideLoading();
            }
        });
    }

    /**
     * Restores full opacity on every close, including outside touches and back presses.
     */
    class DismissListener implements OnDismissListener {

        @Override
        public void onDismiss() {
            setBackgroundAlpha(1f);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // Confirm before any street has loaded or been picked leaves the popup open.
                if (!hasSelection) {
                    return;
                }
                // With no listener set, confirm does nothing and the popup stays open.
                if (hasSelection && listener != null) {
                    listener.onSelected(selectedStreet);
                    setBackgroundAlpha(1f);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 显示或关闭popupWindow
     */
    public void toggle(View v) {
        // The first call dims the activity to half opacity and shows the popup at the bottom of
        // v's window; a second call closes it.
        if (!this.isShowing()) {
            // 将窗口显示在屏幕底部
            setBackgroundAlpha(0.5f);
            showAtLocation(v, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    public void setListener(OnStreetSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The context must be an Activity or the cast throws; the alpha applies to the whole window.
     */
    public void setBackgroundAlpha(float f) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = f;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    public interface OnStreetSelectedListener {
        void onSelected(Province street);
    }

}
