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

/**
 * Helper for finding and styling hashtags
 */
public class TripTalkHashTagHelper {

    /**
     * Find whole hashtags / hashmarks and returns them in {@link ArrayList}
     *
     * @param text         Target text
     * @param hashCharacter Leading character of the tags to find
     * @return Found hash tag or hashmarks pair ArrayList
     */
    public static ArrayList<int[]> findHashTags(String text, char hashCharacter) {
        // Each entry is {start, end} with end exclusive. For "#seoul_1 #서울" with '#', the result
        // is [[0, 8]]. Java's \w matches only ASCII letters, digits and '_', so "#서울" gives no
        // match.
        ArrayList<int[]> hashTags = new ArrayList<>();

        // hashCharacter 뒤에 이어지는 단어 글자
        String REGEX_HASHTAG = hashCharacter + "\\w+";


        // hashCharacter goes into the pattern unescaped, so it must not be a regex metacharacter.
        Matcher matcher = Pattern.compile(REGEX_HASHTAG).matcher(text);

        while (matcher.find()) {
            hashTags.add(new int[]{ matcher.start(), matcher.end() });
        }

        return hashTags;
    }

    /**
     * Apply clickable hashtag spans and colors to the given ranges
     *
     * @param context      Target context
     * @param spannable    Target span
     * @param codeList     Found hash tag or hashmarks
     * @param cutDepthCnt  해시태글 컬러 지정을 위한 깊이값
     */
    public static void applyHashTagSpans(Context context, SpannableString spannable, ArrayList<int[]> codeList, int cutDepthCnt) {

        // The ranges must lie within the spannable; otherwise setSpan throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < codeList.size(); i++) {
            int[] score = codeList.get(i);

            Hashtag span = new Hashtag(context);

            spannable.setSpan(span, score[0], score[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Every '#' in the tag is stripped before the search starts, e.g. "#seoul" gives
            // "seoul".
            span.setOnClickEventListener(hashTag -> {
                Intent intent = new Intent(context, TripTalkCollectActivity.class);
                intent.putExtra("search_keyword", hashTag.replace("#", ""));
                intent.putExtra("search_type", TripTalkConstants.TYPE_HASHTAG);
                context.startActivity(intent);
            });

            // Apply ForegroundColorSpan with saved color to spannable
            int hashTagFontColor = R.color.color_000000;
            // The first cutDepthCnt tags keep color_000000 and later ones get color_2979ff. With
            // cutDepthCnt 2 and four tags, indices 2 and 3 change; with 0, all of them do.
            if(i >= cutDepthCnt) {
                hashTagFontColor = R.color.color_2979ff;
            }
            setColorSpan(context, spannable, score[0], score[1], hashTagFontColor);
        }
    }

    /**
     * Apply {@link ForegroundColorSpan} with saved color to designated target span
     *
     * @param context      Target context
     * @param spannable    Target span
     * @param start        span start
     * @param end          span end
     * @param color        Color resolve id
     */
    public static void setColorSpan(Context context, Spannable spannable, int start, int end, int color) {
        // color is a resource id resolved against the context, not a colour value.
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
