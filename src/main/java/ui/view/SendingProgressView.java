package ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain view: the feed's unused cell holder only declares a field of this type.
 */
public class SendingProgressView extends View {

    public SendingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
