/*
 * Draws a score gauge: two faint background arcs that start at 165° and sweep 210°, a ring of
 * ticks labelled 0 to 100, the score as large centered text, and a progress arc with a bitmap
 * marker at its tip. setScore turns a score into a target sweep and a time caption, and
 * startAnimation runs two one-second animators that move currentSweep and currentScore toward
 * their targets and post a redraw on each frame. onSizeChanged builds the rectangles and the
 * center that every draw method reads. The center is taken from the width alone and serves as both
 * x and y.
 */
package com.zallerex.myviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.zallerex.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ScoreView extends View {

    /**
     * 默认的view宽度
     */
    private int defaultSize;

    /**
     * 内弧相对外弧的内缩距离
     */
    private int ringInset;

    /**
     * 弧的起始角度
     */
    private static final float START_ANGLE = 165f;

    /**
     * 弧的总角度
     */
    private static final float SWEEP_ANGLE = 210f;

    /**
     * 刻度文字
     */
    String[] scaleLabels = new String[]{"0", "", "20", "", "40", "", "60", "", "80", "", "100",};

    /**
     * view的宽度
     */
    private int viewWidth;
    /**
     * view的高度
     */
    private int viewHeight;

    /**
     * 当前分数
     */
    private int currentScore = 0;
    /**
     * 目标分数
     */
    private int targetScore = 100;

    /**
     * 当前度数
     */
    private float currentSweep = 0;
    /***
     * 目标度数
     */
    private float targetSweep = SWEEP_ANGLE;


    /**
     * 中心原点x，y
     */
    private int center;
    /**
     * 圆弧到view边缘的padding
     */
    private static final int PADDING = 20;
    /**
     * 外圈圆弧、内圈圆弧的画笔
     */
    private Paint outerArcPaint, innerArcPaint;

    /**
     * 文本的画笔
     */
    private Paint textPaint;
    /**
     * Caption that drawTexts draws below the score.
     */
    private String titleText = "当前评分";
    /**
     * Empty until setScore prefixes the evaluation time to it.
     */
    private String evaluationTimeText = "";

    /**
     * 内圈刻度
     */
    private Paint minorTickPaint;
    private Paint majorTickPaint;
    private Paint scaleTextPaint;
    private Paint pointerPaint;

    /**
     * 外侧矩形、内侧矩形，进度点绘制弧
     */
    private RectF outerRect, innerRect, arcRect;

    /**
     * 进度点画笔
     */
    private Paint bitmapPaint;
    private Bitmap pointerBitmap;
    /**
     * Output arrays for PathMeasure.getPosTan: tanPos receives the tip of the progress arc and
     * tanVec its tangent.
     */
    private float[] tanPos, tanVec;
    private Matrix bitmapMatrix;

    public ScoreView(Context context) {
        super(context);
        initPaints();
    }

    public ScoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ScoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * The default size and the ring inset are converted from dp, but the stroke widths and text
     * sizes set here are raw pixels, so their look changes with screen density. It also decodes
     * the marker bitmap once and allocates the arrays and matrix that drawPointer reuses on every
     * frame.
     */
    private void initPaints() {
        defaultSize = dp2px(220);
        ringInset = dp2px(14);

        //外圈圆弧
        outerArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerArcPaint.setStrokeWidth(8);
        outerArcPaint.setColor(Color.WHITE);
        outerArcPaint.setStyle(Paint.Style.STROKE);
        outerArcPaint.setAlpha(80);

        //内圈圆弧
        innerArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerArcPaint.setStrokeWidth(30);
        innerArcPaint.setColor(Color.WHITE);
        innerArcPaint.setAlpha(80);
        innerArcPaint.setStyle(Paint.Style.STROKE);

        //中心区域的画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        //实心刻度画笔
        majorTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        majorTickPaint.setStrokeWidth(4);
        majorTickPaint.setStyle(Paint.Style.STROKE);
        majorTickPaint.setColor(Color.WHITE);
        majorTickPaint.setAlpha(120);

        //内圈刻度画笔
        minorTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        minorTickPaint.setStrokeWidth(1);
        minorTickPaint.setStyle(Paint.Style.STROKE);
        minorTickPaint.setColor(Color.WHITE);
        minorTickPaint.setAlpha(130);

        //刻度文字画笔
        scaleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scaleTextPaint.setTextSize(30);
        scaleTextPaint.setColor(Color.WHITE);

        //指针画笔
        pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointerPaint.setStrokeWidth(8);
        pointerPaint.setColor(Color.WHITE);
        pointerPaint.setStyle(Paint.Style.STROKE);
        pointerPaint.setStrokeCap(Paint.Cap.ROUND);

        //进度画笔
        bitmapPaint = new Paint();
        bitmapPaint.setStyle(Paint.Style.FILL);
        bitmapPaint.setAntiAlias(true);

        pointerBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.spot);

        tanPos = new float[2];
        tanVec = new float[2];
        bitmapMatrix = new Matrix();
    }

    /**
     * Both axes start from the same defaultSize, so the view is square unless the parent's specs
     * limit one axis differently.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureDimension(widthMeasureSpec, defaultSize),
                measureDimension(heightMeasureSpec, defaultSize));
    }

    /**
     * Rebuilds the geometry on every size change. Example at density 2 and 440×440 px: outerRect
     * and arcRect both span 20 to 420, so the progress arc runs along the outer arc, and innerRect
     * spans 48 to 392 after the 28 px ring inset.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;

        center = viewWidth / 2;

        //外侧矩形，外弧
        outerRect = new RectF(PADDING, PADDING,
                (viewWidth - PADDING),
                (viewHeight - PADDING));
        //内弧
        innerRect = new RectF(PADDING + ringInset,
                PADDING + ringInset,
                viewWidth - PADDING - ringInset,
                viewHeight - PADDING - ringInset);

        //进度弧所在矩形
        arcRect = new RectF(PADDING,
                PADDING,
                (viewWidth - PADDING),
                (viewHeight - PADDING));
    }

    /**
     * Draw order sets the stacking: the arcs and ticks go first, and the progress arc and marker
     * go last so they paint over the rest.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawOuterArc(canvas);
        drawInnerArc(canvas);
        drawMinorTicks(canvas);
        drawMajorTicks(canvas);
        drawTexts(canvas);
        drawPointer(canvas);
    }

    /**
     * 画刻度的值
     *
     * @param canvas
     */
    private void drawMajorTicks(Canvas canvas) {

        canvas.save();

        // Turning the canvas by −105° moves 12 o'clock (270° in drawArc terms) to 165°, so a
        // vertical line drawn at the top lands on START_ANGLE.
        canvas.rotate(-(SWEEP_ANGLE / 2), center, center);

        // The tick spans the 30 px stroke of the inner arc, which is centered PADDING + ringInset
        // from the edge. At density 2 (ringInset 28): largeScale = 28 + 20 − 15 − 1 = 32 and
        // smallScale = 62.
        int largeScale = (int) (ringInset + PADDING - innerArcPaint.getStrokeWidth() / 2f - 1);
        int smallScale = (int) (largeScale + innerArcPaint.getStrokeWidth());

        for (int i = 1; i < 12; i++) {

            // Lines are drawn only at odd i, so the six major ticks sit under the labels 0, 20, …,
            // 100, and the empty labels between them get no tick.
            if (i % 2 != 0) {
                canvas.drawLine(center, largeScale, center, smallScale, majorTickPaint);
            }

            //绘制刻度上的数字
            float scaleTextWidth = scaleTextPaint.measureText(scaleLabels[i - 1]);
            // Labels sit 40 px inside the tick band and are centered on the rotated vertical line.
            canvas.drawText(scaleLabels[i - 1],
                    center - (scaleTextWidth / 2),
                    (smallScale + 40), scaleTextPaint);
            // Ten steps of 21° cover the 210° sweep. The extra rotation after the last label is
            // undone by restore.
            canvas.rotate(21, center, center);
        }

        canvas.restore();
    }

    /**
     * 画进度弧和进度点
     *
     * @param canvas
     */
    private void drawPointer(Canvas canvas) {

        Path path = new Path();
        path.addArc(arcRect,
                START_ANGLE,
                currentSweep);

        PathMeasure pathMeasure = new PathMeasure(path, false);

        // The position at the full path length is the end of the progress arc, where the marker
        // goes.
        pathMeasure.getPosTan(pathMeasure.getLength() * 1.0f, tanPos, tanVec);

        bitmapMatrix.reset();
        // Moves the bitmap so that its center sits on the tip. The tangent is not applied, so the
        // marker keeps its upright orientation.
        bitmapMatrix.postTranslate(tanPos[0] - pointerBitmap.getWidth() / 2,
                tanPos[1] - pointerBitmap.getHeight() / 2);

        canvas.drawPath(path, pointerPaint);

        // At zero sweep the marker and dot are skipped, so no spot shows at the start of the gauge
        // before a score animates in.
        if (currentSweep != 0) {
            canvas.drawBitmap(pointerBitmap, bitmapMatrix, bitmapPaint);

            //画点
            bitmapPaint.setColor(Color.WHITE);
            canvas.drawCircle((tanPos[0]), tanPos[1], 8, bitmapPaint);
        }
    }

    /**
     * 画中心的文本(分、分数)
     */
    private void drawTexts(Canvas canvas) {

        //"分"
        textPaint.setTextSize(40);
        // Offsets from center are raw pixels and do not scale with the view size or the density.
        canvas.drawText("分", center + 125, center + 80, textPaint);

        //当前分数
        textPaint.setTextSize(150);
        // textPaint is shared, so each string sets its size first. The stroke style set here is
        // never reset, so it also applies to the lines after it and, from the second frame on, to
        // "分".
        textPaint.setStyle(Paint.Style.STROKE);
        canvas.drawText(String.valueOf(currentScore), center, center + 60, textPaint);

        //"当前评分"
        textPaint.setTextSize(40);
        canvas.drawText(titleText, center, center + 150, textPaint);

        //评估时间
        textPaint.setTextSize(30);
        canvas.drawText(evaluationTimeText, center, center + 205, textPaint);
    }


    /**
     * 画刻度的线
     *
     * @param canvas
     */
    private void drawMinorTicks(Canvas canvas) {

        //旋转画布，调整刻度线画的位置
        canvas.save();

        //0点调整位置
        canvas.rotate(-(SWEEP_ANGLE / 2), center, center);

        int largeScale = (int) (ringInset + PADDING - innerArcPaint.getStrokeWidth() / 2f - 1);
        int smallScale = (int) (largeScale + innerArcPaint.getStrokeWidth());

        //画101条刻度线
        for (int i = 0; i <= 100; i++) {
            canvas.drawLine(center, largeScale, center, smallScale, minorTickPaint);
            // 210/100 gives 2.1° per step: 101 lines with 100 gaps, the first at 165° and the last
            // at 375°, that is 15°.
            canvas.rotate((SWEEP_ANGLE / 100), center, center);
        }

        //还原画布
        canvas.restore();
    }

    /**
     * 内圈弧
     *
     * @param canvas
     */
    private void drawInnerArc(Canvas canvas) {
        canvas.drawArc(innerRect,
                START_ANGLE,
                SWEEP_ANGLE,
                false,
                innerArcPaint);
    }

    /**
     * 外圈弧
     *
     * @param canvas
     */
    private void drawOuterArc(Canvas canvas) {
        canvas.drawArc(outerRect,
                START_ANGLE,
                SWEEP_ANGLE,
                false,
                outerArcPaint);
    }


    /**
     * AT_MOST caps the default at the parent's limit; EXACTLY takes the given size; UNSPECIFIED
     * uses the default as it is.
     */
    public int measureDimension(int measureSpec, int defaultWidth) {

        int result;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.AT_MOST:
                // Example: with defaultSize 440 px and a parent limit of 300 the view takes 300;
                // with a limit of 600 it keeps 440.
                result = Math.min(specSize, defaultWidth);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            default:
                result = defaultWidth;
                break;
        }
        return result;
    }

    /**
     * 设置值
     *
     * @param score 总分数
     * @param time  评估时间
     */
    public void setScore(int score, String time) {

        // Scores up to 100 map linearly onto the 210° sweep, e.g. 60 → 0.6 × 210 = 126°. Above 100
        // the sweep is capped at the full arc, but targetScore keeps the raw value, so the number
        // can pass 100 while the arc stops at its end.
        if (score <= 100) {
            targetSweep = (float) ((score * 0.01) * SWEEP_ANGLE);
        } else {
            targetSweep = SWEEP_ANGLE;
        }

        targetScore = score;

        // This text appears on the next redraw, which the animation frames trigger.
        this.evaluationTimeText = "评估时间:" + time;

        startAnimation();
    }

    /**
     * 开始动画
     */
    public void startAnimation() {

        // Both animators start from the current values, so a repeated call continues from wherever
        // the gauge stands rather than from zero.
        ValueAnimator sweepAnimator = ValueAnimator.ofFloat(currentSweep, targetSweep);
        sweepAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        sweepAnimator.setDuration(1000);
        sweepAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentSweep = (float) animation.getAnimatedValue();
                //重绘
                postInvalidate();
            }
        });
        sweepAnimator.start();


        // The number moves linearly while the arc eases in and out over the same second, so the
        // two are not in step partway through.
        ValueAnimator scoreAnimator = ValueAnimator.ofInt(currentScore, targetScore);
        scoreAnimator.setDuration(1000);
        scoreAnimator.setInterpolator(new LinearInterpolator());
        scoreAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentScore = (int) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        scoreAnimator.start();
    }

    public int dp2px(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 14 dp at density 2.625 gives 36.75 + 0.5 = 37.25, which
        // truncates to 37.
        return (int) (dp * density + 0.5f);
    }

    public String getCurrentTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy:MM:dd");
        return format.format(new Date());
    }
}
