/*
 * Runs the login screen. On start it may clear other activities, fills in the last phone number
 * used, and asks for storage and phone-state permissions before it checks stored login state and
 * the server version. A login tap checks the phone and password on the device, sends them with the
 * password passed through CryptoUtil.encrypt, and stores the returned token and phone. It then
 * fetches business info, and that response code decides where the user goes. The "sp_user_info"
 * preferences are shared state: once key_had_login is set here, later launches skip straight to
 * MainActivity. The intent field is reused by every navigation path and holds only the most recent
 * Intent.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import com.valrerel.haoniucookingoilbusiness.MainActivity;
import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.api.ApiClient;
import com.valrerel.haoniucookingoilbusiness.api.BaseCallback;
import com.valrerel.haoniucookingoilbusiness.base.BaseActivity;
import com.valrerel.haoniucookingoilbusiness.config.ActivityCollector;
import com.valrerel.haoniucookingoilbusiness.config.MyApplication;
import com.valrerel.haoniucookingoilbusiness.util.ApkDownloadTask;
import com.valrerel.haoniucookingoilbusiness.util.CryptoUtil;
import com.valrerel.haoniucookingoilbusiness.util.EditTextUtils;
import com.valrerel.haoniucookingoilbusiness.util.PasswordValidator;
import com.valrerel.haoniucookingoilbusiness.util.ResponseUtils;
import com.valrerel.haoniucookingoilbusiness.util.SpUtils;
import com.valrerel.haoniucookingoilbusiness.util.ToastUtils;
import com.valrerel.haoniucookingoilbusiness.model.ResultDto;
import com.valrerel.haoniucookingoilbusiness.response.CheckNewVersionResponse;
import com.valrerel.haoniucookingoilbusiness.view.ClearEditText;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.login_name)
    ClearEditText loginName;
    @BindView(R.id.login_password)
    ClearEditText loginPassword;
    @BindView(R.id.login_btn)
    LinearLayout loginBtn;

    @BindView(R.id.forget_pwd_btn)
    TextView forgetPwdBtn;
    @BindView(R.id.register_btn)
    TextView registerBtn;

    /**
     * Reassigned by each navigation branch just before startActivity; nothing reads it back later,
     * so it only ever holds the last Intent built.
     */
    private Intent intent;
    /**
     * Filled by requestMissingPermissions before initViews reads it; an empty list means both
     * permissions are already granted.
     */
    private List<String> missingPermissions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        // A true "logout" extra makes ActivityCollector finish its tracked activities before the
        // rest of setup runs.
        if (getIntent().getBooleanExtra("logout", false)) {
            ActivityCollector.finishAll();
        }

        //填入上次登录的手机号
        String cache_phone = SpUtils.getString(context, "sp_user_info", "key_user_phone", "");
        // An empty string is the default when no phone was saved, so on first use the field stays
        // blank.
        if (!cache_phone.equals("")) {
            loginName.setText(cache_phone);
        }

        // Must run before the isEmpty check below, because it is what creates the list; without it
        // missingPermissions is still null.
        requestMissingPermissions();
        if (!missingPermissions.isEmpty()) {
            // Request code 1 is matched in onRequestPermissionsResult, which then runs the same
            // two checks as the else branch. Either way, those checks wait until the permission
            // request is settled.
            ActivityCompat.requestPermissions(this, missingPermissions.toArray(new String[missingPermissions.size()]), 1);
        } else {
            // checkLoginState goes first so that a remembered login finishes this screen, and
            // checkAppUpdate then returns without showing a dialog.
            checkLoginState();
            checkAppUpdate();
        }
    }

    /**
     * 获取商家信息
     */
    private void fetchBusinessInfo() {
        ApiClient.getApi().getBusiness()
                .enqueue(new BaseCallback<ResultDto>(context, null) {
                    @Override
                    public void handleResponse(Call<ResultDto> call, Response<ResultDto> response) {
                        // parse turns the body into JSON so nested fields such as data.levels can
                        // be read; the code checks below still read the typed body.
                        JSONObject jsonObject = ResponseUtils.parse(response.body(), "getBusiness");
                        // Code 200 marks the user logged in and stores data.levels. A level of 0
                        // sets the top-level flag: levels=0 gives setTopLevel(true), levels=2
                        // gives false. This screen is then replaced by MainActivity.
                        if (response.body().getCode() == 200) {
                            SpUtils.putBoolean(LoginActivity.this, "sp_user_info", "key_had_login", true);
                            int level = jsonObject.getJSONObject("data").getIntValue("levels");
                            SpUtils.putInt(LoginActivity.this, "sp_user_info", "key_user_level", level);
                            MyApplication.setTopLevel(level == 0);
                            intent = new Intent(context, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (response.body().getCode() == 430) {
                            SpUtils.putBoolean(LoginActivity.this, "sp_user_info", "key_had_login", true);
                            intent = new Intent(context, MainActivity.class);
                            startActivity(intent);
                            intent = new Intent(context, ApplyEnterActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtils.showMessage(context, response.body().getMessage());
                        }
                    }
                });
    }

    private void checkLoginState() {
        // A stored login skips this screen entirely. The return keeps the privacy dialog from
        // opening on an activity that is already finishing.
        if (SpUtils.getBoolean(context, "sp_user_info", "key_had_login", false)) {
            startActivity(new Intent(context, MainActivity.class));
            finish();
            return;
        }

        //第一次打开
        if (SpUtils.getBoolean(context, "sp_app_info", "key_is_first", true)) {
            showPrivacyDialog();
        }
    }

    /**
     * 检查更新
     */
    private void checkAppUpdate() {
        // checkLoginState may already have closed this screen; no dialog can show on it then
        if (isFinishing()) {
            return;
        }
        //获取应用当前版本号
        PackageManager packageManager = getPackageManager();
        try {
            // The installed versionCode is read once and captured as final so the callback can
            // compare it with the server's value.
            final int versionCode = packageManager.getPackageInfo(getPackageName(), 0).versionCode;

            ApiClient.getApi().getVersion(2)
                    .enqueue(new BaseCallback<ResultDto<CheckNewVersionResponse>>(context, null) {
                        @Override
                        public void handleResponse(Call<ResultDto<CheckNewVersionResponse>> call, Response<ResultDto<CheckNewVersionResponse>> response) {
                            ResultDto<CheckNewVersionResponse> resultDto = response.body();
                            if (resultDto.getCode() == 200) {
                                final CheckNewVersionResponse info = resultDto.getData();
                                // Only a strictly higher server versionCode opens the dialog:
                                // installed 5 against server 6 prompts, while 6 against 6 does
                                // nothing. A response code other than 200 is ignored with no
                                // message.
                                if (versionCode < info.versionCode) {
                                    String newVersion = "检测到新版本" + info.versionName;
                                    String size = "新版本大小: " + info.size + "M";
                                    String log = info.versionContent;

                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    View logView = LayoutInflater.from(context).inflate(R.layout.layout_app_update_log, null);
                                    TextView tv_version_code = logView.findViewById(R.id.tv_new_version_code);
                                    TextView tv_version_size = logView.findViewById(R.id.tv_new_version_size);
                                    TextView tv_version_log = logView.findViewById(R.id.tv_new_version_log);
                                    tv_version_code.setText(newVersion);
                                    tv_version_size.setText(size);
                                    // A null or empty change log hides that line rather than
                                    // showing the label alone.
                                    if(log != null && !log.equals("")) {
                                        tv_version_log.setText("更新内容:" + log);
                                    } else {
                                        tv_version_log.setVisibility(View.GONE);
                                    }
                                    builder.setView(logView);
                                    // "Update now" starts ApkDownloadTask on the URL from the
                                    // server response, with a progress dialog that cannot be
                                    // cancelled.
                                    builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            String url = info.url;

                                            ProgressDialog progressDialog = new ProgressDialog(context);
                                            progressDialog.setMessage("正在下载...");
                                            progressDialog.setIndeterminate(true);
                                            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                            progressDialog.setCancelable(false);

                                            ApkDownloadTask apkDownloadTask = new ApkDownloadTask(context, progressDialog);
                                            apkDownloadTask.execute(url);
                                        }
                                    });
                                    // The dialog starts out non-cancellable with no dismiss
                                    // button. Only isForced == 0 makes it cancellable again and
                                    // adds the "later" button, whose click does nothing beyond
                                    // closing the dialog.
                                    builder.setCancelable(false);
                                    if (info.isForced == 0) {
                                        builder.setCancelable(true);
                                        builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {

                                            }
                                        });
                                    }
                                    builder.create().show();
                                }
                            }
                        }
                    });
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the update check is skipped and only a stack trace is
            // printed.
            e.printStackTrace();
        }
    }

    /**
     * 加载所需权限
     */
    private void requestMissingPermissions() {
        // A new list is made on each call, so running it again never adds the same permission
        // twice.
        missingPermissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.READ_PHONE_STATE);
        }
    }

    /**
     * One handler serves all five views and dispatches by view id; both privacy_policy ids open
     * the same PrivacyPolicyActivity.
     */
    @OnClick({R.id.login_btn, R.id.forget_pwd_btn, R.id.register_btn, R.id.privacy_policy1, R.id.privacy_policy2})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                attemptLogin();
                break;
            case R.id.privacy_policy1:
                intent = new Intent(context, PrivacyPolicyActivity.class);
                startActivity(intent);
                break;
            case R.id.privacy_policy2:
                intent = new Intent(context, PrivacyPolicyActivity.class);
                startActivity(intent);
                break;
            case R.id.forget_pwd_btn:
                intent = new Intent(this, ForgetPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.register_btn:
                intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 进行登录操作
     */
    private void attemptLogin() {
        // Checks run in order: empty phone, then format (accepted if either isMobile or isPhone
        // passes), then empty password. The first failure shows a toast and stops the login before
        // any request is sent.
        final String phone = EditTextUtils.getText(loginName);
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, "请输入已注册的手机号码");
            return;
        }
        if (!PasswordValidator.isMobile(phone) && !PasswordValidator.isPhone(phone)) {
            ToastUtils.showToast(this, "手机号码格式不正确");
            return;
        }

        final String password = EditTextUtils.getText(loginPassword);
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(this, "请输入登录密码");
            return;
        }

        // The password is sent only in its CryptoUtil.encrypt form; the phone is sent as typed.
        ApiClient.getApi().login(phone, CryptoUtil.encrypt(password))
                .enqueue(new BaseCallback<ResultDto>(context, null) {
                    @Override
                    public void handleResponse(Call<ResultDto> call, Response<ResultDto> response) {
                        JSONObject jsonObject = ResponseUtils.parse(response.body(), "login");
                        if (response.body().getCode() == 200) {
                            ToastUtils.showToast(context, "登录成功");
                            // On code 200 the data field is the token string. It is saved together
                            // with the phone so the next launch fills the phone in, and
                            // fetchBusinessInfo then chooses the next screen.
                            String userToken = jsonObject.getString("data");
                            SpUtils.putString(LoginActivity.this, "sp_user_info", "key_user_token", userToken);
                            SpUtils.putString(LoginActivity.this, "sp_user_info", "key_user_phone", phone);
                            fetchBusinessInfo();
                        } else {
                            ToastUtils.showMessage(context, response.body().getMessage());
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Carries on whenever grantResults is non-empty, whatever its individual values are. An
        // empty array shows an error toast and leaves the screen without running the login or
        // update checks.
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                checkLoginState();
                checkAppUpdate();
            } else {
                ToastUtils.showToast(this, "发生未知错误");
            }
        }
    }

    /**
     * 隐私政策
     */

    private void showPrivacyDialog() {
        // The dialog cannot be cancelled, so it closes only through the cancel or confirm button
        // wired below.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
        View serviceDealView = LayoutInflater.from(context).inflate(R.layout.layout_service_deal, null);
        builder.setView(serviceDealView);
        builder.setCancelable(false);
        final Dialog dialog = builder.create();
        dialog.show();

        View cancelBtn = serviceDealView.findViewById(R.id.cancel_btn);
        View confirmBtn = serviceDealView.findViewById(R.id.confirm_btn);
        TextView dealText = serviceDealView.findViewById(R.id.deal_text);

        //点击事件
        SpannableString ss1 = new SpannableString(getString(R.string.privacy_policy1));
        // Each policy string becomes one clickable span covering its whole length, and a tap on it
        // opens PrivacyPolicyActivity.
        ClickableSpan privacyPolicy1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                intent = new Intent(context, PrivacyPolicyActivity.class);
                startActivity(intent);
            }
        };
        ss1.setSpan(privacyPolicy1, 0, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString ss2 = new SpannableString(getString(R.string.privacy_policy2));
        ClickableSpan privacyPolicy2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                intent = new Intent(context, PrivacyPolicyActivity.class);
                startActivity(intent);
            }
        };
        ss2.setSpan(privacyPolicy2, 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The text is built from a fixed lead-in, the two clickable policy strings, and then
        // sevice_deal2. LinkMovementMethod is what lets the spans receive taps.
        dealText.setText("你可阅读");
        dealText.append(ss1);
        dealText.append(ss2);
        dealText.append(getString(R.string.sevice_deal2));
        dealText.setMovementMethod(LinkMovementMethod.getInstance());

        // Declining closes the login screen without saving anything, so the dialog shows again on
        // the next launch.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                LoginActivity.this.finish();
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accepting clears key_is_first, so checkLoginState will not show the dialog
                // again.
                SpUtils.putBoolean(context, "sp_app_info", "key_is_first", false);
                dialog.dismiss();
            }
        });
    }
}
