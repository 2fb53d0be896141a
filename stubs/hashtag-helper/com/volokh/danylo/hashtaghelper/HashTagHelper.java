// Stand-in for com.volokh.danylo:hashtag-helper (not served by Maven Central): colours every #word of a TextView as
// it is typed, calls the listener when one is clicked, and lists the tags found.
package com.volokh.danylo.hashtaghelper;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * handle makes the text spannable and, now and after each edit, removes old tag spans and puts a
 * clickable coloured span over each '#' plus letters, digits or underscores; a click hands the tag
 * without '#' to the listener. getAllHashTags rescans the text and gives an empty list before
 * handle.
 */
public final class HashTagHelper {
    private static final Pattern TAG = Pattern.compile("#([\\p{L}\\p{N}_]+)");

    private final int color;
    private final OnHashTagClickListener listener;
    private TextView textView;

    private HashTagHelper(int color, OnHashTagClickListener listener) {
        this.color = color;
        this.listener = listener;
    }

    public void handle(TextView textView) {
        this.textView = textView;
        textView.setText(textView.getText(), TextView.BufferType.SPANNABLE);
        if (listener != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                colour(s);
            }
        });
        if (textView.getText() instanceof Spannable) {
            colour((Spannable) textView.getText());
        }
    }

    private void colour(Spannable text) {
        for (CharacterStyle old : text.getSpans(0, text.length(), TagSpan.class)) {
            text.removeSpan(old);
        }
        Matcher m = TAG.matcher(text);
        while (m.find()) {
            text.setSpan(new TagSpan(m.group(1)), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** The tags in the handled text, without the leading '#'. */
    public List<String> getAllHashTags() {
        List<String> tags = new ArrayList<>();
        if (textView != null) {
            Matcher m = TAG.matcher(textView.getText());
            while (m.find()) {
                tags.add(m.group(1));
            }
        }
        return tags;
    }

    public interface OnHashTagClickListener {
        void onHashTagClicked(String hashTag);
    }

    public static final class Creator {
        private Creator() {
        }

        public static HashTagHelper create(int color, OnHashTagClickListener listener) {
            return new HashTagHelper(color, listener);
        }
    }

    private final class TagSpan extends ClickableSpan {
        private final String tag;

        TagSpan(String tag) {
            this.tag = tag;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (listener != null) {
                listener.onHashTagClicked(tag);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(color);
        }
    }
}
