/*
 * Keeps a crop box (bounds) inside an outer rectangle that is rotated by rotation degrees about
 * its own center. rotatePoints turns the box corners into the outer rectangle's unrotated frame.
 * isPointsInside tests them there, and only if one falls outside does updateBounds clamp them and
 * rebuild bounds. The constructor and setBounds run these steps in that order.
 */
package app.geo;

import android.graphics.Matrix;
import android.graphics.RectF;

import j.z.AppUtils;

import java.util.Arrays;

public class RotatedRect {
    /**
     * Four corners stored as x,y pairs in eight floats; the checks read indices 0 to 7.
     */
    public float[] points;
    public float rotation;
    public RectF originalRect;
    public RectF bounds;

    /**
     * Both rects are copied, so later changes to the arguments do not reach this object.
     */
    public RotatedRect(float rotation, RectF original, RectF bounds) {
        this.rotation = rotation;
        originalRect = new RectF(original);
        this.bounds = new RectF(bounds);
        this.points = AppUtils.rectToPoints(this.bounds);
        rotatePoints();
        if (!isPointsInside()) {
            updateBounds();
        }
    }

    public RectF getBounds() {
        return new RectF(this.bounds);
    }

    public void setBounds(RectF bounds) {
        // An equal box returns early with points untouched; otherwise the passed object itself is
        // kept, not a copy.
        if (this.bounds.equals(bounds)) return;
        this.bounds = bounds;
        this.points = AppUtils.rectToPoints(this.bounds);
        rotatePoints();
        if (!isPointsInside()) {
            updateBounds();
        }
    }

    public RectF getOriginalRect() {
        return new RectF(originalRect);
    }

    public final Matrix rotationMatrix() {
        float cx = originalRect.centerX();
        float cy = originalRect.centerY();
        Matrix m = new Matrix();
        m.setRotate(rotation, cx, cy);
        return m;
    }

    public final Matrix inverseRotationMatrix() {
        float cx = originalRect.centerX();
        float cy = originalRect.centerY();
        Matrix m = new Matrix();
        m.setRotate(-rotation, cx, cy);
        return m;
    }

    public final boolean isPointsInside() {
        int i;
        float x, y;

        for (i = 0; i < 8; i += 2) {
            x = points[i];
            y = points[i + 1];
            if (!AppUtils.containsPoint(originalRect, x, y)) {
                return false;
            }
        }

        return true;
    }

    // Recomputes the bounds as the box around the corner points rotated back into place.
    public final void updateBounds() {
        float x, y;
        int i;
        RectF newRect;
        // clampToRect gets points before the copy, so whatever it changes is what gets rotated.
        AppUtils.clampToRect(originalRect, points);
        float[] rotatedPoints = Arrays.copyOf(points, 8);
        // Turns the corners forward by rotation about the outer center. With rotation 0 both
        // matrices are identity, so corners of (10,10,50,50) give back (10,10,50,50).
        rotationMatrix().mapPoints(rotatedPoints);
        // Inverted infinities let the first corner set all four edges.
        newRect = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        for (i = 1; i < rotatedPoints.length; i+=2) {
            x = rotatedPoints[i - 1];
            y = rotatedPoints[i];
            newRect.left = x < newRect.left ? x : newRect.left;
            newRect.top = y < newRect.top ? y : newRect.top;
            newRect.right = x > newRect.right ? x : newRect.right;
            newRect.bottom = y > newRect.bottom ? y : newRect.bottom;
        }
        newRect.sort();
        bounds = newRect;
    }

    public final void rotatePoints() {
        inverseRotationMatrix().mapPoints(points);
    }
}
