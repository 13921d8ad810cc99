/*
 * Drives a countdown on a send-code TextView. Each tick blocks clicks and shows the remaining
 * seconds in gray, and finishing restores the prompt text, the theme color and clickability.
 */
package com.draroria.module_main.utils

import android.os.CountDownTimer
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.draroria.module_main.R

/**
 * Counts down on the send-code button, which stays disabled until the time is up.
 */
class CountDownTimerUtils(
    private val textView: TextView,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        textView.isClickable = false
        // Integer division truncates, so 59,800 ms left shows 59.
        textView.text = "${millisUntilFinished / 1000}秒后重新获取"
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.text_gray))
    }

    override fun onFinish() {
        textView.text = "获取验证码"
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.theme_color))
        textView.isClickable = true
    }
}
