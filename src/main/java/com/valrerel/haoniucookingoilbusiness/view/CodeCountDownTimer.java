package com.valrerel.haoniucookingoilbusiness.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The countdown on a "get code" button: while it runs the button shows the
 * seconds left and is disabled, so no second code can be requested; at the end it shows
 * finishText and can be tapped again.
 */
public class CodeCountDownTimer extends CountDownTimer {

    private final TextView target;
    private final String tickColor;
    private final String finishColor;
    private final String finishText;
    // The background before the caller greys the button, put back when the countdown ends.
    private final Drawable background;

    public CodeCountDownTimer(long millisInFuture, long countDownInterval, TextView target, String tickColor, String finishColor, String finishText) {
        super(millisInFuture, countDownInterval);
        this.target = target;
        this.tickColor = tickColor;
        this.finishColor = finishColor;
        this.finishText = finishText;
        this.background = target.getBackground();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        target.setEnabled(false);
        target.setText(millisUntilFinished / 1000 + "s");
        target.setTextColor(Color.parseColor(tickColor));
    }

    @Override
    public void onFinish() {
        target.setText(finishText);
        target.setTextColor(Color.parseColor(finishColor));
        target.setBackground(background);
        target.setEnabled(true);
    }
}
