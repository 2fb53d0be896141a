/*
 * Shows a product's images full screen as a swipeable, zoomable pager inside a dialog. Arguments
 * read in onCreate (image URLs, start page, review flag) feed onCreateView, which binds the views,
 * sets the title, wires the close button to the dialog controller and builds the pager through
 * setupViewPager. A page listener keeps a current-of-total indicator in step with the selected
 * page. A zoom hint fades out shortly after the view appears. onDestroyView cancels that fade and
 * releases the bound views, which leaves the view fields null.
 */
package com.renlavel.lottedutyfree.productdetail.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.home.locale.FullScreenDialogFragment;
import com.renlavel.lottedutyfree.productdetail.views.HackyViewPager;

import java.util.List;

import imageloader.LifecycleScope;
import imageloader.LifecycleScopeProvider;

@Deprecated
public class ProductImageFragment extends Fragment implements FullScreenDialogFragment.DismissCallback, FullScreenDialogFragment.DialogContent {
    public static final String TAG = ProductImageFragment.class.getSimpleName();

    @BindView(R.id.close)
    ImageView close;

    /**
     * Set only in onDialogCreated, and the close button's click uses it without a null check, so
     * the dialog must supply it before the user can tap close.
     */
    FullScreenDialogFragment.DialogController dialogController;

    @BindView(R.id.viewpager)
    HackyViewPager viewPager;
    @BindView(R.id.zoom_guide)
    LinearLayout zoomDescContainer;
    ViewPropertyAnimator zoomDescAnimator;

    @BindView(R.id.title)
    TextView title;

    private List<String> images;
    /**
     * Stays 0 when there are no arguments or the key is absent, because getInt defaults to 0.
     */
    private int startOffset = 0;
    boolean reviewMode = false;

    @BindView(R.id.indicator)
    TextView indicator;
    private ProductImageViewPagerAdapter pagerAdapter;
    private Unbinder unbinder;
    /**
     * Created in onAttach, which the fragment lifecycle runs before onCreateView, so it already
     * exists when setupViewPager hands it to the adapter.
     */
    private LifecycleScope requestManager;

    /**
     * The indicator appears only with two or more images, so one image shows no counter. A missing
     * list, which the adapter turns into an empty one, also shows no counter.
     */
    private void setupViewPager() {
        pagerAdapter = new ProductImageViewPagerAdapter(images,requestManager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                notifyPageSelected(ProductImageFragment.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The updateIndicator call below sets the text for the start page directly instead of
        // relying on a selection callback.
        viewPager.setCurrentItem(startOffset);
        if (pagerAdapter.getCount() > 1) {
            indicator.setVisibility(View.VISIBLE);
            updateIndicator(startOffset);
        } else {
            indicator.setVisibility(View.GONE);
        }

    }

    /**
     * Passes the one-based page number and the page count to the string resource and parses the
     * result as HTML; for example, position 2 of 5 images passes 3 and 5.
     */
    private void updateIndicator(int position) {
        Spanned stringBuilder = HtmlCompat.fromHtml(getString(R.string.product_image_indicator, position + 1, viewPager.getAdapter().getCount()),HtmlCompat.FROM_HTML_MODE_LEGACY);

        indicator.setText(stringBuilder);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        requestManager = LifecycleScopeProvider.with(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key leaves images null, which the adapter replaces with an empty list.
            images = (List<String>) arguments.getSerializable("IMAGES");
            startOffset = arguments.getInt("START_OFFSET");
            reviewMode=arguments.getBoolean("isReview");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.product_detail_zoom_image_viewpager, container, false);

        // Binding must come before every view access below, and the returned Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, v);

        if(reviewMode){
            title.setText(R.string.review_zoom_fragment_title);
        }

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogController.dismiss();
            }
        });

        setupViewPager();

        zoomDescContainer.setVisibility(View.VISIBLE);
        zoomDescContainer.setAlpha(1.0f);

        // The hint stays fully visible for 1000 ms, fades out over 600 ms, then leaves the layout.
        // The end action checks for null because unbinding in onDestroyView clears the field.
        zoomDescAnimator = zoomDescContainer.animate().setStartDelay(1000).alpha(0).setDuration(600).withEndAction(new Runnable() {
            @Override
            public void run() {
                if(zoomDescContainer!=null){
                    zoomDescContainer.setVisibility(View.GONE);

                }
            }
        });
        zoomDescAnimator.start();

        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (zoomDescAnimator != null) {
            zoomDescAnimator.cancel();
        }

        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDialogCreated(FullScreenDialogFragment.DialogController dialogController) {
        this.dialogController = dialogController;

    }

    @Override
    public void onDismiss() {

    }

    /**
     * Static bridge through which the anonymous page listener refreshes the indicator for the
     * newly selected page.
     */
    static void notifyPageSelected(ProductImageFragment productImageViewPagerFragment, int position) {
        productImageViewPagerFragment.updateIndicator(position);

    }
}
