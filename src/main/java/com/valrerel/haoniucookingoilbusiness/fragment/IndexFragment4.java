/*
 * Shows the account tab. It displays the business profile (company, real name, user id and a
 * settle-in status label) loaded from getBusiness, and holds a link for the manual item loaded
 * from getDoc. Both requests start in initViews; pull-to-refresh and RefreshUserInfoEvent reload
 * only the profile. The status label text set by the profile reply doubles as state for the
 * settle-in row, whose click opens the application screen only when the label shows neither status
 * text. Menu clicks start other screens, passing a tab index for the order shortcuts and the
 * stored doc link for the manual.
 */
package com.valrerel.haoniucookingoilbusiness.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.activity.AboutusActivity;
import com.valrerel.haoniucookingoilbusiness.activity.AccountListActivity;
import com.valrerel.haoniucookingoilbusiness.activity.ApplyEnterActivity;
import com.valrerel.haoniucookingoilbusiness.activity.OrderListActivity;
import com.valrerel.haoniucookingoilbusiness.activity.SettingsActivity;
import com.valrerel.haoniucookingoilbusiness.activity.WebViewActivity;
import com.valrerel.haoniucookingoilbusiness.api.ApiClient;
import com.valrerel.haoniucookingoilbusiness.api.BaseCallback;
import com.valrerel.haoniucookingoilbusiness.base.BaseFragment;
import com.valrerel.haoniucookingoilbusiness.event.RefreshUserInfoEvent;
import com.valrerel.haoniucookingoilbusiness.util.ResponseUtils;
import com.valrerel.haoniucookingoilbusiness.util.SpUtils;
import com.valrerel.haoniucookingoilbusiness.util.RefreshUtils;
import com.valrerel.haoniucookingoilbusiness.util.ToastUtils;
import com.valrerel.haoniucookingoilbusiness.model.ResultDto;
import com.valrerel.haoniucookingoilbusiness.view.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 我的
 */

public class IndexFragment4 extends BaseFragment {

