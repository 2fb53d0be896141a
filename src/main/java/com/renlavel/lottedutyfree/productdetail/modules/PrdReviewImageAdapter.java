/*
 * Shows a product's review attachments in a RecyclerView, one item per ReviewImg, and treats items
 * whose appxFileSctCd is "02" as videos. The constructor precomputes full-size URLs for the
 * non-video items only. Each bind sizes the item and builds a thumbnail URL. It loads that URL
 * through Picasso when the URL mentions png and through the injected request manager otherwise.
 * Tapping an image posts a StringListOption with its index into that URL list on the default
 * EventBus, while tapping a video's play button posts a StringHolder carrying a popup URL.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.ImageRequestBuilder;
import com.renlavel.lottedutyfree.glide.ImageRequestManager;
import com.renlavel.lottedutyfree.productdetail.model.StringListOption;
import com.renlavel.lottedutyfree.productdetail.data.review.ReviewImg;
import com.renlavel.lottedutyfree.util.DisplayUtil;
import com.renlavel.lottedutyfree.common.util.UrlUtils;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.web.event.StringHolder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//상품상세정보 review 이미지
public class PrdReviewImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Never null after construction: a null list passed in becomes an empty one, so getItemCount
     * returns 0.
     */
    private List<ReviewImg> images;

    private final String baseUrl;
    /**
     * Passed to buildThumbnailUrl as mainImgNm, where this value followed by "_" is removed from
     * file names in one thumbnail case.
     */
    private String rootPath;
    /**
     * Holds only non-video entries, so its indices differ from adapter positions whenever a video
     * comes before an image.
     */
    private List<String> imageUrls;
    private final ImageRequestManager requestManager;

    public PrdReviewImageAdapter(String baseUrl, String imgPath, List<ReviewImg> imageList, ImageRequestManager requestManager) {
        this.baseUrl = baseUrl;
        this.rootPath = imgPath;
        if (imageList != null) {
            images = imageList;
        } else {
            images = new ArrayList<>();
        }
        // 동영상("02")은 건너뛰고, 나머지는 이미지 URL 목록에 담는다
        imageUrls = new ArrayList<>(images.size());
        for(int i=0; i<images.size(); i++) {
            ReviewImg reviewImg = images.get(i);
            // Uses the same case-insensitive test as imageIndexOf, which keeps the click index in
            // step with this list.
            if (!"02".equalsIgnoreCase(reviewImg.appxFileSctCd)) {
                // Example: baseUrl "B", imgPath "/p/" and imgSysFileNm "a.jpg" give "B/p/a.jpg".
                imageUrls.add(baseUrl + reviewImg.imgPath + reviewImg.imgSysFileNm);
            }
        }
        this.requestManager = requestManager;
    }

    @Override
    public int getItemCount() {
        // Counts videos as well, so this can exceed imageUrls.size().
        return images.size();
    }



    /**
     * Hands all shared state to the holder on every bind; the holder itself keeps only its views
     * and its Picasso target.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageItemViewHolder) holder).bind(images, baseUrl, requestManager, position
            , rootPath, imageUrls, context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_detail_review_image_item, parent, false);
        // Stored for use in binds. RecyclerView creates a holder before binding it, so this is set
        // before onBindViewHolder first reads it.
        context = parent.getContext();
        return new ImageItemViewHolder(v);
    }


    private Context context;

    static class ImageItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_play)
        ImageView btnPlay;

        @BindView(R.id.imageContainer)
        View container;

        @BindView(R.id.img_dim)
        View dim;

        @BindView(R.id.img)
        ImageView img;

        /**
         * Created on the first png load and reused by later binds of this holder.
         */
        Target picassoTarget;

        ImageItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Chooses in this order: a non-empty videoFullPath is appended to baseUrl as is, status
         * "02" gives an HLS playlist path, and anything else joins imgFullPath and the file name.
         * Any exception, such as a null argument or a file name without a dot making substring
         * throw, yields an empty string.
         */
        private String buildVideoUrl(String videoStatCd, String imgFullPath, String videoSysFileNm, String videoFullPath, String baseUrl) {
            try{
                if(!TextUtils.isEmpty(videoFullPath)) {
                    return baseUrl + videoFullPath;
                }else if("02".equalsIgnoreCase(videoStatCd)) {
                    // Example: imgFullPath "/v/origin/" and name "clip.mp4" give suffix ".mp4" and
                    // baseUrl + "/v/assets/clip/HLS/clip.m3u8".
                    String fileSfx = videoSysFileNm.substring(videoSysFileNm.lastIndexOf("."));
                    return baseUrl +
                            imgFullPath.replace("origin", "assets") +
                            videoSysFileNm.replace(fileSfx, "") +
                            "/HLS/" +
                            videoSysFileNm.replace(fileSfx, ".m3u8");
                }else{
                    return baseUrl + imgFullPath + videoSysFileNm;
                }
            }catch(Exception ex) {
                return "";
            }
        }

        /**
         * Non-video items use imgFullPath, or imgPath plus file name, each resized to 360x360.
         * Video items use imgFullPath when present. Otherwise status "02" points into an assets
         * Thumbnails folder, and other statuses rewrite the upload path into an image folder with
         * a thum_ prefix. Exceptions collapse to an empty string, which then takes the non-png
         * load path in bind.
         */
        private String buildThumbnailUrl(boolean isVideo, String mainImgNm, String imgPath, String imgSysFileNm, String imgFullPath, String videoStatCd, String baseUrl) {
            try{
                String returnUrl = "";
                if (isVideo) {
                    if(!TextUtils.isEmpty(imgFullPath)){
                        returnUrl = baseUrl + imgFullPath + "/dims/resize/360x360";
                    }else if("02".equalsIgnoreCase(videoStatCd)) {
                        String fileSfx = imgSysFileNm.substring(imgSysFileNm.lastIndexOf("."));
                        // Paths containing Vertical or Horizontal get the jpg frame name; all
                        // others get the png one, which bind then loads with Picasso.
                        if (imgPath.contains("Vertical") || imgPath.contains("Horizontal")) {
                            returnUrl = baseUrl +
                                    imgPath.replace("origin", "assets") +
                                    imgSysFileNm.replace(fileSfx, "") +
                                    "/Thumbnails/" +
                                    imgSysFileNm.replace(fileSfx, "_720.0000000.jpg/dims/resize/375x350");
                        } else {
                            returnUrl = baseUrl +
                                    imgPath.replace("origin", "assets") +
                                    imgSysFileNm.replace(fileSfx, "") +
                                    "/Thumbnails/" +
                                    imgSysFileNm.replace(fileSfx, "_720-thum-00001.png/dims/resize/375x350");
                        }
                    } else {
                        // Example: mainImgNm "P1" and imgSysFileNm "P1_abc.mov" give "abc.mov",
                        // then "abc.jpg", so the name ends as "thum_abc.jpg".
                        String fileSfx = imgSysFileNm.substring(imgSysFileNm.lastIndexOf("."));
                        if (imgPath.contains("Vertical") || imgPath.contains("Horizontal")) {
                            // The Vertical/ and Horizontal/ segments are removed here, so the
                            // thumbnail sits directly in the image folder.
                            returnUrl = baseUrl
                                    + imgPath.replace("/temp/upload/", "/").replace("/contents/images/prd-cnmt-media/origin/", "/contents/images/prd-cnmt-img/")
                                            .replace("Vertical/", "").replace("Horizontal/", "")
                                    + "thum_"
                                    + imgSysFileNm.replace(mainImgNm + "_","").replace(fileSfx,".jpg");
                        } else {
                            returnUrl = baseUrl
                                    + imgPath.replace("/temp/upload/", "/").replace("/contents/images/prd-cnmt-media/origin/", "/contents/images/prd-cnmt-img/")
                                    + "thum_"
                                    + imgSysFileNm.replace(mainImgNm + "_","").replace(fileSfx,".jpg");
                        }
                    }
                } else {
                    if(!TextUtils.isEmpty(imgFullPath)) {
                        returnUrl = baseUrl + imgFullPath + "/dims/resize/360x360";
                    }else{
                        returnUrl = baseUrl + imgPath + imgSysFileNm +  "/dims/resize/360x360";
                    }
                }
                return returnUrl;
            }catch(Exception ex) {
                return "";
            }
        }

        /**
         * Counts the non-video items before position. Example: types [02, 01, 02, 01] at position
         * 3 give 1, the second entry of imageUrls.
         */
        private static int imageIndexOf(List<ReviewImg> images, int position) {
            int index = 0;
            for (int i = 0; i < position; i++) {
                if (!"02".equalsIgnoreCase(images.get(i).appxFileSctCd)) {
                    index++;
                }
            }
            return index;
        }

        /**
         * The dim overlay and play button show only for videos. A non-video bind keeps any
         * listener from an earlier bind, but the button is hidden then.
         */
        private void bindPlayButton(boolean isVideo, ReviewImg img, String baseUrl) {
            dim.setVisibility(isVideo? View.VISIBLE : View.GONE);
            btnPlay.setVisibility(isVideo? View.VISIBLE : View.GONE);
            if (isVideo) {
                //image video첨부일때 video url 추출
                String videoDetailUrl = buildVideoUrl(img.videoStatCd, img.imgPath, img.imgSysFileNm, img.videoFullPath, baseUrl);
                btnPlay.setOnClickListener(view -> {
                    // videoDetailUrl goes in as the videoUrl query parameter, and the event
                    // carries the full popup URL to any StringHolder subscriber.
                    String popupUrl = ServerUrls.getBaseUrl(view.getContext(), true) + "product/webViewReviewVideoPopup";
                    String url = UrlUtils.withQueryParam(popupUrl, "videoUrl", videoDetailUrl);
                    EventBus.getDefault().post(new StringHolder(url));
                });
            }

        }

        /**
         * position indexes images directly and also drives imageIndexOf, so it must lie within
         * images.
         */
        public void bind(List<ReviewImg> images, String baseUrl, ImageRequestManager requestManager, int position
            , String rootPath, List<String> imageUrls, Context context) {

            final ReviewImg img = images.get(position);

            boolean isVideo = "02".equals(img.appxFileSctCd);
            ViewGroup.LayoutParams params = container.getLayoutParams();
            // Several attachments get 226dp squares; a lone one spans the full width at 230dp
            // tall.
            if (images.size() > 1) {
                params.height= DisplayUtil.dpToPx(context, 226.0F);
                params.width= DisplayUtil.dpToPx(context, 226.0F);
            } else {
                params.height= DisplayUtil.dpToPx(context, 230.0F);
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            container.setLayoutParams(params);
            container.requestLayout();

            // With an empty baseUrl no load starts and the ImageView is left untouched.
            if (!TextUtils.isEmpty(baseUrl)) {

                String url = buildThumbnailUrl(isVideo, rootPath, img.imgPath, img.imgSysFileNm, img.imgFullPath, img.videoStatCd, baseUrl);
                // The png test runs on the whole URL, so the png thumbnail names built for "02"
                // videos take the Picasso path.
                if(url.contains("PNG") || url.contains("png")){
                    if(picassoTarget == null){
                        picassoTarget = new Target() {
                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {
                                ImageItemViewHolder.this.img.setBackground(placeHolderDrawable);
                            }
                            @Override
                            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                                ImageItemViewHolder.this.img.setBackground(errorDrawable);
                            }
                            @Override
                            public void onBitmapLoaded(Bitmap bit, Picasso.LoadedFrom form) {
                                ImageItemViewHolder.this.img.setImageBitmap(bit);
                            }
                        };
                        // Picasso holds a Target only weakly, so tagging it on the ImageView keeps
                        // it reachable while loads are pending.
                        this.img.setTag(picassoTarget);
                    }
                    RequestCreator pc = Picasso.get().load(url);
                    pc.placeholder(R.drawable.no_img02);
                    pc.error(R.drawable.no_img02);

                    // The placeholder and error drawables arrive as backgrounds through the target
                    // callbacks, while a loaded bitmap becomes the image itself.
                    pc.into(picassoTarget);

                }else{
                    // Cancels a pending Picasso load from an earlier bind so it cannot overwrite
                    // the image requested below.
                    if (picassoTarget != null) {
                        Picasso.get().cancelRequest(picassoTarget);
                    }
                    ImageRequestBuilder<Drawable> builder = requestManager.load(url);
                    builder.applyNoImage02();
                    builder.into(new DrawableImageViewTarget(this.img));
                }

            }


            // Video items get no image click. The index counts the non-video items before this
            // position. Example: with 2 videos first, position 2 maps to imageUrls index 0.
            this.img.setOnClickListener(isVideo? null : new View.OnClickListener() {

                // Computed when the listener is created, so it reflects the position of this bind.
                final int index = imageIndexOf(images, position);

                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new StringListOption(index, imageUrls, true));
                }
            });

            // Runs on every bind, so visibility is reset when a recycled holder switches between
            // video and image.
            bindPlayButton(isVideo, img, baseUrl);

        }

    }
}
