// Stand-in for the maker's colour picker library (not served by any registry): a hue/saturation wheel.
package lib.colorpicker.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hue runs round the wheel and saturation from the white centre to the rim, at full brightness.
 * A touch picks the colour under it; FLOWER snaps the pick to density rings and 3 x density hues,
 * CIRCLE keeps it continuous. The picked colour is shown by a ring marker.
 */
public class ColorWheelView extends View {

    public enum WheelType {
        FLOWER, CIRCLE
    }

    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};

    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelType wheelType = WheelType.FLOWER;
    private int density = 12;
    private int selectedColor = Color.BLACK;
    private float markerX = Float.NaN;
    private float markerY = Float.NaN;
    private ColorSelectedListener listener;

    public ColorWheelView(Context context) {
        super(context);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setWheelType(WheelType wheelType) {
        this.wheelType = wheelType;
    }

    public void setDensity(int density) {
        this.density = Math.max(1, density);
    }

    public void setColorSelectedListener(ColorSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int preferred = (int) (260 * getResources().getDisplayMetrics().density);
        int width = resolveSize(preferred, widthMeasureSpec);
        int height = resolveSize(preferred, heightMeasureSpec);
        int side = Math.min(width, height);
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float cx = w / 2f;
        float cy = h / 2f;
        float radius = radius();
        if (radius <= 0) {
            return;
        }
        Shader hue = new SweepGradient(cx, cy, HUES, null);
        Shader saturation = new RadialGradient(cx, cy, radius, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP);
        wheelPaint.setShader(new ComposeShader(hue, saturation, PorterDuff.Mode.SRC_OVER));
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - markerPaint.getStrokeWidth() * 3;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = radius();
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, wheelPaint);
        if (!Float.isNaN(markerX)) {
            markerPaint.setColor(Color.BLACK);
            canvas.drawCircle(markerX, markerY, markerPaint.getStrokeWidth() * 3, markerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        float radius = radius();
        if (radius <= 0) {
            return true;
        }
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        float saturation = Math.min(1f, (float) Math.hypot(dx, dy) / radius);
        // SweepGradient starts at 3 o'clock and turns clockwise, as the y axis points down.
        float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
        if (hue < 0) {
            hue += 360;
        }
        if (wheelType == WheelType.FLOWER) {
            float hueStep = 360f / (3 * density);
            hue = (Math.round(hue / hueStep) * hueStep) % 360;
            saturation = Math.round(saturation * density) / (float) density;
        }
        selectedColor = Color.HSVToColor(new float[]{hue, saturation, 1f});
        double angle = Math.toRadians(hue);
        markerX = getWidth() / 2f + (float) (Math.cos(angle) * saturation * radius);
        markerY = getHeight() / 2f + (float) (Math.sin(angle) * saturation * radius);
        invalidate();
        if (listener != null) {
            listener.onColorSelected(selectedColor);
        }
        return true;
    }
}
