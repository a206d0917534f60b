/*
 * Runs the form for applying to join as a business: it collects a name, company name and detailed
 * address, a province and city chosen through SelectCityActivity, and a business licence image.
 * The image comes from the gallery or the camera, picked from a bottom popup. Each image is
 * decoded, compressed at quality 80 and sent as a multipart "imgFile" part. The returned "fileUrl"
 * becomes licenseUrl, and the preview is shown only then. The next button checks the fields in a
 * fixed order and calls registerBusiness. On code 200 it posts a StationedEvent and closes. All
 * picker and image results come back through onActivityResult.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoilbusiness.base.BaseActivity;
import com.valrerel.haoniucookingoilbusiness.event.StationedEvent;
import com.valrerel.haoniucookingoilbusiness.api.ApiClient;
import com.valrerel.haoniucookingoilbusiness.api.BaseCallback;
import com.valrerel.haoniucookingoilbusiness.model.PopBean;
import com.valrerel.haoniucookingoilbusiness.model.ResultDto;
import com.valrerel.haoniucookingoilbusiness.model.Visitable;
import com.valrerel.haoniucookingoilbusiness.util.BitmapUtils;
import com.valrerel.haoniucookingoilbusiness.util.FileUtils;
import com.valrerel.haoniucookingoilbusiness.util.ResponseUtils;
import com.valrerel.haoniucookingoilbusiness.util.ToastUtils;
import com.valrerel.haoniucookingoilbusiness.view.ActionPopupWindow;
import com.valrerel.haoniucookingoilbusiness.view.ClearEditText;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ApplyEnterActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.real_name)
    ClearEditText realName;
    @BindView(R.id.yyzz_img)
    ImageView yyzzImageView;
    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.provice)
    TextView provice;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.company_name)
    ClearEditText companyName;
    @BindView(R.id.detail_address)
    ClearEditText detailAddress;
    @BindView(R.id.next_btn)
    LinearLayout nextBtn;

    /**
     * Reused for both the province picker (request code 1) and the city picker (request code 2).
     */
    private Intent selectIntent;
    private String realNameValue;  //姓名
    private String phoneValue;
    private String companyNameValue; //公司名称
    private String detailAddressValue; //详细地址
    /**
     * An empty string means no licence has been uploaded yet; the next button refuses to submit
     * while it is empty. Only a successful upload response sets it.
     */
    private String licenseUrl = "";

    /**
     * 0 means not chosen. Both ids are filled from picker results, and choosing a province resets
     * cityId to 0.
     */
    private long provinceId;
    private long cityId;

    private ActionPopupWindow popWindow;
    /**
     * Order matters: the popup click reads its position from the view tag and indexes this list.
     * Index 0 is the gallery item (id 1) and index 1 is the camera item (id 2).
     */
    private List<Visitable> popItems = new ArrayList<>();
    private View.OnClickListener popClickListener;
    /**
     * These codes differ from 1 and 2, which the province and city pickers use, so their branches
     * in onActivityResult never overlap.
     */
    public static final int REQUEST_CAMERA = 100;
    public static final int REQUEST_PICK = 101;
    public static final int REQUEST_CROP = 102;
    /**
     * Path of the image file to decode. It is set before the camera starts, so the camera result
     * decodes that same file, or it is read from the gallery's DATA column.
     */
    private String imagePath;
    private Uri imageUri;
    /**
     * Kept from decode time until the upload succeeds, so the image view shows the picture only
     * once the server has accepted it.
     */
    private static Bitmap previewBitmap;
    /**
     * Built right before uploadLicense runs, which sends whatever body is stored here at that
     * moment.
     */
    private MultipartBody uploadBody;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_enter;
    }

    @Override
    protected void initViews() {
        //初始化头部标题栏
       initToolbar();
        initPopup();
    }

    private void initPopup() {
        PopBean galleryItem = new PopBean();
        galleryItem.setId(1);
        galleryItem.setItemName("相册获取");
        PopBean cameraItem = new PopBean();
        cameraItem.setId(2);
        cameraItem.setItemName("相机拍照");
        popItems.add(galleryItem);
        popItems.add(cameraItem);

        //popup点击事件
        popClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read as an int position into popItems.
                int position = (int) v.getTag();
                PopBean bean = (PopBean) popItems.get(position);
                // Only clicks on the item's root_view act. Id 1 opens the gallery; any other id
                // picks a fresh file path and starts the camera.
                if (v.getId() == R.id.root_view) {
                    if (bean.getId() == 1) {
                        openGallery();
                    } else {
                        imagePath = FileUtils.getImagePath();
                        takePhoto(imagePath);
                    }
                    // Dismissing fires the dismiss listener, which restores the window alpha
                    // dimmed when the popup opened.
                    popWindow.dismiss();
                }
            }
        };

        VisitableAdapter adapter = new VisitableAdapter(popItems, this);
        adapter.setOnItemClickListener(popClickListener);
        //初始化popup
        popWindow = new ActionPopupWindow(this, adapter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Resets alpha to 1.0 however the popup closes, undoing the 0.4 dim set by the add_img
        // click.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //setting alpha to 1
                setWindowAlpha(1.0f);
            }
        });
    }

    private void initToolbar() {
        mTvToolbarTitle.setText("申请入驻");
    }


    private void takePhoto(String filePath) {
        File image = new File(filePath);
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", image);
        } else {
            imageUri = Uri.fromFile(image);
        }

        //启动相机程序
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full image to the file rather than returning a
        // thumbnail, so the result handler decodes imagePath instead of reading the returned
        // Intent.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(cameraIntent, REQUEST_CAMERA);
    }

    private void submitApply(){
        // Sends the trimmed values captured when the next button passed validation, with cityId
        // ahead of provinceId in the argument order.
        ApiClient.getApi().registerBusiness(realNameValue, companyNameValue, detailAddressValue, licenseUrl, cityId, provinceId)
                .enqueue(new BaseCallback<ResultDto>(context, null) {
            @Override
            public void handleResponse(Call<ResultDto> call, Response<ResultDto> response) {
                ResponseUtils.parse(response.body(), "stationed");
                // The body's code decides the outcome. On 200, subscribers to StationedEvent are
                // notified and the screen closes; otherwise the server message is shown and the
                // form stays open.
                if (response.body().getCode() == 200) {
                    EventBus.getDefault().post(new StationedEvent());
                    finish();
                }else{
                    ToastUtils.showMessage(context, response.body().getMessage());
                }
            }
        });

    }


    private void uploadLicense(){
        ApiClient.getApi().uploadImage(uploadBody).enqueue(new BaseCallback<ResultDto>(context, null){

            @Override
            public void handleResponse(Call<ResultDto> call, Response<ResultDto> response) {
                // The parsed body carries a "data" object whose "fileUrl" is stored as licenseUrl
                // for the later registerBusiness call.
                JSONObject jsonResult = ResponseUtils.parse(response.body(), "uploadImg");
                if (response.body().getCode() == 200) {
                    JSONObject jo = jsonResult.getJSONObject("data");
                    licenseUrl = jo.getString("fileUrl");
                    // The preview is set only after the server accepts the file, so the picture
                    // shown always matches licenseUrl.
                    yyzzImageView.setImageBitmap(previewBitmap);
                }else{
                    ToastUtils.showMessage(context, response.body().getMessage());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The pickers report success with resultCode 1, not RESULT_OK. A new province clears the
        // city, because the earlier city belongs to the old province.
        if(requestCode==1 && resultCode==1){
            String name = data.getStringExtra("name");
            provinceId = data.getLongExtra("provinceId", 0);
            provice.setText(name);
            cityId = 0;
            city.setText("");
        }
        if(requestCode==2 && resultCode==1){
            String name = data.getStringExtra("name");
            cityId = data.getLongExtra("cityId", 0);
            city.setText(name);
        }
        // RESULT_OK is -1, so the picker results above, which use resultCode 1, never reach this
        // switch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    imageUri = Uri.fromFile(new File(FileUtils.getImagePath()));
                    BitmapFactory.Options cameraOptions = new BitmapFactory.Options();
                    // A sample size of 1 decodes at full resolution; compression to quality 80
                    // happens afterwards in saveAndUpload.
                    cameraOptions.inSampleSize = 1;
                    Bitmap cameraBitmap = BitmapFactory.decodeFile(imagePath, cameraOptions);
                    saveAndUpload(cameraBitmap);
                    break;
                case REQUEST_PICK:
                    if (data != null) {
                        Uri selectedImage = data.getData();
                        String[] filePathColumns = {MediaStore.Images.Media.DATA};
                        // Resolves the gallery's content URI to a file path through the DATA
                        // column. getColumnIndexOrThrow throws IllegalArgumentException if that
                        // column is absent.
                        Cursor c = managedQuery(selectedImage, filePathColumns, null, null, null);
                        int columnIndex = c.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        c.moveToFirst();
                        imagePath = c.getString(columnIndex);
                        imageUri = Uri.fromFile(new File(FileUtils.getImagePath()));
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 1;
                        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
                        saveAndUpload(bitmap);
                    }
                    break;
                case REQUEST_CROP:
                    if (data != null) {
                        if (imageUri != null) {
                            // This branch decodes from imageUri rather than from the returned
                            // Intent, then builds the same "imgFile" multipart body as
                            // saveAndUpload and uploads it.
                            previewBitmap = BitmapUtils.decodeUri(imageUri);
                            String compressFile = FileUtils.compressBitmap(previewBitmap, 80);
                            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                            File file = new File(compressFile);
                            // The part is labelled "image/png" and named "imgFile", and its
                            // filename is the full path returned by compressBitmap.
                            RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
                            //图片名称，上传到服务器的文件名
                            builder.addFormDataPart("imgFile", compressFile, requestFile);
                            uploadBody = builder.build();
                            uploadLicense();
                        }
                    }else {
                        ToastUtils.showToast(context, "选择图片发生错误，图片可能已经移位或删除");
                    }
                    break;
            }
        }

        // The base class sees every result after the branches above have handled theirs.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The shared path for camera and gallery images. It keeps the bitmap for the preview,
     * compresses it at quality 80 to a file, wraps that file as the "imgFile" form part in
     * uploadBody, and starts the upload.
     */
    private void saveAndUpload(Bitmap bitmap) {
        previewBitmap = bitmap;
        String compressFile = FileUtils.compressBitmap(bitmap, 80);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(compressFile);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        //图片名称，上传到服务器的文件名
        builder.addFormDataPart("imgFile", compressFile, requestFile);
        uploadBody = builder.build();
        uploadLicense();
    }


    /**
     * 设置窗口的透明程度
     */
    public void setWindowAlpha(float alpha) {
        // Applies alpha to the whole activity window: 0.4 dims it behind the popup and 1.0
        // restores it.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = alpha;
        this.getWindow().setAttributes(lp);
    }

    public void openGallery() {
        // Opens an image picker over external-storage images; its result arrives as REQUEST_PICK.
        Intent gallery = new Intent(Intent.ACTION_PICK, null);
        gallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(gallery, REQUEST_PICK);
    }

    @OnClick({R.id.provice, R.id.city, R.id.next_btn, R.id.add_img})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.provice:
                // Province selection starts from provinceId 0 and comes back under request code 1.
                selectIntent = new Intent(context, SelectCityActivity.class);
                selectIntent.putExtra("provinceId", 0);
                startActivityForResult(selectIntent, 1);
                break;
            case R.id.city:
                // The city picker needs a province first, because the chosen provinceId is passed
                // to it.
                if(provinceId==0){
                    ToastUtils.showToast(context, "请选择省份");
                    return;
                }
                selectIntent = new Intent(context, SelectCityActivity.class);
                selectIntent.putExtra("provinceId", provinceId);
                startActivityForResult(selectIntent, 2);
                break;
            case R.id.next_btn:
                // Values are trimmed, so an entry of only spaces counts as empty.
                realNameValue = realName.getText().toString().trim();
                phoneValue = phone.getText().toString().trim();
                companyNameValue = companyName.getText().toString().trim();
                detailAddressValue = detailAddress.getText().toString().trim();

                // Checks run in order and stop at the first failure. For example, a filled name
                // with an empty company name shows only the company-name toast. The licence check
                // comes last.
                if(realNameValue.equals("")){
                    ToastUtils.showToast(context, "请输入姓名");
                    return;
                }else if(companyNameValue.equals("")){
                    ToastUtils.showToast(context, "请输入公司名称");
                    return;
                }else if(detailAddressValue.equals("")){
                    ToastUtils.showToast(context, "请输入详细地址");
                    return;
                }else if(provinceId==0){
                    ToastUtils.showToast(context, "请选择省份");
                    return;
                }else if(cityId==0){
                    ToastUtils.showToast(context, "请选择城市");
                    return;
                }else if(licenseUrl.equals("")){
                    ToastUtils.showToast(context, "请上传营业执照");
                    return;
                }else{
                    submitApply();
                }
                break;
            case R.id.add_img:
                // Dims the window first, then shows the popup at the bottom of the window that
                // holds yyzzImageView.
                setWindowAlpha(0.4f);
                //show popup
                popWindow.showAtLocation(yyzzImageView, Gravity.BOTTOM, 0, 0);
                break;
        }
    }
}
