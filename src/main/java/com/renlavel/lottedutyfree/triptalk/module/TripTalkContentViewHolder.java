/*
 * Binds one trip-talk post's text and registration time into a list row. bindData first sets the
 * plain body, then either renders the full body with clickable hashtags (when the inherited
 * statusData is marked expanded) or a collapsed form cut to two lines and ending in a read-more
 * link. The collapsed string is computed once after layout by ellipsizeToLines, cached in
 * statusData and reused on later binds. Tapping read-more sets the expanded flag and re-renders,
 * so the row stays expanded when it is bound again.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.triptalk.common.TripTalkHashTagHelper;
import com.renlavel.lottedutyfree.triptalk.common.TripTalkConstants;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkBbList;
import com.renlavel.lottedutyfree.triptalk.ui.collect.TripTalkCollectActivity;
import com.renlavel.lottedutyfree.triptalk.view.Hashtag;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.util.PrefUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TripTalkContentViewHolder extends TriptalkBaseViewHolder {

    private static final String TAG = TripTalkContentViewHolder.class.getSimpleName();

    /**
     * Item view's context; bindData casts it to Activity, so the row must be inflated with an
     * Activity context.
     */
    private Context context;
    /**
     * Post of the latest bind; click handlers and posted runnables read it when they run, not when
     * they were created.
     */
    private EvtTripTalkBbList item;

    @BindView(R.id.text_content)
    TextView txtContent;

    @BindView(R.id.text_time)
    TextView txtTime;

    @BindView(R.id.view_empty)
    View viewEmpty;

    @BindView(R.id.middle_line_1)
    View middleLine1;


    public TripTalkContentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = itemView.getContext();
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.triptalk_content_item, parent, false);
        return new TripTalkContentViewHolder( v);
    }


    @Override
    public boolean bindData(Object data, int position) {

        // Outside the try block, so data of any other type throws from here.
        item = (EvtTripTalkBbList) data;
        if( item.getBbcCont() != null )
        {
            // Plain text goes in first so the row shows the body even if the spanned render below
            // fails or is deferred.
            txtContent.setText(item.getBbcCont().toString());
        }

        // TextUtils.isEmpty also rejects an empty body, which keeps only the plain text set above.
        if (item.getBbcCont() != null && !TextUtils.isEmpty(item.getBbcCont())) {
            try

            {
                if(statusData.getIsExpand())
                {
                    renderHashtagText(item.getBbcCont());
                }
                else {


                    ((Activity) context).runOnUiThread(new Runnable() {
                        public void run() {

                            // A non-empty cached collapsed string skips measuring; only the first
                            // collapsed bind of a row runs ellipsizeToLines.
                            if(statusData.getStrExpandString()!=null && !statusData.getStrExpandString().equals("") ) {
                                renderReadMoreText(statusData.getStrExpandString());
                            }
                            else{
                                // Collapsed text is the ranking hashtag string followed directly
                                // by the body, limited to 2 lines.
                                ellipsizeToLines(txtContent, item.getRkgnHashtagCont(), item.getBbcCont(), 2);
                            }
                        }
                    });
                }

            } catch (Exception ex) {
                // runOnUiThread runs the block at once when already on the UI thread, so its
                // exceptions land here in that case; the row keeps its plain text.
                Logger.e(TAG, ex.toString());
            }
        }
        // The time is refreshed whether or not the body was rendered.
        updateTime();
        return false;
    }

    private void updateTime() {
        String createdDate = item.getSysRegDtime();
        // Expects text such as "yyyy.MM.dd HH:mm:ss"; a ParseException leaves changedTime null.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        String changedTime = null;
        try {
            changedTime = PrefUtil.formatRelativeTime(dateFormat.parse(createdDate), txtTime.getContext());
        } catch (ParseException ex) {
            Logger.e(TAG, ex.toString());
        }
        // A parse failure or a null formatter result both fall back to showing the stored string
        // unchanged.
        if (changedTime == null) {
            txtTime.setText(createdDate);
        } else {
            txtTime.setText(changedTime);
        }

    }

    /**
     * Returns [start, end) pairs for each run of the hash character followed by one or more \w
     * characters. For "hi #seoul trip" it returns [3, 9]. Without flags \w covers only ASCII
     * letters, digits and underscore, so a tag ends at the first other character.
     */
    public ArrayList<int[]> findHashtags(String text, char hash) {
        ArrayList<int[]> hashtagIndices = new ArrayList<>();

        String pattern = hash + "\\w+";
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(text);

        while (m.find()) {
            int startIndex = m.start();
            int endIndex = m.end();
            hashtagIndices.add(new int[]{startIndex, endIndex});
        }

        return hashtagIndices;
    }

    private void applyLinkStyle(Spannable str, int startIndex, int endIndex) {
        str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_2979ff)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Enables tap dispatch to clickable spans; setting it again for each tag has no extra
        // effect.
        txtContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    // 끝에 더보기 추가.
    private void renderReadMoreText(String strMessage) {

        String strReadMore = itemView.getContext().getString(R.string.triptalk_read_more);
        ArrayList<int[]> hashTagList = findHashtags(strMessage, '#');
        // Only the count of tags in the ranking hashtag string is passed on; the collapsed text
        // starts with that string.
        ArrayList<int[]> purHashTagList = findHashtags(item.getRkgnHashtagCont(), '#');
        SpannableString spannableLinkText = new SpannableString(strMessage);
        TripTalkHashTagHelper.applyHashTagSpans(itemView.getContext(), spannableLinkText, hashTagList, purHashTagList.size());

        // The span covers the last label-length characters, so the label must sit at the very end,
        // as ellipsizeToLines builds it. With a 4-char label in a 50-char message it spans 46 to
        // 50.
        if (strMessage.contains(strReadMore)) {

            ClickableSpan readMoreClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Shows the full body at once, then in a posted step records the expanded
                    // state and re-renders it with hashtag styling.
                    txtContent.setText(item.getBbcCont());
                    txtContent.post(new Runnable() {
                        @Override
                        public void run() {
                            // Persisting the flag makes the next bindData take the
                            // renderHashtagText branch.
                            statusData.setIsExpand(true);
                            renderReadMoreText(item.getBbcCont());
                        }
                    });
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Only the color is set and super is not called, so the link is drawn without
                    // an underline.
                    ds.setColor(ContextCompat.getColor(context, R.color.color_2979ff));
                }
            };
            spannableLinkText.setSpan(readMoreClickableSpan, spannableLinkText.length() - strReadMore.length(),
                    spannableLinkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        txtContent.setMovementMethod(LinkMovementMethod.getInstance());
        txtContent.setText(spannableLinkText);
    }

    // 라인 해시태그 표출
    private void renderHashtagText(String bbcCont) {

        ArrayList<int[]> hashTagList = findHashtags(bbcCont, '#');
        SpannableString linkText = new SpannableString(bbcCont);

        for (int i = 0; i < hashTagList.size(); i++) {
            int startIndex = hashTagList.get(i)[0];
            int endIndex = hashTagList.get(i)[1];

            // One span and listener per tag; a tap opens TripTalkCollectActivity with a hashtag
            // search for the tapped keyword.
            Hashtag clickableSpan = new Hashtag(context);
            linkText.setSpan(clickableSpan, startIndex, endIndex, 0);

            clickableSpan.setOnClickEventListener(new Hashtag.ClickEventListener() {
                @Override
                public void onClickEvent(String data) {
                    Logger.debug("test", "ClickableSpan data :  " + data);

                    Intent intent = new Intent(itemView.getContext(), TripTalkCollectActivity.class);
                    // Removes every '#' from the span's data, e.g. "#seoul" becomes "seoul".
                    String keyword = data.replace("#", "");
                    intent.putExtra("search_keyword", keyword);
                    intent.putExtra("search_type", TripTalkConstants.TYPE_HASHTAG);
                    context.startActivity(intent);
                }
            });



            applyLinkStyle(linkText,startIndex,endIndex);
        }
        txtContent.setText(linkText);
    }

    public void ellipsizeToLines(TextView textView, String hashString, String strContent, int maxLines) {

        final String strMessage = hashString + strContent;
        String strReadMore = textView.getContext().getString(R.string.triptalk_read_more);

        if(textView.getTag()!=null && textView.getTag().equals(strMessage)) {
            return;
        }

        // Full text is set so the layout can be measured; post runs after layout, when width, line
        // count and layout are valid.
        textView.setText(strMessage);
        textView.post(new Runnable() {
            @Override
            public void run() {

                int textViewWidth = textView.getWidth();
                int textSize = (int) textView.getTextSize(); // 텍스트뷰의 텍스트 크기로 폰트 크기 설정.

                // Rough characters per line, e.g. width 1000 px and text size 40 px give 25.
                int cnt = textViewWidth / textSize;


                if (textView.getLineCount() > maxLines) {

                    // exd is the end offset of the first line and endline the end of line
                    // maxLines-1; with maxLines 2 the substring between them is the second line.
                    int exd = textView.getLayout().getLineVisibleEnd(0); // 첫번 째 라인 마지막 exd
                    int endline = textView.getLayout().getLineVisibleEnd(maxLines - 1); // 두번 째 라인 마지막 exd

                    // When the last kept line plus the label would overflow cnt, label length + 1
                    // characters are dropped before appending. With cnt 25, a 22-char second line
                    // and a 4-char label, 26 > 25, so the text is cut to endline - 5.
                    if (textView.getText().toString().substring(exd, endline).length() + strReadMore.length() > cnt) {

                        String tempString = textView.getText().toString().substring(0, endline);
                        tempString = tempString.substring(0,endline - (strReadMore.length()+1 ) );
                        tempString = tempString + strReadMore;

                        // Cached so later binds render this string directly without measuring.
                        statusData.setStrExpandString(tempString);


                        renderReadMoreText(tempString);

                    } else {
                        String tempString = textView.getText().toString().substring(0, endline);
                        tempString = tempString + strReadMore;

                        Logger.e("setReadMore", "MexLIne 2 Text : " + tempString);
                        statusData.setStrExpandString(tempString);


                        renderReadMoreText(tempString);
                    }
                }
                else
                    {


                        // Text that fits is rendered whole; read-more is linked only if the text
                        // already contains the label.
                        renderReadMoreText(strMessage);

                }
            }
        });

    }
}
