/*
 * Wraps Glide loads for an ImageView in extension functions that each pick a placeholder, an error
 * drawable and a scaleType for the loading, success and failure states. It also has helpers that
 * add, remove and mask with an adult badge. Most loaders set a scaleType, start a Glide request
 * into the view, and then switch the scaleType from a RequestListener. Those callbacks return
 * false, so Glide still applies the resource or error drawable itself. The Sized variants first
 * rewrite the URL with DefineUrl.getResizedImageUrl and then delegate. addAdultIcon and
 * removeAdultIcon share the view tag "adultIco" to find the badge added to the parent.
 */
@file:JvmName("ImageViewExtensionsKt")

package app.bundle

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import app.activitystack.ActivityLifecycleTracker
import app.res.ColorRes
import app.res.DrawableRes2
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.Glide
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.bumptech.glide.load.engine.GlideException

/**
 * 원형(Circular) 이미지를 동그랗게 그려서 로드
 */
fun ImageView.loadCircular(url: String) {
    // circleCropTransform is set below, so Glide adds no scaleType-based default transformation
    // here. The scaleType only governs how each drawable is drawn in the view.
    scaleType = ImageView.ScaleType.FIT_CENTER
    
    // 원형 처리 (안드로이드 기본 BitmapFactory, RoundedBitmapDrawableFactory 활용)
    val src = BitmapFactory.decodeResource(context.resources, DrawableRes2.placeholderDefault)
    val imageView = Glide.with(this)
    // The error drawable wraps the same bitmap without rounding, so a failed load shows it square
    // while loading shows it circular. Glide transformations such as circleCropTransform apply
    // only to the loaded image, not to these drawables.
    val placeholder = BitmapDrawable(context.resources, src)

    // A RoundedBitmapDrawable with isCircular true clips the bitmap to a circle centred in its
    // bounds, which is why the loading placeholder appears round.
    val roundedDrawable = RoundedBitmapDrawableFactory.create (context.resources, src)
    roundedDrawable.isCircular = true

    imageView.load(url)
        .apply(RequestOptions.circleCropTransform())
        .apply(RequestOptions.placeholderOf(roundedDrawable)
            .error(placeholder)
        )
        .listener(object : RequestListener<Drawable> {
            // Both callbacks restore FIT_CENTER and return false, so Glide still sets the error
            // drawable or loaded image on the view with the same scaleType used while loading.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, flag: Boolean): Boolean {
                this@loadCircular.scaleType = ImageView.ScaleType.FIT_CENTER
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?,
                           dataSource: com.bumptech.glide.load.DataSource, flag: Boolean): Boolean {
                this@loadCircular.scaleType = ImageView.ScaleType.FIT_CENTER
                return false
            }
        })
        .into(this)
}

/**
 * 원형 이미지 (사이즈 지정 + 폴백)
 */
fun ImageView.loadCircularSized(url: String, width: Int, height: Int) {
    // The !! throws a NullPointerException when getResizedImageUrl returns null, so no request
    // starts and the view keeps what it showed. The same holds for every wrapper below whose name
    // ends in Sized.
    val resizedUrl = DefineUrl.getResizedImageUrl(url, width, height)!!
    loadCircular(resizedUrl)
}

/**
 * 로드 실패 시 뷰 숨김
 */
fun ImageView.loadHideOnError(url: String) {
    // No placeholder or error drawable is given; a failure is shown only by hiding the view.
    scaleType = ImageView.ScaleType.FIT_XY
    this.visibility = ImageView.VISIBLE
    
    Glide.with(this)
        .load(url)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, flag: Boolean): Boolean {
                // Each call sets the view back to visible before loading, so a view hidden here
                // shows again when a later call on the same view is made.
                this@loadHideOnError.visibility = ImageView.GONE
                // Returning true tells Glide the failure is handled, so the target's own failure
                // handling is not run.
                return true
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?,
                           dataSource: com.bumptech.glide.load.DataSource, flag: Boolean): Boolean {
                // On success the view switches from the FIT_XY used while loading to FIT_CENTER,
                // which keeps the image's aspect ratio.
                this@loadHideOnError.scaleType = ImageView.ScaleType.FIT_CENTER
                return false
            }
        })
        .into(this)
}

