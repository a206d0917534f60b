/*
 * Shows one wash order, fetched by the orderNo extra, and offers the next step for the status
 * extra: 0 accepts or assigns the order, 2 takes a cleaning price and moves on to
 * UploadPicActivity, and 4 confirms payment; any other status offers no action. initViews reads
 * the extras and calls updateViewsByStatus, which sets the buttons, progress markers, photo grids
 * and price filter. loadOrderDetail then fills the fields asynchronously and may hide buttons or
 * call checkAssignable. Each successful action posts EventBus events so other screens refresh,
 * then closes this one.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoilbusiness.api.ApiClient;
import com.valrerel.haoniucookingoilbusiness.api.BaseCallback;
import com.valrerel.haoniucookingoilbusiness.base.BaseActivity;
import com.valrerel.haoniucookingoilbusiness.config.MyApplication;
import com.valrerel.haoniucookingoilbusiness.event.OrderChangedEvent;
import com.valrerel.haoniucookingoilbusiness.event.RefreshBalanceEvent;
import com.valrerel.haoniucookingoilbusiness.event.RefreshProfitEvent;
import com.valrerel.haoniucookingoilbusiness.util.ResponseUtils;
import com.valrerel.haoniucookingoilbusiness.util.SpUtils;
import com.valrerel.haoniucookingoilbusiness.util.ToastUtils;
import com.valrerel.haoniucookingoilbusiness.model.ItemPicture;
import com.valrerel.haoniucookingoilbusiness.model.ResultDto;
import com.valrerel.haoniucookingoilbusiness.model.Visitable;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情页
 */

