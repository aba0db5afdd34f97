/*
 * Draws a circular check-in indicator: a filled disc, a full background ring around it and, when
 * progress is positive, a progress arc starting at twelve o'clock with a centred label. Radius,
 * stroke width and colours come from the TasksCompletedView styled attributes, read in the
 * constructor before the paints are built because each paint copies those values once. Callers
 * push state through setProgress, which stores progress, total and the sign flag and schedules a
 * redraw. onDraw then recomputes the centre from the current view size on every pass.
 */
package com.mimeza.gaokaocountdown.newHome;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.mimeza.gaokaocountdown.R;

public class CompletedView extends View {

    /**
     * 画实心圆的画笔
     */
    private Paint mCirclePaint;
    /**
     * 画圆环的画笔
     */
    private Paint mRingPaint;

    /**
     * Paint for the full background ring, drawn under the progress arc in mRingBgColor.
     */
    private Paint mRingPaintBg;
    /**
     * 画字体的画笔
     */
    private Paint mTextPaint;

    /**
     * 圆形颜色
     */
    private int mCircleColor;
    /**
     * 圆环颜色
     */
    private int mRingColor;

    /*** 圆环的宽度 */
    private float mStrokeWidth;

    /**
     * Radius of the stroke's centre line, derived in initAttrs so the ring sits just outside the
     * disc.
     */
    private float mRingRadius;

    private int mRingBgColor;

    /**
     * 半径
     */
    private float mRadius;

    /**
     * 字的长度
     */
    private float mTxtWidth;
    /**
     * 字的高度
     */
    private float mTxtHeight;

    /**
     * 总进度
     */
    private int mTotalProgress;
    /**
     * 当前进度
     */
    private int mProgress ;

    /**
     * Centre x, reset to half the view width at the start of each onDraw.
     */
    private int mXCenter;
    /**
     * 圆心y坐标
     */
    private int mYCenter;

    /**
     * Only read when mProgress > 0: 0 selects the "not signed today" label, and any other value
     * shows the day count.
     */
    private int isSign;

    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //获取自定义属性和默认值
        initAttrs(context, attrs);
        //初始化画笔
        initVariable();
    }

    /**
     * Defaults of 80 and 10 are returned unconverted by getDimension, so they act as raw pixels
     * when the attributes are absent.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TasksCompletedView, 0, 0);
        //半径
        mRadius = typedArray.getDimension(R.styleable.TasksCompletedView_radius, 80);
        mStrokeWidth = typedArray.getDimension(R.styleable.TasksCompletedView_strokeWidth, 10);
        //圆的颜色
        mCircleColor = typedArray.getColor(R.styleable.TasksCompletedView_circleColor, Color.WHITE);
        //圆环的颜色
        mRingColor = typedArray.getColor(R.styleable.TasksCompletedView_ringColor, Color.WHITE);
        mRingBgColor = typedArray.getColor(R.styleable.TasksCompletedView_ringBgColor,Color.WHITE);
        // The TypedArray must not be touched after recycle, so every attribute is read above.
        typedArray.recycle();

        // The ring's inner edge touches the disc edge. For example, radius 80 and stroke 10 give
        // 85, so the stroke covers 80 to 90.
        mRingRadius = mRadius + mStrokeWidth / 2;
    }

    /**
     * Must run after initAttrs, because paints copy colours and sizes here; later field changes
     * would not reach them.
     */
    private void initVariable() {
        /**  画实心圆的画笔  */
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(mCircleColor);
        mCirclePaint.setStyle(Paint.Style.FILL);

        mRingPaintBg = new Paint();
        mRingPaintBg.setAntiAlias(true);
        mRingPaintBg.setColor(mRingBgColor);
        mRingPaintBg.setStyle(Paint.Style.STROKE);
        mRingPaintBg.setStrokeWidth(mStrokeWidth);

        /**  画圆环的画笔  */
        mRingPaint = new Paint();
        mRingPaint.setAntiAlias(true);
        mRingPaint.setColor(mRingColor);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(mStrokeWidth);
        // Round caps make the open ends of a partial progress arc rounded; the closed background
        // ring needs none.
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);

        /**  画字体的画笔  */
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(mRingColor);
        // Text size is a third of the disc radius: radius 80 gives about 26.7 px.
        mTextPaint.setTextSize(mRadius / 3);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Ascent is negative, so descent minus ascent is the full line height, rounded up; onDraw
        // uses a quarter of it to lower the baseline towards visual centre.
        mTxtHeight = (int) Math.ceil(fm.descent - fm.ascent);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 获取圆心的x坐标
        mXCenter = getWidth() / 2;
        // 获取圆心的y坐标
        mYCenter = getHeight() / 2;

        /**  画实心圆  */
        canvas.drawCircle(mXCenter, mYCenter, mRadius, mCirclePaint);

        /**  画圆环  */
        RectF ringRectF = new RectF();
        // The arc bounds are a square of side 2 × mRingRadius centred on the view, so right and
        // bottom equal centre + mRingRadius.
        ringRectF.left = mXCenter - mRingRadius;

        ringRectF.top = mYCenter - mRingRadius;

        ringRectF.right = mRingRadius * 2 + (mXCenter - mRingRadius);

        ringRectF.bottom = mRingRadius * 2 + (mYCenter - mRingRadius);
        canvas.drawArc(ringRectF, 0, 360, false, mRingPaintBg);
        /** 画圆弧 ，画圆环的进度  */
        if(mProgress>0){
            RectF rectF = new RectF();
            rectF.left = mXCenter - mRingRadius;
            rectF.top = mYCenter - mRingRadius;
            rectF.right = mRingRadius * 2 + (mXCenter - mRingRadius);
            rectF.bottom = mRingRadius * 2 + (mYCenter - mRingRadius);
            // Sweep is progress / total × 360 degrees, clockwise from -90 (the top). For example,
            // 3 of 10 gives 108 degrees.
            canvas.drawArc(rectF, -90, ((float) mProgress / mTotalProgress) * 360, false, mRingPaint);
            /** 画字 */
            String text = "";
            if(isSign == 0){
                text = "今天未签到";
            }else{
                text = "已签到" + mProgress + "天";
            }
            // Measuring the label lets x = centre − width / 2 centre it horizontally.
            mTxtWidth = mTextPaint.measureText(text, 0, text.length());
            canvas.drawText(text, mXCenter - mTxtWidth / 2, mYCenter + mTxtHeight / 4, mTextPaint);
        }else{
            // The count of 4 matches the four characters of the literal.
            mTxtWidth = mTextPaint.measureText("点击签到", 0, 4);
            canvas.drawText("点击签到", mXCenter - mTxtWidth / 2, mYCenter + mTxtHeight / 4, mTextPaint);
        }
    }

    /**
     * postInvalidate may be called from any thread; the new values are read on the next onDraw,
     * where totalProgress divides the arc sweep.
     */
    public void setProgress(int progress, int totalProgress,int isSign) {
        this.mProgress = progress;
        this.mTotalProgress = totalProgress;
        this.isSign = isSign;
        postInvalidate();
    }

}