/**
 * 사용 가능한 상태일 때만 로드
 */
fun ImageView.loadIfOnline(url: String) {
    // When StringUtils.isAvailable reports false, the function returns before any change. The view
    // keeps its current drawable and scaleType, and no request is made.
    if (!StringUtils.isAvailable(context)) return
    
    // FIT_XY is used for the placeholder, the error drawable and the loaded image alike; the
    // callbacks only set it again.
    scaleType = ImageView.ScaleType.FIT_XY
    
    Glide.with(this)
        .load(url)
        .apply(RequestOptions.placeholderOf(DrawableRes2.placeholderDefault).error(DrawableRes2.placeholderDefault))
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, flag: Boolean): Boolean {
                this@loadIfOnline.scaleType = ImageView.ScaleType.FIT_XY
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?,
                           dataSource: com.bumptech.glide.load.DataSource, flag: Boolean): Boolean {
                this@loadIfOnline.scaleType = ImageView.ScaleType.FIT_XY
                return false
            }
        })
        .into(this)
}

/**
 * 사용 가능한 상태에서만 (사이즈 지정)
 */
fun ImageView.loadIfOnlineSized(url: String, width: Int, height: Int) {
    val resizedUrl = DefineUrl.getResizedImageUrl(url, width, height)!!
    loadIfOnline(resizedUrl)
}

/**
 * Adds a badge ImageView to this view's parent, sized by level and pinned to the parent's top end
 * corner. Only RelativeLayout and ConstraintLayout layout params are handled; with any other kind
 * the call does nothing. Any exception inside is logged through Logger.e and swallowed. Each call
 * adds a new badge, even if one is already present.
 */
fun ImageView.addAdultIcon(level: Int?) { // 성인 아이콘 뱃지 추가
    // Badge side in dp by level: 120..150 gives 30, anything below 120 gives 24, and above 150 or
    // null gives 40, since a null level is in no range. The second range also spans 120..150 but
    // is reached only when the first fails. For example, level 100 gives 24 and 160 gives 40.
    val iconScale = when(level){
        in 120..150 -> 30
        in Int.MIN_VALUE..150    -> 24
        else        -> 40
    }

    try {
        val linearLayout = this.layoutParams
        if (linearLayout is RelativeLayout.LayoutParams) {
            val currentMargin = linearLayout.topMargin
            // The offset is this view's own top margin plus 8dp, applied as both the top and the
            // end margin of the badge. For example, a 16px top margin and an 8dp step worth 24px
            // give 40px top and end margins.
            val newMarginTop = currentMargin + dpToPxTruncated(8)
            // The badge is constructed with the activity that ActivityLifecycleTracker reports as
            // resumed as its context, not with this view's context.
            val imageViewIco = ImageView(ActivityLifecycleTracker.getInstance().resumedActivity)
            //레이아웃파라미터
            val relLp = RelativeLayout.LayoutParams(dpToPxTruncated(iconScale), dpToPxTruncated(iconScale))
            relLp.addRule(RelativeLayout.ALIGN_PARENT_END)
            relLp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            relLp.setMargins(0, newMarginTop, newMarginTop, 0)
            imageViewIco.layoutParams = relLp
            imageViewIco.setImageResource(DrawableRes2.adultIcon)
            // This tag is what removeAdultIcon searches for, so both functions must use the same
            // string.
            imageViewIco.tag = "adultIco"
            (this.parent as RelativeLayout).addView(imageViewIco)
        } else if (linearLayout is ConstraintLayout.LayoutParams) {
            val currentMargin = linearLayout.topMargin
            val newMarginTop = currentMargin + dpToPxTruncated(8)
            val imageViewIco = ImageView(ActivityLifecycleTracker.getInstance().resumedActivity)
            //레이아웃파라미터

            imageViewIco.id = View.generateViewId()
            // ConstraintSet keys constraints by view id, and its clone rejects children without
            // one, so the badge needs a generated id before the layout is cloned.
            imageViewIco.tag = "adultIco"
            val conLp = ConstraintLayout.LayoutParams(
                dpToPxTruncated(iconScale), dpToPxTruncated(iconScale)
            )
            conLp.setMargins(0, newMarginTop, newMarginTop, 0)
            imageViewIco.layoutParams = conLp
            imageViewIco.setImageResource(DrawableRes2.adultIcon)

            val layout = this.parent as ConstraintLayout
            // The badge is added before clone, so the cloned set includes it and applyTo finds it
            // among the layout's children.
            layout.addView(imageViewIco)

            // ConstraintSet 초기화 후 연결 설정
            val constraintSet = ConstraintSet()
            // clone copies the constraints of every current child, so applyTo rewrites them with
            // their existing values plus the two new connections.
            constraintSet.clone(layout)

            // 연관성 설정: 제약 연결을 생성
            constraintSet.connect(imageViewIco.id, ConstraintSet.TOP, layout.id, ConstraintSet.TOP)
            constraintSet.connect(
                imageViewIco.id,
                ConstraintSet.END,
                layout.id,
                ConstraintSet.END
            )

            // ConstraintLayout에 적용
            constraintSet.applyTo(layout)
        }
    } catch (e: Exception) {
        // Errors such as a failed cast of the parent are only logged. A badge already added by
        // addView before the failure stays in the layout.
        Logger.e(e.message)
    }
}

