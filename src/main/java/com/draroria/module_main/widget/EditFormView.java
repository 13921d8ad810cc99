/*
 * Builds a horizontal form row in code from three TextViews and reads its label and hint from XML
 * attributes. The value view gets zero width and weight 1, so it takes up the space between the
 * label and the arrow and right-aligns its text there. Callers set and read the value through
 * setTextValue and getTextValue, or use the public TextViews directly.
 */
package com.draroria.module_main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.draroria.module_main.R;

/**
 * A form row: a label on the left, the chosen value (or a hint) on the right and an arrow. The row
 * is clicked as a whole to pick the value.
 */
public class EditFormView extends LinearLayout {
    public TextView tvLabel, tvValue;

    public EditFormView(Context context) {
        this(context, null);
    }

    public EditFormView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(48));
        setPadding(dp(16), 0, dp(16), 0);
        setClickable(true);

        tvLabel = new TextView(context);
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvLabel.setTextColor(Color.parseColor("#D9000000"));
        addView(tvLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvValue = new TextView(context);
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvValue.setTextColor(Color.parseColor("#D9000000"));
        tvValue.setHintTextColor(Color.parseColor("#73000000"));
        tvValue.setGravity(Gravity.END);
        LayoutParams valueParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        valueParams.leftMargin = dp(12);
        addView(tvValue, valueParams);

        TextView arrow = new TextView(context);
        arrow.setText("›");
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        arrow.setTextColor(Color.parseColor("#73000000"));
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.leftMargin = dp(6);
        addView(arrow, arrowParams);

        // Without attributes, as with the one-argument constructor, the label stays empty and the
        // value gets no hint at all.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EditFormView);
            try {
                tvLabel.setText(array.getString(R.styleable.EditFormView_efv_name));
                String hint = array.getString(R.styleable.EditFormView_efv_hint);
                // If efv_hint is missing, the hint falls back to a fixed prompt text.
                tvValue.setHint(hint != null ? hint : "请选择");
            } finally {
                // Recycling in finally returns the TypedArray even when reading an attribute
                // throws.
                array.recycle();
            }
        }
    }

    public void setTextValue(@Nullable String value) {
        tvValue.setText(value);
    }

    public String getTextValue() {
        // Returns only the shown value, never the hint; after setTextValue(null) this is the empty
        // string.
        return tvValue.getText().toString();
    }

    public void setName(@Nullable String name) {
        tvLabel.setText(name);
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: at density 2.75, 48 dp gives 132 px, and 6 dp gives 16.5,
        // which rounds to 17.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
