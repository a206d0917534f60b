package com.valrerel.haoniucookingoilbusiness.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import c.a.a.b_2;
import c.a.a.e_2;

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

import i.m;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the devices of one order, fetched with the "orderNo" extra from the launching intent.
 */
public class DeviceDetailActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private String orderNo;
    private Intent intent;
    private VisitableAdapter adapter;
    private LinearLayoutManager layoutManager;
    private List<Visitable> devices = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    /**
     * The adapter wraps the devices list itself, and loads only add to it and call
     * notifyDataSetChanged. So devices must never be reassigned, and orderNo must be read before
     * loadDevices runs.
     */
    private void initView() {
        mTvToolbarTitle.setText("机器详情");
        // If the intent has no "orderNo" extra, this is null and goes into the request unchanged.
        orderNo = getIntent().getStringExtra("orderNo");

        adapter = new VisitableAdapter(devices, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        loadDevices();
    }

    // 模拟数据
    private void fillMockData() {
        // Clearing first keeps the list at exactly three entries however often this runs.
        devices.clear();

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

    private void loadDevices() {
        // Each successful response appends to devices; nothing on this path clears the list first.
        ApiClient.getApi().getOrderDevices(orderNo).n(new BaseCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(i.b_2<ResultDto> call, m<ResultDto> response) {
                e_2 json = ResponseUtils.parse(response.a(), "paidan");
                // Only code 200 fills the list; any other code shows the server message and leaves
                // the list unchanged.
                if (response.a().getCode() == 200) {
                    e_2 data = json.K0("data");
                    b_2 orders = data.J0("item");
                    int size = orders.size();
                    for (int i = 0; i < size; i++) {
                        e_2 paidan = orders.Q0(i);
                        String fengji = paidan.R0("fengji");
                        String guandao = paidan.R0("guandao");
                        String jiyanzhao = paidan.R0("jiyanzao");
                        String jinghuaqi = paidan.R0("jinghuaqi");
                        String zaoyan = paidan.R0("zaoyan");

                        ItemDevice device = new ItemDevice();
                        device.setDeviceCode(paidan.R0("deviceNo"));
                        device.setId(paidan.I0("id"));
                        device.setBrandName(paidan.R0("brand"));
                        // The model is always blank for fetched devices, because the response is
                        // not read for it.
                        device.setDeviceModel("");

                        // Each part follows one rule: empty text gives a blank remark and "休眠";
                        // otherwise the text becomes the remark and the status is "清洗". For
                        // example, guandao "ok" gives remark "ok" and status "清洗".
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
                    ToastUtils.showError(DeviceDetailActivity.this.context, response.a().getMessage());
                }
            }
        });
    }

    /**
     * This base-class hook routes all setup through initView.
     */
    @Override
    protected void initViews() {
        initView();
    }
}