//마스킹 이미지를 해당 이미지뷰에 적용시킴
fun ImageView.applyAdultMask(){
    // The mask drawable resource replaces this view's image. The explicit DrawableImageViewTarget
    // skips the scaleType-based default transformation that into(ImageView) would add. No
    // placeholder, error drawable or listener is set.
    Glide.with(this).load(DrawableRes2.adultMask).into(com.bumptech.glide.request.target.DrawableImageViewTarget(this))
}
/**
 * Removes the first view tagged "adultIco" found by searching the parent and its descendants;
 * other parent types are ignored. Because addAdultIcon adds a new badge on each call, repeated
 * adds need as many removes.
 */
fun ImageView.removeAdultIcon() {
    val parentLayout = this.parent
    if (parentLayout is RelativeLayout) {
        val imageViewIco2 = parentLayout.findViewWithTag<View?>("adultIco") as ImageView?
        parentLayout?.removeView(imageViewIco2)
    } else if (parentLayout is ConstraintLayout) {
        val imageViewIco2 = parentLayout.findViewWithTag<View?>("adultIco") as ImageView?
        parentLayout?.removeView(imageViewIco2)
    }
}


/**
 * 이미지 로드, url이 없으면 GONE
 */
fun ImageView.loadOrHide(url: String) {
    // isBlank treats an empty or whitespace-only URL as missing, hides the view and starts no
    // request. A non-blank URL makes the view visible again, so one view can toggle between the
    // two states.
    if (url.isBlank()) {
        this.visibility = ImageView.GONE
        return
    }
    this.visibility = ImageView.VISIBLE
    // No scaleType is set before loading, so the placeholder is drawn with whatever scaleType the
    // view already had. Only the callbacks set FIT_XY on failure and CENTER_CROP on success.
    Glide.with(this)
        .load(url)
        .apply(RequestOptions.placeholderOf(DrawableRes2.placeholderDefault).error(DrawableRes2.placeholderDefault))
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, flag: Boolean): Boolean {
                this@loadOrHide.scaleType = ImageView.ScaleType.FIT_XY
                return false
            }
            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: com.bumptech.glide.load.DataSource, flag: Boolean): Boolean {
                this@loadOrHide.scaleType = ImageView.ScaleType.CENTER_CROP
                return false
            }
        })
        .into(this)
}

/**
 * parent(또는 화면) 가로폭 기준으로 이미지 비율을 계산해 scaleType을 정함
 * parent가 ViewGroup이 아니면 화면 width 사용
 */
