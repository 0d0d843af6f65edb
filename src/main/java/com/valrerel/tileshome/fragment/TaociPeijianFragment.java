/*
 * Shows a paged list of service shops of one type for the user's stored city, with pull-to-refresh
 * and load-more. initView reads the type id argument, wires the adapter, both gesture listeners
 * and a click handler, then loads page 1. loadData sends type id, city, page and page size to
 * getServiceShopList and appends each record as an ItemTaociPeijian. The page counter and the
 * items list are shared by the listeners and the callback. Tapping a row opens the shop's detail
 * screen, and tapping its call button dials the shop's phone number.
 */
package com.valrerel.tileshome.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrerel.tileshome.R;
import com.valrerel.tileshome.activity.QiyeDetailActivity;
import com.valrerel.tileshome.adapter.MultiTypeAdapter;
import com.valrerel.tileshome.base.BaseFragment;
import com.valrerel.tileshome.model.ItemTaociPeijian;
import com.valrerel.tileshome.model.ResultDto;
import com.valrerel.tileshome.model.Visitable;
import com.valrerel.tileshome.net.ApiCallback;
import com.valrerel.tileshome.net.ApiClient;
import com.valrerel.tileshome.util.AppConstants;
import com.valrerel.tileshome.util.JsonUtils;
import com.valrerel.tileshome.util.LoginUtils;
import com.valrerel.tileshome.util.RefreshUtils;
import com.valrerel.tileshome.util.SpUtils;
import com.valrerel.tileshome.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class TaociPeijianFragment extends BaseFragment {

    LinearLayoutManager layoutManager;
    MultiTypeAdapter adapter;
    List<Visitable> items = new ArrayList<>();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl_fragment_me)
    SmartRefreshLayout srlFragmentMe;
    private Intent intent;
    private int page = 1;
    private long typeId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_tuijian;
    }

    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void initView() {
        // Bundle.getLong gives 0 when the "typeId" key is missing; the value is sent unchanged
        // with every request.
        typeId = getArguments().getLong("typeId");
        adapter = new MultiTypeAdapter(items, getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        srlFragmentMe.setOnLoadMoreListener(loadMoreListener);
        srlFragmentMe.setOnRefreshListener(refreshListener);
        adapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position and item are read before the switch, so both the row and the call
                // button must carry the Integer position as tag.
                int position = (int) v.getTag();
                ItemTaociPeijian itemTaociPeijian = (ItemTaociPeijian) items.get(position);

                switch (v.getId()) {
                    case R.id.root_view:
                        intent = new Intent(activity, QiyeDetailActivity.class);
                        intent.putExtra("qiyeId", itemTaociPeijian.getId());
                        startActivity(intent);
                        break;
                    case R.id.call_btn:
                        // The number stored from the record's telephone field is handed to
                        // LoginUtils.callPhone.
                        LoginUtils.callPhone(activity, itemTaociPeijian.getPhone());
                        break;
                }
            }
        });

        loadData();


    }

    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Refresh empties the list before the request, unlike load-more, so rows appear again
            // only when page 1 arrives; loadData itself never clears.
            items.clear();
            adapter.notifyDataSetChanged();
            // Load-more is switched on again so the fresh list can page.
            srlFragmentMe.setEnableLoadMore(true);
            page = 1;
            loadData();
        }
    };

    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // The page advances before the request; loadData steps it back if the request fails.
            page++;
            loadData();
        }
    };

    private void loadData() {
        // The city is read from SpUtils on every request, so a change to the stored city shows up
        // on the next refresh or load-more.
        String city = SpUtils.getString(activity, "sp_user_info", "key_location_city", "杭州市");
        Call<ResultDto> call = ApiClient.getMobileApi().getServiceShopList(typeId, city, page, AppConstants.pageSize);

        call.enqueue(new ApiCallback<ResultDto>(activity, srlFragmentMe) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject serviceShopList = JsonUtils.parseResult(response.body(), "serviceShopList");
                if (response.body().getCode() == 200) {
                    JSONArray records = serviceShopList.getJSONObject("result").getJSONArray("records");

                    int size = records.size();
                    // Records are always appended; after a refresh they land in the list the
                    // refresh listener emptied.
                    for (int i = 0; i < size; i++) {
                        JSONObject record = records.getJSONObject(i);
                        ItemTaociPeijian model = new ItemTaociPeijian();
                        model.setCompanyName(record.getString("companyName"));
                        model.setName(record.getString("shopName"));
                        model.setId(record.getLong("id"));
                        model.setImg(record.getString("shopLog"));
                        model.setPhone(record.getString("telephone"));
                        model.setAddress(record.getString("address"));
                        model.setContacts(record.getString("contacts"));//联系人
                        model.setServiceCityName(record.getString("serviceCityName"));
                        model.setServiceInfo(record.getString("serviceInfo"));
                        model.setServiceTypeName(record.getString("serviceTypeName"));
                        model.setShopImage(record.getString("shopImage"));
                        items.add(model);
                    }
                    adapter.notifyDataSetChanged();
                    RefreshUtils.finishRefresh(srlFragmentMe, true);
                    RefreshUtils.finishLoadMore(srlFragmentMe, true);
                } else {
                    // A non-200 code shows the server message, ends both indicators as failed and
                    // rolls back a load-more page; for example, a failed page 4 leaves the counter
                    // at 3.
                    ToastUtils.showCenterToast(activity, response.body().getMessage());
                    RefreshUtils.finishRefresh(srlFragmentMe, false);
                    RefreshUtils.finishLoadMore(srlFragmentMe, false);
                    if (page > 1) page--;
                }
            }

            @Override
            public void onFailure(Call<ResultDto> call, Throwable t) {
                super.onFailure(call, t);
                // Same rollback after a transport failure; page 1 is never lowered.
                if (page > 1) page--;
            }
        });
    }
}