public class TaskDetailActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.next_btn)
    TextView nextBtn;
    @BindView(R.id.next_btn2)
    TextView nextBtn2;

    @BindView(R.id.task_no)
    TextView taskNo;
    @BindView(R.id.task_name)
    TextView taskName;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.last_time)
    TextView lastTime;
    @BindView(R.id.this_time)
    TextView thisTime;
    @BindView(R.id.clean_num)
    TextView cleanNum;
    @BindView(R.id.device_model)
    TextView deviceModel;
    @BindView(R.id.link_man)
    TextView linkMan;
    @BindView(R.id.link_phone)
    TextView linkPhone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.assigned)
    TextView assigned;

    @BindView(R.id.deal_price_btn)
    TextView dealPriceBtn;

    /**
     * Reused for every screen this activity launches.
     */
    private Intent intent;

    /**
     * Read from the "status" extra, default 0, and fixed for the life of the screen. Layout setup,
     * the detail callback, onClick and checkAssignable all read it.
     */
    private int status;

    /**
     * Boxed, and null until the status 2 path in onClick parses the price field into it.
     */
    private Double money;

    /**
     * Read from the "orderNo" extra and sent with every request; it is null if the extra is
     * absent.
     */
    private String orderNo;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.recycler_view1)
    RecyclerView mRecyclerView1;

    @BindView(R.id.cleaning_line)
    View cleaningLine;
    @BindView(R.id.wait_money_line)
    View waitMoneyLine;

    @BindView(R.id.cleaning_view)
    View cleaningView;
    @BindView(R.id.wait_money_view)
    View waitMoneyView;
    @BindView(R.id.finished_view)
    View finishedView;

    @BindView(R.id.clean_container)
    View clean_container;


    @BindView(R.id.clean_price_layout)
    View clean_price_layout;

    @BindView(R.id.assigned_layout)
    View assigned_layout;

    @BindView(R.id.clean_view)
    LinearLayout cleanView;

    @BindView(R.id.clean_price)
    EditText cleanPrice;

    private VisitableAdapter beforePhotoAdapter;
    private VisitableAdapter afterPhotoAdapter;

    /**
     * Backing lists shared with the two adapters. loadOrderDetail appends to them and showBigImg
     * reads them.
     */
    private List<Visitable> beforePhotos = new ArrayList<>();
    private List<Visitable> afterPhotos = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_detail;
    }

    @Override
    protected void initViews() {
        // Extras are read before updateViewsByStatus, because its layout choices depend on status.
        status = getIntent().getIntExtra("status", 0);
        orderNo = getIntent().getStringExtra("orderNo");
        updateViewsByStatus();
    }

    /**
     * 确认收款
     */
    private void confirmPayment() {
        // On code 200 it posts order, profit and balance refresh events and closes. On any other
        // code it shows the server message and stays open.
        ApiClient.getApi().confirmReceivables(orderNo)
                .enqueue(new BaseCallback<ResultDto>(context, null) {
                    @Override
                    public void handleResponse(Call<ResultDto> call, Response<ResultDto> response) {
                        ResponseUtils.toJson(response.body(), "confirmReceivables");

                        if (response.body().getCode() == 200) {
                            EventBus.getDefault().post(new OrderChangedEvent());
                            EventBus.getDefault().post(new RefreshProfitEvent());
                            EventBus.getDefault().post(new RefreshBalanceEvent());
                            finish();
                        } else {
                            ToastUtils.showMessage(context, response.body().getMessage());
                        }

                    }
                });
    }


    /**
     * Called only for admins on unassigned orders. The assign button appears only when the
     * employee list is non-empty and the status is still 0.
     */
    private void checkAssignable() {
        ApiClient.getApi().getEmployeeList()
                .enqueue(new BaseCallback<ResultDto>(context, null) {
                    @Override
                    public void handleResponse(Call<ResultDto> call, Response<ResultDto> response) {
                        JSONObject json = ResponseUtils.toJson(response.body(), "employeeList");
                        if (response.body().getCode() == 200) {
                            if (json.getJSONArray("data").size() > 0) {
                                if (status == 0) {
                                    nextBtn2.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            ToastUtils.showMessage(context, response.body().getMessage());
                        }
                    }
                });
    }

    private void updateViewsByStatus() {
        // Statuses 1, 3 and 5 upward fall to default and show neither action button. Status 2 is
        // the only case that leaves the price field editable, and status 0 also hides the price
        // row.
        switch (status) {
            case 0: {
                // Case 0 sets the label only; whether the assign button shows is left to the
                // layout and to checkAssignable.
                nextBtn2.setText("分配订单");
                nextBtn.setText("接单");
                cleanPrice.setEnabled(false);
                clean_price_layout.setVisibility(View.GONE);
                break;
            }
            case 2: {
                nextBtn2.setVisibility(View.GONE);
                nextBtn.setText("完成清洗");
                break;
            }
            case 4: {
                nextBtn2.setVisibility(View.GONE);
                nextBtn.setText("确认收款");
                cleanPrice.setEnabled(false);
                break;
            }
            default: {
                nextBtn2.setVisibility(View.GONE);
                nextBtn.setVisibility(View.GONE);
                cleanPrice.setEnabled(false);
            }
        }

        mTvToolbarTitle.setText("订单详情");

        // Progress markers are cumulative: status 4 whitens both the cleaning and the
        // waiting-for-money markers, and status 5 also whitens the finished one.
        if (status >= 2) {

            cleaningView.setBackgroundResource(R.drawable.shape_white_circle);
            cleaningLine.setBackgroundColor(getResources().getColor(R.color.white));
        }

        if (status >= 4) {
            waitMoneyView.setBackgroundResource(R.drawable.shape_white_circle);
            waitMoneyLine.setBackgroundColor(getResources().getColor(R.color.white));
            // Photo sections appear only from status 4 on, where both three-column grids are
            // built.
            clean_container.setVisibility(View.VISIBLE);

            // The photo adapters exist only when status >= 4. loadOrderDetail fills and notifies
            // both only then, whenever both image fields are non-null.
            beforePhotoAdapter = new VisitableAdapter(beforePhotos, context);
            GridLayoutManager beforeLayoutManager = new GridLayoutManager(context, 3);
            mRecyclerView.setLayoutManager(beforeLayoutManager);
            mRecyclerView.setAdapter(beforePhotoAdapter);
            // A tapped cell's tag gives the index at which the large-image viewer opens.
            beforePhotoAdapter.setOnItemClickListener(view -> showBigImg(beforePhotos, (int) view.getTag()));

            afterPhotoAdapter = new VisitableAdapter(afterPhotos, context);
            GridLayoutManager afterLayoutManager = new GridLayoutManager(context, 3);
            mRecyclerView1.setLayoutManager(afterLayoutManager);
            mRecyclerView1.setAdapter(afterPhotoAdapter);
            afterPhotoAdapter.setOnItemClickListener(view -> showBigImg(afterPhotos, (int) view.getTag()));
        }

        if (status >= 5) {
            finishedView.setBackgroundResource(R.drawable.shape_white_circle);
        }


        cleanPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                if (temp != null) {
                    if (temp.contains(".")) {
                        int posDot = temp.indexOf(".");
                        // Caps the price at two decimals. For "12.345" the dot is at 2 and 6 - 2 =
                        // 4 > 3, so the last character is dropped, giving "12.34". setText
                        // re-enters this watcher, which repeats until 5 - 2 = 3 no longer exceeds
                        // 3. The trailing character is removed wherever the user typed.
                        if (temp.length() - posDot > 3) {
                            cleanPrice.setText(temp.substring(0, temp.length() - 1));
                            // The nested passes may have trimmed further, so the cursor goes to
                            // the end of the text as it now is.
                            cleanPrice.setSelection(cleanPrice.length());
                        }
                    }


                }
            }
        });

        // Loaded last, after the adapters exist, because its callback notifies them.
        loadOrderDetail();
    }


    private void loadOrderDetail() {
        ApiClient.getApi().getOrderItem(orderNo)
                .enqueue(new BaseCallback<ResultDto>(context, null) {
                    @Override
                    public void handleResponse(Call<ResultDto> call, Response<ResultDto> response) {
                        // The order fields sit under data.washOrder in the response JSON.
                        JSONObject data = ResponseUtils.toJson(response.body(), "paidan");
                        if (response.body().getCode() == 200) {
                            JSONObject item = data.getJSONObject("data").getJSONObject("washOrder");
                            taskNo.setText(item.getString("orderNo"));
                            taskName.setText(item.getString("taskName"));
                            time.setText(item.getString("appointmentTime"));
                            address.setText(item.getString("address"));
                            linkMan.setText(item.getString("linkName"));
                            linkPhone.setText(item.getString("linkMobile"));
                            deviceModel.setText(item.getString("machInfo"));
                            cleanNum.setText(item.getString("num") + "台");
                            lastTime.setText(item.getString("lastWashTime"));
                            thisTime.setText(item.getString("cureentWashTime"));
                            // A missing isAssigned reads as 0 through fastjson's getIntValue and
                            // shows as unassigned.
                            assigned.setText(item.getIntValue("isAssigned") == 0 ? "未分配" : "已分配");
                            String beforeImgs = item.getString("washAgoImg");
                            String afterImgs = item.getString("washImgs");


                            // Both image fields must be present, and the grids exist (status 4 on),
                            // for either grid to fill. Each comma-separated entry becomes one
                            // picture, so an empty string still yields one entry.
                            if (beforeImgs != null && afterImgs != null && status >= 4) {
                                // For "a.jpg,b.jpg" two pictures are appended to each list. The
                                // lists are appended to, not cleared.
                                String[] before = beforeImgs.split(",");
                                String[] after = afterImgs.split(",");
                                for (int i = 0; i < before.length; i++) {
                                    beforePhotos.add(new ItemPicture(before[i]));
                                }
                                for (int i = 0; i < after.length; i++) {
                                    afterPhotos.add(new ItemPicture(after[i]));
                                }
                                afterPhotoAdapter.notifyDataSetChanged();
                                beforePhotoAdapter.notifyDataSetChanged();
                            }
                            // The assigned/unassigned row shows only for admins.
                            if (MyApplication.isAdmin()) {
                                assigned_layout.setVisibility(View.VISIBLE);
                            }


                            //设置当前价格
                            cleanPrice.setText(item.getString("money"));

                            // For an assigned order the assign button is always hidden. The main
                            // action is hidden too when the saved user level is 0, which is also
                            // the default.
                            if (item.getIntValue("isAssigned") == 1) {//已分配订单
                                nextBtn2.setVisibility(View.GONE);
                                if (SpUtils.getInt(context,
                                        "sp_user_info",
                                        "key_user_level",
                                        0
                                ) == 0) {
                                    nextBtn.setVisibility(View.GONE);
                                }
                            } else {//未分配订单
                                // For an unassigned order, only admins ask the server whether any
                                // employee can take it.
                                if (MyApplication.isAdmin()) {
                                    checkAssignable();
                                }
                            }

                        } else {
                            ToastUtils.showMessage(context, response.body().getMessage());
                        }
                    }
                });
    }

    /**
     * 接单
     */
    private void receiveOrder() {
        // Accepts the order from status 0. On code 200 it posts OrderChangedEvent and closes;
        // otherwise it shows the server message.
        ApiClient.getApi().receiveWashOrder(orderNo)
                .enqueue(new BaseCallback<ResultDto>(context, null) {
                    @Override
                    public void handleResponse(Call<ResultDto> call, Response<ResultDto> response) {
                        ResponseUtils.toJson(response.body(), "receiveWashOrder");

                        if (response.body().getCode() == 200) {
                            EventBus.getDefault().post(new OrderChangedEvent());
                            finish();
                        } else {
                            ToastUtils.showMessage(context, response.body().getMessage());
                        }

                    }
                });
    }

    /**
     * 开始清洗
     */
    private void startTask() {
        // Sends the price held in money, with the same success and failure handling as
        // receiveOrder.
        ApiClient.getApi().startTask(orderNo, money)
                .enqueue(new BaseCallback<ResultDto>(context, null) {
                    @Override
                    public void handleResponse(Call<ResultDto> call, Response<ResultDto> response) {
                        ResponseUtils.toJson(response.body(), "startTask");

                        if (response.body().getCode() == 200) {
                            EventBus.getDefault().post(new OrderChangedEvent());
                            finish();
                        } else {
                            ToastUtils.showMessage(context, response.body().getMessage());
                        }

                    }
                });
    }


    /**
     * Casts each entry to ItemPicture, the only type loadOrderDetail adds, and opens the viewer at
     * index. No longClickSave extra is set, so long-press saving stays off there.
     */
    private void showBigImg(List<Visitable> photos, int index) {
        ArrayList<String> imageList = new ArrayList<>();
        for (Visitable photo : photos) {
            imageList.add(((ItemPicture) photo).getUrl());
        }
        intent = new Intent(context, ShowBigImgActivity.class);
        // These keys match what ShowBigImgActivity reads: "imageList" for the URLs and "id" for
        // the start page.
        intent.putStringArrayListExtra("imageList", imageList);
        intent.putExtra("id", index);
        startActivity(intent);
    }

    @OnClick({R.id.device_detail_view, R.id.next_btn, R.id.next_btn2, R.id.deal_price_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.device_detail_view:
                // Opens the device details for this order.
                intent = new Intent(context, DeviceDetailActivity.class);
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
                break;
            case R.id.next_btn:
                String temp = cleanPrice.getText().toString().trim();
                // Only status 2 rejects an empty price, and only status 2 parses it; statuses 0
                // and 4 send no price.
                if (status == 2 && temp.equals("")) {
                    ToastUtils.showTip(context, "请输入清洗价格");
                    return;
                }


                try {
                    // For "12.5" money becomes 12.5. Text that cannot be parsed, such as ".", is
                    // caught and shows the price prompt.
                    if (status == 2) money = Double.parseDouble(temp);
                } catch (NumberFormatException e) {
                    ToastUtils.showTip(context, "请输入清洗价格");
                    return;
                }
                // A zero price blocks only the status 2 path.
                if (status == 2 && money == 0) {
                    ToastUtils.showTip(context, "价格不能为0");
                    return;
                }

                if (status == 0) {
                    receiveOrder();
                } else if (status == 2) {
                    intent = new Intent(context, UploadPicActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("money", money);
                    // Request code 1 is matched in onActivityResult, which refreshes and closes on
                    // success.
                    startActivityForResult(intent, 1);
                } else if (status == 4) {
                    confirmPayment();
                }
                break;
            case R.id.next_btn2: //分配订单
                // Hands assignment off to SendOrderActivity with this order number.
                SendOrderActivity.start(this, orderNo);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 and 2 are handled alike: on RESULT_OK it posts OrderChangedEvent and
        // closes, and any other result keeps the screen open.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            EventBus.getDefault().post(new OrderChangedEvent());
            finish();
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            EventBus.getDefault().post(new OrderChangedEvent());
            finish();
        }
    }
}