fun ImageView.loadFitWidthKeepRatio(url: String, parentWidthPx: Int  = (this.parent as? ViewGroup)?.width ?: resources.displayMetrics.widthPixels) {
    // The default parentWidthPx is read at call time: the parent's current width, or the screen
    // width when the parent is not a ViewGroup. Before layout the parent width can be 0, which
    // drives imgRatio to 0 and so to CENTER_CROP. No placeholder or error drawable is set, and a
    // failure leaves FIT_XY.
    this.scaleType = ImageView.ScaleType.FIT_XY
    Glide.with(this)
        .load(url)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, flag: Boolean) = false
            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?,
                           dataSource: com.bumptech.glide.load.DataSource, flag: Boolean): Boolean {
                // intrinsicWidth and intrinsicHeight are -1 for drawables without an intrinsic
                // size. Clamping to 1 keeps the division below away from zero or negative sizes.
                val intrinsicWidth = resource.intrinsicWidth.coerceAtLeast(1)
                val intrinsicHeight = resource.intrinsicHeight.coerceAtLeast(1)

                // 가로를 parent에 맞췄을 때의 높이 (원본 비율 기준)
                val scaledHeight = (parentWidthPx.toFloat() * intrinsicHeight / intrinsicWidth)
                    .toInt()
                    .coerceAtLeast(1)


                Logger.log("loadFitWidthKeepRatio", "url : $url")
                Logger.log("loadFitWidthKeepRatio", "scaledHeight : "+scaledHeight +", parentWidthPx : "+parentWidthPx)
                val bannerRatio = 3
                // scaledHeight is at least 1, so this never divides by zero, and integer division
                // truncates the ratio to a whole number. With parentWidthPx 1080 and a 1200x400
                // image, scaledHeight is 360 and imgRatio is 3, giving FIT_CENTER. A 1200x600
                // image gives scaledHeight 540, imgRatio 2 and CENTER_CROP. A true ratio of 2.9
                // also counts as 2.
                val imgRatio = (parentWidthPx/scaledHeight)
                Logger.log("loadFitWidthKeepRatio", "bannerRatio : 3, imgRatio : "+imgRatio)
                // 레이아웃에 설정된 크기는 변경하지 않고, scaleType으로만 화면 맞춤 처리
                this@loadFitWidthKeepRatio.scaleType = when {
                    // 이미지 비율이 배너 비율보다 작으면 CENTER_CROP
                    (imgRatio < bannerRatio) -> ImageView.ScaleType.CENTER_CROP
                    // 그 외에는 FIT_CENTER
                    else        -> ImageView.ScaleType.FIT_CENTER
                }
                Logger.print("loadFitWidthKeepRatio", "scaleType ${this@loadFitWidthKeepRatio.scaleType}")
                return false
            }
        })
        .into(this)
}

/**
 * CENTER_INSIDE 로드
 */
fun ImageView.loadCenterInside(url: String) {
    // CENTER_INSIDE applies to the placeholder and the error drawable. A successful load then
    // switches to CENTER_CROP, so the loaded image fills the view and may be cropped.
    this.scaleType = ImageView.ScaleType.CENTER_INSIDE

    Glide.with(this)
        .load(url)
        .apply(RequestOptions.placeholderOf(DrawableRes2.placeholderInside).error(DrawableRes2.placeholderInside))
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, flag: Boolean): Boolean {
                this@loadCenterInside.scaleType = ImageView.ScaleType.CENTER_INSIDE
                return false
            }
            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?,
                           dataSource: com.bumptech.glide.load.DataSource, flag: Boolean): Boolean {
                this@loadCenterInside.scaleType = ImageView.ScaleType.CENTER_CROP
                return false
            }
        })
        .into(this)
}

/**
 * CenterInside 로드 (사이즈 지정 + 폴백)
 */
fun ImageView.loadCenterInsideSized(url: String, width: Int, height: Int) {
    val resizedUrl = DefineUrl.getResizedImageUrl(url, width, height)!!
    loadCenterInside(resizedUrl)
}

/**
 * 플레이스홀더 포함 로드 (이미지뷰 타겟 사용)
 */
fun ImageView.loadWithPlaceholderCallback(url: String) {
    // No scaleType is set before loading, and the explicit DrawableImageViewTarget adds no
    // scaleType-based transformation. Only the callbacks set FIT_XY on failure or CENTER_CROP on
    // success.
    Glide.with(this)
        .load(url)
        .apply(RequestOptions.placeholderOf(DrawableRes2.placeholderDefault).error(DrawableRes2.placeholderDefault))
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, flag: Boolean): Boolean {
                this@loadWithPlaceholderCallback.scaleType = ImageView.ScaleType.FIT_XY
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?,
                           dataSource: com.bumptech.glide.load.DataSource, flag: Boolean): Boolean {
                this@loadWithPlaceholderCallback.scaleType = ImageView.ScaleType.CENTER_CROP
                return false
            }
        })
        ?.into(com.bumptech.glide.request.target.DrawableImageViewTarget(this))
}


