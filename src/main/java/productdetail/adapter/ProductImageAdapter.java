/*
 * Supplies the pages of a product photo pager: one page per product image, plus one
 * video-thumbnail page at the end when the product has a video URL for the current language. The
 * constructor fixes the real page count and the thumbnail. getCount multiplies that count so the
 * pager can scroll through the pages repeatedly, and instantiateItem maps any pager position back
 * to a real page with a modulo. Each page is inflated from PhotoPageBinding and loaded through the
 * supplied Glide RequestManager. A PageHolder then wires the video-cover tap and double-tap zoom
 * for that page.
 */
package productdetail.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import app.binding.PhotoPageBinding;
import app.model.TextHolder;
import res.DrawableRes;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.RequestManager;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.common.util.UrlUtils;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdImg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

import org.greenrobot.eventbus.EventBus;

/**
 * 상품 상세 > 상품 사진 + 동영상 PagerAdapter
 */
public class ProductImageAdapter extends PagerAdapter {
    private List images; // 상품 이미지 리스트
    private final Prd product;
    private final String imageBaseUrl;
    private final RequestManager requestManager;
    private ArrayList runLengths = new ArrayList();
    private final List imageUrls;
    private int pageCount; // 동영상 존재 시, 상품 이미지 + 1, 동영상 미존재 시 상품 이미지와 같음.
    private PrdImg videoThumb; // 동영상 썸네일
    /**
     * Set once in the constructor; it decides whether pageCount includes the extra thumbnail page.
     */
    boolean hasVideo = false;

    public ProductImageAdapter(Prd product, String imageBaseUrl, List images, RequestManager requestManager) {
        this.product = product;
        this.imageBaseUrl = imageBaseUrl;
        // A null list becomes an empty one, so the size, iteration and get calls below need no
        // null checks.
        this.images = images == null ? new ArrayList() : images;
        this.requestManager = requestManager;

        // In Chinese the second video URL counts when checking for a video, elsewhere the first.
        if (LotteApplication.currentLanguage.isChina()) {
            if (!TextUtils.isEmpty(product.prdVideoUrl2)) {
                hasVideo = true;
            }
        } else {
            if (!TextUtils.isEmpty(product.prdVideoUrl1)) {
                hasVideo = true;
            }
        }

        if (hasVideo) {
            // The extra page takes index images.size(), one past the last image, which is how
            // instantiateItem recognises it.
            pageCount = this.images.size() + 1;
            Iterator i = this.images.iterator();

            // 대표 이미지를 동영상 썸네일로 복사
            while (i.hasNext()) {
                PrdImg img = (PrdImg) i.next();
                // The loop does not stop at the first match, so if several images are marked "Y"
                // the last one supplies the thumbnail. If none is marked, videoThumb stays null
                // and the video page falls through to the no-image view in instantiateItem.
                if ("Y".equalsIgnoreCase(img.mastImgYn)) {
                    videoThumb = new PrdImg();
                    videoThumb.imgExpSctCd = "";
                    videoThumb.mastImgYn = "N";
                    videoThumb.imgSeq = img.imgSeq;
                    videoThumb.expTrn = img.expTrn;
                    videoThumb.prdImgFilePathNm = img.prdImgFilePathNm;
                    videoThumb.prdOptNo = img.prdOptNo;
                    videoThumb.prdImgNm = img.prdImgNm;
                    videoThumb.adltPrdYn = img.adltPrdYn;
                }
            }
        } else {
            pageCount = this.images.size();
        }



        // Each entry is base URL + file path + file name, in list order, the same form
        // instantiateItem builds before it appends the resize suffix.
        imageUrls = new ArrayList(this.images.size());
        for (int i = 0; i < this.images.size(); i++) {
            PrdImg img = (PrdImg) this.images.get(i);
            imageUrls.add(imageBaseUrl + img.prdImgFilePathNm + img.prdImgNm);
        }

        countConsecutiveVideos();
    }

