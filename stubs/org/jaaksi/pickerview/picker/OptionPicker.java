/*
 * Stand-in for jaaksi pickerview (not served here): linked option columns, one framework
 * NumberPicker per level, shown in a DefaultPickerDialog.
 */
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import org.jaaksi.pickerview.dataset.OptionDataSet;
import org.jaaksi.pickerview.dialog.DefaultPickerDialog;

import java.util.ArrayList;
import java.util.List;

public class OptionPicker {
    private final NumberPicker[] columns;
    private final List<List<? extends OptionDataSet>> levels = new ArrayList<>();
    private final DefaultPickerDialog dialog;

    private OptionPicker(Builder builder) {
        LinearLayout content = new LinearLayout(builder.context);
        columns = new NumberPicker[builder.hierarchy];
        for (int i = 0; i < columns.length; i++) {
            columns[i] = new NumberPicker(builder.context);
            final int level = i;
            columns[i].setOnValueChangedListener((p, oldValue, newValue) -> fill(level + 1));
            content.addView(columns[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            levels.add(new ArrayList<>());
        }
        dialog = new DefaultPickerDialog(builder.context, content,
                () -> builder.listener.onOptionSelect(this, selectedPositions(), selectedOptions()));
    }

    public DefaultPickerDialog dialog() {
        return dialog;
    }

    public void setData(List<? extends OptionDataSet> options) {
        levels.set(0, options == null ? new ArrayList<>() : options);
        fill(0);
    }

    public void show() {
        dialog.show();
    }

    /** Shows the options of level, the children of the option chosen one level up, and below. */
    private void fill(int level) {
        if (level >= columns.length) return;
        if (level > 0) {
            OptionDataSet parent = option(level - 1);
            List<? extends OptionDataSet> subs = parent == null ? null : parent.getSubs();
            levels.set(level, subs == null ? new ArrayList<>() : subs);
        }
        List<? extends OptionDataSet> options = levels.get(level);
        String[] labels = new String[Math.max(1, options.size())];
        labels[0] = "";
        for (int i = 0; i < options.size(); i++) labels[i] = String.valueOf(options.get(i).getCharSequence());
        NumberPicker column = columns[level];
        column.setDisplayedValues(null);
        column.setMinValue(0);
        column.setMaxValue(labels.length - 1);
        column.setDisplayedValues(labels);
        column.setValue(0);
        fill(level + 1);
    }

    private OptionDataSet option(int level) {
        List<? extends OptionDataSet> options = levels.get(level);
        int index = columns[level].getValue();
        return index < options.size() ? options.get(index) : null;
    }

    private int[] selectedPositions() {
        int[] positions = new int[columns.length];
        for (int i = 0; i < columns.length; i++) positions[i] = option(i) == null ? -1 : columns[i].getValue();
        return positions;
    }

    private OptionDataSet[] selectedOptions() {
        OptionDataSet[] options = new OptionDataSet[columns.length];
        for (int i = 0; i < columns.length; i++) options[i] = option(i);
        return options;
    }

    public interface OnOptionSelectListener {
        void onOptionSelect(OptionPicker picker, int[] selectedPosition, OptionDataSet[] selectedOptions);
    }

    public static class Builder {
        private final Context context;
        private final int hierarchy;
        private final OnOptionSelectListener listener;

        public Builder(Context context, int hierarchy, OnOptionSelectListener listener) {
            this.context = context;
            this.hierarchy = hierarchy;
            this.listener = listener;
        }

        public OptionPicker create() {
            return new OptionPicker(this);
        }
    }
}