/**
 * 로드 성공/실패 모두 CENTER_CROP
 */
fun ImageView.loadCropFit(url: String) {
    // The scaleType set before into(this) does two things. Glide reads it at that moment to choose
    // a default transformation when none is set, and the view uses it to draw the placeholder.
    // Here the placeholder is stretched with FIT_XY, and both outcomes switch to CENTER_CROP.
    this.scaleType = ImageView.ScaleType.FIT_XY

    Glide.with(this)
        .load(url)
        .apply(RequestOptions.placeholderOf(DrawableRes2.placeholderInside).error(DrawableRes2.placeholderInside))
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, flag: Boolean): Boolean {
                this@loadCropFit.scaleType = ImageView.ScaleType.CENTER_CROP
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?,
                           dataSource: com.bumptech.glide.load.DataSource, flag: Boolean): Boolean {
                this@loadCropFit.scaleType = ImageView.ScaleType.CENTER_CROP
                return false
            }
        })
        .into(this)
}

/**
 * 로드 성공 시 FIT_CENTER, 실패 시 FIT_XY
 */
fun ImageView.loadFitXyFill(url: String) {
    // The placeholder and a failed load keep FIT_XY and fill the view. Only a loaded image
    // switches to FIT_CENTER, which keeps its aspect ratio and may leave empty bands.
    this.scaleType = ImageView.ScaleType.FIT_XY
    Glide.with(this)
        .load(url)
        .apply(RequestOptions.placeholderOf(DrawableRes2.placeholderInside).error(DrawableRes2.placeholderInside))
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, flag: Boolean): Boolean {
                this@loadFitXyFill.scaleType = ImageView.ScaleType.FIT_XY
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?,
                           dataSource: com.bumptech.glide.load.DataSource, flag: Boolean): Boolean {
                this@loadFitXyFill.scaleType = ImageView.ScaleType.FIT_CENTER
                return false
            }
        })
        .into(this)
}

/**
 * CROP_FIT 로드 (사이즈 지정 + 폴백)
 */
fun ImageView.loadCropFitSized(url: String, width: Int, height: Int) {
    val resizedUrl = DefineUrl.getResizedImageUrl(url, width, height)!!
    loadCropFit(resizedUrl)
}

/**
 * FIT_XY_FILL 로드 (사이즈 지정 + 폴백)
 */
fun ImageView.loadFitXyFillSized(url: String, width: Int, height: Int) {
    val resizedUrl = DefineUrl.getResizedImageUrl(url, width, height)!!
    loadFitXyFill(resizedUrl)
}

/**
 * 대체 이미지
 */
fun ImageView.loadCropAlt(url: String) {
    // Uses the same scaleType flow as loadCropFit: FIT_XY while loading and CENTER_CROP after
    // either outcome. It uses the default placeholder instead of the inside one.
    this.scaleType = ImageView.ScaleType.FIT_XY
    
    Glide.with(this)
        .load(url)
        .apply(RequestOptions.placeholderOf(DrawableRes2.placeholderDefault).error(DrawableRes2.placeholderDefault))
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, flag: Boolean): Boolean {
                this@loadCropAlt.scaleType = ImageView.ScaleType.CENTER_CROP
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?,
                           dataSource: com.bumptech.glide.load.DataSource, flag: Boolean): Boolean {
                this@loadCropAlt.scaleType = ImageView.ScaleType.CENTER_CROP
                return false
            }
        })
        .into(this)
}

/**
 * 대체 이미지 (사이즈 지정 + 폴백)
 */
fun ImageView.loadCropAltSized(url: String, width: Int, height: Int) {
    val resizedUrl = DefineUrl.getResizedImageUrl(url, width, height)!!
    loadCropAlt(resizedUrl)
}

