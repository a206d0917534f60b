/*
 * Maps each list item model type to a fixed layout resource and turns that layout id back into the
 * matching view holder. The layout id doubles as the view type: the value a getter returns is what
 * createViewHolder later receives, and its switch pairs each layout with one holder class, so
 * item_picture yields PictureViewHolder and layout_share yields ShareViewHolder. No getter reads
 * its argument, so every instance of a model type gets the same layout. The class holds no state,
 * so one instance can serve any number of lists.
 */
package com.valrerel.haoniucookingoilbusiness.adapter;

import android.view.View;

import com.valrerel.haoniucookingoilbusiness.R;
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
import com.valrerel.haoniucookingoilbusiness.viewholder.CancelPopViewHolder;
import com.valrerel.haoniucookingoilbusiness.viewholder.ChildAccountViewHolder;
import com.valrerel.haoniucookingoilbusiness.viewholder.DeviceViewHolder;
import com.valrerel.haoniucookingoilbusiness.viewholder.ImgViewHolder;
import com.valrerel.haoniucookingoilbusiness.viewholder.IndexHeadViewHolder;
import com.valrerel.haoniucookingoilbusiness.viewholder.MsgViewHolder;
import com.valrerel.haoniucookingoilbusiness.viewholder.NoticeViewHolder;
import com.valrerel.haoniucookingoilbusiness.viewholder.OrderViewHolder;
import com.valrerel.haoniucookingoilbusiness.viewholder.PictureViewHolder;
import com.valrerel.haoniucookingoilbusiness.viewholder.PopSortViewHolder;
import com.valrerel.haoniucookingoilbusiness.viewholder.PopViewHolder;
import com.valrerel.haoniucookingoilbusiness.viewholder.ProfitViewHolder;
import com.valrerel.haoniucookingoilbusiness.viewholder.SelectCityViewHolder;
import com.valrerel.haoniucookingoilbusiness.viewholder.ShareViewHolder;
import com.valrerel.haoniucookingoilbusiness.viewholder.TaskViewHolder;
import com.valrerel.haoniucookingoilbusiness.viewholder.WithdrawViewHolder;

/**
 * Adding a model type needs both a getter here and a case in createViewHolder with the same layout
 * id; a getter whose layout has no case leads to a null holder.
 */
public class DefaultItemLayoutMapper implements ItemLayoutMapper {

    @Override
    public int getPictureLayoutId(ItemPicture bean) {
        return R.layout.item_picture;
    }

    @Override
    public int getOrderLayoutId(ItemOrder item) {
        return R.layout.item_order;
    }

    @Override
    public int getNoticeLayoutId(ItemNotice item) {
        return R.layout.item_notice;
    }

    @Override
    public int getChildAccountLayoutId(ItemChildAccount item) {
        return R.layout.item_child_account;
    }

    @Override
    public int getCancelPopLayoutId(ItemCancelPop item) {
        return R.layout.item_cancel_pop;
    }

    @Override
    public int getMsgLayoutId(ItemMsg item) {
        // The layout name differs from the model name, so the item_msg_center case below must keep
        // the same value for MsgViewHolder to be built.
        return R.layout.item_msg_center;
    }

    @Override
    public int getIndexHeadLayoutId(ItemIndexHead item) {
        return R.layout.item_index_head;
    }

    @Override
    public int getTaskLayoutId(ItemTask item) {
        return R.layout.item_task;
    }

    @Override
    public int getPopSortLayoutId(PopSortBean item) {
        // PopSortBean uses item_popup_sort, which createViewHolder pairs with PopSortViewHolder.
        return R.layout.item_popup_sort;
    }

    @Override
    public int getProfitLayoutId(ItemProfit item) {
        return R.layout.item_profit;
    }

    @Override
    public int getPopBeanLayoutId(PopBean item) {
        // PopBean uses item_popup_idverify, which createViewHolder pairs with PopViewHolder rather
        // than a holder named after the model.
        return R.layout.item_popup_idverify;
    }

    @Override
    public int getShareLayoutId(ShareItem item) {
        // Unlike the other layouts this one is prefixed layout_, and the layout_share case below
        // must match it for ShareViewHolder to be created.
        return R.layout.layout_share;
    }

    @Override
    public int getDeviceLayoutId(ItemDevice item) {
        return R.layout.item_device;
    }

    @Override
    public int getImgLayoutId(ItemImg item) {
        return R.layout.item_img;
    }

    @Override
    public int getSelectCityLayoutId(ItemSelectCity item) {
        return R.layout.item_select_city;
    }

    @Override
    public int getWithdrawLayoutId(ItemWithdraw item) {
        return R.layout.item_withdraw;
    }

    @Override
    public BaseViewHolder createViewHolder(int viewType, View view) {
        switch (viewType) {
            case R.layout.item_picture:
                return new PictureViewHolder(view);

            case R.layout.item_order:
                return new OrderViewHolder(view);

            case R.layout.item_notice:
                return new NoticeViewHolder(view);

            case R.layout.item_child_account:
                return new ChildAccountViewHolder(view);

            case R.layout.item_cancel_pop:
                return new CancelPopViewHolder(view);

            case R.layout.item_msg_center:
                return new MsgViewHolder(view);

            case R.layout.item_index_head:
                return new IndexHeadViewHolder(view);

            case R.layout.item_task:
                return new TaskViewHolder(view);

            case R.layout.item_popup_sort:
                return new PopSortViewHolder(view);

            case R.layout.item_profit:
                return new ProfitViewHolder(view);

            case R.layout.item_popup_idverify:
                // The pairing of item_popup_idverify with PopViewHolder must stay in step with
                // getPopBeanLayoutId when either side is renamed.
                return new PopViewHolder(view);

            case R.layout.layout_share:
                return new ShareViewHolder(view);

            case R.layout.item_device:
                return new DeviceViewHolder(view);

            case R.layout.item_img:
                return new ImgViewHolder(view);

            case R.layout.item_select_city:
                return new SelectCityViewHolder(view);

            case R.layout.item_withdraw:
                return new WithdrawViewHolder(view);

            // Any unlisted view type returns null, for example the id from a getter added without
            // a matching case, so the caller receives no holder.
            default:
                return null;
        }
    }
}
