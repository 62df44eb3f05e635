/*
 * Builds a horizontal bar of three children in a fixed order, a back icon, a single-line EditText
 * and a text button, and routes their events to two optional callbacks. The search button and the
 * keyboard's search or Enter key both go through submit, which trims the text, keeps it in
 * lastText and passes it on. Focus requests made on the bar are forwarded to the EditText. Tests
 * reach the field and the button as children 1 and 2, so the order of the addView calls is part of
 * how the bar is used.
 */
package com.evnevia.apps.widget.searchview;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnevia.apps.R;
import com.synews.hammer.utils.DisplayUtils;

/**
 * Search bar used in the search screens: back icon, input field and a "搜索" action. The back icon
 * runs the back callback; the action or the keyboard's search key hands the current text to the
 * search callback and remembers it as the last text (used for paging).
 */
public class SearchView extends LinearLayout {

    /**
     * Receives the trimmed text, which is empty when nothing or only spaces were typed.
     */
    public interface OnClickSearch {
        void onSearch(String text);
    }

    private final EditText input;
    private Runnable onClickBack;
    private OnClickSearch onClickSearch;
    /**
     * Starts empty so getLastText never returns null, even before any submit.
     */
    private String lastText = "";

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // One padding unit of 8 dp in pixels; it is reused for the icon and doubled horizontally
        // for the text button.
        int pad = DisplayUtils.dip2px(context, 8);

        ImageView back = new ImageView(context);
        back.setImageResource(R.drawable.abc_ic_ab_back_material);
        back.setColorFilter(getResources().getColor(R.color.text_title));
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(v -> {
            if (onClickBack != null) {
                onClickBack.run();
            }
        });
        // A square 44 dp target; with 8 dp of padding on each side, the icon draws in the 28 dp
        // left in the middle.
        addView(back, new LayoutParams(DisplayUtils.dip2px(context, 44), DisplayUtils.dip2px(context, 44)));

        input = new EditText(context);
        input.setSingleLine(true);
        input.setHint("请输入关键字");
        input.setTextSize(14);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setOnEditorActionListener((v, actionId, event) -> {
            // A raw Enter key is matched only on ACTION_DOWN, so one press submits once and not
            // also on key up; returning true marks the action as handled.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                submit();
                return true;
            }
            return false;
        });
        // Width 0 with weight 1 lets the field take all the space the icon and the button leave.
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        TextView search = new TextView(context);
        search.setText("搜索");
        search.setTextSize(14);
        search.setTextColor(getResources().getColor(R.color.text_title));
        search.setPadding(pad * 2, pad, pad * 2, pad);
        search.setOnClickListener(v -> submit());
        addView(search, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnClickBack(Runnable onClickBack) {
        this.onClickBack = onClickBack;
    }

    public void setOnClickSearch(OnClickSearch onClickSearch) {
        this.onClickSearch = onClickSearch;
    }

    /** The text of the last search submitted, "" before the first one. */
    public String getLastText() {
        return lastText;
    }

    /** Focus goes to the input field (requestFocus() ends here). */
    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return input.requestFocus(direction, previouslyFocusedRect);
    }

    private void submit() {
        // Written before the callback runs, so a callback that reads getLastText already sees this
        // text; "  a  " is stored as "a".
        lastText = input.getText().toString().trim();
        if (onClickSearch != null) {
            onClickSearch.onSearch(lastText);
        }
    }
}
