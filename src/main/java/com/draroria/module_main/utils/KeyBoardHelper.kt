package com.draroria.module_main.utils

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Tells when the soft keyboard opens or closes, from the height the window loses to it.
 */
class KeyBoardHelper(activity: Activity) {
    private var listener: OnKeyBoardStatusChangeListener? = null
    private var keyBoardHeight = 0

    init {
        val decor = activity.window.decorView
        // Runs on every layout pass of the window. keyBoardHeight makes the callbacks fire only
        // when the state flips.
        decor.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect()
            decor.getWindowVisibleDisplayFrame(visible)
            // This is the part of the window hidden below the visible frame. For a root 2000 px
            // high with a visible bottom at 1200, it is 800.
            val height = decor.rootView.height - visible.bottom
            // less than a fifth of the screen is a navigation bar, not a keyboard
            val open = height > decor.rootView.height / 5
            // 0 means closed, so each opening is reported once. Height changes while the keyboard
            // stays open are not reported.
            if (open && keyBoardHeight == 0) {
                keyBoardHeight = height
                listener?.OnKeyBoardPop(height)
            } else if (!open && keyBoardHeight != 0) {
                // Reports the height stored at opening, then resets the state to closed.
                listener?.OnKeyBoardClose(keyBoardHeight)
                keyBoardHeight = 0
            }
        })
    }

    /**
     * Only one listener is kept, and a new one replaces the old. Changes before this call are
     * tracked but not reported.
     */
    fun setOnKeyBoardStatusChangeListener(listener: OnKeyBoardStatusChangeListener) {
        this.listener = listener
    }

    interface OnKeyBoardStatusChangeListener {
        fun OnKeyBoardPop(keyBoardheight: Int)
        fun OnKeyBoardClose(oldKeyBoardheight: Int)
    }
}
