/*
 * Finds words that follow a given prefix character in post text and turns them into colored,
 * clickable spans that open a search screen. getSpans returns the [start, end) offset of each
 * match, and setTag takes those pairs and, for each one, attaches a Hashtag span and a color
 * through colorSpannable. The offsets must come from the same text that the SpannableString holds.
 */
package com.renlavel.lottedutyfree.triptalk.common;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.triptalk.ui.collect.TripTalkCollectActivity;
import com.renlavel.lottedutyfree.triptalk.view.Hashtag;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TripTalkSpans {


    public static void colorSpannable(Context context, Spannable spannable, int start, int end,
                                      int color) {
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static ArrayList<int[]> getSpans(String body, char prefix) {
        ArrayList<int[]> spans = new ArrayList<int[]>();

        // The prefix goes into the pattern as is. For example, with '#' and "go #seoul!" this
        // yields one pair, [3, 9).
        Pattern pattern = Pattern.compile(prefix + "\\w+");
        Matcher matcher = pattern.matcher(body);

        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spans.add(new int[]{start, end});
        }

        return spans;
    }

    public static void setTag(final Context context, SpannableString body, ArrayList<int[]> spans, int startIndex) {
        for (int i = 0; i < spans.size(); i++) {
            int[] data = spans.get(i);
            int start = data[0];
            int end = data[1];

            Hashtag clickableSpan = new Hashtag(context);
            body.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            clickableSpan.setOnClickEventListener(searchKeyword -> {
                Intent intent = new Intent(context, TripTalkCollectActivity.class);
                // replace strips every '#' in the keyword, not only the leading one.
                intent.putExtra("search_keyword", searchKeyword.replace("#", ""));
                intent.putExtra("search_type", TripTalkConstants.TYPE_HASHTAG);

                context.startActivity(intent);
            });

            // Spans whose index is below startIndex get color_000000 and the rest get
            // color_2979ff. With startIndex 2 and three spans, the first two get color_000000.
            colorSpannable(context, body, start, end,
                    (i < startIndex) ? R.color.color_000000 : R.color.color_2979ff);
        }
    }
}
