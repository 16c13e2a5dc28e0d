package com.bralarel.anmollenglish;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Colours the texts of its profiles inside one TextView. Nothing changes until update() is
 * called, and update() works on the text the view holds at that moment.
 */
public class Linker {

    private final TextView textView;
    /**
     * Profiles are never removed; update() applies every one added so far.
     */
    private final ArrayList<LinkProfile> profiles = new ArrayList<>();
    private LinkerListener listener;

    public Linker(TextView textView) {
        this.textView = textView;
    }

    public void addProfiles(LinkProfile profile) {
        profiles.add(profile);
    }

    public void addProfiles(ArrayList<LinkProfile> profiles) {
        // The given list's profiles are copied in, so later changes to that list are not seen.
        this.profiles.addAll(profiles);
    }

    public void setListener(LinkerListener listener) {
        this.listener = listener;
    }

    /**
     * Every case-insensitive occurrence of each profile's text gets the profile's colour; a
     * clickable profile is also underlined and hands its own text to the listener when tapped.
     * Each profile is matched on its own, so a later profile also marks text an earlier one has
     * already marked (a known word and the word pair it starts are both linked), and a repeated
     * profile only marks the same places again.
     */
    public void update() {
        // A Spanned text keeps its spans in this copy, so calling update() again adds a second set
        // on top.
        SpannableString spannable = new SpannableString(textView.getText());
        String value = spannable.toString();
        boolean hasLinks = false;

        for (LinkProfile profile : profiles) {
            // These are final so the ClickableSpan below can capture them. The listener is read at
            // tap time, so setListener after update() still takes effect.
            final String text = profile.getText();
            final int color = profile.getColor();
            // Utils would record a zero-length match, and a zero-length span cannot be set.
            if (text == null || text.isEmpty()) {
                continue;
            }
            ArrayList<SpanLocation> uSpanLocation = new ArrayList<>();
            ArrayList<SpanLocation> spanLocation = new ArrayList<>();
            Utils.setSpanLocations(uSpanLocation, spanLocation, text, value);

            for (SpanLocation span : spanLocation) {
                int start = span.getstartIndex();
                int end = span.getEndIndex();
                // Lower-casing can change the length of a few characters, which would move a
                // match past the end of the text.
                if (end > spannable.length()) {
                    continue;
                }
                spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (profile.isClickable()) {
                    spannable.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (listener != null) {
                                listener.onLinkClick(text);
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Paints the link in the profile's colour instead of the default link
                            // colour.
                            ds.setColor(color);
                            ds.setUnderlineText(true);
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    hasLinks = true;
                }
            }
        }

        textView.setText(spannable);
        // ClickableSpans receive taps only through LinkMovementMethod; a view with coloured text
        // only is left as it was.
        if (hasLinks) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