    /**
     * imgExpSctCd 가 "01" 인 항목은 누적 순번을, 나머지는 0 을 기록한다.
     */
    private void countConsecutiveVideos() {
        // count is never reset by a non-"01" item. For codes "01", "02", "01" the list becomes 1,
        // 0, 2, one entry per image in list order.
        int count = 0;
        Iterator i = images.iterator();

        while (i.hasNext()) {
            PrdImg img = (PrdImg) i.next();
            if ("01".equals(img.imgExpSctCd)) {
                ++count;
                runLengths.add(count);
            } else {
                runLengths.add(0);
            }
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        final PhotoPageBinding binding = PhotoPageBinding.inflate(layoutInflater, container, false);

        PrdImg img = null;
        boolean isVideo = false;

        // With three images and a video, pageCount is 4: position 7 gives 7 % 4 = 3, equal to the
        // image count, so the thumbnail is shown, while position 5 gives 1 and shows images[1].
        // Without a video pageCount equals images.size(), so the remainder never reaches it.
        if (position % pageCount == images.size()) { // 마지막 포지션은 비디오 썸네일
            img = videoThumb;
            isVideo = true;
        } else { // 나머지는 이미지 리스트
            img = (PrdImg) images.get(position % pageCount);
            isVideo = false;
        }

        // The holder gets the real page index, not the inflated pager position.
        final PageHolder holder = new PageHolder(binding, product, position % pageCount);
        if (!TextUtils.isEmpty(imageBaseUrl) && img != null) {
            // The image is requested with a "/dims/resize/800x800" suffix added after the file
            // name.
            String fullPath = imageBaseUrl + img.prdImgFilePathNm + img.prdImgNm + "/dims/resize/800x800";
            RequestOptions options = new RequestOptions().placeholder(DrawableRes.PLACEHOLDER);

            // clone() copies the builder, so the listener and cache setting below apply to the
            // copy. DiskCacheStrategy.NONE keeps these images out of Glide's disk cache, so an
            // image is fetched again once it is no longer held in memory.
            requestManager
                    .load(fullPath)
                    .apply(options)
                    .clone()
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            ConstraintSet set = new ConstraintSet();
                            set.clone(PageHolder.getBinding(holder).contentLayout);
                            set.applyTo(PageHolder.getBinding(holder).contentLayout);
                            Logger.log("instantiateItem", "showNoPrdImage 이미지 url 로딩 실패");
                            showNoImage(holder);
                            // Returning false lets Glide go on with its normal failure handling on
                            // the target after the no-image view is shown.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide put the loaded drawable into photoView
                            // itself.
                            return false;
                        }
                    })
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new DrawableImageViewTarget(PageHolder.getBinding(holder).photoView));
        } else { // 이미지 url 이 공백인 경우 이미지 없음 화면 표시
            Logger.log("instantiateItem", "showNoPrdImage 이미지 url이 빈값");
            showNoImage(holder);
        }

        // The divider and cover image appear only on the video page; the cover carries the click
        // listener that opens the video.
        PageHolder.getBinding(holder).dividerView.setVisibility((isVideo) ? View.VISIBLE : View.GONE);
        PageHolder.getBinding(holder).coverImage.setVisibility((isVideo) ? View.VISIBLE : View.GONE);

        container.addView(binding.getRoot());
        // The root view is both the page and the key object that isViewFromObject compares and
        // destroyItem removes.
        return binding.getRoot();
    }


    private void showNoImage(PageHolder holder) {
        if (holder == null) {
            return;
        }

        PageHolder.getBinding(holder).photoView.setVisibility(View.GONE);
        PageHolder.getBinding(holder).toolbarLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the real number of pages, unlike getCount, which may be inflated for looping.
     */
    public int getImageCount() {
        return pageCount;
    }


    @Override
    public int getCount() {
        int count = pageCount;
        // Four real pages give 40000 pager positions, all folded back by the modulo in
        // instantiateItem. With one page or none, the count is returned unchanged, so a single
        // page does not repeat.
        return count > 1 ? count * 10000 : count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the root view that instantiateItem added to the container.
        container.removeView((View) object);
    }

    public static class PageHolder {

        private PhotoPageBinding binding;
        Prd product;
        /**
         * The real page index from instantiateItem, already reduced by the modulo.
         */
        int position;

        static PhotoPageBinding getBinding(PageHolder holder) {
            return holder.binding;
        }

        public PageHolder(PhotoPageBinding binding, Prd product, int position) {
            this.product = product;
            this.position = position;
            this.binding = binding;

            binding.coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String videoUrl = "";

                    // In Chinese prdVideoUrl2 wins when set, elsewhere prdVideoUrl1 wins when both
                    // are set. If neither is set, an empty videoUrl is sent.
                    if(LotteApplication.currentLanguage.isChina() && !TextUtils.isEmpty(product.prdVideoUrl2)){
                        videoUrl = product.prdVideoUrl2;
                    }else if(!TextUtils.isEmpty(product.prdVideoUrl1)){
                        videoUrl = product.prdVideoUrl1;
                    }else if(!TextUtils.isEmpty(product.prdVideoUrl2)){
                        videoUrl = product.prdVideoUrl2;
                    }

                    // The chosen video URL is added as the videoUrl query parameter to the popup
                    // URL from DefineUrl.getBaseUrlNoLang. The result is posted on the default
                    // EventBus as a TextHolder.
                    String url = DefineUrl.getBaseUrlNoLang(binding.getRoot().getContext(), true)+"product/webViewSnsVideoPopup";

                    url = UrlUtils.withQueryParam(url, "videoUrl", videoUrl);
                    EventBus.getDefault().post(new TextHolder(url));
                }
            });

            binding.photoView.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    return false;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // An ArrayIndexOutOfBoundsException from the zoom calls is ignored, and the
                    // double tap still counts as handled.
                    try {
                        // Below the maximum scale, a double tap zooms to the maximum around the
                        // tap point; at the maximum it returns to the minimum, so repeated double
                        // taps toggle between the two.
                        float scale = binding.photoView.getScale();
                        float x = e.getX();
                        float y = e.getY();

                        if (scale < binding.photoView.getMaximumScale()) {
                            binding.photoView.setScale(binding.photoView.getMaximumScale(), x, y, true);
                        } else {
                            binding.photoView.setScale(binding.photoView.getMinimumScale(), x, y, true);
                        }
                    } catch (ArrayIndexOutOfBoundsException ignored) {
                    }

                    return true;
                }

                @Override
                public boolean onDoubleTapEvent(MotionEvent e) {
                    return false;
                }
            });

            // A clickable view consumes the touches it receives, so taps on the divider do not
            // reach the views beneath it.
            binding.dividerView.setClickable(true);
        }

    }
}
