/*
 * Shows the devices of one order as a vertical list. initViews forwards to initView, which reads
 * the order number from the launching Intent and attaches a VisitableAdapter and a
 * LinearLayoutManager over the shared devices list to the RecyclerView. It then calls loadDevices,
 * whose callback turns each element of the response's data.item array into an ItemDevice, appends
 * it to that same list and notifies the adapter. Because of this, the adapter and the loader must
 * keep sharing the one list instance. A non-200 code shows the server's message as an error toast
 * instead.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoilbusiness.api.ApiClient;
import com.valrerel.haoniucookingoilbusiness.api.BaseCallback;
import com.valrerel.haoniucookingoilbusiness.base.BaseActivity;
import com.valrerel.haoniucookingoilbusiness.util.EditTextUtils;
import com.valrerel.haoniucookingoilbusiness.util.ResponseUtils;
import com.valrerel.haoniucookingoilbusiness.util.ToastUtils;
import com.valrerel.haoniucookingoilbusiness.model.ItemDevice;
import com.valrerel.haoniucookingoilbusiness.model.ResultDto;
import com.valrerel.haoniucookingoilbusiness.model.Visitable;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class DeviceDetailActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Read from the "orderNo" Intent extra and passed as-is to getOrderItem; getStringExtra gives
     * null when the extra is absent.
     */
    private String orderNo;
    private Intent intent;
    private VisitableAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Owned by this activity and handed to the adapter by reference. Loads change it in place and
     * then notify the adapter, so assigning a new list to this field would leave the adapter
     * showing the old one.
     */
    private List<Visitable> devices = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    private void initView() {
        mTvToolbarTitle.setText("机器详情");
        orderNo = getIntent().getStringExtra("orderNo");

        // The adapter has to exist before loadDevices runs, because the request callback calls
        // notifyDataSetChanged on it.
        adapter = new VisitableAdapter(devices, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The request is started last, after the RecyclerView has its adapter, so a reply can be
        // rendered whenever it arrives.
        loadDevices();
    }

    // 模拟数据
    private void fillMockData() {
        // Clears the shared list so that the sample rows replace any rows already shown.
        devices.clear();

        // Adds three sample devices with ids 0, 1 and 2 and otherwise identical fixed values.
        for (int i = 0; i < 3; i++) {
            ItemDevice device = new ItemDevice();
            device.setDeviceCode("sjflsjsa");
            device.setId(i);
            device.setBrandName("rlwslf");
            device.setDeviceModel("SSS-2322");

            device.setGuandaoRemark("安装人员填写");
            device.setGuandaoStatus("清洗");
            device.setJiyanzhaoRemark("安装人员填写");
            device.setJiyanzhaoStatus("清洗");
            device.setJinghuaqiRemark("安装人员填写");
            device.setJinghuaqiStatus("清洗");
            device.setFengjiRemark("安装人员填写");
            device.setFengjiStatus("休眠");

            devices.add(device);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Nothing is cleared here, so any rows already in devices stay ahead of the newly appended
     * ones.
     */
    private void loadDevices() {
        ApiClient.getApi().getOrderItem(orderNo).enqueue(new BaseCallback<ResultDto>(context, null) {
            @Override
            public void handleResponse(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                // The returned JSONObject is read only on the 200 branch, from its data.item
                // array.
                JSONObject json = ResponseUtils.parse(response.body(), "paidan");
                if (response.body().getCode() == 200) {
                    JSONObject data = json.getJSONObject("data");
                    JSONArray orders = data.getJSONArray("item");
                    int size = orders.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject paidan = orders.getJSONObject(i);
                        String fengji = paidan.getString("fengji");
                        String guandao = paidan.getString("guandao");
                        // The jiyanzhao remark and status are taken from the response key
                        // "jiyanzao".
                        String jiyanzhao = paidan.getString("jiyanzao");
                        String jinghuaqi = paidan.getString("jinghuaqi");
                        String zaoyan = paidan.getString("zaoyan");

                        ItemDevice device = new ItemDevice();
                        device.setDeviceCode(paidan.getString("deviceNo"));
                        // fastjson's getIntValue yields 0 when "id" is missing or null.
                        device.setId(paidan.getIntValue("id"));
                        device.setBrandName(paidan.getString("brand"));
                        // The model is always blank for loaded devices, because no response field
                        // feeds it.
                        device.setDeviceModel("");

                        // All five parts follow one rule. A value that EditTextUtils.isEmpty
                        // reports as empty gives remark "" and status "休眠". Any other value
                        // becomes the remark, with status "清洗". For example, guandao "abc" gives
                        // remark "abc" and status "清洗".
                        device.setGuandaoRemark(EditTextUtils.isEmpty(guandao) ? "" : guandao);
                        device.setGuandaoStatus(EditTextUtils.isEmpty(guandao) ? "休眠" : "清洗");
                        device.setJiyanzhaoRemark(EditTextUtils.isEmpty(jiyanzhao) ? "" : jiyanzhao);
                        device.setJiyanzhaoStatus(EditTextUtils.isEmpty(jiyanzhao) ? "休眠" : "清洗");
                        device.setJinghuaqiRemark(EditTextUtils.isEmpty(jinghuaqi) ? "" : jinghuaqi);
                        device.setJinghuaqiStatus(EditTextUtils.isEmpty(jinghuaqi) ? "休眠" : "清洗");
                        device.setFengjiRemark(EditTextUtils.isEmpty(fengji) ? "" : fengji);
                        device.setFengjiStatus(EditTextUtils.isEmpty(fengji) ? "休眠" : "清洗");
                        device.setZaoyanRemark(EditTextUtils.isEmpty(zaoyan) ? "" : zaoyan);
                        device.setZaoyanStatus(EditTextUtils.isEmpty(zaoyan) ? "休眠" : "清洗");

                        devices.add(device);
                    }

                    adapter.notifyDataSetChanged();
                } else {
                    // Qualified with DeviceDetailActivity.this so that the activity's context is
                    // used, not any member of the same name inside the anonymous callback.
                    ToastUtils.showError(DeviceDetailActivity.this.context, response.body().getMessage());
                }
            }
        });
    }

    @Override
    protected void initViews() {
        initView();
    }
}
