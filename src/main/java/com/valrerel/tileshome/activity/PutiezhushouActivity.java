/*
 * Loads tag types and their tags from the server into a RecyclerView, lets the user toggle tags,
 * and on submit sends a query whose reply picks the next screen. initView builds the adapter over
 * tagTypes first and then starts loadTagTypes, whose callback fills that same list. Reset clears
 * every tag's selected flag. Commit rebuilds the five id lists from the selected tags, requires at
 * least one tag for purposeIds, styleIds and colorIds, and then calls goToResult, which opens
 * PanoramaActivity or SelectTilesResultActivity with all five lists.
 */
package com.valrerel.tileshome.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Response;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseActivity;
import com.valrerel.tileshome.model.ItemTag;
import com.valrerel.tileshome.model.ItemTagType;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.LogUtils;
import com.valrerel.tileshome.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 铺贴助手页面
 */
public class PutiezhushouActivity extends BaseActivity {

    /**
     * Items shown by the adapter; loadTagTypes adds only ItemTagType objects, and onClick casts
     * every element back to ItemTagType.
     */
    private List<Visitable> tagTypes = new ArrayList<>();
    /**
     * One id list per tag type name, rebuilt on each commit and declared as ArrayList because
     * putStringArrayListExtra needs one; after a commit each holds the selected ids as strings, or
     * a single "0" when none was selected.
     */
    private ArrayList<String> purposeIds = new ArrayList<>();
    private ArrayList<String> styleIds = new ArrayList<>();
    private ArrayList<String> materialIds = new ArrayList<>();
    private ArrayList<String> sizeIds = new ArrayList<>();
    private ArrayList<String> colorIds = new ArrayList<>();
    //所选择的标签总数
    private int selectedCount;
    private MultiTypeAdapter adapter;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_putiezhushou;
    }

    @Override
    protected void initView() {
        // initViews must run first because it creates adapter, and the loadTagTypes callback calls
        // adapter.notifyDataSetChanged().
        initViews();
        loadTagTypes();
    }

    /**
     * 初始化标题和RecyclerView
     */
    private void initViews() {
        mTvToolbarTitle.setText("铺贴助手");
        // The adapter receives tagTypes, the list that loadTagTypes appends to before it notifies
        // the adapter.
        adapter = new MultiTypeAdapter(tagTypes, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.reset_btn, R.id.commit_btn})
    void onClick(View v) {
        int size = tagTypes.size();
        switch (v.getId()) {
            case R.id.reset_btn: {
                // Reset only clears the selected flags and refreshes the adapter; the id lists and
                // selectedCount keep their values until the next commit rebuilds them.
                for (int i = 0; i < size; i++) {
                    ItemTagType item = (ItemTagType) tagTypes.get(i);
                    List<ItemTag> itemTag = item.getTagList();
                    for (ItemTag tag : itemTag) {
                        tag.setSelected(false);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case R.id.commit_btn: {
                // Clearing first makes each commit start fresh; otherwise ids from an earlier
                // commit would stay in the lists and be sent again.
                purposeIds.clear();
                styleIds.clear();
                materialIds.clear();
                sizeIds.clear();
                colorIds.clear();
                selectedCount = 0;
                //这里将所有标签的id全部收集
                for (int i = 0; i < size; i++) {
                    ItemTagType item = (ItemTagType) tagTypes.get(i);
                    List<ItemTag> itemTag = item.getTagList();
                    // Each type goes to a list by the display name the server sent; a type whose
                    // name matches none of the five cases is skipped, so its tags are neither
                    // collected nor counted.
                    switch (item.getName()) {
                        case "用途": {
                            collectSelectedTags(purposeIds, itemTag);
                            break;
                        }
                        case "风格": {
                            collectSelectedTags(styleIds, itemTag);
                            break;
                        }
                        case "材质": {
                            collectSelectedTags(materialIds, itemTag);
                            break;
                        }
                        case "尺寸": {
                            collectSelectedTags(sizeIds, itemTag);
                            break;
                        }
                        case "颜色": {
                            collectSelectedTags(colorIds, itemTag);
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }
                LogUtils.error("purposeIds", purposeIds.toString());
                LogUtils.error("styleIds", styleIds.toString());
                LogUtils.error("materialIds", materialIds.toString());
                LogUtils.error("sizeIds", sizeIds.toString());
                LogUtils.error("colorIds", colorIds.toString());
                // Only these three lists are required, and materialIds and sizeIds may be just
                // "0". Comparing get(0) with "0" catches the placeholder from collectSelectedTags:
                // with no style tag selected, styleIds is ["0"] and the style toast shows before
                // any request is made.
                if (purposeIds.isEmpty() || purposeIds.get(0).equals("0")) {
                    ToastUtils.showToast(context, "请选择用途");
                    return;
                }
                if (styleIds.isEmpty() || styleIds.get(0).equals("0")) {
                    ToastUtils.showToast(context, "请选择风格");
                    return;
                }
                if (colorIds.isEmpty() || colorIds.get(0).equals("0")) {
                    ToastUtils.showToast(context, "请选择颜色");
                    return;
                }
                // Reached only when the first element of purposeIds, styleIds and colorIds is a
                // real tag id, which goToResult relies on when it parses them as longs.
                goToResult();
                break;
            }
        }
    }

    /**
     * 收集所选标签的id
     *
     * @param list    存放id的列表
     * @param itemTag 标签列表
     */
    private void collectSelectedTags(List<String> list, List<ItemTag> itemTag) {
        // Appends each selected tag's id as a decimal string and adds one to selectedCount per
        // tag; with tags 12 and 15 selected, the list gains "12" and "15" and selectedCount grows
        // by two.
        for (ItemTag tag : itemTag) {
            if (tag.isSelected()) {
                list.add(String.valueOf(tag.getId()));
                selectedCount++;
            }
        }
        // The check covers the whole list, so "0" is added only when this call collected nothing,
        // and the list is never empty when the method returns.
        if (list.isEmpty()) {
            //用0代替为空
            list.add("0");
        }
    }

    /**
     * 加载标签类型
     */
    private void loadTagTypes() {
        // The request is queued with enqueue, so the list stays empty on screen until onSuccess
        // adds the types.
        ApiClient.getMobileApi().getLabelList().enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject labelJsonNode = JsonUtils.parseResult(response.body(), "labelList");
                if (response.body().getCode() == 200) {
                    com.alibaba.fastjson.JSONArray labelsArray = labelJsonNode.getJSONArray("result");
                    ItemTagType itemTagType;
                    // Each entry of result becomes one ItemTagType named by its name field, with
                    // one ItemTag per element of items that takes labelValue as its name and id as
                    // its id.
                    for (int i = 0; i < labelsArray.size(); i++) {
                        JSONObject jsonNode = labelsArray.getJSONObject(i);
                        itemTagType = new ItemTagType();
                        itemTagType.setName(jsonNode.getString("name"));
                        com.alibaba.fastjson.JSONArray itemsAry = jsonNode.getJSONArray("items");
                        List<ItemTag> itemTag = new ArrayList<>();
                        ItemTag tag;
                        for (int j = 0, len = itemsAry.size(); j < len; j++) {
                            JSONObject jsonNodeItem = itemsAry.getJSONObject(j);
                            tag = new ItemTag();
                            tag.setName(jsonNodeItem.getString("labelValue"));
                            tag.setId(jsonNodeItem.getLong("id"));
                            itemTag.add(tag);
                        }
                        itemTagType.setTagList(itemTag);
                        // Types are appended and never replace earlier ones, so each successful
                        // load adds its types to the end of the list.
                        tagTypes.add(itemTagType);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }

    //有全景图就跳转到全景图界面，没有就跳转到结果列表界面
    private void goToResult() {
        // Only the first selected id of each required list is sent; further selections do not
        // affect this request, though all the lists travel in the Intent.
        Long purId = Long.parseLong(purposeIds.get(0));
        Long styId = Long.parseLong(styleIds.get(0));
        Long colId = Long.parseLong(colorIds.get(0));
        // No material or size id is sent; those two arguments are null.
        ApiClient.getMobileApi().getQuanJingTiles(purId, styId, null, null, colId).enqueue(new ApiCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject quanJingJsonNode = JsonUtils.parseResult(response.body(), "quanJing");
                if (response.body().getCode() == 200) {
                    //全景地址
                    String url = quanJingJsonNode.getJSONObject("result").getString("quanJing");
                    //如果有全景图
                    if (url != null && !url.equals("")) {
                        // A non-null, non-empty url opens PanoramaActivity with the five lists,
                        // flag 1, a title and the url; a null or empty url opens
                        // SelectTilesResultActivity with the lists alone.
                        intent = new Intent(context, PanoramaActivity.class);
                        intent.putStringArrayListExtra("purposeIds", purposeIds);
                        intent.putStringArrayListExtra("styleIds", styleIds);
                        intent.putStringArrayListExtra("materialIds", materialIds);
                        intent.putStringArrayListExtra("sizeIds", sizeIds);
                        intent.putStringArrayListExtra("colorIds", colorIds);
                        intent.putExtra("flag", 1);
                        intent.putExtra("title", "全景图");
                        intent.putExtra("url", url);
                        startActivity(intent);

                    } else {
                        intent = new Intent(context, SelectTilesResultActivity.class);
                        intent.putStringArrayListExtra("purposeIds", purposeIds);
                        intent.putStringArrayListExtra("styleIds", styleIds);
                        intent.putStringArrayListExtra("materialIds", materialIds);
                        intent.putStringArrayListExtra("sizeIds", sizeIds);
                        intent.putStringArrayListExtra("colorIds", colorIds);
                        startActivity(intent);
                    }
                } else {
                    // A code other than 200 shows the server's message, and the user stays on this
                    // screen.
                    ToastUtils.showCenterToast(context, response.body().getMessage());
                }
            }
        });
    }
}
