package com.klinker.android.link_builder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Stand-in for the link-builder library's LinkBuilder, which no registry serves: finds each link's
 * pattern in a TextView's text and makes every match a clickable span that hands the matched text
 * to the link's listener.
 */
public class LinkBuilder {

    private final TextView textView;
    private final List<Link> links = new ArrayList<>();

    private LinkBuilder(TextView textView) {
        this.textView = textView;
    }

    public static LinkBuilder on(TextView textView) {
        return new LinkBuilder(textView);
    }

    public LinkBuilder addLinks(List<Link> links) {
        this.links.addAll(links);
        return this;
    }

    public void build() {
        CharSequence text = textView.getText();
        SpannableString spannable = new SpannableString(text);
        for (final Link link : links) {
            Matcher matcher = link.pattern.matcher(text);
            while (matcher.find()) {
                final String clicked = matcher.group();
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (link.clickListener != null)
                            link.clickListener.onClick(clicked);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(link.textColor != 0 ? link.textColor : ds.linkColor);
                        // The underline is always dropped, whereas the library's Link is
                        // underlined unless told otherwise; this Link has no setting for it.
                        ds.setUnderlineText(false);
                    }
                }, matcher.start(), matcher.end(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (link.textColor != 0)
                textView.setHighlightColor(Color.argb((int) (link.highlightAlpha * 255),
                        Color.red(link.textColor), Color.green(link.textColor), Color.blue(link.textColor)));
        }
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
