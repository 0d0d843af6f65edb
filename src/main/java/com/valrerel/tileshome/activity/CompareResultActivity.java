/*
 * Shows a side-by-side comparison of the entries whose ids arrive in the "idList" intent extra.
 * initView wires a horizontal RecyclerView to the shared items list and then calls
 * loadCompareResults, which sends the ids to compareComments. On a 200 code, each element of
 * "result" becomes an ItemCompareResult. Because the cards sit next to each other, the code finds
 * the longest text for each attribute across all entries and gives every card, and the matching
 * row label outside the list, that same height so the rows line up. Any other code shows the
 * server message in a toast.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import retrofit2.Response;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.model.ItemCompareResult;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.DimenUtils;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

//对比结果界面
public class CompareResultActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;
    @BindView(R.id.use_way_attr)
    TextView useWayAttr;
    @BindView(R.id.size_attr)
    TextView sizeAttr;
    @BindView(R.id.fege_attr)
    TextView fegeAttr;
    @BindView(R.id.color_attr)
    TextView colorAttr;

    private Intent intent;
    private MultiTypeAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Shared by reference with the adapter: the callback appends to this list and then calls
     * notifyDataSetChanged, so the adapter must keep this exact instance.
     */
    private List<Visitable> items = new ArrayList<>();
    /**
     * Replaced in initViews by the intent extra; the empty list here is only its value before
     * that.
     */
    private ArrayList<String> idList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compare_result;
    }

    @Override
    protected void initView() {
        initViews();
    }

    private void initViews() {
        mTvToolbarTitle.setText("对比详情");
        // Must be read before loadCompareResults, which sends this list to the server.
        idList = getIntent().getStringArrayListExtra("idList");

        // The adapter wraps the same items list that the callback fills later.
        adapter = new MultiTypeAdapter(items, context);
        layoutManager = new LinearLayoutManager(context);
        // horizontal orientation
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Horizontal orientation puts one card per compared entry side by side.
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(adapter);

        // The request is sent only after the adapter is attached, so the callback's
        // notifyDataSetChanged reaches a live list.
        loadCompareResults();
    }

    private void loadCompareResults() {
        ApiClient.getMobileApi().compareComments(idList).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                // The payload is read under the key "commentCompare"; its "result" array holds one
                // object per compared entry.
                JSONObject json = JsonUtils.parseResult(response.body(), "commentCompare");
                if (response.body().getCode() == 200) {
                    com.alibaba.fastjson.JSONArray arr = json.getJSONArray("result");
                    // These are running maxima of text length per attribute across all entries;
                    // they start at 0, so an empty result array leaves every height at the value
                    // for zero characters.
                    int useWayLen = 0;
                    int sizeLen = 0;
                    int fenggeLen = 0;
                    int colorSeriesLen = 0;
                    ItemCompareResult result;
                    for (int i = 0; i < arr.size(); i++) {
                        JSONObject obj = arr.getJSONObject(i);
                        result = new ItemCompareResult();
                        result.setBrand(obj.getString("brandName"));
                        result.setPrice(obj.getString("price"));
                        result.setUseWay(obj.getString("purpose"));
                        result.setSize("");
                        result.setFengge(obj.getString("style"));
                        result.setColorSeries(obj.getString("color"));
                        result.setMaterial(obj.getString("material"));
                        result.setPlace(obj.getString("placeOfOrigin"));
                        result.setGeneralScore(obj.getString("zongHe"));
                        result.setAntiSkid(obj.getString("fangHua"));
                        result.setWaterSuck(obj.getString("xiShui"));
                        result.setAbrasion(obj.getString("naiMo"));
                        result.setStyle(obj.getString("yangShi"));

                        // For example, purposes of 2 and 4 characters give useWayLen 4, and every
                        // card's use-way row is then sized for 4 characters.
                        useWayLen = Math.max(result.getUseWay().length(), useWayLen);
                        sizeLen = Math.max(result.getSize().length(), sizeLen);
                        fenggeLen = Math.max(result.getFengge().length(), fenggeLen);
                        colorSeriesLen = Math.max(result.getColorSeries().length(), colorSeriesLen);
                        items.add(result);
                    }

                    // This is a second pass because the heights depend on maxima over all entries,
                    // which are known only after the first loop ends. Index i reaches the entries
                    // just added, as long as items was empty before the first loop.
                    for (int i = 0; i < arr.size(); i++) {
                        result = (ItemCompareResult) items.get(i);
                        result.setUseWayHeight(DimenUtils.getTagWidthByCount(context, useWayLen));
                        result.setSizeHeight(DimenUtils.getTagWidthByCount(context, sizeLen));
                        result.setFenggeHeight(DimenUtils.getTagWidthByCount(context, fenggeLen));
                        result.setColorSeriesHeight(DimenUtils.getTagWidthByCount(context, colorSeriesLen));
                    }
                    // Notifying only after all heights are set means the first bind already sees
                    // the final row sizes.
                    adapter.notifyDataSetChanged();
                    ViewGroup.LayoutParams params = useWayAttr.getLayoutParams();
                    params.height = DimenUtils.getTagWidthByCount(context, useWayLen);
                    useWayAttr.setLayoutParams(params);
                    params = sizeAttr.getLayoutParams();
                    params.height = DimenUtils.getTagWidthByCount(context, sizeLen);
                    sizeAttr.setLayoutParams(params);
                    params = fegeAttr.getLayoutParams();
                    params.height = DimenUtils.getTagWidthByCount(context, fenggeLen);
                    fegeAttr.setLayoutParams(params);
                    params = colorAttr.getLayoutParams();
                    params.height = DimenUtils.getTagWidthByCount(context, colorSeriesLen);
                    // The four label views outside the list get the same heights as the card rows,
                    // so each label stays level with its row.
                    colorAttr.setLayoutParams(params);
                } else {
                    // Non-200 codes add nothing to items; only the server message is shown.
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }
}
