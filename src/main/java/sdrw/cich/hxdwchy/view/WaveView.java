/*
 * Scrolling waveform: addData puts one 16-bit sample into a window of MAX slots and requests a
 * redraw, and onDraw draws one centred vertical line per stored sample, scaled to half the view
 * height.
 */
package sdrw.cich.hxdwchy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the last MAX audio samples as vertical lines around the centre line.
 */
public class WaveView extends View {
    private static final int MAX = 200;
    private final short[] samples = new short[MAX];
    private int count;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF3F7CF4);
        paint.setStrokeWidth(2f);
    }

    public void addData(short sample) {
        // Until the window is full count grows and the sample takes the next free slot; afterwards
        // all shift left by one and the newest takes the last slot.
        if (count == MAX) {
            System.arraycopy(samples, 1, samples, 0, MAX - 1);
        } else {
            count++;
        }
        samples[count - 1] = sample;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float mid = getHeight() / 2f;
        float step = (float) getWidth() / MAX;
        for (int i = 0; i < count; i++) {
            // Magnitude over 32768 scales to the half-height: 16384 in a 200 px tall view gives 50
            // px each way; silence still draws a 1 px stub.
            float half = Math.max(1f, Math.abs(samples[i]) / 32768f * mid);
            float x = i * step + step / 2;
            canvas.drawLine(x, mid - half, x, mid + half, paint);
        }
    }
}
