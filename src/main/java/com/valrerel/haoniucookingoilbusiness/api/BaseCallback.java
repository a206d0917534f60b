/*
 * Shared Retrofit callback that handles the outcomes common to every request before passing the
 * rest to a subclass. It always dismisses the DialogUtils dialog. On failure, a null body or code
 * 700 it also stops the refresh and load-more animations, and code 700 additionally calls
 * MyApplication.handleLoginExpired. Only a non-null body with any other code reaches
 * handleResponse.
 */
package com.valrerel.haoniucookingoilbusiness.api;

import android.content.Context;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.haoniucookingoilbusiness.config.MyApplication;
import com.valrerel.haoniucookingoilbusiness.util.DialogUtils;
import com.valrerel.haoniucookingoilbusiness.util.Logger;
import com.valrerel.haoniucookingoilbusiness.util.NetworkUtils;
import com.valrerel.haoniucookingoilbusiness.util.RefreshUtils;
import com.valrerel.haoniucookingoilbusiness.model.ResultDto;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallback<T> implements Callback<T> {

    private String tag = getClass().getSimpleName();
    private Context context;
    private SmartRefreshLayout refreshLayout;

    public BaseCallback(Context context, SmartRefreshLayout smartRefreshLayout) {
        this.context = context;
        refreshLayout = smartRefreshLayout;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        DialogUtils.dismissDialog();

        // Retrofit leaves body null for non-2xx responses, so server errors end here without
        // reaching the subclass.
        if(response.body() == null){
            RefreshUtils.finishRefresh(refreshLayout, false);
            RefreshUtils.finishLoadMore(refreshLayout, false);
        }else{
            // 700: 需要重新登录
            if(((ResultDto)response.body()).getCode() == 700){
                RefreshUtils.finishRefresh(refreshLayout, false);
                RefreshUtils.finishLoadMore(refreshLayout, false);
                MyApplication.handleLoginExpired(context);
            }else{
                handleResponse(call, response);
            }
        }


    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        DialogUtils.dismissDialog();
        RefreshUtils.finishRefresh(refreshLayout, false);
        RefreshUtils.finishLoadMore(refreshLayout, false);
        // The user is asked to check the connection only when the device is offline; other
        // failures, such as timeouts, are only logged.
        if(!NetworkUtils.isConnected(context)){
            DialogUtils.showMessage(context, "请检查网络连接");
        }

        Logger.log("UnifiedCallback", t.getMessage());
    }

    /**
     * The refresh layout is not finished before this call, so implementations must stop refresh
     * and load-more themselves.
     */
    public abstract void handleResponse(Call<T> call, Response<T> response);
}
