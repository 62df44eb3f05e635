// Stand-in for AndroidPicker (cn.qqtheme.framework.picker.OptionPicker): picks one of a list of texts.
package cn.qqtheme.framework.picker;

import android.app.Activity;

public class OptionPicker extends WheelPicker {
    private final String[] items;
    private OnOptionPickListener onOptionPickListener;

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    public OptionPicker(Activity activity, String[] items) {
        super(activity);
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        onOptionPickListener = listener;
    }

    @Override
    protected String[] getItemLabels() {
        return items;
    }

    @Override
    protected void onSubmit(int index) {
        if (onOptionPickListener != null) {
            onOptionPickListener.onOptionPicked(index, items[index]);
        }
    }
}
