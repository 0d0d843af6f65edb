/*
 * Shows a bottom-anchored popup with three wheels that pick a province, then one of its cities,
 * then one of that city's areas, loading each list from the mobile API, and hands the three picks
 * to a listener on confirm. loadData chooses its request from level: each successful reply fills
 * its list, picks the first entry, raises level and calls loadData again, so opening the popup
 * chains province, city and area requests. A wheel selection sets currentId and level and
 * re-enters loadData for the levels below it. The context must be an Activity, because toggle and
 * DismissListener dim and restore its window through setBackgroundAlpha.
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

public class RegionPickerPopup extends PopupWindow implements View.OnClickListener {
    private OnRegionSelectedListener listener;
    private Context context;
    private int screenWidth;
    private int screenHeight;
    private View contentView;
    WheelPicker provincePicker, cityPicker, areaPicker;
    LinearLayout selectLayout;
    TextView confirmButton, cancelButton;
    /**
     * Set true only when the area list loads or any wheel selects an entry, and never reset to
     * false, so confirm is ignored until one of those has happened.
     */
    boolean hasSelection = false;
    /**
     * Selects the request loadData makes: 1 provinces, 2 cities of currentId, 3 areas of
     * currentId.
     */
    int level = 1;
    /**
     * Ids of the current picks; cityId and areaId are 0 while their level is unpicked or not yet
     * loaded.
     */
    int provinceId, cityId, areaId;
    Province province, city, area;

    /**
     * Model lists, each parallel to its name list below, so a wheel position indexes both.
     */
    List<Province> provinces = new ArrayList<Province>();
    List<Province> cities = new ArrayList<Province>();
    List<Province> areas = new ArrayList<Province>();


    List<String> provinceNames = new ArrayList<>();
    List<String> cityNames = new ArrayList<>();
    List<String> areaNames = new ArrayList<>();
    /**
     * Parent id that the next city or area request is made for; set just before loadData runs.
     */
    int currentId = 0;

    public RegionPickerPopup(Context context) {
        this.context = context;
        // 获取系统显示宽高,供适配窗口大小
        screenWidth = DisplayUtils.getDisplayMetrics(this.context).widthPixels;
        screenHeight = DisplayUtils.getDisplayMetrics(this.context).heightPixels;
        // 获取布局
        contentView = LayoutInflater.from(this.context).inflate(R.layout.select_city, null);
        // 设置弹窗内容充满屏幕宽
        setContentView(contentView);
        setOutsideTouchable(true);
        setFocusable(true);
        setWidth(screenWidth);
        // The popup spans the full width and a third of the height, e.g. 1080x1920 px gives
        // 1080x640.
        setHeight(screenHeight / 3);
        setOnDismissListener(new DismissListener());
        // 背景透明
        setBackgroundDrawable(new BitmapDrawable());
        // 点击外部消失
        setOutsideTouchable(true);
        // 设置弹出和退出时动画效果
        setAnimationStyle(R.style.popuwindow);

        provincePicker = contentView.findViewById(R.id.wheel_province);
        cityPicker = contentView.findViewById(R.id.wheel_city);
        areaPicker = contentView.findViewById(R.id.wheel_area);
        selectLayout = contentView.findViewById(R.id.ll_selete);
        confirmButton = contentView.findViewById(R.id.btn_confirm);
        cancelButton = contentView.findViewById(R.id.btn_cancel);

        // Hides all three wheels and installs their listeners before the first request, so no
        // wheel shows until its list arrives.
        setupWheelListeners();
        loadData();
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);


    }

    /**
     * 设置滚轮监听器
     */
    private void setupWheelListeners() {
        // 监听省份滚轮的改变
        provincePicker.setVisibility(View.INVISIBLE);
        cityPicker.setVisibility(View.INVISIBLE);
        areaPicker.setVisibility(View.INVISIBLE);
        provincePicker.setSelectedItemPosition(0);
        provincePicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelSelected(int position) {
                // Ignores positions the current list can't cover, e.g. when the wheel still shows
                // names from a list that was since cleared.
                if (provinces.size() <= position) {
                    return;
                }
                // currentId and level must be set before loadData, which reads both. loadData drops
                // the city and area and hides their wheels until the new lists arrive.
                currentId = provinces.get(position).getId();
                provinceId = provinces.get(position).getId();
                province = provinces.get(position);
                level = 2;
                loadData();
                // Set only after loadData has started the city request, which runs asynchronously.
                hasSelection = true;
            }

            @Override
            public void onWheelScrolled(int position) {

            }

            @Override
            public void onWheelScrollStateChanged(int position) {

            }
        });

        // 监听城市滚轮的改变
        cityPicker.setSelectedItemPosition(0);
        cityPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {

            @Override
            public void onWheelSelected(int position) {
                if (cities.size() <= position) {
                    return;
                }
                // Only the city and area levels reload; the province fields stay as they were.
                currentId = cities.get(position).getId();
                cityId = cities.get(position).getId();
                city = cities.get(position);
                level = 3;
                loadData();
                hasSelection = true;
            }

            @Override
            public void onWheelScrolled(int position) {

            }

            @Override
            public void onWheelScrollStateChanged(int position) {

            }
        });

        // 监听县镇滚轮的改变
        areaPicker.setSelectedItemPosition(0);
        areaPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {

            @Override
            public void onWheelSelected(int position) {
                if (areas.size() <= position) {
                    return;
                }
                // The last level: area selection only records the pick and makes no request.
                areaId = areas.get(position).getId();
                area = areas.get(position);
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

    private void loadData() {
        switch (level) {
            case 1:
                ApiClient.getMobileApi().getProvinces().enqueue(new Callback<ResultDO<List<Province>>>() {
                    @Override
                    public void onResponse(Call<ResultDO<List<Province>>> call, Response<ResultDO<List<Province>>> response) {
                        // hideLoading runs on each outcome: success, error code or network
                        // failure.
                        DialogUtils.hideLoading();
                        // Network failures go to the other callback; this branch only handles a
                        // response with no body() value.
                        if (response.body() == null) {
                            return;
                        }
                        if (response.body().getCode() == 200) {

                            provinces.clear();
                            provinces.addAll(response.body().getResult());
                            // An empty result leaves the list cleared, the province wheel hidden
                            // and no city request made.
                            if (provinces == null || provinces.size() == 0) {
                                return;
                            }
                            provinceNames.clear();
                            for (Province province : provinces) {
                                provinceNames.add(province.getName());
                            }
                            // Defaults the pick to the first province; currentId is what the
                            // level-2 request made below reads.
                            currentId = provinces.get(0).getId();
                            provinceId = provinces.get(0).getId();
                            province = provinces.get(0);
                            provincePicker.setData(provinceNames);
                            provincePicker.invalidate();
                            // Chains straight into loading that province's cities; the visibility
                            // change below runs before that reply can arrive.
                            level = 2;
                            loadData();
                            provincePicker.setVisibility(View.VISIBLE);
                        } else {
                            // Any other code hides all three wheels, because the lower levels
                            // depend on this one.
                            provincePicker.setVisibility(View.INVISIBLE);
                            cityPicker.setVisibility(View.INVISIBLE);
                            areaPicker.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultDO<List<Province>>> call, Throwable throwable) {
                        DialogUtils.hideLoading();
                    }
                });
                break;
            case 2:
                // The earlier province's city and area no longer apply.
                city = area = null;
                cityId = areaId = 0;
                cityPicker.setVisibility(View.INVISIBLE);
                areaPicker.setVisibility(View.INVISIBLE);
                // Captured so the reply can be compared with provinceId when it arrives, since the
                // province wheel may have moved on meanwhile.
                final int provinceAsked = currentId;
                ApiClient.getMobileApi().getCities(currentId).enqueue(new Callback<ResultDO<List<Province>>>() {
                    @Override
                    public void onResponse(Call<ResultDO<List<Province>>> call, Response<ResultDO<List<Province>>> response) {
                        DialogUtils.hideLoading();
                        // A late reply for a province no longer selected is dropped.
                        if (provinceAsked != provinceId) {
                            return;
                        }
                        // A missing result or a code other than 200 hides the city and area wheels but
                        // keeps the province wheel.
                        if (response.body() == null || response.body().getCode() != 200) {

                            cityPicker.setVisibility(View.INVISIBLE);
                            areaPicker.setVisibility(View.INVISIBLE);
                        } else {
                            cities.clear();
                            cities.addAll(response.body().getResult());
                            // No cities leaves the city and area wheels hidden, as set above, and
                            // makes no area request.
                            if (cities == null || cities.size() == 0) {
                                return;
                            }

                            // Defaults to the first city; currentId now holds the city id that the
                            // level-3 request reads.
                            currentId = cities.get(0).getId();
                            cityId = cities.get(0).getId();
                            city = cities.get(0);
                            cityNames.clear();
                            for (Province province : cities) {
                                cityNames.add(province.getName());
                            }
                            cityPicker.setData(cityNames);
                            cityPicker.invalidate();
                            level = 3;
                            loadData();
                            cityPicker.setVisibility(View.VISIBLE);

                        }
                    }

                    @Override
                    public void onFailure(Call<ResultDO<List<Province>>> call, Throwable throwable) {
                        DialogUtils.hideLoading();
                    }
                });
                break;
            case 3:
                // The earlier city's area no longer applies.
                area = null;
                areaId = 0;
                areaPicker.setVisibility(View.INVISIBLE);
                // Compared with cityId on arrival, which the city wheel or a newer city reply may
                // have changed.
                final int cityAsked = currentId;
                ApiClient.getMobileApi().getAreas(currentId).enqueue(new Callback<ResultDO<List<Province>>>() {
                    @Override
                    public void onResponse(Call<ResultDO<List<Province>>> call, Response<ResultDO<List<Province>>> response) {
                        DialogUtils.hideLoading();
                        // A late reply for a city no longer selected is dropped.
                        if (cityAsked != cityId) {
                            return;
                        }
                        // An error here hides only the area wheel; the province and city wheels
                        // stay usable.
                        if (response.body() == null || response.body().getCode() != 200) {

                            areaPicker.setVisibility(View.INVISIBLE);
                        } else {
                            areas.clear();
                            areas.addAll(response.body().getResult());
                            if (areas == null || areas.size() == 0) {
                                return;
                            }

                            if (areas.size() > 0) {
                                areaId = areas.get(0).getId();
                                area = areas.get(0);
                            } else {
                                area = null;
                                areaId = 0;
                            }
                            areaNames.clear();
                            for (Province province : areas) {
                                areaNames.add(province.getName());
                            }
                            areaPicker.setData(areaNames);
                            areaPicker.invalidate();
                            areaPicker.setVisibility(View.VISIBLE);
                            // With the first province and city chosen by default, a full chain of
                            // successful loads lets confirm work without any scrolling.
                            hasSelection = true;
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultDO<List<Province>>> call, Throwable throwable) {
                        DialogUtils.hideLoading();
                    }
                });
                break;
            default:
                break;

        }
    }

    /**
     * Restores full window opacity whenever the popup closes, including outside touches and back
     * presses, so the dimming from toggle never persists.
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
                // Confirm before any selection leaves the popup open.
                if (!hasSelection) {
                    return;
                }
                // With no listener, confirm does nothing and the popup stays open. city and area
                // can be null when their lists have not loaded, because picking a new province or
                // city clears them.
                if (hasSelection && listener != null) {
                    listener.onSelected(province, city, area);
                    // dismiss also fires DismissListener, which sets alpha 1 again.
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
        // the window holding v; a call while it is showing closes it.
        if (!this.isShowing()) {
            // 将窗口显示在屏幕底部
            setBackgroundAlpha(0.5f);
            showAtLocation(v, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    public void setListener(OnRegionSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Casts the context to Activity, so a non-Activity context throws ClassCastException; alpha is
     * applied to the whole activity window, 0.5 dimmed and 1 opaque.
     */
    public void setBackgroundAlpha(float f) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = f;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * Receives the confirmed picks; city and area may be null.
     */
    public interface OnRegionSelectedListener {
        void onSelected(Province province, Province city, Province area);
    }

}
