/*
 * Lets the user attach photos taken before and after a cleaning job, enter a price, and submit
 * both for the order passed in the intent. Two three-column grids each end in an add slot; tapping
 * it opens a bottom popup that starts either the gallery, followed by a crop step, or the camera.
 * Both paths end in onActivityResult, which turns the image into a multipart body that
 * uploadPicture sends. A successful upload inserts the bitmap before the add slot and records the
 * returned URL, keeping grid items and URL lists in step. Commit checks the price and both URL
 * lists, joins each list with commas and sends them with the price; on success it returns
 * RESULT_OK and finishes.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoilbusiness.api.ApiClient;
import com.valrerel.haoniucookingoilbusiness.api.BaseCallback;
import com.valrerel.haoniucookingoilbusiness.base.BaseActivity;
import com.valrerel.haoniucookingoilbusiness.util.BitmapUtils;
import com.valrerel.haoniucookingoilbusiness.util.FileUtils;
import com.valrerel.haoniucookingoilbusiness.util.ResponseUtils;
import com.valrerel.haoniucookingoilbusiness.util.ToastUtils;
import com.valrerel.haoniucookingoilbusiness.model.ItemImg;
import com.valrerel.haoniucookingoilbusiness.model.PopBean;
import com.valrerel.haoniucookingoilbusiness.model.ResultDto;
import com.valrerel.haoniucookingoilbusiness.model.Visitable;
import com.valrerel.haoniucookingoilbusiness.view.ActionPopupWindow;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadPicActivity extends BaseActivity {


    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;

    private VisitableAdapter beforeAdapter;
    private VisitableAdapter afterAdapter;

    private GridLayoutManager layoutManager;

    /**
     * Grid contents: uploaded images in upload order, with an add slot as the last entry. The
     * image at index i matches the URL at index i in beforeUrls.
     */
    private List<Visitable> beforeItems = new ArrayList<>();

    private List<Visitable> afterItems = new ArrayList<>();

    /**
     * Entries of the source-picker popup. Their ids select the action: 1 opens the gallery and any
     * other id opens the camera.
     */
    private List<Visitable> popItems = new ArrayList<>();

    /*底部弹出对话框*/
    private ActionPopupWindow imagePopupWindow;

    /**
     * Request body built from the latest image. uploadPicture reads it, so it must be assigned
     * before each upload.
     */
    private MultipartBody imageBody;

    public static final int REQUEST_CAPTURE = 100;
    public static final int REQUEST_PICK = 101;
    /**
     * Bitmap of the image being uploaded, shown in the new grid item once the server answers.
     */
    private static Bitmap currentBitmap;

    /**
     * Picks which grid and URL list the next upload goes to. It is set when a grid's add slot
     * opens the popup, and read when the upload starts.
     */
    private boolean isBeforeUpload;

    public static final int REQUEST_CROP = 102;

    @BindView(R.id.price_text_view)
    EditText mPriceTextView;

    Intent intent;

    private String tempValue;

    private String tempValue2;

    /**
     * Server file URLs of uploaded images, in the same order as the images in the matching grid.
     */
    List<String> beforeUrls = new ArrayList<>();

    List<String> afterUrls = new ArrayList<>();

    /**
     * Order identifier from the launching intent's "orderNo" extra, sent with the submission.
     */
    private String orderNo;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_pic;
    }

    @Override
    protected void initViews() {
        initRecyclerViews();
    }


    private void initRecyclerViews() {
        mTvToolbarTitle.setText("完成清洗");
        orderNo = getIntent().getStringExtra("orderNo");

        beforeAdapter = new VisitableAdapter(beforeItems, context);
        layoutManager = new GridLayoutManager(context, 3);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(beforeAdapter);
        afterAdapter = new VisitableAdapter(afterItems, context);
        // Each RecyclerView gets its own GridLayoutManager because a layout manager cannot be
        // attached to two RecyclerViews at once.
        GridLayoutManager afterLayoutManager = new GridLayoutManager(context, 3);
        recyclerView1.setLayoutManager(afterLayoutManager);
        recyclerView1.setAdapter(afterAdapter);

        // The popup must exist before the grid listeners below can show it.
        initPopupWindow();


        //插入一个ItemImg
        ItemImg addSlot = new ItemImg();
        // An ItemImg with no bitmap acts as the add slot. The same instance starts out as the only
        // entry in both grids.
        beforeItems.add(addSlot);
        afterItems.add(addSlot);
        beforeAdapter.notifyDataSetChanged();
        afterAdapter.notifyDataSetChanged();

        beforeAdapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                int position;
                switch (id) {
                    case R.id.add_btn:
                        // The adapter tags the clicked view with its item position. For example,
                        // with two images and the slot the size is 3, so only tag 2 passes the
                        // check below.
                        position = (Integer) view.getTag();
                        //只有点击最后一个条目才弹出
                        if (position == beforeItems.size() - 1) {
                            setWindowAlpha(0.4f);
                            // Recorded so the upload result goes to this grid and to beforeUrls.
                            isBeforeUpload = true;
                            imagePopupWindow.showAtLocation(mTvToolbarTitle, Gravity.BOTTOM, 0, 0);
                        }
                        break;
                    case R.id.delete_btn:
                        position = (Integer) view.getTag();
                        // Removing the same index from both lists keeps each image paired with its
                        // URL, since images and URLs share positions and the add slot sits after
                        // them.
                        beforeItems.remove(position);
                        beforeUrls.remove(position);
                        beforeAdapter.notifyDataSetChanged();
                        break;

                }
            }
        });

        afterAdapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                int position;
                switch (id) {
                    case R.id.add_btn:
                        position = (Integer) view.getTag();
                        //只有点击最后一个条目才弹出
                        if (position == afterItems.size() - 1) {
                            setWindowAlpha(0.4f);
                            // Sends the next upload result to the after grid and afterUrls.
                            isBeforeUpload = false;
                            imagePopupWindow.showAtLocation(mTvToolbarTitle, Gravity.BOTTOM, 0, 0);
                        }
                        break;
                    case R.id.delete_btn:
                        position = (Integer) view.getTag();
                        // Same paired removal as the before grid, keeping afterItems and afterUrls
                        // aligned by index.
                        afterItems.remove(position);
                        afterUrls.remove(position);
                        afterAdapter.notifyDataSetChanged();
                        break;

                }
            }
        });

    }

    private void initPopupWindow() {
        // These ids drive the popup handler: 1 opens the gallery and any other id opens the
        // camera.
        PopBean galleryItem = new PopBean();
        galleryItem.setId(1);
        galleryItem.setItemName("相册获取");
        PopBean cameraItem = new PopBean();
        cameraItem.setId(2);
        cameraItem.setItemName("相机拍照");
        popItems.add(galleryItem);
        popItems.add(cameraItem);

        popItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is the tapped row's index into popItems; only taps on the row's root
                // view act.
                int position = (int) view.getTag();
                PopBean popBean = (PopBean) popItems.get(position);
                if (view.getId() == R.id.root_view) {
                    if (popBean.getId() == 1) {
                        openGallery();
                    } else {
                        // The temp path is stored in a field because the camera writes the photo
                        // there and the REQUEST_CAPTURE branch reads it back.
                        tempPath = FileUtils.createTempFilePath();
                        openCamera(tempPath);
                    }
                    // Dismissing fires the dismiss listener below, which restores full window
                    // opacity.
                    imagePopupWindow.dismiss();
                }

            }
        };
        //实例化标题列表条目
        VisitableAdapter adapter = new VisitableAdapter(popItems, this);
        //设置列表条目的监听器
        adapter.setOnItemClickListener(popItemClickListener);

        imagePopupWindow = new ActionPopupWindow(this, adapter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Restoring alpha here covers every way the popup closes, not only the item taps.
        imagePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });

    }

    private String tempPath;
    private Uri tempUri;


    private View.OnClickListener popItemClickListener;

    /**
     * 调用相机
     */
    private void openCamera(String path) {
        //调用相机首先要保存相机拍完照的图片，不然会拿不到
        File temp;
        temp = new File(path);
        Uri imageUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //修改uri访问方式
            imageUri = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider", temp);
        } else {
            imageUri = Uri.fromFile(temp);
        }
        //调用相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full image to this file rather than return it in
        // the result intent. That is why the path is kept in tempPath.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }


    private void uploadPicture() {
        // Captured now so that a tap on the other grid before the response arrives cannot send
        // this result to the wrong grid.
        final boolean beforeUpload = isBeforeUpload;
        ApiClient.getApi().uploadImage(imageBody).enqueue(new BaseCallback<ResultDto>(context, null) {
            @Override
            public void handleResponse(Call<ResultDto> call, Response<ResultDto> response) {

                // The parsed response's data.fileUrl holds the URL of the stored image.
                JSONObject resultJsonObj = ResponseUtils.parseResponse(response.body(), "uploadImg");
                if (response.body().getCode() == 200) {
                    String fileUrl = resultJsonObj.getJSONObject("data").getString("fileUrl");
                    if (beforeUpload) {
                        //清理之前
                        ItemImg item = new ItemImg();
                        item.setBitmap(currentBitmap);
                        // Both branches leave the grid as the earlier images, then the new one,
                        // then a fresh add slot. For example, [img1, slot] has size 2, so the slot
                        // is removed to give [img1], then [img1, img2, slot]. At size 1 only the
                        // slot is present, and the list becomes [img, slot].
                        if (beforeItems.size() == 1) {
                            beforeItems.clear();
                            beforeItems.add(item);
                            beforeItems.add(new ItemImg());
                        } else {
                            beforeItems.remove(beforeItems.size() - 1);
                            beforeItems.add(item);
                            beforeItems.add(new ItemImg());
                        }
                        beforeAdapter.notifyDataSetChanged();
                        // The URL is appended after the item is placed, so it takes the same index
                        // as the new image.
                        beforeUrls.add(fileUrl);
                    } else {
                        //清理之后
                        ItemImg item = new ItemImg();
                        item.setBitmap(currentBitmap);
                        if (afterItems.size() == 1) {
                            afterItems.clear();
                            afterItems.add(item);
                            afterItems.add(new ItemImg());
                        } else {
                            afterItems.remove(afterItems.size() - 1);
                            afterItems.add(item);
                            afterItems.add(new ItemImg());
                        }
                        afterAdapter.notifyDataSetChanged();
                        afterUrls.add(fileUrl);
                    }

                } else {
                    ToastUtils.showMessage(context, response.body().getMessage());
                }
            }
        });

    }

    /**
     * 将bitmap转换成要上传的文件
     *
     * @param bitmap
     */
    private void processBitmap(Bitmap bitmap) {
        // Stored for uploadPicture, which shows it in the new grid item. The bitmap is then saved
        // to a file at quality 80, and that file is sent as the "imgFile" form part typed
        // image/png.
        currentBitmap = bitmap;
        //获取文件
        String path = FileUtils.saveBitmapToFile(bitmap, 80);
        //创建requestBody
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        File file = new File(path);
        builder.addFormDataPart("imgFile", path, RequestBody.create(MEDIA_TYPE_PNG, file));
        imageBody = builder.build();
        uploadPicture();
    }

    //设置透明度
    public void setWindowAlpha(float alpha) {
        // Dims the activity window to the given alpha while the popup is up; 1f restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @OnClick({R.id.commit_btn})
    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.commit_btn) {
            int beforeLength = beforeUrls.size();
            String tempPrice = mPriceTextView.getText().toString().trim();
            // Empty or non-numeric input stops the submission with the same prompt. Double.valueOf
            // is called only to test the parse, and its value is discarded.
            if(tempPrice.isEmpty()){
                ToastUtils.showToast(context, "请输入清洗费用");
                return;
            }
            try {
                Double.valueOf(tempPrice);
            } catch (NumberFormatException e) {
                ToastUtils.showToast(context, "请输入清洗费用");
                return;
            }

            // Each grid needs at least one uploaded image. Counts come from the URL lists, so an
            // image whose upload has not yet succeeded does not count.
            if (beforeLength == 0) {
                ToastUtils.showToast(context, "请上传清洗前图片");
                return;
            }
            int afterLength = afterUrls.size();
            if (afterLength == 0) {
                ToastUtils.showToast(context, "请上传清洗后图片");
                return;
            }

            StringBuffer beforeJoined = new StringBuffer();

            // Joins with commas and no trailing comma. For example, URLs a, b and c give "a,b,c",
            // and a single URL is sent with no comma at all.
            for (int i = 0; i < beforeLength; i++) {
                if (i != beforeLength - 1) {
                    beforeJoined.append(beforeUrls.get(i)).append(",");
                } else {
                    beforeJoined.append(beforeUrls.get(i));
                }
            }
            beforeImageUrls = beforeJoined.toString();

            StringBuffer afterJoined = new StringBuffer();
            for (int i = 0; i < afterLength; i++) {
                if (i != afterLength - 1) {
                    afterJoined.append(afterUrls.get(i)).append(",");
                } else {
                    afterJoined.append(afterUrls.get(i));
                }
            }
            afterImageUrls = afterJoined.toString();

            submitCleaning();

        }
    }


    private String beforeImageUrls;

    private String afterImageUrls;

    /**
     * 提交清洗记录
     */
    private void submitCleaning() {
        // The price is parsed again from the field. onClick checked it parses just before this
        // call, so the parse does not throw here.
        ApiClient.getApi().finishWash(orderNo, beforeImageUrls, afterImageUrls, Double.valueOf(mPriceTextView.getText().toString().trim())).enqueue(new BaseCallback<ResultDto>(context, null) {
            @Override
            public void handleResponse(Call<ResultDto> call, Response<ResultDto> response) {

                ResponseUtils.parseResponse(response.body(), "uploadWashAgoPic");
                if (response.body().getCode() == 200) {
                    ToastUtils.showToast(context, "提交成功");
                    Intent intent = new Intent();
                    // RESULT_OK tells the launching activity the cleaning was recorded; the intent
                    // carries no extras.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.showMessage(context, response.body().getMessage());
                }
            }
        });
    }

    /**
     * 调用相册选择图片
     */

    public void openGallery() {
        // ACTION_PICK on the external images collection returns the chosen image's content URI as
        // the result intent's data.
        final Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_PICK);

    }

    /**
     * 重写回调信息，获取返回结果，包括相机拍照返回，相册和剪裁，因为返回结果都在一个方法里，所以通过 switch(requestCode) 判断
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case REQUEST_PICK:
                    if (intent == null) {
                        return;
                    }
                    // The DATA column gives a file path for the picked image. A null path means it
                    // cannot be read as a file, and the flow stops.
                    Cursor cursor = managedQuery(intent.getData(), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    tempPath = cursor.getString(columnIndex);
                    if (tempPath == null) {
                        ToastUtils.showToast(context, "选择图片发生错误，图片可能已经移位或删除");
                        return;
                    }
                    File file = new File(tempPath);
                    // The crop output goes to a new temp file, whose URI is kept in tempUri for
                    // the REQUEST_CROP branch.
                    File newFile = new File(FileUtils.createTempFilePath());
                    tempUri = Uri.fromFile(newFile);
                    FileUtils.cropImage(this, file, newFile, REQUEST_CROP);
                    break;
                case REQUEST_CAPTURE: //调用相机后返回
                    tempUri = Uri.fromFile(new File(FileUtils.createTempFilePath()));
                    // inSampleSize 1 decodes at full resolution, reading the file the camera wrote
                    // to tempPath.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 1;
                    Bitmap photo = BitmapFactory.decodeFile(tempPath, options);
                    // decodeFile returns null when the file is missing or cannot be decoded as an
                    // image.
                    if (photo == null) {
                        ToastUtils.showToast(context, "选择图片发生错误，图片可能已经移位或删除");
                        return;
                    }
                    processBitmap(photo);
                    break;
                case REQUEST_CROP: //调用剪裁后返回
                    if (intent == null) {
                        ToastUtils.showToast(context, "选择图片发生错误，图片可能已经移位或删除");
                        return;
                    }
                    // tempUri is the crop target set in the REQUEST_PICK branch. From here the
                    // steps match processBitmap: save the bitmap, build the multipart body, then
                    // upload.
                    if (tempUri != null) {
                        Bitmap bitmap = BitmapUtils.decodeUri(tempUri);
                        currentBitmap = bitmap;
                        String path = FileUtils.saveBitmapToFile(bitmap, 80);
                        //创建requestBody
                        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                        final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
                        File compressedFile = new File(path);
                        builder.addFormDataPart("imgFile", path, RequestBody.create(MEDIA_TYPE_PNG, compressedFile));
                        imageBody = builder.build();
                        uploadPicture();

                    }
                    break;
            }
        }
    }
}
