/*
 * Stand-in for the NubiaTimer dial (com.gao.jiefly.nubiatimer.Timer), which no package registry
 * serves: a ring that a finger turns to set a duration (one turn is one hour, at most 9:59:59),
 * drawn in the three DEFAULT_ colours, that counts down once startTimer() is called.
 */
package com.gao.jiefly.nubiatimer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

public class Timer extends View {
    public static int DEFAULT_PASS_COLOR = Color.DKGRAY;
    public static int DEFAULT_REMAIN_COLOR_1 = Color.LTGRAY;
    public static int DEFAULT_TEXT_COLOR = Color.BLACK;

    private static final double MAX_SECONDES = 10 * 3600 - 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double secondes;
    private double dernierAngle;

    private final Runnable decompte = new Runnable() {
        @Override
        public void run() {
            if (secondes >= 1) {
                secondes = (int) secondes - 1;
                invalidate();
                postDelayed(this, 1000);
            }
        }
    };

    public Timer(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void startTimer() {
        removeCallbacks(decompte);
        postDelayed(decompte, 1000);
    }

    public int getHour() {
        return (int) secondes / 3600;
    }

    public int getMinute() {
        return (int) secondes / 60 % 60;
    }

    public int getSecondes() {
        return (int) secondes % 60;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        final double angle = Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            final double tour = Math.IEEEremainder(angle - dernierAngle, 2 * Math.PI) / (2 * Math.PI);
            secondes = Math.max(0, Math.min(MAX_SECONDES, secondes + tour * 3600));
            invalidate();
        }
        dernierAngle = angle;
        return true;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        final float x = getWidth() / 2f, y = getHeight() / 2f, rayon = Math.min(x, y) * 0.8f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(rayon / 8);
        paint.setColor(DEFAULT_REMAIN_COLOR_1);
        canvas.drawCircle(x, y, rayon, paint);
        paint.setColor(DEFAULT_PASS_COLOR);
        canvas.drawArc(new RectF(x - rayon, y - rayon, x + rayon, y + rayon), -90, (float) (secondes % 3600 / 10), false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(DEFAULT_TEXT_COLOR);
        paint.setTextSize(rayon / 3);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.format(Locale.ROOT, "%d:%02d:%02d", getHour(), getMinute(), getSecondes()), x, y + rayon / 9, paint);
    }
}
