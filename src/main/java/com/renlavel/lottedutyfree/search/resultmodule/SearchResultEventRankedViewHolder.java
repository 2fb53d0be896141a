/*
 * Shows ranked search events as a swiping banner pager with a dot indicator. bindView wraps the
 * list in a fresh PersonalPagerAdapter, which inflates one banner per page. Each banner's entry
 * goes to an ItemViewHolder that fills in the title, description, date range and image, and posts
 * an EventLinkEvent on tap. The indicator is rebuilt on each bind from the adapter's page count
 * and is shown only when there is more than one page.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import app.link.EventLinkEvent;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.search.resultmodel.RankedEvtList;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.tmall.ultraviewpager.UltraViewPager;

import com.viewpagerindicator.PagerIndicator;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SearchResultEventRankedViewHolder extends SearchResultViewHolder<List<RankedEvtList>>{

    @BindView(R.id.viewPager) UltraViewPager viewPager;
    @BindView(R.id.viewPagerIndicator) LinearLayout viewPagerIndicator;

    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_event_plan_layout, parent, false);
        return new SearchResultEventRankedViewHolder(view);
    }

    public SearchResultEventRankedViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(List<RankedEvtList> items) {
        // A null or empty list skips the bind, leaving the pager and indicator untouched.
        if (items != null && items.size() > 0) {
            PersonalPagerAdapter personalPagerAdapter = new PersonalPagerAdapter(items);
            viewPager.setAdapter(personalPagerAdapter);
            final LinearLayout rootView = viewPagerIndicator;
            // The indicator is built on the inner ViewPager of the UltraViewPager and uses the
            // LinearLayout as its container.
            PagerIndicator indicator = new PagerIndicator(rootView.getContext(), viewPager.getViewPager(), rootView, R.drawable.viewpager_indicator_default_black);

            indicator.clearIndicator();
            // setInitPage receives the capped count, so with 6 entries it gets 4, the same number
            // of pages the pager shows.
            indicator.setInitPage(personalPagerAdapter.getCount());
            // With a single entry, the indicator is set up but not shown.
            if (personalPagerAdapter.getCount() > 1) {
                indicator.show();
            }
        }
    }

    public class PersonalPagerAdapter extends PagerAdapter {

        List<RankedEvtList> items;

        public PersonalPagerAdapter(List<RankedEvtList> items) {
            this.items = items;
        }

        // Shows at most four pages
        @Override
        public int getCount() {
            // For example, 7 entries give 4 pages and 3 entries give 3.
            return items.size() > 4 ? 4 : items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key is the page view itself, as instantiateItem returns it, so an identity
            // check is enough to match them.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added, since the key object is that view.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.search_result_event_recommend_banner, container, false);
            RankedEvtList rankedEvent = items.get(position);
            // A null entry still gets an inflated, empty banner, so the pages stay in step with
            // getCount.
            if (rankedEvent != null) {
                ItemViewHolder itemViewHolder = new ItemViewHolder(view);
                itemViewHolder.bindView(rankedEvent);
            }
            // PagerAdapter expects instantiateItem to add the page to the container itself.
            container.addView(view);
            return view;
        }

        public class ItemViewHolder {
            @BindView(R.id.event_duration) TextView tvDuration;
            @BindView(R.id.title) TextView tvTitle;
            @BindView(R.id.description) TextView tvDescription;
            @BindView(R.id.image) ImageView imageView;

            View root;
            public ItemViewHolder(View view) {
                // Fills the four annotated views from the inflated banner before root is stored.
                ButterKnife.bind(this, view);
                root = view;
            }

            public void bindView(RankedEvtList e) {
                // Entries without a product event display are skipped, leaving the banner blank
                // and not clickable.
                if (e.getProductEventDisplay() != null) {
                    final String title = e.getProductEventDisplay().getDispTit();
                    final String description = e.getProductEventDisplay().getDispSubTit();
                    String imgUrl = baseUrl+e.getProductEventDisplay().getBtpBnr();
                    final String evtDispNo = e.getProductEventDisplay().getEvtDispNo();
                    String startDate = e.getProductEventDisplay().getEvtStrtDtime();
                    String endDate = e.getProductEventDisplay().getEvtEndDtime();

                    // The dates are cut only when both are present; each then keeps its first
                    // whitespace-separated token, so "A B" becomes "A".
                    if (!TextUtils.isEmpty(e.getProductEventDisplay().getEvtStrtDtime()) && !TextUtils.isEmpty(e.getProductEventDisplay().getEvtEndDtime())) {
                        tvDuration.setVisibility(View.VISIBLE);

                        startDate = startDate.split("\\s")[0];
                        endDate = endDate.split("\\s")[0];
                        if (!TextUtils.isEmpty(endDate) && endDate.startsWith("9999")) {
                            // itemView here is the enclosing holder's view, used only for its
                            // context to read the event_list_date string.
                            endDate = itemView.getContext().getString(R.string.event_list_date);
                        }
                    }

                    setText(title, description, startDate, endDate);
                    setImageView(imgUrl);

                    root.setTag(e);
                    root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventLinkEvent linkEvent = new EventLinkEvent(evtDispNo);
                            linkEvent.setRccode("Search_event");
                            EventBus.getDefault().post(linkEvent);
                        }
                    });
                }
            }

            public void setText(String title, String description, String startDate, String endDate) {
                tvTitle.setText(AppUtils.fromHtml(title));
                tvDescription.setText(AppUtils.fromHtml(description));
                tvDuration.setText(startDate+ " ~ " + endDate);
            }

            public void setImageView(String url) {
                // Loads through the outer holder's glideRequestManager; bindView has already
                // prefixed the URL with baseUrl.
                glideRequestManager.load(url).defaultSmallPlaceholder()
                    .into(new DrawableImageViewTarget(imageView));
            }
        }
    }
}
