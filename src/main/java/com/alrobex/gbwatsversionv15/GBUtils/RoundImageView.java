/*
 * Image view that clips everything it draws to a rounded rectangle covering the whole view, with a
 * fixed corner radius.
 */
package com.alrobex.gbwatsversionv15.GBUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {

    /**
     * Corner radius in raw pixels, used for both x and y; it does not scale with screen density.
     */
    private float radius = 20.0f;
    private Path path;
    private RectF rect;

    public RoundImageView(Context context) {
        super(context);
        init();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Rebuilt on every draw so size changes apply. The clip must come before super.onDraw, or
        // the image would draw with square corners.
        rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