    /**
     * These fields are filled by the ButterKnife binding when the layout is inflated, so they can
     * be used from initViews onward.
     */
    @BindView(R.id.headimg)
    CircleImageView headimg;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.id)
    TextView mId;
    @BindView(R.id.company_name)
    TextView company_name;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rl_common_toolbar)
    RelativeLayout rlCommonToolbar;
    @BindView(R.id.add_account_view)
    RelativeLayout addAccountView;
    @BindView(R.id.srl_fragment_me)
    SmartRefreshLayout mSrlFragmentMe;
    @BindView(R.id.ruzhu_status)
    TextView ruzhuStatus;
    @BindView(R.id.ruzhu_view)
    RelativeLayout ruzhuView;
    /**
     * Reused only by the manual item; the other entries build their Intent locally.
     */
    private Intent lastIntent;

    /**
     * The indicator ends when the business info reply arrives, in loadBusinessInfo's callback.
     */
    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            //加载入驻信息
            loadBusinessInfo();
        }
    };

    /**
     * 加载入驻信息
     */
    private void loadBusinessInfo() {
        // Unlike loadDocUrl, this passes the refresh layout to BaseCallback, and it also calls
        // RefreshUtils.finish explicitly at the end of the reply.
        Call<ResultDto> call = ApiClient.getApi().getBusiness();

        call.enqueue(new BaseCallback<ResultDto>(activity, mSrlFragmentMe) {
            @Override
            public void handleResponse(Call<ResultDto> call, Response<ResultDto> response) {

                JSONObject obj = ResponseUtils.parse(response.body(), "getBusiness");
                if (response.body().getCode() == 200) {
                    JSONObject data = obj.getJSONObject("data");

                    // assessStatus 1 shows "审核中"; every other value, including a missing key read
                    // as 0, shows "已入驻".
                    int assess = data.getIntValue("assessStatus");
                    ruzhuStatus.setText(assess == 1 ? "审核中" : "已入驻");
                    company_name.setText(data.getString("companyName"));
                    mName.setText(data.getString("realName"));
                    // The id is read as a string and prefixed; a missing id gives the text
                    // "用户ID:null".
                    mId.setText("用户ID:" + data.getString("id"));
                } else if (response.body().getCode() == 430) {
                    // Code 430 blanks the status label instead of showing a toast, and that blank
                    // is what lets a later tap on ruzhu_view open ApplyEnterActivity.
                    ruzhuStatus.setText("");
                } else {
                    ToastUtils.show(activity, response.body().getMessage());
                }
                // Runs on every branch, so the indicator is finished whatever code came back.
                RefreshUtils.finish(mSrlFragmentMe,true);
            }
        });
    }

    /**
     * Keeps its initial value until a getDoc reply with code 200 arrives; the manual item passes
     * whatever it holds at the time of the click.
     */
    private String docUrl = "";

    /**
     * 获取文档链接
     */
    private void loadDocUrl() {
        // Requests document 2; the reply only fills docUrl and changes nothing on screen.
        Call<ResultDto> call = ApiClient.getApi().getDoc(2);

        call.enqueue(new BaseCallback<ResultDto>(activity, null) {
            @Override
            public void handleResponse(Call<ResultDto> call, Response<ResultDto> response) {

                JSONObject obj = ResponseUtils.parse(response.body(), "getDoc");
                if (response.body().getCode() == 200) {
                    JSONObject data = obj.getJSONObject("data");
                    docUrl = data.getString("url");
                }
                else {
                    // On failure docUrl is left unchanged and the server message is shown.
                    ToastUtils.show(activity, response.body().getMessage());
                }
            }
        });
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        tvToolbarTitle.setText("我的");
        ivToolbarLeft.setVisibility(View.GONE);

        mSrlFragmentMe.setOnRefreshListener(refreshListener);
        // The stored level defaults to 0 when absent; any non-zero level hides the sub-account and
        // settle-in rows.
        int subUserLevel = SpUtils.getInt(activity, "sp_user_info", "key_user_level", 0);  //子账号权限
        if (subUserLevel != 0) {
            addAccountView.setVisibility(View.GONE);
            ruzhuView.setVisibility(View.GONE);
        }

        //加载入驻信息
        loadBusinessInfo();

        //加载文档链接
        loadDocUrl();
    }

    @Override
    protected int getLayoutId() {

        // Registers on every layout-id request, paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        return R.layout.fragment_index4;
    }

    @OnClick({R.id.add_account_view, R.id.all_order_view, R.id.wait_clean, R.id.cleaning, R.id.wait_pay, R.id.finish_order, R.id.manual_view, R.id.link_customer_view, R.id.ruzhu_view, R.id.settings_view, R.id.aboutus_view})
    void onClick(View view) {
        switch (view.getId()) {
            //添加子账户
            case R.id.add_account_view:
                startActivity(new Intent(activity, AccountListActivity.class));
                break;

            //全部订单
            case R.id.all_order_view:
                startActivity(new Intent(activity, OrderListActivity.class));
                break;

            //待清洗
            case R.id.wait_clean: {
                Intent intent = new Intent(activity, OrderListActivity.class);
                // The four order shortcuts open the same list screen and differ only in this index
                // extra, 0 to 3 in the order wait_clean, cleaning, wait_pay, finish_order.
                intent.putExtra("index", 0);
                startActivity(intent);
                break;
            }

            //清洗中
            case R.id.cleaning: {
                Intent intent = new Intent(activity, OrderListActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
                break;
            }

            //待收款
            case R.id.wait_pay: {
                Intent intent = new Intent(activity, OrderListActivity.class);
                intent.putExtra("index", 2);
                startActivity(intent);
                break;
            }

            //已完成
            case R.id.finish_order: {
                Intent intent = new Intent(activity, OrderListActivity.class);
                intent.putExtra("index", 3);
                startActivity(intent);
                break;
            }

            //操作手册
            case R.id.manual_view:
                lastIntent = new Intent(activity, WebViewActivity.class);
                lastIntent.putExtra("title", "操作手册");
                // Uses docUrl as it stands when tapped, so a tap before getDoc answers passes its
                // initial value.
                lastIntent.putExtra("url", docUrl);
                startActivity(lastIntent);
                break;

            //联系客服
            case R.id.link_customer_view: {
                // ACTION_DIAL opens the dialer with the number filled in and needs no call
                // permission; the user still places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:13800000000");
                intent.setData(data);
                startActivity(intent);
                break;
            }

            //我的入驻
            case R.id.ruzhu_view: {
                String status = ruzhuStatus.getText().toString();
                // Returns early while the label shows either status set by a code 200 reply; only
                // other text, such as the blank left by a 430 reply, reaches ApplyEnterActivity.
                if (status.equals("审核中") || status.equals("已入驻")) {
                    return;
                }

                Intent intent = new Intent(activity, ApplyEnterActivity.class);
                startActivity(intent);
                break;
            }
            //系统设置
            case R.id.settings_view:
                startActivity(new Intent(activity, SettingsActivity.class));
                break;

            //关于我们
            case R.id.aboutus_view:
                startActivity(new Intent(activity, AboutusActivity.class));
                break;
        }
    }

    @Subscribe
    public void onRefreshUserInfo(RefreshUserInfoEvent event) {
        // Only the profile is reloaded; docUrl stays as loaded in initViews.
        loadBusinessInfo();
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base class tears down, so no RefreshUserInfoEvent reaches this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
