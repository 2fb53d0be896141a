/*
 * Feeds the product detail image carousel with one page per product image. When the product has a
 * video URL for the current language, it adds one extra video page that reuses the master image
 * behind a blur overlay and a play button. The constructor settles realCount and the video page's
 * image. getCount multiplies realCount so the pager can loop, and instantiateItem maps each
 * virtual position back with position % realCount. Each page's holder wires the play button, which
 * posts the video popup URL on the EventBus, and double-tap zoom.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.AppContextProvider;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdImg;
import com.renlavel.lottedutyfree.common.util.UrlUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import app.link.UrlEvent;
import imageloader.ImageTarget;
import imageloader.LifecycleScope;

public class Prd02ImageViewPagerAdapter extends PagerAdapter {
    private final List<String> imageUrls;
    private final LifecycleScope requestManager;
    private final Prd product;
    private final String baseUrl;
    private List<PrdImg> images;


    boolean hasVideo = false;

    private PrdImg videoImage;


    /**
     * An empty or null baseUrl still yields pages, but instantiateItem then loads no images.
     */
    public Prd02ImageViewPagerAdapter(Prd product, String baseUrl, List<PrdImg> images, LifecycleScope requestManager) {
        this.product = product;
        this.baseUrl = baseUrl;
        this.images = images != null ? images : new ArrayList<>();
        this.requestManager=requestManager;


        // The mode decides which URL enables the video page: prdVideoUrl2 in Chinese,
        // prdVideoUrl1 otherwise. product must not be null.
        if (LotteApplication.currentLanguage.isChina()) {
            if (!TextUtils.isEmpty(product.prdVideoUrl2)) hasVideo = true;
        } else {
            if (!TextUtils.isEmpty(product.prdVideoUrl1)) hasVideo = true;
        }

        // With a video, the extra page sits after the last image; for example, 3 images give
        // realCount 4, with the video at index 3.
        if (hasVideo) {
            realCount = this.images.size() + 1;

            // The video page copies the master image (mastImgYn "Y" in any case) with an empty
            // display code and master flag "N". If several images are masters the last one wins,
            // and with none, videoImage stays null.
            for (PrdImg img : this.images) {
                if ("Y".equalsIgnoreCase(img.mastImgYn)) {
                    videoImage = new PrdImg();
                    videoImage.imgExpSctCd = "";
                    videoImage.mastImgYn = "N";
                    videoImage.imgSeq = img.imgSeq;

                    videoImage.expTrn = img.expTrn;
                    videoImage.prdImgFilePathNm = img.prdImgFilePathNm;
                    videoImage.prdOptNo = img.prdOptNo;
                    videoImage.prdImgNm = img.prdImgNm;
                    videoImage.adltPrdYn = img.adltPrdYn;
                }
            }
        } else {
            realCount = this.images.size();
        }

        imageUrls = new ArrayList<>(this.images.size());

        for (int i = 0; i < this.images.size(); i++) {
            PrdImg img = this.images.get(i);
            imageUrls.add(baseUrl + img.prdImgFilePathNm + img.prdImgNm);
        }

        computeSequence();
    }

    /**
     * Java runs field initialisers before the constructor body, so this list exists when the
     * constructor calls computeSequence.
     */
    private ArrayList<Integer> sequenceNumbers = new ArrayList<>();


    /**
     * Numbers only images whose display code is "01", counting from 1, and gives 0 to the rest:
     * codes 01, 02, 01 yield 1, 0, 2. The video page gets no entry.
     */
    private void computeSequence() {

        int expTrnSequence = 0;
        for (PrdImg image : images) {
            String imgExpSctCd = image.imgExpSctCd;
            if ("01".equals(imgExpSctCd)) {
                expTrnSequence++;
                sequenceNumbers.add(expTrnSequence);
            } else {
                sequenceNumbers.add(0);
            }
        }
    }

    private int realCount;

    public int getRealCount() {
        return realCount;
    }

    // A large count lets the pager loop around the images.
    @Override
    public int getCount() {
        // For example, realCount 4 gives 40000 virtual pages. Counts of 0 or 1 are not multiplied,
        // so an empty list asks for no pages and instantiateItem never takes a remainder by zero.
        return realCount > 1 ? (realCount * 10000) : realCount;
    }

    public static class ImageItemViewHolder {
        @BindView(R.id.imageContainer)
        ConstraintLayout imageContainer;

        @BindView(R.id.product_img)
        PhotoView productImg;
        @BindView(R.id.imgBlur)
        View imgBlur;
        @BindView(R.id.btn_play)
        ImageView btnPlay;

        /**
         * Holds the wrapped index, 0 to realCount - 1, not the virtual pager position.
         */
        int position = 0;
        Prd product;

        public ImageItemViewHolder(View v, Prd product, int position) {
            ButterKnife.bind(this, v);

            this.product = product;
            this.position = position;

            btnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // In Chinese mode prefers prdVideoUrl2; otherwise prefers prdVideoUrl1, then
                    // prdVideoUrl2, and sends an empty value when both are empty.
                    String videoUrl;
                    if (LotteApplication.currentLanguage.isChina() && !TextUtils.isEmpty(product.prdVideoUrl2)) {
                        videoUrl = product.prdVideoUrl2;
                    } else if (!TextUtils.isEmpty(product.prdVideoUrl1)) {
                        videoUrl = product.prdVideoUrl1;
                    } else if (!TextUtils.isEmpty(product.prdVideoUrl2)) {
                        videoUrl = product.prdVideoUrl2;
                    } else {
                        videoUrl = "";
                    }

                    // Builds the popup page URL from the app's base URL and passes the chosen
                    // video URL as the videoUrl query parameter. Posting a UrlEvent leaves opening
                    // it to whichever subscriber is registered on the default EventBus.
                    String cjUrl = AppContextProvider.getBaseUrl(v.getContext(), true) + "product/webViewSnsVideoPopup";
                    String fixedUrl = UrlUtils.withQueryParam(cjUrl, "videoUrl", videoUrl);

                    EventBus.getDefault().post(new UrlEvent(fixedUrl));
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


                        // Toggles between the PhotoView's maximum and minimum scale around the tap
                        // point; the index exception is swallowed, and true consumes the gesture
                        // either way.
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

            // A clickable view consumes the touches that land on it, so on the video page, taps on
            // the blur overlay do not reach the image beneath.
            imgBlur.setClickable(true);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View v = LayoutInflater.from(container.getContext()).inflate(R.layout.product_detail_image_item, container, false);

        PrdImg item;

        boolean isVideo;

        // Only with a video can the remainder equal images.size(). With 3 images, position 7 gives
        // 7 % 4 = 3, the video page, while position 5 gives images[1].
        if ((position % realCount) == images.size()) {
            item = videoImage;
            isVideo = true;
        } else {
            item = images.get(position % realCount);
            isVideo = false;
        }


        ImageItemViewHolder holder = new ImageItemViewHolder(v, product, (position % realCount));

        // No load starts when baseUrl is empty or the video page has no master image to copy, but
        // the blur and play button are still set below.
        if (!TextUtils.isEmpty(baseUrl) && item != null) {

            String url = baseUrl + item.prdImgFilePathNm + item.prdImgNm + "/dims/resize/800x800";

            requestManager.load(url)
                    .apply(new imagerequest.LoadOptions().error(R.drawable.no_img02))
                    .dontAnimate()
                    .listener(new imagerequest.LoadListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable imageengine.LoadException e, Object model, imagetarget.LoadTarget<Drawable> target, boolean isFirstResource) {
                            // Applies the container's own constraints back to it unchanged, then
                            // returns false, which leaves the failure to the loader's normal
                            // handling.
                            ConstraintSet set = new ConstraintSet();

                            set.clone(holder.imageContainer);
                            set.applyTo(holder.imageContainer);

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, imagetarget.LoadTarget<Drawable> target, imagesource.DataOrigin dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).cacheStrategy(imageengine.CacheStrategy.ALL).into(new ImageTarget(holder.productImg));
        }

        // The blur overlay and the play button appear only on the video page.
        holder.imgBlur.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        holder.btnPlay.setVisibility(isVideo ? View.VISIBLE : View.GONE);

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
