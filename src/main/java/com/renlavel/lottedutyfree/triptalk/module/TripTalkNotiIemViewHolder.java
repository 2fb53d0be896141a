/*
 * Shows one trip-talk notification row: a photo thumbnail and a single TextView that reads as a
 * name followed by an action message, with the name as a bold tappable link and, optionally, a
 * grey relative time after it. The owning adapter must call setup (Glide and Context) and setDepth
 * before bindData, because bindData and the click handlers read those fields; setNotifyListener is
 * optional. Depth 0 rows are like notices and open the post detail. Other depths are comment
 * notices and open the reply screen. When a listener is set, it receives every row or message tap
 * instead.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.GlideRequest;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.triptalk.TripTalkReppleActivity;
import com.renlavel.lottedutyfree.triptalk.common.TripTalkConstants;
import com.renlavel.lottedutyfree.triptalk.type.TripTalkBaseItem;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkAppxFileList;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkBbList;
import com.renlavel.lottedutyfree.triptalk.fragment.notify.TripNotifyFragment;
import com.renlavel.lottedutyfree.triptalk.ui.collect.TripTalkCollectActivity;
import com.renlavel.lottedutyfree.triptalk.ui.detail.TripTalkDetailActivity;
import com.renlavel.lottedutyfree.util.DisplayUtil;
import com.renlavel.lottedutyfree.common.util.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TripTalkNotiIemViewHolder extends TriptalkBaseViewHolder {
    private static final String TAG = TripTalkNotiIemViewHolder.class.getSimpleName();
    @BindView(R.id.image_photo)
    ImageView imagePhoto;

    @BindView(R.id.text_noti)
    TextView textNoti;

    @BindView(R.id.view_margin)
    View viewMargin;

    @BindView(R.id.constraint_root)
    ConstraintLayout constraintLayoutRoot;

    /**
     * Set only through setup and null until then, so loading the thumbnail before setup throws.
     */
    private GlideRequests glideRequests;

    /**
     * Comes from setup rather than from itemView. It is used for the dp conversion, the strings
     * and starting activities.
     */
    private Context context;

    /**
     * Payload of the current row, replaced on each bindData. The click handlers read it at tap
     * time, so they act on the most recently bound item.
     */
    private EvtTripTalkBbList eventItem;
    /**
     * 0 selects the like message and navigation to the post detail; any other value selects the
     * comment messages and the reply screen. It keeps its last value across rebinds unless
     * setDepth is called again.
     */
    private int depth = 0;

    /**
     * Name shown at the start of the line and sent as the search keyword when it is tapped.
     */
    private String userName = "";


    /**
     * Inflates the row layout without attaching it, because RecyclerView attaches item views
     * itself.
     */
    public static RecyclerView.ViewHolder create(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.triptalk_noti_item, parent, false);

        return new TripTalkNotiIemViewHolder(view);
    }


    public TripTalkNotiIemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

    }

    /**
     * Its isEnabled flag picks the gap above the row, and its isVisible flag decides whether the
     * time is appended.
     */
    private TripTalkBaseItem itemWrapper;
    /**
     * Parses the registration time in the yyyy.MM.dd HH:mm:ss pattern and turns it into relative
     * text. A ParseException is logged and yields null, as does any time older than 24 hours; the
     * caller treats null as no time to show.
     */
    private String getRegDateText() {


        String regDate = eventItem.getSysRegDtime();

        SimpleDateFormat fm_in = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        String dateTime = null;// 3시간전, 10분전 ...
        try {
            dateTime = formatRelativeTime(fm_in.parse(regDate));

        } catch (ParseException e) {
            Logger.e(TAG, e.toString());
        }


        return dateTime;
    }


    /**
     * Fills the row from a TripTalkBaseItem that wraps an EvtTripTalkBbList. Null data leaves the
     * views as the previous bind set them. Every path returns false.
     */
    @Override
    public boolean bindData(Object data, int position) {
        if (data != null) {

            this.itemWrapper = (TripTalkBaseItem) data;
            this.eventItem = (EvtTripTalkBbList) itemWrapper.getData();
            // Enabled rows get a 28dp gap, others 4dp. The height is set on every bind so a
            // recycled row does not keep the previous value.
            if(itemWrapper.isEnabled()) {
                viewMargin.getLayoutParams().height = DisplayUtil.dpToPx(context, 28.0F);
            } else {
                viewMargin.getLayoutParams().height = DisplayUtil.dpToPx(context, 4.0F);
            }


            // Brand posts show the master influencer name; all other members show their masked id.
            if (!TextUtils.isEmpty(eventItem.getBrndYn()) && eventItem.getBrndYn().equals("Y")) {
                userName = eventItem.getMastInflnrNm();
            } else {
                userName = eventItem.getMbrMaskId();
            }

            SpannableStringBuilder builder = new SpannableStringBuilder(userName);

            // The bold and clickable spans both cover only the name, from 0 to its length, so the
            // action text appended afterwards stays plain.
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Tapping the name opens the collect screen for that member. Brand members get brandYn
            // true and the board search type; others get the item search type.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(itemView.getContext(), TripTalkCollectActivity.class);
                    intent.putExtra("mbrNo", eventItem.getMbrNo());
                    intent.putExtra("search_keyword", userName);
                    if (!TextUtils.isEmpty(eventItem.getBrndYn()) && eventItem.getBrndYn().equals("Y")) {
                        intent.putExtra("brandYn", true);
                        intent.putExtra("search_type", TripTalkConstants.TYPE_BOARD);
                    } else {
                        intent.putExtra("search_type", TripTalkConstants.TYPE_ITEM);
                    }
                    context.startActivity(intent);
                }

                // Overriding without calling super applies only the dark colour, so the name is
                // drawn without ClickableSpan's default link colour and underline.
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor("#333333"));
                }
            }, 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


            // Depth 0 is a like notice. For comment notices, a CC division picks the depth-1
            // wording and any other value picks the plain comment wording.
            if (depth == 0) {
                builder.append(context.getString(R.string.triptalk_noti_your_post_liked));
            } else {

                if (!TextUtils.isEmpty(eventItem.getCmntNtcDiv()) && eventItem.getCmntNtcDiv().equals("CC")) {
                    builder.append(context.getString(R.string.triptalk_noti_commented_on_post_depth1));
                } else {
                    builder.append(context.getString(R.string.triptalk_noti_commented_on_post));
                }

            }

            textNoti.setText(builder);
            // LinkMovementMethod is what lets the ClickableSpan on the name receive taps.
            textNoti.setMovementMethod(LinkMovementMethod.getInstance());
            textNoti.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // LinkMovementMethod selects the name span on touch down; the span handles that tap.
                    if (textNoti.getSelectionStart() != -1) {
                        return;
                    }

                    // Without a listener, depth 0 opens the post detail keyed by the board number
                    // under "1000", and other depths open the reply screen with the whole item as
                    // the "Data" extra. With a listener, both depths only report the item and its
                    // bind-time position.
                    if (depth == 0) {

                        if (notifyListener != null) {
                            notifyListener.onBbcSelect(eventItem, position);
                        } else {

                            Intent intent = new Intent(itemView.getContext(), TripTalkDetailActivity.class);
                            intent.putExtra("1000", eventItem.getBbcNo());
                            context.startActivity(intent);
                        }
                    } else {
                        if (notifyListener != null) {
                            notifyListener.onBbcSelect(eventItem, position);
                        } else {
                            Intent intent = new Intent(itemView.getContext(), TripTalkReppleActivity.class);
                            intent.putExtra("Data", eventItem);
                            context.startActivity(intent);

                        }
                    }

                }
            });



            // Only rows flagged visible get a time. The Runnable runs after layout, so
            // getLineCount reflects the name and the message.
            if (itemWrapper.isVisible()) {


                final String b = getRegDateText();
                if (b != null && !b.equals("")) {

                    // 줄 수가 확정된 뒤에 등록 시간을 덧붙인다
                    textNoti.post(new Runnable() {
                        @Override
                        public void run() {
                            // A message that fits on one line gets the time on a new line; a
                            // wrapped message gets it after a space. The builder is the same one
                            // already shown, so the time follows the name and message.
                            if(textNoti.getLineCount() == 1) {
                                builder.append("\n" + b);
                            } else {
                                builder.append(" " + b);
                            }

                            String str = builder.toString();
                            int index = str.indexOf(b);

                            // The grey span starts at the first occurrence of the time text. For
                            // example, if the shown text is 8 characters and b is 5 characters,
                            // appending "\n" + b makes b start at index 9, so the span covers 9 to
                            // 14.
                            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), str.indexOf(b)
                                    , str.indexOf(b) + b.length()
                                    , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            textNoti.setText(builder);
                        }
                    });


                }

            }

            // Takes the first attachment, so the item needs at least one; get(0) throws on an
            // empty list.
            EvtTripTalkAppxFileList item = eventItem.getEvtTripTalkAppxFileList().get(0);
            // Type "2" attachments load their thumbnail URL and all others load the file URL. Both
            // get the 360X360 resize path appended.
            if (item.getAppxFileTpSct().equals("2")) {
                GlideRequest<Drawable> requestBuilder = glideRequests.load(item.getThumbnailUrl() + "/dims/resize/360X360");
                requestBuilder.placeholder(R.drawable.img_loading);
                // AT_LEAST decodes the image no smaller than the target size.
                requestBuilder.downsample(DownsampleStrategy.AT_LEAST);
                requestBuilder.into(imagePhoto);
            } else {

                GlideRequest<Drawable> requestBuilder = glideRequests.load(item.getTrtAppxFileUrl() + "/dims/resize/360X360");
                requestBuilder.placeholder(R.drawable.img_loading);
                requestBuilder.downsample(DownsampleStrategy.AT_LEAST);
                requestBuilder.into(imagePhoto);
            }

            // A tap anywhere on the row follows the same depth and listener rules as a tap on the
            // message text.
            constraintLayoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (depth == 0) {

                        if (notifyListener != null) {
                            notifyListener.onBbcSelect(eventItem, position);
                        } else {


                            Intent intent = new Intent(itemView.getContext(), TripTalkDetailActivity.class);
                            intent.putExtra("1000", eventItem.getBbcNo());
                            context.startActivity(intent);
                        }
                    } else {
                        if (notifyListener != null) {
                            notifyListener.onBbcSelect(eventItem, position);
                        } else {
                            Intent intent = new Intent(itemView.getContext(), TripTalkReppleActivity.class);
                            intent.putExtra("Data", eventItem);
                            context.startActivity(intent);

                        }
                    }

                }
            });

        }

        return false;
    }


    // 경과 시간 출력 (방금 전, n분 전, n시간 전)
    public String formatRelativeTime(Date date) {
        String text = null;

        long diff = System.currentTimeMillis();// 현재 시간

        diff = diff - date.getTime();// 날짜만큼 빼기..

        long second = diff / 1000;
        if (second < 60) {

            text = context.getString(R.string.triptalk_just_before);
            return text;
        }

        long minutes = second / 60;
        if (minutes < 60) {
            text = String.format(context.getString(R.string.triptalk_minutes_ago), minutes);
            return text;
        }

        long hours = minutes / 60;
        // The <= means 24h59m still shows 24 hours (minutes 1499, hours 24). From 25 hours on, the
        // method returns null.
        if (hours <= 24) {
            text = String.format(context.getString(R.string.triptalk_hours_ago), hours);
            return text;
        }


        return null;
    }


    /**
     * Call before bindData. The click handlers also read this value at tap time.
     */
    public void setDepth(int depth) {
        this.depth = depth;
    }

    /**
     * Supplies the image loader and the Context that bindData needs; call it before the first
     * bind.
     */
    public void setup(GlideRequests glideRequests, Context context) {

        this.glideRequests = glideRequests;
        this.context = context;


    }

    /**
     * When set, every row and message tap goes to this listener with the item and its bind
     * position, and no activity is started here.
     */
    private TripNotifyFragment.OnBbcSelectListener notifyListener;

    public void setNotifyListener(TripNotifyFragment.OnBbcSelectListener listener) {
        this.notifyListener = listener;
    }
}
