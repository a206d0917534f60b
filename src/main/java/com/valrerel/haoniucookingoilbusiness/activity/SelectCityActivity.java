/*
 * Province and city picker driven by the "provinceId" extra. When it is 0 or missing, the screen
 * loads provinces; otherwise it loads the cities under that id. Both loaders turn the server's
 * Province list into ItemSelectCity rows in the shared items list and refresh the adapter. Tapping
 * a row's name returns the name and id to the caller with result code 1 and closes the screen. The
 * id is keyed as "provinceId" in province mode or "cityId" in city mode.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoilbusiness.api.ApiClient;
import com.valrerel.haoniucookingoilbusiness.base.BaseActivity;
import com.valrerel.haoniucookingoilbusiness.util.DialogUtils;
import com.valrerel.haoniucookingoilbusiness.model.ItemSelectCity;
import com.valrerel.haoniucookingoilbusiness.model.Province;
import com.valrerel.haoniucookingoilbusiness.model.ResultDO;
import com.valrerel.haoniucookingoilbusiness.model.Visitable;

import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;


    /**
     * Built in initView over the same items list the loaders fill, so changes to the list show up
     * after notifyDataSetChanged.
     */
    private VisitableAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Changed in place and never replaced, because the adapter keeps this exact list.
     */
    private List<Visitable> items = new ArrayList<>();

    private Intent intent;

    //上个页面传获取的省份ID
    private long provinceId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    /**
     * 加载城市
     */
    private void loadCities(long parentId) {
        // Only called when provinceId is non-zero, with that id as the parent.
        ApiClient.getApi().getCities(parentId).enqueue(new Callback<ResultDO<List<Province>>>() {
            @Override
            public void onResponse(retrofit2.Call<ResultDO<List<Province>>> call, Response<ResultDO<List<Province>>> response) {
                // Closes the loading dialog whichever way the call ends, including a failure in
                // onFailure.
                DialogUtils.dismissLoading();
                // A missing body ends the callback without a message and leaves the list as it
                // was.
                if (response.body() == null) {
                    return;
                }
                // Only code 200 fills the list. Other codes leave the rows unchanged and show no
                // error.
                if (response.body().getCode() == 200) {
                    List<Province> dataResult = response.body().getResult();
                    // Cleared before filling, so the list holds just this response's cities.
                    items.clear();
                    for (Province p : dataResult) {
                        ItemSelectCity model = new ItemSelectCity();
                        model.setId(p.getId());
                        model.setName(p.getName());
                        // City rows get level 1, while loadProvinces gives province rows level 0.
                        model.setLevel(1);
                        items.add(model);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResultDO<List<Province>>> call, Throwable t) {
                DialogUtils.dismissLoading();
            }
        });
    }

    /**
     * 加载省份
     */
    private void loadProvinces() {
        ApiClient.getApi().getProvinces().enqueue(new Callback<ResultDO<List<Province>>>() {
            @Override
            public void onResponse(retrofit2.Call<ResultDO<List<Province>>> call, Response<ResultDO<List<Province>>> response) {
                DialogUtils.dismissLoading();
                if (response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 200) {
                    List<Province> dataResult = response.body().getResult();
                    // Rows are appended without clearing the list first.
                    for (Province p : dataResult) {
                        ItemSelectCity model = new ItemSelectCity();
                        model.setId(p.getId());
                        model.setName(p.getName());
                        model.setLevel(0);
                        items.add(model);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResultDO<List<Province>>> call, Throwable t) {
                DialogUtils.dismissLoading();
            }
        });
    }

    private void initView() {
        mTvToolbarTitle.setText("城市选择");
        // A missing extra defaults to 0, which selects province mode.
        provinceId = getIntent().getLongExtra("provinceId", 0);
        adapter = new VisitableAdapter(items, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(adapter);
        adapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only clicks on a row's name view are handled. Other ids fall through and do
                // nothing.
                switch (view.getId()) {
                    case R.id.name:
                        // The clicked view's tag is read as the row's index into items.
                        int position = (int) view.getTag();
                        ItemSelectCity model = (ItemSelectCity) items.get(position);
                        Intent intent = new Intent();
                        intent.putExtra(
                                "name",
                                model.getName()
                        );
                        // Province mode returns the picked id as "provinceId". City mode returns
                        // it as "cityId". The picked row's "name" is sent in both cases.
                        if (provinceId == 0) {
                            intent.putExtra("provinceId", model.getId());
                        } else {
                            intent.putExtra("cityId", model.getId());
                        }
                        // The result code is 1, not RESULT_OK, so callers must check for 1.
                        setResult(1, intent);
                        finish();
                        break;
                }
            }
        });
        // Picks the loader for this mode. For example, an extra of 12 loads the cities whose
        // parent is 12.
        if (provinceId == 0) {
            loadProvinces();
        } else {
            loadCities(provinceId);
        }
    }

    @Override
    protected void initViews() {
        initView();
    }
}
