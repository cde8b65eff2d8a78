/*
 * Every setText goes through the override, including text from the layout, so
 * Utility.toPersianNumber is applied before the TextView stores the text.
 */
package utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that shows the digits of its text in Persian form, so
 * counts and prices set as plain numbers read like the rest of the Persian UI.
 */
public class PersianNumberTextView extends TextView {

    public PersianNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // null passes through unchanged, since toString cannot be called on it.
        super.setText(text == null ? null : Utility.toPersianNumber(text.toString()), type);
    }
}