fun ImageView.loadSizedOptional(url: String, width: Int? = null, height: Int? = null) {
    // The URL is resized only when both width and height are given; if either is null, it is
    // loaded as passed.
    val resolvedUrl: String = if (width != null && height != null) {
        DefineUrl.getResizedImageUrl(url, width, height)
    } else {
        url
    }

    // FIT_CENTER is used for the placeholder and a loaded image, while the error drawable after a
    // failure is stretched with FIT_XY.
    this.scaleType = ImageView.ScaleType.FIT_CENTER
    Glide.with(this)
        .load(resolvedUrl)
        .apply(RequestOptions.placeholderOf(DrawableRes2.placeholderDefault).error(DrawableRes2.placeholderDefault))
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, flag: Boolean): Boolean {
                this@loadSizedOptional.scaleType = ImageView.ScaleType.FIT_XY
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?,
                           dataSource: com.bumptech.glide.load.DataSource, flag: Boolean): Boolean {
                this@loadSizedOptional.scaleType = ImageView.ScaleType.FIT_CENTER
                return false
            }
        })
        .into(this)
}

/**
 * 일반 이미지 (FIT_XY, 로딩/에러 폴백)
 */
fun ImageView.loadFitXyPlain(url: String) {
    // FIT_XY is used in every state, so the callbacks only reassert it, and images are stretched
    // to the view's bounds whatever their aspect ratio.
    this.scaleType = ImageView.ScaleType.FIT_XY

    Glide.with(this)
        .load(url)
        .apply(RequestOptions.placeholderOf(DrawableRes2.placeholderDefault).error(DrawableRes2.placeholderDefault))
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, flag: Boolean): Boolean {
                this@loadFitXyPlain.scaleType = ImageView.ScaleType.FIT_XY
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?,
                           dataSource: com.bumptech.glide.load.DataSource, flag: Boolean): Boolean {
                this@loadFitXyPlain.scaleType = ImageView.ScaleType.FIT_XY
                return false
            }
        })
        .into(this)
}

/**
 * FIT_XY 로드 (사이즈 지정 + 폴백)
 */
fun ImageView.loadFitXyPlainSized(url: String, width: Int, height: Int) {
    val resizedUrl = DefineUrl.getResizedImageUrl(url, width, height)!!
    loadFitXyPlain(resizedUrl)
}

/**
 * 배경 처리 포함 유연 로드
 */
fun ImageView.loadWithOptions(
    url: String,
    backgroundContainer: ViewGroup? = null,
    hideOnLoad: ImageView? = null,
    transparentBg: Boolean? = false,
    scaleTypeOnSuccess: ImageView.ScaleType? = ImageView.ScaleType.CENTER_CROP
) {
    // 로딩 시작
    if (hideOnLoad != null) {
        // hideOnLoad is shown while loading and hidden only in onResourceReady, so after a failure
        // it stays visible.
        hideOnLoad.visibility = ImageView.VISIBLE
    }
    this.scaleType = ImageView.ScaleType.FIT_XY
    if (backgroundContainer != null) {
        // The container takes the loading colour first; what replaces it depends on transparentBg
        // and on the outcome, as handled in the callbacks.
        backgroundContainer.setBackgroundColor(backgroundContainer.resources.getColor(ColorRes.loadingBackground))
    }
    
    // No placeholder or error drawable is set here; hideOnLoad and the container background mark
    // the loading state instead.
    Glide.with(this)
        .load(url)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, flag: Boolean): Boolean {
                // 에러
                backgroundContainer?.let {
                    // On failure only transparentBg true clears the background; false or null
                    // leave the loading colour in place.
                    if (transparentBg == true) {
                        it.setBackgroundColor(it.resources.getColor(android.R.color.transparent))
                    }
                }
                this@loadWithOptions.scaleType = ImageView.ScaleType.FIT_XY
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?,
                           dataSource: com.bumptech.glide.load.DataSource, flag: Boolean): Boolean {
                // 성공 - 로딩 완료 처리
                backgroundContainer?.let {
                    // On success, null leaves the loading colour, true makes the container
                    // transparent and false applies the loaded colour.
                    if (transparentBg != null) {
                        if (transparentBg) {
                            it.setBackgroundColor(it.resources.getColor(android.R.color.transparent))
                        } else {
                            it.setBackgroundColor(it.resources.getColor(ColorRes.loadedBackground))
                        }
                    }
                }
                hideOnLoad?.visibility = ImageView.GONE
                // A null scaleTypeOnSuccess falls back to CENTER_CROP, the same value as the
                // default.
                this@loadWithOptions.scaleType = scaleTypeOnSuccess ?: ImageView.ScaleType.CENTER_CROP
                return false
            }
        })
        .into(this)
}

