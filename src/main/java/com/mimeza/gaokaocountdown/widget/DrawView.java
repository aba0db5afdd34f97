/*
 * Draws the view's top half-circle as a sector whose sweep follows a fraction, filled with an
 * image from a styled-attribute resource. The two-argument constructor decodes that image and sets
 * up the paint; onMeasure stores the size; each onDraw builds a fresh offscreen bitmap, paints the
 * sector, then paints the image with SRC_IN so only pixels inside the sector remain.
 */
package com.mimeza.gaokaocountdown.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.mimeza.gaokaocountdown.R;

public class DrawView extends View {
	private Paint mPaint;
	private Bitmap mBitmap;
	private Canvas mCanvas;
	private Bitmap src;
	private float _per = 0.0f;
	int width, height;

	public DrawView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public DrawView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.myArch);

		// 使用软件绘制层，防止PorterDuffXfermode失效
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		// 初始化画笔
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// 初始化源Bitmap
		int rId = a.getResourceId(0, -1);
		src = BitmapFactory.decodeResource(getResources(), rId);
		// 资源回收
		a.recycle();
	}

	public DrawView(Context context) {
		this(context, null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// These sizes feed the offscreen bitmap and rectangles built on every draw.
		width = getMeasuredWidth();
		height = getMeasuredHeight();
	}
	private void drawMyCanvas() {
		// 初始化Bitmap，作为canvas的画布
		mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		mCanvas = new Canvas(mBitmap);

		
		// 将源Bitmap绘制到画布上
		RectF dstRect = new RectF(0, 0, width, height);
		// The oval is twice the view's height, so its upper half fills the view; the arc starts at
		// the left (180°) and sweeps clockwise, e.g. _per 0.5 gives 90°, ending at top center.
		RectF rectf = new RectF(0, 0,  width,height*2);
		mCanvas.drawArc(rectf, 180, 180*_per, true, mPaint);

		// 设置相交模式
		mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

		if (src != null) {
			mCanvas.drawBitmap(src, null, dstRect, mPaint);
		}
		// 清除相交模式，下次绘制扇形时不受影响
		mPaint.setXfermode(null);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);

		// 绘制Bitmap
		drawMyCanvas();
		canvas.drawBitmap(mBitmap, 0, 0, null);
	}
	
	public void setPer(float per){
		_per = per;
		// Clamps to 0..1, e.g. 1.3 becomes 1.0, keeping the sweep within 180°.
		if(_per>1.0f){
			_per = 1.0f;
		}
		if(_per<0.0f){
			_per = 0.0f;
		}
	}
}
