// Stand-in for AndroidPicker (cn.qqtheme.framework.picker.NumberPicker): picks one number of a range.
package cn.qqtheme.framework.picker;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class NumberPicker extends WheelPicker {
    private final List<Number> items = new ArrayList<>();
    private OnNumberPickListener onNumberPickListener;

    public interface OnNumberPickListener {
        void onNumberPicked(int index, Number item);
    }

    public NumberPicker(Activity activity) {
        super(activity);
    }

    /** The items are startNumber, startNumber + step, ... up to endNumber. */
    public void setRange(int startNumber, int endNumber, int step) {
        items.clear();
        for (int i = startNumber; i <= endNumber; i += step) {
            items.add(i);
        }
    }

    public void setOnNumberPickListener(OnNumberPickListener listener) {
        onNumberPickListener = listener;
    }

    @Override
    protected String[] getItemLabels() {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        return labels;
    }

    @Override
    protected void onSubmit(int index) {
        if (onNumberPickListener != null) {
            onNumberPickListener.onNumberPicked(index, items.get(index));
        }
    }
}
