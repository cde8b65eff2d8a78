package ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Written from its callers: the feed's unused cell holder only declares a field of this type, so
 * it is a plain view.
 */
public class SendingProgressView extends View {

    public SendingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
