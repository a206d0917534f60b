/*
 * Shows one notice: launch puts the ItemNotice into the intent as a Serializable under "notice",
 * and initViews reads it back under the same key to fill three text views.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.base.BaseActivity;
import com.valrerel.haoniucookingoilbusiness.model.ItemNotice;

/**
 * 通知详情: the title, time and content of the notice passed as the "notice" extra.
 */
public class NoticeDetailActivity extends BaseActivity {

    public static void launch(Context context, ItemNotice itemNotice) {
        Intent intent = new Intent(context, NoticeDetailActivity.class);
        // The key must match the one read in initViews.
        intent.putExtra("notice", itemNotice);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected void initViews() {
        // This expects to be opened through launch, which always sets this extra; the lines below
        // use it without a null check.
        ItemNotice notice = (ItemNotice) getIntent().getSerializableExtra("notice");
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("通知详情");
        ((TextView) findViewById(R.id.notice_title)).setText(notice.getTitle());
        ((TextView) findViewById(R.id.notice_time)).setText(notice.getTime());
        ((TextView) findViewById(R.id.notice_content)).setText(notice.getAlarmContent());
    }
}
