package com.klinker.android.link_builder;

import java.util.regex.Pattern;

/**
 * Stand-in for the link-builder library's Link, which no registry serves: a pattern whose matches
 * LinkBuilder turns into clickable spans, with their colour and click listener.
 */
public class Link {

    public interface OnClickListener {
        void onClick(String clickedText);
    }

    final Pattern pattern;
    int textColor;
    float highlightAlpha = .2f;
    OnClickListener clickListener;

    public Link(Pattern pattern) {
        this.pattern = pattern;
    }

    public Link setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public Link setHighlightAlpha(float highlightAlpha) {
        this.highlightAlpha = highlightAlpha;
        return this;
    }

    public Link setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
