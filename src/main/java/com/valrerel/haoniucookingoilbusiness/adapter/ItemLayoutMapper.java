/*
 * Defines the contract between list item models and the adapter layer: one getter per model type
 * that names the layout resource for an item, and a factory that builds a view holder for a view
 * type. In DefaultItemLayoutMapper, the id a getter returns is the same value createViewHolder
 * switches on, so both halves must agree.
 */
package com.valrerel.haoniucookingoilbusiness.adapter;

import android.view.View;

import com.valrerel.haoniucookingoilbusiness.model.ItemCancelPop;
import com.valrerel.haoniucookingoilbusiness.model.ItemChildAccount;
import com.valrerel.haoniucookingoilbusiness.model.ItemDevice;
import com.valrerel.haoniucookingoilbusiness.model.ItemImg;
import com.valrerel.haoniucookingoilbusiness.model.ItemIndexHead;
import com.valrerel.haoniucookingoilbusiness.model.ItemMsg;
import com.valrerel.haoniucookingoilbusiness.model.ItemNotice;
import com.valrerel.haoniucookingoilbusiness.model.ItemOrder;
import com.valrerel.haoniucookingoilbusiness.model.ItemPicture;
import com.valrerel.haoniucookingoilbusiness.model.ItemProfit;
import com.valrerel.haoniucookingoilbusiness.model.ItemSelectCity;
import com.valrerel.haoniucookingoilbusiness.model.ItemTask;
import com.valrerel.haoniucookingoilbusiness.model.ItemWithdraw;
import com.valrerel.haoniucookingoilbusiness.model.PopBean;
import com.valrerel.haoniucookingoilbusiness.model.PopSortBean;
import com.valrerel.haoniucookingoilbusiness.model.ShareItem;
import com.valrerel.haoniucookingoilbusiness.viewholder.BaseViewHolder;

public interface ItemLayoutMapper {
    /**
     * Each getter receives the model instance, so an implementation could choose a layout per
     * item, although DefaultItemLayoutMapper ignores it.
     */
    public int getPictureLayoutId(ItemPicture bean);
    public int getOrderLayoutId(ItemOrder item);
    public int getNoticeLayoutId(ItemNotice item);
    public int getChildAccountLayoutId(ItemChildAccount item);
    public int getCancelPopLayoutId(ItemCancelPop item);
    public int getMsgLayoutId(ItemMsg item);
    public int getIndexHeadLayoutId(ItemIndexHead item);
    public int getTaskLayoutId(ItemTask item);
    public int getPopSortLayoutId(PopSortBean item);
    public int getProfitLayoutId(ItemProfit item);
    public int getPopBeanLayoutId(PopBean item);
    public int getShareLayoutId(ShareItem item);
    public int getDeviceLayoutId(ItemDevice item);
    public int getImgLayoutId(ItemImg item);
    public int getSelectCityLayoutId(ItemSelectCity item);
    public int getWithdrawLayoutId(ItemWithdraw item);
    /**
     * viewType should be a layout id from one of the getters; DefaultItemLayoutMapper returns null
     * for any other value.
     */
    public BaseViewHolder createViewHolder(int viewType, View view);
}
