/*
 * Pager adapter that turns a list of image URLs into full-screen zoomable pages, one page per URL.
 * instantiateItem inflates each page, wraps it in ImageItemViewHolder to set up the zoom gestures
 * and starts the image load through the shared loading scope. It returns the page view itself as
 * the key, which isViewFromObject matches by identity and destroyItem removes.
 */
package com.renlavel.lottedutyfree.productdetail.fragment;

import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.renlavel.lottedutyfree.R;

import photozoom.ScaleChangeListener;

import java.util.ArrayList;
import java.util.List;

import imageloader.ImageTarget;
import imageloader.LifecycleScope;

public class ProductImageViewPagerAdapter extends PagerAdapter {
    private final List<String> images;
    private final LifecycleScope requestManager;

    public ProductImageViewPagerAdapter(List<String> images, LifecycleScope requestManager) {

        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        this.images = images != null ? images : new ArrayList<>();
        this.requestManager=requestManager;
    }

    @Override
    public int getCount() {
        return images.size();
    }


    public static class ImageItemViewHolder {
        @BindView(R.id.product_img)
        PhotoView productImg;
        public ImageItemViewHolder(View v) {
            ButterKnife.bind(this, v);

            initPhotoView();
        }

        /**
         * Running product of every pinch scale factor since this holder was created, starting at
         * 1, the unzoomed size.
         */
        private float currentScale = 1.0f;

        /**
         * The 0.01 tolerance absorbs float rounding; for example, factors 1.5 then 0.6667 give
         * about 1.00005, which counts as unzoomed.
         */
        private boolean isScaleEqual(float a, float b) {
            return Math.abs(a - b) < .01f;
        }

        private void initPhotoView() {
            productImg.setMaximumScale(3.0f);
            productImg.setMinimumScale(1.0f);
            productImg.setOnScaleChangeListener(new ScaleChangeListener() {
                @Override
                public void onScaleChange(float scaleFactor, float focusX, float focusY) {
                    currentScale *= scaleFactor;

                    // At original size the pager may take over drags at the image edge, so the
                    // user can swipe between pages; while zoomed, edge drags stay with the image
                    // for panning.
                    if (isScaleEqual(1.0f, currentScale)) {
                        productImg.setAllowParentInterceptOnEdge(true);
                    } else {
                        productImg.setAllowParentInterceptOnEdge(false);
                    }
                }
            });

            productImg.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {

                    return false;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    try {
                        float scale = productImg.getScale();
                        float x = e.getX();
                        float y = e.getY();


                        // Any scale below the maximum (for example 1.0, or 2.0 after a pinch)
                        // jumps to 3.0 around the tap point, and 3.0 returns to 1.0. An
                        // ArrayIndexOutOfBoundsException from the zoom is ignored, and true marks
                        // the tap as handled.
                        if (scale < productImg.getMaximumScale()) {
                            productImg.setScale(productImg.getMaximumScale(), x, y, true);
                        } else {
                            productImg.setScale(productImg.getMinimumScale(), x, y, true);
                        }
                    } catch (ArrayIndexOutOfBoundsException e2) {
                        //Do Nothing.
                    }
                    return true;
                }

                @Override
                public boolean onDoubleTapEvent(MotionEvent e) {

                    return false;
                }
            });
        }
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View v = LayoutInflater.from(container.getContext()).inflate(R.layout.product_detail_zoom_image_item, container, false);

        String item = images.get(position);

        ImageItemViewHolder holder = new ImageItemViewHolder(v);

        // fitCenter scales the whole image to fit the page before any zoom is applied.
        requestManager.load(item).fitCenter().into(new ImageTarget(holder.productImg));

        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
