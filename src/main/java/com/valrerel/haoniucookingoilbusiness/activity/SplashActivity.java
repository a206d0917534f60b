/*
 * Shows a full-screen splash and, about one second later, opens MainActivity if the saved login
 * flag is set or LoginActivity if not, but only while the network is connected. Two Timers tick
 * every 500 ms on their own threads and only post messages. The Handler runs the checks and the
 * navigation on the main thread. Without network, a toast appears once and the retry timer keeps
 * polling until a connection appears or the screen is destroyed.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.valrerel.haoniucookingoilbusiness.MainActivity;
import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.base.BaseActivity;
import com.valrerel.haoniucookingoilbusiness.util.NetworkUtils;
import com.valrerel.haoniucookingoilbusiness.util.SpUtils;
import com.valrerel.haoniucookingoilbusiness.util.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.splash_image)
    ImageView splashView;

    /**
     * Starts at 1 and is incremented before each post. Runs at 0, 500 and 1000 ms give 2, 3 and 4,
     * so the check fires on the third run.
     */
    private int firstTicks = 1;
    private Timer firstTimer = new Timer();

    @Override
    protected void initViews() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        firstTimer.schedule(firstTimerTask, 0, 500);
    }

    TimerTask firstTimerTask = new TimerTask() {
        @Override
        public void run() {
            firstTicks++;
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };


    private int retryTicks = 1;
    private Timer retryTimer = new Timer();
    TimerTask retryTimerTask = new TimerTask() {
        @Override
        public void run() {
            retryTicks++;
            Message message = new Message();
            message.what = 2;
            handler.sendMessage(message);

        }
    };

    /**
     * Created during construction on the main thread, so its messages are handled there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (firstTicks % 4 == 0) {
                    // Cancelled before routing so no further what=1 ticks are posted.
                    firstTimer.cancel();
                    if (NetworkUtils.isNetworkConnected(context)) {
                        if (SpUtils.getBoolean(context, "sp_user_info", "key_had_login", false)) {
                            Intent intent = new Intent(context, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        ToastUtils.showTip(context, "请检查网络连接");
                        // The toast shows only once; the retry timer then repeats the check
                        // without telling the user again.
                        retryTimer.schedule(retryTimerTask, 0, 500);
                    }
                }
                super.handleMessage(msg);
            }
            if (msg.what == 2) {
                // Checks at retry ticks 4, 8, 12 and so on: one second after scheduling, then
                // every two seconds.
                if (retryTicks % 4 == 0) {
                    if (NetworkUtils.isNetworkConnected(context)) {
                        retryTimer.cancel();
						Intent intent = new Intent(context, SpUtils.getBoolean(context, "sp_user_info", "key_had_login", false) ? MainActivity.class : LoginActivity.class);
						startActivity(intent);
						finish();
                    }
                }
                super.handleMessage(msg);
            }

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onDestroy() {
        // Stops both timer threads when the screen goes away, including the retry timer even if it
        // was never scheduled.
        firstTimer.cancel();
        retryTimer.cancel();
        super.onDestroy();
    }
}
