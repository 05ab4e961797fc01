package cn.carbs.android.avatarimageview.library;

// Stand-in for the AvatarImageView library: an ImageView that, without an image, draws a text on a colour circle.

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AvatarImageView extends ImageView {
    private static final int[] COLORS = {0xFF1E88E5, 0xFF43A047, 0xFFFB8C00, 0xFF8E24AA, 0xFFE53935, 0xFF00897B};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text;
    private int color;
    boolean square;

    public AvatarImageView(Context context) {
        this(context, null);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextAndColorSeed(String text, String colorSeed) {
        this.text = text;
        this.color = COLORS[Math.abs(colorSeed.hashCode() % COLORS.length)];
        setContentDescription(text);
        setImageDrawable(null);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (text == null || getDrawable() != null) {
            super.onDraw(canvas);
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        paint.setColor(color);
        if (square) {
            canvas.drawRect(cx - radius, cy - radius, cx + radius, cy + radius, paint);
        } else {
            canvas.drawCircle(cx, cy, radius, paint);
        }
        paint.setColor(Color.WHITE);
        paint.setTextSize(radius * 0.8f);
        canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
