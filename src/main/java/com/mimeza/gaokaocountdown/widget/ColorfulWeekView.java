/*
 * Draws the one-row week strip of the same calendar with the same pictures and layout as
 * ColorfulMonthView, using the haibin WeekView hooks, which pass no y because there is only one
 * row. The constructor pre-scales the icons. onDraw stores the canvas before the library's draw
 * pass, so onPreviewHook can paint the background band. onDrawScheme decodes each day's scheme
 * string with ColorfulMonthView.dayFlagItem and picks the certificate and mood icons from it.
 */
package com.mimeza.gaokaocountdown.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.mimeza.gaokaocountdown.R;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class ColorfulWeekView extends WeekView {


    /**
     * Holds the canvas of the draw pass in progress for onPreviewHook, which receives no canvas.
     */
    private Canvas _canvas;


    @Override
    protected void onPreviewHook() {

        // With a single row, the band is drawn once here, at row top 0. It spans seven columns
        // inset 4 px and runs from y50 down to mItemHeight. For example, with mItemWidth 100 it
        // spans 4 to 696.
        Rect rect =new Rect();
        rect.left = 4;
        rect.right = 7 * mItemWidth - 4;
        rect.top = (int)(0 + getResources().getDimension(R.dimen.y50));
        rect.bottom = 0 + mItemHeight;
        // This depends on _canvas having been set in onDraw before this hook runs.
        _canvas.drawRect(rect, _flagBg);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The canvas is assigned before super.onDraw, because the hooks run inside that call.
        this._canvas = canvas;
        super.onDraw(canvas);
    }


    private  Bitmap _feel0,_feel1,_feel2,_feel3,_feel4,_feel5;
    private  Bitmap _zj0,_zj1,_zj2,_zj3,_zj4,_zj5;
    private  Bitmap _selectPic;

    /**
     * This is the paint for the row band, set to the app background colour in the constructor.
     */
    protected Paint _flagBg = new Paint();

    public ColorfulWeekView(Context context) {
        super(context);

        _flagBg.setAntiAlias(true);
        _flagBg.setColor(getResources().getColor(R.color.appBg));

        // Puts the view on a software layer. The second call replaces the paint given in the
        // first.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSchemePaint);

        //分数心情
        Bitmap feel0 = BitmapFactory.decodeResource(getResources(), R.drawable.rili_feel_0);
        float baseWidth = getResources().getDimension(R.dimen.x36);
        // The factor that maps feel0's width to x36 is applied to all six mood icons. For example,
        // x36 = 54 px over a 108 px source gives 0.5.
        float scalePercent = baseWidth / feel0.getWidth();
        Matrix baseMatrix = new Matrix();
        baseMatrix.postScale(scalePercent, scalePercent);
        _feel0 = Bitmap.createBitmap(feel0, 0, 0, feel0.getWidth(), feel0.getHeight(), baseMatrix, true);

        Bitmap feel1 = BitmapFactory.decodeResource(getResources(), R.drawable.rili_feel_1);
        _feel1 = Bitmap.createBitmap(feel1, 0, 0, feel1.getWidth(), feel1.getHeight(), baseMatrix, true);

        Bitmap feel2 = BitmapFactory.decodeResource(getResources(), R.drawable.rili_feel_2);
        _feel2 = Bitmap.createBitmap(feel2, 0, 0, feel2.getWidth(), feel2.getHeight(), baseMatrix, true);

        Bitmap feel3 = BitmapFactory.decodeResource(getResources(), R.drawable.rili_feel_3);
        _feel3 = Bitmap.createBitmap(feel3, 0, 0, feel3.getWidth(), feel3.getHeight(), baseMatrix, true);

        Bitmap feel4 = BitmapFactory.decodeResource(getResources(), R.drawable.rili_feel_4);
        _feel4 = Bitmap.createBitmap(feel4, 0, 0, feel4.getWidth(), feel4.getHeight(), baseMatrix, true);

        Bitmap feel5 = BitmapFactory.decodeResource(getResources(), R.drawable.rili_feel_66);
        _feel5 = Bitmap.createBitmap(feel5, 0, 0, feel5.getWidth(), feel5.getHeight(), baseMatrix, true);

        //证件有无
        Bitmap zj0 = BitmapFactory.decodeResource(getResources(), R.drawable.rili_zj_0);
        // The certificate icons share one factor, derived from zj0's width and x60.
        baseWidth = getResources().getDimension(R.dimen.x60);
        scalePercent = baseWidth / zj0.getWidth();
        Matrix baseMatrix1 = new Matrix();
        baseMatrix1.postScale(scalePercent, scalePercent);
        _zj0 = Bitmap.createBitmap(zj0, 0, 0, zj0.getWidth(), zj0.getHeight(), baseMatrix1, true);

        Bitmap zj1 = BitmapFactory.decodeResource(getResources(), R.drawable.rili_zj_1);
        _zj1 = Bitmap.createBitmap(zj1, 0, 0, zj1.getWidth(), zj1.getHeight(), baseMatrix1, true);

        Bitmap zj2 = BitmapFactory.decodeResource(getResources(), R.drawable.rili_zj_2);
        _zj2 = Bitmap.createBitmap(zj2, 0, 0, zj2.getWidth(), zj2.getHeight(), baseMatrix1, true);

        Bitmap zj3 = BitmapFactory.decodeResource(getResources(), R.drawable.rili_zj_3);
        _zj3 = Bitmap.createBitmap(zj3, 0, 0, zj3.getWidth(), zj3.getHeight(), baseMatrix1, true);

        Bitmap zj4 = BitmapFactory.decodeResource(getResources(), R.drawable.rili_zj_4);
        _zj4 = Bitmap.createBitmap(zj4, 0, 0, zj4.getWidth(), zj4.getHeight(), baseMatrix1, true);

        Bitmap zj5 = BitmapFactory.decodeResource(getResources(), R.drawable.rili_zj_66);
        _zj5 = Bitmap.createBitmap(zj5, 0, 0, zj5.getWidth(), zj5.getHeight(), baseMatrix1, true);

        //选中项
        Bitmap today = BitmapFactory.decodeResource(getResources(), R.drawable.rili_today);
        // The selection picture is scaled so that its width equals x90, and its height keeps the
        // aspect ratio.
        baseWidth = getResources().getDimension(R.dimen.x90);
        scalePercent = baseWidth / today.getWidth();
        Matrix baseMatrix2 = new Matrix();
        baseMatrix2.postScale(scalePercent, scalePercent);
        _selectPic = Bitmap.createBitmap(today, 0, 0, today.getWidth(), today.getHeight(), baseMatrix2, true);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        // The selection picture is centred on the cell's middle and at y25 from the strip top,
        // because the row top is always 0.
        int cy = (int)(0 + getResources().getDimension(R.dimen.y25));

        // Integer division of the width and height happens before the float conversion.
        float centX = cx - _selectPic.getWidth() / 2;
        float centY = cy - _selectPic.getHeight() / 2;
        canvas.drawBitmap(_selectPic, centX, centY, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {

        int cx = x + mItemWidth / 2;
        // Both icons are anchored at y110 below the strip top.
        int cy = (int) (0 + getResources().getDimension(R.dimen.y110));

        String temp = calendar.getScheme();

        //默认图片
        Bitmap zjPic = _zj5;
        Bitmap feelPic = _feel5;

        Gson gson = new Gson();
        try {

            // A null scheme gives a null result, and the access to pass then throws. The catch
            // below keeps the default icons.
            ColorfulMonthView.dayFlagItem dfi = gson.fromJson(temp, ColorfulMonthView.dayFlagItem.class);

            if (dfi.pass) {

                // The values 1, 3, 5 and 7 map to _zj4, _zj3, _zj2 and _zj1; any other value gives
                // _zj0. The mood switch follows the same pattern.
                switch (dfi.zj) {
                    case 1:
                        zjPic = _zj4;
                        break;
                    case 3:
                        zjPic = _zj3;
                        break;
                    case 5:
                        zjPic = _zj2;
                        break;
                    case 7:
                        zjPic = _zj1;
                        break;
                    default:
                        zjPic = _zj0;
                        break;
                }

                switch (dfi.feel) {
                    case 1:
                        feelPic = _feel4;
                        break;
                    case 3:
                        feelPic = _feel3;
                        break;
                    case 5:
                        feelPic = _feel2;
                        break;
                    case 7:
                        feelPic = _feel1;
                        break;
                    default:
                        feelPic = _feel0;
                        break;
                }
            }
        }catch (Exception e)
        {}

        // The certificate icon is centred on (cx, cy).
        float left = cx - zjPic.getWidth() / 2;
        float top = cy - zjPic.getHeight() / 2;
        canvas.drawBitmap(zjPic, left, top, mSelectedPaint);

        // The mood icon sits x30 to the right of and y30 above the certificate icon's centre.
        left = cx + getResources().getDimension(R.dimen.x30) - feelPic.getWidth() / 2;
        top = cy - getResources().getDimension(R.dimen.y30) - feelPic.getHeight() / 2;
        canvas.drawBitmap(feelPic, left, top, mSelectedPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // The baseline is the library's baseline raised by 1 dp plus y53, with the row offset
        // fixed at 0.
        final float baseLineY = mTextBaseLine + 0 - dipToPx(getContext(), 1) - getResources().getDimension(R.dimen.y53);
        int cx = x + mItemWidth / 2;

        // The current day is labelled "今天"; other days show their number.
        String testDay = String.valueOf(calendar.getDay());
        if (calendar.isCurrentDay())
        {
            testDay = "今天";
        }
        // The selected day uses mCurDayTextPaint, and the rest use mCurMonthTextPaint.
        if (isSelected) {
            canvas.drawText(testDay,
                    cx,
                    baseLineY,
                    mCurDayTextPaint);
        } else {
            canvas.drawText(testDay,
                    cx,
                    baseLineY,
                    mCurMonthTextPaint);
        }
    }

    private static int dipToPx(Context context, float dip) {
        // Converts dip to pixels and rounds to the nearest pixel. For example, 1 dip at density
        // 3.0 gives (int)(3.5) = 3.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
