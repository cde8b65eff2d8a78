/*
 * Lazily creates one shared instance. contextMenuView is a public field set from outside, and
 * hiding only makes that view GONE, doing nothing while no view is stored.
 */
package ui.view;

import android.view.View;

/**
 * Keeps the feed's open context menu: scrolling a list hides it.
 */
public class FeedContextMenuManager {

    private static FeedContextMenuManager instance;

    public View contextMenuView;

    public static FeedContextMenuManager getInstance() {
        if (instance == null)
            instance = new FeedContextMenuManager();
        return instance;
    }

    public void hideContextMenu() {
        if (contextMenuView != null)
            contextMenuView.setVisibility(View.GONE);
    }
}
