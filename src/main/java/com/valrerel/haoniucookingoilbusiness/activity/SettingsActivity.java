/*
 * Runs the settings screen, which shows the stored phone and nickname and lets the user change the
 * avatar, the nickname or the password, open the about page, or log out. Changing the avatar is a
 * chain of activity results. A popup row starts a gallery pick or a camera capture, and either
 * result goes to a crop. The crop result is decoded, compressed, wrapped in a multipart body and
 * uploaded, and the returned URL is then sent through updateMember. The fields capturePath,
 * cropUri, requestBody, avatarPath and avatarBitmap carry state from one step of this chain to the
 * next, so each step relies on the one before it having run. Each successful change is written to
 * the "sp_user_info" preferences and announced with a UserInfoChangedEvent.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import com.valrerel.haoniucookingoilbusiness.MainActivity;
import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoilbusiness.api.ApiClient;
import com.valrerel.haoniucookingoilbusiness.api.BaseCallback;
import com.valrerel.haoniucookingoilbusiness.base.BaseActivity;
import com.valrerel.haoniucookingoilbusiness.config.MyApplication;
import com.valrerel.haoniucookingoilbusiness.event.UserInfoChangedEvent;
import com.valrerel.haoniucookingoilbusiness.model.PopBean;
import com.valrerel.haoniucookingoilbusiness.model.ResultDto;
import com.valrerel.haoniucookingoilbusiness.model.Visitable;
import com.valrerel.haoniucookingoilbusiness.util.BitmapUtils;
import com.valrerel.haoniucookingoilbusiness.util.DialogUtils;
import com.valrerel.haoniucookingoilbusiness.util.FileUtils;
import com.valrerel.haoniucookingoilbusiness.util.ResponseUtils;
import com.valrerel.haoniucookingoilbusiness.util.SpUtils;
import com.valrerel.haoniucookingoilbusiness.util.ToastUtils;
import com.valrerel.haoniucookingoilbusiness.view.ActionPopupWindow;
import com.valrerel.haoniucookingoilbusiness.view.CircleImageView;
import com.valrerel.haoniucookingoilbusiness.view.ClearEditText;

import org.greenrobot.eventbus.EventBus;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.headimg)
    CircleImageView headimg;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.mobile)
    TextView mobile;

    /**
     * Shared by the password, logout and about-us navigations; openCamera and pickImageFromGallery
     * build their own local Intent instead.
     */
    private Intent intent;
    /**
     * Rows of the avatar popup. The click listener reads a row view's tag as an index into this
     * list, so the order of the adds decides which row maps to which source.
     */
    private List<Visitable> items = new ArrayList<>();
    private ActionPopupWindow popupWindow;
    private View.OnClickListener itemClickListener;
    /**
     * Positive action of the password confirm dialog; it is built in setupViews before any click
     * can reach it.
     */
    DialogInterface.OnClickListener changePwdListener;

    // 用户昵称
    private String nickname = "";

    // 拍照路径
    private String capturePath;

    // 照片裁剪
    private String avatarPath;
    /**
     * Built in the REQUEST_CROP branch and read by uploadAvatar, which runs right after it is
     * assigned.
     */
    private MultipartBody requestBody;
    /**
     * Decoded crop result, kept until updateAvatar succeeds and puts it into headimg.
     */
    private static Bitmap avatarBitmap;
    /**
     * File URI of the crop target. It is set in the capture and pick branches before the crop
     * starts, and the REQUEST_CROP branch decodes from it.
     */
    private Uri cropUri;

    /**
     * These three codes tell the results apart in onActivityResult; REQUEST_CROP is also passed to
     * FileUtils.cropImage so that the crop reports back under it.
     */
    public static final int REQUEST_CAPTURE = 100;
    public static final int REQUEST_PICK = 101;
    public static final int REQUEST_CROP = 102;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initViews() {
        setupViews();
    }

    /**
     * Labels are filled from "sp_user_info" with an empty default, so a missing phone or nickname
     * shows an empty label. Seeding the nickname field here lets the nickname dialog open
     * prefilled.
     */
    private void setupViews() {
        mTvToolbarTitle.setText("设置");
        String mobileStr = SpUtils.getString(context, "sp_user_info", "key_user_phone", "");
        mobile.setText(mobileStr);
        nickname = SpUtils.getString(context, "sp_user_info", "key_user_nick", "");
        username.setText(nickname);


        changePwdListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Password changes reuse ForgetPwdActivity, and the "title" extra carries the
                // heading text.
                intent = new Intent(context, ForgetPwdActivity.class);
                intent.putExtra("title", "修改密码");
                startActivity(intent);
            }
        };

        setupPopupWindow();
    }

    /**
     * Two rows: id 1 picks from the gallery and id 2 uses the camera. The adapter and the popup
     * are built once, here.
     */
    private void setupPopupWindow() {
        PopBean galleryItem = new PopBean();
        galleryItem.setId(1);
        galleryItem.setItemName("相册获取");

        PopBean cameraItem = new PopBean();
        cameraItem.setId(2);
        cameraItem.setItemName("相机拍照");

        items.add(galleryItem);
        items.add(cameraItem);

        itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the row's position in items. Only clicks on root_view act; a click on
                // any other view id leaves the popup open.
                int index = (int) v.getTag();
                PopBean item = (PopBean) items.get(index);
                switch (v.getId()) {
                    case R.id.root_view:
                        // Any id other than 1 takes the camera path. The new path goes into
                        // capturePath first so that the REQUEST_CAPTURE branch can find the photo.
                        if (item.getId() == 1) {
                            pickImageFromGallery();
                        } else {
                            capturePath = FileUtils.newImagePath();
                            openCamera(capturePath);
                        }
                        // Dismissing fires the dismiss listener below, which brings the window
                        // alpha back to 1.
                        popupWindow.dismiss();
                        break;
                }
            }
        };

        VisitableAdapter adapter = new VisitableAdapter(items, this);
        adapter.setOnItemClickListener(itemClickListener);
        popupWindow = new ActionPopupWindow(this, adapter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // onClick dims the window to 0.4 before showing the popup; this listener undoes that
        // however the popup closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // 设置屏幕的背影
                setWindowAlpha(1.f);
            }
        });
    }

    private void openCamera(String filePath) {
        // The camera writes the full image to the EXTRA_OUTPUT location, so the capture result
        // branch reads capturePath and never the returned Intent.
        File file = new File(filePath);
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        } else {
            imageUri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setWindowAlpha(float bgAlpha) {
        // Alpha is applied to the whole window: 0.4f dims the screen behind the popup and 1.f
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled camera or crop, is dropped, so
        // nothing is uploaded.
        if (resultCode == RESULT_OK) {
            //获得照片路径
            String path = "";

            switch (requestCode) {
                case REQUEST_CAPTURE:
                    // The crop source is the photo at capturePath. The target is a fresh path
                    // whose URI is kept in cropUri for the REQUEST_CROP branch.
                    File file = new File(capturePath);
                    File cropFile = new File(FileUtils.newImagePath());
                    cropUri = Uri.fromFile(cropFile);
                    FileUtils.cropImage(this, file, cropFile, REQUEST_CROP);

                    break;

                case REQUEST_PICK:
                    // Without data there is no picked URI, so the chain stops quietly.
                    if (data == null) {
                        return;
                    }
                    Uri uri = data.getData();
                    // The picked content URI is turned into a file path through the MediaStore
                    // DATA column of the first row; a null path shows an error and stops before
                    // cropping.
                    Cursor cursor = managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    cursor.moveToFirst();
                    path = cursor.getString(index);
                    if (path == null) {
                        ToastUtils.showMessage(context, "选择图片发生错误，图片可能已经移位或删除");
                        return;
                    }
                    // capturePath is reused to hold the picked file's path, so both sources reach
                    // the crop the same way.
                    capturePath = path;

                    File pickedFile = new File(capturePath);
                    File pickedCropFile = new File(FileUtils.newImagePath());
                    cropUri = Uri.fromFile(pickedCropFile);
                    FileUtils.cropImage(this, pickedFile, pickedCropFile, REQUEST_CROP);

                    break;

                case REQUEST_CROP:
                    // 裁剪结果
                    if (data != null) {
                        // A null cropUri means this instance prepared no crop target, so
                        // nothing is uploaded.
                        if (cropUri != null) {
                            // Example: the crop at cropUri is decoded, saved again at quality 80
                            // by FileUtils.saveBitmap, and the returned path is what gets
                            // uploaded.
                            avatarBitmap = BitmapUtils.decodeUri(cropUri);//压缩取样
                            int quality = 80;
                            // 压缩保存
                            String compressedPath = FileUtils.saveBitmap(avatarBitmap, quality);
                            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                            File compressedFile = new File(compressedPath);
                            // The form field is "imgFile", the part's filename is the full
                            // compressed path and the content type is image/png.
                            builder.addFormDataPart("imgFile", compressedPath, RequestBody.create(MediaType.parse("image/png"), compressedFile));
                            requestBody = builder.build();
                            // The upload stores the returned path in avatarPath, then updateAvatar
                            // changes the profile.
                            uploadAvatar();
                        }
                    } else {
                        // A crop that returns no data shows the same error as a failed pick.
                        ToastUtils.showMessage(context, "选择图片发生错误，图片可能已经移位或删除");
                    }

                    break;
                default:
                    break;
            }

        }
    }


    /**
     * headimg_view dims the screen and shows the popup at the bottom of headimg's window.
     * logout_btn opens LoginActivity with logout=true, sets key_had_login to false, and finishes
     * MainActivity.instance and then this screen.
     */
    @OnClick({R.id.headimg_view, R.id.username_view, R.id.logout_btn, R.id.change_pwd_view, R.id.aboutus_view})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.headimg_view:
                setWindowAlpha(0.4f);
                popupWindow.showAtLocation(headimg, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.username_view:
                showNicknameDialog();
                break;
            case R.id.logout_btn:
                intent = new Intent(context, LoginActivity.class);
                intent.putExtra("logout", true);
                startActivity(intent);
                SpUtils.putBoolean(context, "sp_user_info", "key_had_login", false);
                MainActivity.instance.finish();
                finish();
                break;
            case R.id.change_pwd_view:
                DialogUtils.showConfirmDialog(context, changePwdListener, "确定要修改密码?");
                break;
            case R.id.aboutus_view:
                intent = new Intent(context, AboutusActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 显示用户昵称
     */
    private void showNicknameDialog() {
        // The dialog cannot be cancelled, so only its two buttons close it. Its views are looked
        // up in mDialogView, the inflated layout, which is why dialog.show() can come first.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View mDialogView = LayoutInflater.from(context).inflate(R.layout.layout_nickname, null);
        builder.setView(mDialogView);
        builder.setCancelable(false);
        final Dialog dialog = builder.create();
        dialog.show();
        View cancel_btn = mDialogView.findViewById(R.id.cancel_btn);
        View confirm_btn = mDialogView.findViewById(R.id.confirm_btn);
        final ClearEditText nickEditText = mDialogView.findViewById(R.id.nick_edittext);
        nickEditText.setText(nickname);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Confirm sends the name and closes the dialog only when the trimmed text is non-empty; a
        // blank entry keeps it open.
        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nickNameStr = nickEditText.getText().toString().trim();
                if (!nickNameStr.equals("")) {
                    updateNickname(nickNameStr);
                    dialog.dismiss();
                }
            }
        });
    }

    /*
    * 上传头像
    * */
    private void uploadAvatar() {
        // Sends the requestBody built in onActivityResult. Code 200 means success: the value under
        // "data" / "fileUrl" becomes avatarPath, the value updateAvatar then sends. Any other
        // code shows the server message.
        ApiClient.getApi().uploadImage(requestBody).enqueue(new BaseCallback<ResultDto>(context, null) {
            @Override
            public void handleResponse(Call<ResultDto> call, Response<ResultDto> response) {
                // The body is converted to JSON so that the nested data.fileUrl value can be read;
                // the code check itself reads the typed body.
                JSONObject data = ResponseUtils.toJson(response.body(), "uploadImg");
                if (response.body().getCode() == 200) {
                    data = data.getJSONObject("data");
                    avatarPath = data.getString("fileUrl");
                    updateAvatar();
                } else {
                    ToastUtils.show(context, response.body().getMessage());
                }
            }
        });
    }

    /*
    * 更新头像
    *
    * */
    private void updateAvatar() {
        // Sends only the avatar path, with the nickname null. On code 200 it shows the cached
        // bitmap, stores the path under "key_user_logo" and posts a UserInfoChangedEvent on
        // EventBus so other screens refresh.
        ApiClient.getApi().updateMember(null, null, avatarPath).enqueue(new BaseCallback<ResultDto>(context, null) {
            @Override
            public void handleResponse(Call<ResultDto> call, Response<ResultDto> response) {
                ResponseUtils.toJson(response.body(), "updateUserinfo");
                if (response.body().getCode() == 200) {
                    // avatarBitmap was set in the crop branch before the upload, so the picture
                    // changes only after the server accepts the path.
                    headimg.setImageBitmap(avatarBitmap);
                    ToastUtils.show(context, "头像上传成功");
                    SpUtils.putString(context, "sp_user_info", "key_user_logo", avatarPath);
                    EventBus.getDefault().post(new UserInfoChangedEvent());
                } else {
                    ToastUtils.show(context, response.body().getMessage());
                }
            }
        });
    }

    /**
     * 更新昵称
     */
    private void updateNickname(final String newName) {
        // Sends only the nickname. Local state, the label and "key_user_nick" change only after
        // code 200, so the screen never shows a name the server rejected.
        ApiClient.getApi().updateMember(null, newName, null).enqueue(new BaseCallback<ResultDto>(context, null) {
            @Override
            public void handleResponse(Call<ResultDto> call, Response<ResultDto> response) {
                ResponseUtils.toJson(response.body(), "updateUserinfo");
                if (response.body().getCode() == 200) {
                    nickname = newName;
                    username.setText(nickname);
                    ToastUtils.show(context, "修改成功");
                    SpUtils.putString(context, "sp_user_info", "key_user_nick", nickname);
                    EventBus.getDefault().post(new UserInfoChangedEvent());
                } else {
                    ToastUtils.show(context, response.body().getMessage());
                }
            }
        });
    }

    /**
     * Asks for any image type from external media. The result comes back under REQUEST_PICK as a
     * content URI, which onActivityResult resolves to a path.
     */
    public void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(intent, REQUEST_PICK);
    }

}
