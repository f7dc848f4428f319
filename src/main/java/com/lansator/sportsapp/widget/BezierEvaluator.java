/*
 * Computes points on a cubic Bezier curve for property animation: the animator's start and end
 * values are the ends of the curve, and the two control points given to the constructor bend the
 * path between them.
 */
package com.lansator.sportsapp.widget;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator<PointF> {

    private PointF controlPoint1;
    private PointF controlPoint2;

    public BezierEvaluator(PointF controlPoint1, PointF controlPoint2) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }

    @Override
    public PointF evaluate(float t, PointF start, PointF end) {
        float u = 1 - t;
        PointF pointF = new PointF();
        // With u = 1 - t, the weights for start, control 1, control 2 and end are u³, 3u²t, 3ut²
        // and t³; at t = 0.5 they are 0.125, 0.375, 0.375 and 0.125.
        pointF.x = u * u * u * start.x + 3 * u * u * t * controlPoint1.x + 3 * u * t * t * controlPoint2.x + t * t * t * end.x;
        pointF.y = u * u * u * start.y + 3 * u * u * t * controlPoint1.y + 3 * u * t * t * controlPoint2.y + t * t * t * end.y;

        return pointF;
    }
}
