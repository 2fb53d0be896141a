/*
 * Image view that reports a square size by using the width it is given for both sides, with the
 * shorter constructors chaining to the full one.
 */
package com.renlavel.lottedutyfree.triptalk.file.view;

import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

/******************************************************
 *
 * ImageView의 logo같은 넓이, 비율이 유지되어야 하는 이미지를 정사각형으로 표현하기 위해 만든 이미지 클래스
 *
 ******************************************************/
public class SquareImage extends AppCompatImageView {
  public SquareImage(Context context) {
    this(context, null);
  }

  public SquareImage(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SquareImage(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Both dimensions take the width spec, so the incoming height spec is never used.
    setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
  }
}
