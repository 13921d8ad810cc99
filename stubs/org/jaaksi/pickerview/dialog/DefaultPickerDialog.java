/*
 * Stand-in for jaaksi pickerview (not served here): a dialog with a title, cancel and confirm
 * around the picker's columns.
 */
package org.jaaksi.pickerview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DefaultPickerDialog extends Dialog {
    public final TextView btnCancel, btnConfirm, titleView;
    private OnPickerChooseListener listener;

    public DefaultPickerDialog(Context context, View content, Runnable onConfirmed) {
        super(context);
        btnCancel = button(context, "取消");
        btnConfirm = button(context, "确定");
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(btnCancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(btnConfirm);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(content);
        setContentView(root);
        btnCancel.setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
            dismiss();
        });
        btnConfirm.setOnClickListener(v -> {
            if (listener == null || listener.onConfirm()) {
                onConfirmed.run();
                dismiss();
            }
        });
    }

    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setPadding(32, 24, 32, 24);
        return view;
    }

    public void setOnPickerChooseListener(OnPickerChooseListener listener) {
        this.listener = listener;
    }
}