/**
 * 배경 처리 포함 유연 로드 (사이즈 지정)
 */
fun ImageView.loadWithOptionsSized(
    url: String,
    width: Int,
    height: Int,
    backgroundContainer: ViewGroup? = null,
    hideOnLoad: ImageView? = null,
    transparentBg: Boolean? = false,
    scaleTypeOnSuccess: ImageView.ScaleType? = ImageView.ScaleType.CENTER_CROP
) {
    // All options are passed through positionally, in the order loadWithOptions declares them.
    val resizedUrl = DefineUrl.getResizedImageUrl(url, width, height)!!
    loadWithOptions(resizedUrl, backgroundContainer, hideOnLoad, transparentBg, scaleTypeOnSuccess)
}

/**
 * 로딩 중 표시할 뷰만 지정하는 로드 (사이즈 지정)
 */
fun ImageView.loadWithLoadingViewSized(url: String, width: Int, height: Int, hideOnLoad: ImageView?) {
    val resizedUrl = DefineUrl.getResizedImageUrl(url, width, height)!!
    // Only hideOnLoad is named, so the container stays null, the background steps are skipped and
    // a success uses CENTER_CROP.
    loadWithOptions(resizedUrl, hideOnLoad = hideOnLoad)
}

/**
 * FIT_CENTER 로드 (전용 플레이스홀더)
 */
fun ImageView.loadFitCenterK(url: String) {
    // The dedicated placeholder is first drawn with FIT_XY. Either outcome then switches to
    // FIT_CENTER, and after a failure this applies to the same resource used as the error
    // drawable.
    this.scaleType = ImageView.ScaleType.FIT_XY

    Glide.with(this)
        .load(url)
        .apply(RequestOptions.placeholderOf(DrawableRes2.placeholderFitCenter).error(DrawableRes2.placeholderFitCenter))
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, flag: Boolean): Boolean {
                this@loadFitCenterK.scaleType = ImageView.ScaleType.FIT_CENTER
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?,
                           dataSource: com.bumptech.glide.load.DataSource, flag: Boolean): Boolean {
                this@loadFitCenterK.scaleType = ImageView.ScaleType.FIT_CENTER
                return false
            }
        })
        .into(this)
}

/**
 * FIT_CENTER 로드 (사이즈 지정 + 폴백)
 */
fun ImageView.loadFitCenterKSized(url: String, width: Int, height: Int) {
    val resizedUrl = DefineUrl.getResizedImageUrl(url, width, height)!!
    loadFitCenterK(resizedUrl)
}

/**
 * 원형 이미지 로드
 */
fun ImageView.loadCircularFit(url: String) {
    // FIT_XY applies while the rounded placeholder shows. A loaded image, already circle-cropped
    // by circleCropTransform, is then drawn with CENTER_CROP, while a failure keeps FIT_XY.
    this.scaleType = ImageView.ScaleType.FIT_XY
    
    // decodeResource returns null for resources it cannot decode as a bitmap. The same rounded
    // drawable is then passed to both placeholderOf and error.
    val src = BitmapFactory.decodeResource(context.resources, DrawableRes2.placeholderDefault) // 플레이스홀더
    val roundedDrawable = RoundedBitmapDrawableFactory.create(context.resources, src)
    roundedDrawable.isCircular = true
    
    Glide.with(this)
        .load(url)
        .apply(RequestOptions.circleCropTransform())
        .apply(
            RequestOptions.placeholderOf(roundedDrawable)
            .error(roundedDrawable))
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, flag: Boolean): Boolean {
                this@loadCircularFit.scaleType = ImageView.ScaleType.FIT_XY
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?,
                           dataSource: com.bumptech.glide.load.DataSource, flag: Boolean): Boolean {
                this@loadCircularFit.scaleType = ImageView.ScaleType.CENTER_CROP
                return false
            }
        })
        .into(this)
}
