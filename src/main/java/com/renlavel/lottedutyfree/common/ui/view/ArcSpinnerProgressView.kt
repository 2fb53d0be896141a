package com.renlavel.lottedutyfree.common.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.cos
import res.styleable

/**
 * 설명: 원형 배경 곡선 위에서 그라디언트 progress 곡선이 회전하며 길이가 늘었다 줄었다 하는 로딩 뷰
 */

class ArcSpinnerProgressView(context: Context, attributeSet: AttributeSet) :
    View(context, attributeSet) {
    private val tag = "ArcSpinnerProgressView"

    // 배경색
    private val backgroundColor = Color.parseColor("#33000000")

    // progress color
    private val progressColor = Color.parseColor("#FF0000")

    // 외곽 라인 굵기
    private var strokeWidth = 150f

    // 한번 돌아가는 시간
    private var period = 550f

    // progress 곡선 길이 범위 (%)
    private var minSweep = 0f
    private var maxSweep = 100f

    // 곡선 배경
    private var backgroundPaint = Paint()
    private var arcBounds = RectF()

    // progress 곡선
    private var progressPaint = Paint()
    private val viewBounds = RectF()

    // 그라디언트 값
    private var backgroundShader: Shader? = null
    private var progressShader: Shader? = null
    private var progressColors: IntArray? = null
    private var backgroundColors: IntArray? = null

    // 애니메이션
    private val startTime = SystemClock.elapsedRealtime()
    private val rotateMatrix = Matrix()

    // 다시 그리기를 반복시키는 핸들러
    private val handler = ArcSpinnerHandler(this, Looper.getMainLooper())


    init {
        with(backgroundPaint) {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            flags = Paint.ANTI_ALIAS_FLAG
        }

        with(progressPaint) {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            flags = Paint.ANTI_ALIAS_FLAG
        }

        readAttributes(attributeSet)
    }


    /**
     * 설명: 속성 값 읽기
     *
     * @see ArcSpinnerProgressView 참조

     */
    private fun readAttributes(attributeSet: AttributeSet?) {
        attributeSet?.let {
            // layout 에서 설정한 속성 값 읽어오기
            val typedArray =
                context.theme.obtainStyledAttributes(attributeSet, styleable.ArcSpinnerProgressView,0,0)

            applyAttributes(typedArray)
        }
    }

    /**
     * 설명: 속성 값 적용
     *
     * @see ArcSpinnerProgressView 참조

     */
    private fun applyAttributes(typedArray: TypedArray) {
        with(typedArray) {
            try {
                strokeWidth = getDimension(styleable.ArcSpinnerProgressView_lineWidth, strokeWidth)
                period = getFloat(styleable.ArcSpinnerProgressView_period, period)
                minSweep = getFloat(styleable.ArcSpinnerProgressView_minSweep, minSweep)
                maxSweep = getFloat(styleable.ArcSpinnerProgressView_maxSweep, maxSweep)

                //ui 업데이트
                handler.sendEmptyMessage(100)
            } finally {
                recycle()
            }
        }
    }


    /**
     * 설명: 배경 곡선의 SweepGradient 생성
     * 색이 1개면 2개로 늘리고, 여러 개면 첫번째 색을 마지막에 추가해
     * color 1 -> color 2 -> color 3 -> color 1 으로 이어지도록 함
     * @see ArcSpinnerProgressView 참조

     */
    private fun updateBackgroundShader() {
        //center
        val px = viewBounds.centerX()
        val py = viewBounds.centerY()

        val colors: IntArray

        // 배경 color 가 없다면 set
        if (backgroundColors.isNullOrEmpty()) {
            colors = intArrayOf(backgroundColor, backgroundColor)
        } else if (backgroundColors!!.size == 1) {
            // size 가 1개면 2개로 늘려주기
            colors = intArrayOf(backgroundColors!![0], backgroundColors!![0])
        } else {
            // 2개 이상이면
            // 첫번째 컬러를 마지막에 추가
            colors = backgroundColors?.plus(backgroundColors!![0])!!
        }

        backgroundShader = SweepGradient(
            px.toFloat(),
            py.toFloat(),
            colors,
            null
        )
    }


    companion object {
        fun onTick(view: ArcSpinnerProgressView) = with(view) {
            scheduleRedraw()
        }
    }
    private fun scheduleRedraw() {
        invalidate()

        // Posted with no delay, so the loop repeats once per message cycle until pending messages
        // are removed.
        handler.sendEmptyMessage(100)
    }


    /**
     * 설명: 애니메이션 진행 포인트를 간단하게 퍼센트 진행으로 체크
     *      퍼센트에 따라 그라디언트 진행
     * @see ArcSpinnerProgressView 참조

     */
    private fun setProgressGradient(progressPercentage: Float) {
        //center
        val px = viewBounds.centerX()
        val py = viewBounds.centerY()

        if (progressColors.isNullOrEmpty()) {
            //color default
            progressColors = intArrayOf(progressColor, progressColor)
            with(progressColors!!) {
                // 색 위치 (0~1)
                val positions = floatArrayOf(0f, 1f)

                progressShader = SweepGradient(
                    px.toFloat(),
                    py.toFloat(),
                    this,
                    positions)
            }
        } else {
            if (progressColors!!.size == 1) {
                // 색 위치 (0~1)
                val positions = floatArrayOf(0f, 1f)

                // SweepGradient needs at least two colors. The field now holds two, so later
                // frames take the multi-color branch.
                progressColors = intArrayOf(progressColors!![0], progressColors!![0])
                progressShader = SweepGradient(
                    px.toFloat(),
                    py.toFloat(),
                    progressColors!!,
                    positions)
            } else {
                // 색 위치 (0~1)
                val positions = FloatArray(progressColors!!.size)

                for (i in progressColors!!.indices) {
                    positions[i] = 0f
                }

                for (i in progressColors!!.indices) {
                    //360 degree 로 한다면 만약 6개 색이라면 60 도씩 거리 두고 생성 되도록 계산
                    positions[i] =
                        1f / progressColors!!.size * i * (progressPercentage / 100f)
                }

                progressShader = SweepGradient(
                    px.toFloat(),
                    py.toFloat(),
                    progressColors!!,
                    positions)
            }
        }
    }

    fun stop() {
        handler?.let {
            it.removeCallbacksAndMessages(null)
            invalidate()
        }
    }

    /**
     * 설명: 대기 중인 핸들러 메시지를 제거해 반복 갱신 중단
     * @see ArcSpinnerProgressView 참조

     */
    override fun onDetachedFromWindow() {
        // Clearing pending messages ends the loop, so a detached view is no longer redrawn.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        handler.removeMessages(100)
        handler.sendEmptyMessage(100)
    }


    override fun onDraw(canvas: Canvas) {
        with(canvas){
            //bg 곡선
            drawArc(arcBounds, -90f, 360f, false, backgroundPaint)



            // update
            val ellapsedTime = SystemClock.elapsedRealtime() - startTime
            // Progress in radians, one full turn per period ms. With period 550 and 275 ms
            // elapsed, this is π, or 180°.
            val progress = ellapsedTime / period * 2 * PI.toFloat()
            val angleFull = Math.toDegrees(progress.toDouble()).toFloat() % 360
            // s 모양 진행
            val degrees = (1.0 + cos((progress / 2f).toDouble()).toFloat()) / 2.0
            // This is a percent of the circle; the drawArc below turns it into degrees, so 50
            // becomes 180°.
            val angle = minSweep + (maxSweep - minSweep) * degrees

            setProgressGradient(angle.toFloat())
            // The gradient rotates with the arc start (-90 + angleFull) so its colors travel with
            // the moving head.
            rotateMatrix.setRotate(
                -90f - strokeWidth/3f + angleFull,
                viewBounds.centerX(),
                viewBounds.centerY()
            )
            // Every branch of setProgressGradient assigns progressShader, so it is set here.
            progressShader!!.setLocalMatrix(rotateMatrix)
            progressPaint.shader = progressShader

            //progress 곡선
            drawArc(arcBounds, -90f + angleFull, (angle / 100f * 360f).toFloat(), false, progressPaint)
        }
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)


        with(viewBounds) {
            this.left = paddingLeft.toFloat()
            this.top = paddingTop.toFloat()
            this.right = (width - paddingRight).toFloat()
            this.bottom = (height - paddingBottom).toFloat()
        }

        with(arcBounds) {
            // Inset by half the stroke so the thick stroke stays inside the padded bounds.
            this.left = viewBounds.left + strokeWidth / 2f
            this.top = viewBounds.top + strokeWidth / 2f
            this.right = viewBounds.right - strokeWidth / 2f
            this.bottom = viewBounds.bottom - strokeWidth / 2f
        }


        updateBackgroundShader()
        backgroundPaint.strokeWidth = strokeWidth
        backgroundPaint.shader = backgroundShader

        progressPaint.strokeWidth = strokeWidth
        progressPaint.shader = progressShader
    }

    /**
     * 설명: 그라디언트 정해진게 있다면
     *
     * @see ArcSpinnerProgressView 참조

     */
    fun setBackgroundColorArray(colors: IntArray) {
        backgroundColors = colors

        updateBackgroundShader()
        backgroundPaint.shader = backgroundShader

        invalidate()
    }

    /**
     * 설명: 그라디언트 정해진게 있다면
     *
     * @see ArcSpinnerProgressView 참조

     */
    fun setProgressColorArray(colors: IntArray) {
        progressColors = colors

        setProgressGradient(100f)

        invalidate()
    }
}
