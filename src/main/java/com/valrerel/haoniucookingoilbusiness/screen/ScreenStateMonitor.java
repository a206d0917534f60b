/*
 * Reports screen on, screen off and unlock events to one listener through a broadcast receiver
 * registered on the given context. start stores the listener, registers the receiver and at once
 * reports the current on or off state from PowerManager, so the listener gets a first callback
 * without waiting for a broadcast. stop must follow start, since unregistering a receiver that was
 * never registered throws IllegalArgumentException.
 */
package com.valrerel.haoniucookingoilbusiness.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

public class ScreenStateMonitor {

	private Context context;
	private ScreenStateListener listener;
	private ScreenReceiver receiver;

	public ScreenStateMonitor(Context context){
		this.context=context;
		receiver = new ScreenReceiver();
	}

	//屏幕状态广播接收者
	private class ScreenReceiver extends BroadcastReceiver {
		private String action = null;
		@Override
		public void onReceive(Context context, Intent intent) {
			action = intent.getAction();
			if (Intent.ACTION_SCREEN_ON.equals(action)) { // 开屏
				// listener is set in start before the receiver is registered, so it is in place
				// before any broadcast arrives.
				listener.onScreenOn();
			} else if (Intent.ACTION_SCREEN_OFF.equals(action)) { // 锁屏
				listener.onScreenOff();
			} else if (Intent.ACTION_USER_PRESENT.equals(action)) { // 解锁
				listener.onUserPresent();
			}
		}
	}

	//开启监听
	public void start(ScreenStateListener listener) {
		// The listener must be set before registration and before the first notification, since
		// both go on to use it.
		this.listener = listener;
		//注册屏幕状态广播接收者
		registerReceiver();
		//判断当前屏幕状态并回调对应方法
		notifyScreenState();
	}

	//监听器
	public interface ScreenStateListener {
		void onScreenOn();
		void onScreenOff();
		void onUserPresent();
	}

	//停止监听
	public void stop() {
		//解注册屏幕状态广播接收者
		context.unregisterReceiver(receiver);
	}

	//判断当前屏幕状态并回调对应方法
	private void notifyScreenState() {
		PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		// The first report is only on or off; onUserPresent comes only from a later unlock
		// broadcast.
		if (manager.isScreenOn()) {
			if (listener != null) {
				listener.onScreenOn();
			}

		} else {
			if (listener != null) {
				listener.onScreenOff();
			}
		}
	}

	//注册屏幕状态广播接收者
	private void registerReceiver() {
		final IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON); //屏幕开启
		filter.addAction(Intent.ACTION_SCREEN_OFF); //屏幕关闭
		filter.addAction(Intent.ACTION_USER_PRESENT); //屏幕解锁
		context.registerReceiver(receiver, filter);
	}

}
