/*
 * Connects FollowLikeFragment to its layout: the constructor finds R.id.follow_like_top_ll in the
 * source view and stores it as a LinearLayout in follow_like_ll. unbind clears that field and
 * drops the target.
 */
package fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mmz.applex.followgram.R;

public class FollowLikeFragment_ViewBinding implements Unbinder {
    private FollowLikeFragment target;

    @UiThread
    public FollowLikeFragment_ViewBinding(FollowLikeFragment target, View source) {
        this.target = target;

        // A required lookup: a missing id or a view of another type raises an error rather than
        // leaving the field null.
        target.follow_like_ll = Utils.findRequiredViewAsType(source, R.id.follow_like_top_ll, "field 'follow_like_ll'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FollowLikeFragment target = this.target;
        // A second unbind throws, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.follow_like_ll = null;
    }
}
