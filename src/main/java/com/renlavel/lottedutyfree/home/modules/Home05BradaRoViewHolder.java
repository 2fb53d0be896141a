/*
 * Shows the home-screen time-sale module. bind reads the corner title, the BradaRo sale data and
 * the image base URL from HomeInfo. It then either runs a live countdown with a looping banner
 * pager, or hides the module and shows when the next sale starts. While the sale is in progress,
 * refreshTask reposts itself on the handler given to createBradaRoViewHolder and calls
 * updateRemainingTime on each tick. Once the end time is reached, updateRemainingTime stops that
 * loop and hides the module.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.antonyt.infiniteviewpager.InfinitePagerAdapter;
import com.viewpagerindicator.DefaultBlackPagerIndicator;
import com.viewpagerindicator.PagerIndicator;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfo;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.data.display_corner.TitImgInfo;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.home.data.sub_data.BradaRo;
import com.renlavel.lottedutyfree.util.CrashLogger;
import com.renlavel.lottedutyfree.util.FileLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Home05BradaRoViewHolder extends HomeTitleViewHolderBase {
    private static final String TAG = Home05BradaRoViewHolder.class.getSimpleName();

    @BindView(R.id.vModuleRoot) LinearLayout vModuleRoot;
    @BindView(R.id.divider) View divider;
    @BindView(R.id.imgTitle) ImageView imgTitle;
    @BindView(R.id.textTitle) TextView textTitle;
    @BindView(R.id.tvRemain) TextView tvRemain;
    @BindView(R.id.viewpager) ViewPager viewpager;
    @BindView(R.id.indicator) LinearLayout indicator;
    @BindView(R.id.wrap_next_home_time_sale) ConstraintLayout wrapNextHomeBradaRo;
    @BindView(R.id.time_standard) TextView timeStandard;
    @BindView(R.id.next_home_time_sale_time) TextView nextHometimeSaletime;
    private PagerIndicator pageIndicator;
    private Handler handler;
    /**
     * Delay between countdown ticks, in milliseconds; at 300 ms the seconds field is refreshed
     * about three times per second.
     */
    private long refreshIntervalMs = 300L;
    /**
     * Sale data from the last bind; while it is null, or has no end time, updateRemainingTime does
     * nothing.
     */
    private BradaRo bradaRo;
    private String dispImgBaseUrl;
    /**
     * Raw progress flag, compared case-insensitively: "Y" runs the countdown, "N" shows the next
     * start time, and any other value hides the module.
     */
    private String progressStatus;
    // Re-schedules itself and refreshes the remaining-time countdown on each tick
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // The repost must come before the update: when updateRemainingTime reaches zero it
            // calls stopCountdown, which removes this just-posted callback and so ends the loop.
            handler.postDelayed(this, refreshIntervalMs);
            updateRemainingTime(false);
        }
    };

    /**
     * The handler stored here drives refreshTask; a holder built straight from the constructor has
     * none, so it never ticks.
     */
    public static RecyclerView.ViewHolder createBradaRoViewHolder(ViewGroup parent,Handler handler) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_module_05_time_sale, parent, false);
        Home05BradaRoViewHolder homeViewHolder = new Home05BradaRoViewHolder(itemView);
        homeViewHolder.handler = handler;
        return homeViewHolder;
    }

    /**
     * Java runs field initializers after super(itemView) returns and before the rest of the
     * constructor, so the check in the constructor already sees this value.
     */
    private final String bradaRoCornerNo = LotteApplication.getInstance().getCornerInfo().getBradaroCornerNo();

    public Home05BradaRoViewHolder(View itemView) {
        super(itemView);
        // Reports a mismatch between the configured corner number and the bundled resource value
        if (LotteApplication.isProductionServer() && !bradaRoCornerNo.equals(itemView.getContext().getString(R.string.bradaro_corner_no))) {
            CrashLogger.logError(new java.lang.AssertionError());
        }
    }

    /**
     * Picks the title by display type code. "01" with image info loads an image, and "02" with a
     * name sets text. Any other code, or missing image info or name, leaves both views as they
     * were; only a null corner info hides both.
     */
    private void bindTitle(String dispImgBaseUrl, DispConrInfoRsltListItem dispConrInfoRsltListItem) {
        DispConrInfo dispConrInfo = dispConrInfoRsltListItem != null ? dispConrInfoRsltListItem.dispConrInfo : null;

        if (dispConrInfo != null) {
            if ("01".equals(dispConrInfo.titExpTpCd) && dispConrInfo.titImgInfo != null) {
                showTitleImage(dispImgBaseUrl, dispConrInfo.titImgInfo);
            } else if ("02".equals(dispConrInfo.titExpTpCd) && dispConrInfo.dispConrNm != null) {
                showTitleText(dispConrInfo.dispConrNm);
            }
        } else {
            textTitle.setVisibility(View.GONE);
            imgTitle.setVisibility(View.GONE);
        }
    }

    private void showTitleImage(String dispImgBaseUrl, TitImgInfo titImgInfo) {
        // The URL is a plain concatenation of base URL, image path and file name, with no
        // separator added between them.
        String imageUrl = dispImgBaseUrl + titImgInfo.imgPath + titImgInfo.imgSysFileNm;
        imageLoader.load(imageUrl)
                .into(imgTitle);

        textTitle.setVisibility(View.GONE);
    }

    private void showTitleText(String title) {
        textTitle.setText(title);
        imgTitle.setVisibility(View.GONE);
    }

    /**
     * Computes end time minus now and writes it as hours, minutes and seconds. With false, the end
     * time and the clock are both in the device time zone. With true, the format uses UTC and now
     * is formatted and parsed back, which drops its milliseconds. Both calls in this class pass
     * false.
     */
    private void updateRemainingTime(boolean shouldConvertToUTC) {
        if (bradaRo != null && bradaRo.bradaRoEndTime != null) {
            Locale locale = new Locale("en");
            TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy HH:mm:ss", new Locale("en"));

            if (shouldConvertToUTC) {
                sdf.setTimeZone(utcTimeZone);
            }

            try {
                Date endTime = sdf.parse(bradaRo.bradaRoEndTime);
                Date now = shouldConvertToUTC
                        ? sdf.parse(sdf.format(Calendar.getInstance(utcTimeZone).getTime()))
                        : Calendar.getInstance(TimeZone.getDefault()).getTime();

                long diff = endTime.getTime() - now.getTime();

                // A past end time is clamped to zero, so it takes the same stop-and-hide path as
                // an exact hit.
                if (diff < 0) {
                    diff = 0;
                }

                if (diff == 0) {
                    stopCountdown();
                    hideModule(null);
                } else {
                    // Example: 3,723,000 ms left gives 3 s, 2 min and 1 h, shown as "01 : 02 :
                    // 03". Hours are not wrapped at 24, so 26 hours left shows "26".
                    long secs = (diff / 1000) % 60;
                    long mins = (diff / 60000) % 60;
                    long hours = diff / 3600000;

                    String remainingTime = String.format(locale, "%02d : %02d : %02d", hours, mins, secs);
                    tvRemain.setText(remainingTime);
                }
            } catch (ParseException e) {
                // A malformed end time is only logged. The countdown keeps ticking and retries the
                // parse on every interval.
                CrashLogger.logException(e);
            }
        }
    }

    @Override
    public void bind(HomeInfo homeInfo) {
        // Binding happens once per holder; later calls return here, so the countdown and the pager
        // are not rebuilt.
        if(isLoaded){
            return;
        }
        isLoaded = true;
        dispImgBaseUrl = homeInfo.getDispImgBaseUrl();

        DispConrInfoRsltListItem dispConrInfoRsltListItem = homeInfo.getDispConrInfoRsltListItem(bradaRoCornerNo);
        if (dispConrInfoRsltListItem != null) {
            bindTitle(dispImgBaseUrl, dispConrInfoRsltListItem);
        }
        bradaRo = homeInfo.bradaRoList;
        if (bradaRo != null && bradaRo.banner != null) {
            progressStatus = bradaRo.prgsStatYn;
            if ("Y".equalsIgnoreCase(progressStatus)) {
                // One immediate update fills in the remaining time before the first delayed tick
                // arrives one interval later.
                updateRemainingTime(false);
                startCountdown();
                BradaRoPagerAdapter adapter = new BradaRoPagerAdapter(bradaRo, dispImgBaseUrl,imageLoader);
                // The pager adapter is wrapped so that paging loops past the last banner.
                viewpager.setAdapter(new InfinitePagerAdapter(adapter));
                pageIndicator = new DefaultBlackPagerIndicator(itemView.getContext(), viewpager, indicator, R.drawable.viewpager_indicator_default_black);

                // The indicator is always created, but it is initialised and shown only when there
                // is more than one banner.
                if (adapter.getCount() > 1) {
                    pageIndicator.setInitPage(adapter.getCount());
                    pageIndicator.show();
                }
            } else if ("N".equalsIgnoreCase(progressStatus)) {
                // When a start time is present, the next-sale panel shows it as, for example, "PM
                // 03:30" for a start at 15:30:00. A start time that fails to parse is only logged,
                // and the panel text stays unchanged.
                if (!TextUtils.isEmpty(bradaRo.bradaRoStartTime)) {
                    hideModule("타임세일");
                    wrapNextHomeBradaRo.setVisibility(View.VISIBLE);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy HH:mm:ss", new Locale("en"));
                    SimpleDateFormat formatter = new SimpleDateFormat("a hh:mm", new Locale("en"));
                    try {
                        long currentTime = dateFormat.parse(bradaRo.bradaRoStartTime).getTime();
                        String nextBradaRoTime = formatter.format(currentTime);
                        nextHometimeSaletime.setText(nextBradaRoTime);
                    } catch (Exception e) {
                        FileLogger.logInfo(TAG, "Exception = " + e.toString());
                    }
                } else {
                    hideModule("타임세일");
                }
            } else {
                hideModule("타임세일");
            }

        } else {
            hideModule("타임세일");
        }

    }

    @Override
    public void hideModule(String logTag){
        // Besides the base behaviour, the divider is hidden too.
        super.hideModule(logTag);
        divider.setVisibility(View.GONE);
    }

    public void startCountdown() {
        // This does nothing when the holder was not built through createBradaRoViewHolder.
        if (handler != null)  {
            handler.postDelayed(refreshTask, refreshIntervalMs);
        }
    }

    /**
     * Removes every pending callback and message on this handler, not only refreshTask.
     */
    public void stopCountdown() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
