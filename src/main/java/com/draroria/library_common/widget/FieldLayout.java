/*
 * Builds a label-and-value row by inflating R.layout.field into this RelativeLayout, then styles
 * it from the Field XML attributes. Every constructor runs init, so tvName and tvValue are set
 * before any caller can reach them. The static setValue and getValue write and read the value text
 * of a given row.
 */
package com.draroria.library_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.draroria.library_common.R;
import com.scwang.smartrefresh.layout.util.SmartUtil;

public class FieldLayout extends RelativeLayout {
    public TextView tvName, tvValue;

    public FieldLayout(Context context) {
        super(context);
        init(context, null);
    }

    public FieldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FieldLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.field, this);
        setGravity(Gravity.CENTER_VERTICAL);
        tvName = findViewById(R.id.tv_name);
        tvValue = findViewById(R.id.tv_value);

        // Rows created in code (attrs null) keep the layout file's own styling. Only rows inflated
        // from XML get the defaults below.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Field);
            try {
                boolean isShow = array.getBoolean(R.styleable.Field_fd_show_dot, false);
                if (!isShow) {
                    // The dot stays visible only when fd_show_dot is true.
                    findViewById(R.id.dot).setVisibility(View.GONE);
                }

                // The name column width defaults to 60dp in pixels, e.g. 180px at density 3.
                int w = array.getDimensionPixelSize(R.styleable.Field_fd_name_width, SmartUtil.dp2px(60));
                tvName.getLayoutParams().width = w;

                tvName.setText(array.getString(R.styleable.Field_fd_name));

                // Sizes are read as pixels and applied with COMPLEX_UNIT_PX so they are not scaled
                // a second time. The 14sp default becomes 42px at a scaled density of 3.
                int nameSizePx = array.getDimensionPixelSize(R.styleable.Field_fd_name_size, SizeUtils.sp2px(14));
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameSizePx);
                tvName.setTextColor(array.getColor(R.styleable.Field_fd_name_color, Color.parseColor("#73000000")));
                int valueSizePx = array.getDimensionPixelSize(R.styleable.Field_fd_value_size, SizeUtils.sp2px(14));
                tvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueSizePx);

                // fd_mid_margin becomes the value's left margin, spacing it from the name. It
                // defaults to 0.
                int midMargin = array.getDimensionPixelSize(R.styleable.Field_fd_mid_margin, 0);
                ((ViewGroup.MarginLayoutParams) tvValue.getLayoutParams()).leftMargin = midMargin;
            } finally {
                // Recycling in finally releases the TypedArray even if a lookup throws.
                array.recycle();
            }
        }
    }


    public static void setValue(FieldLayout layout, String value) {
        layout.tvValue.setText(value);
    }

    public static String getValue(FieldLayout layout) {
        // Returns the current value text copied into a String, not the CharSequence itself.
        return layout.tvValue.getText().toString();
    }
}
