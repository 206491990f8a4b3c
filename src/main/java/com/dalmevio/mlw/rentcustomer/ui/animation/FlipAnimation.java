/*
 * Flips a view about a vertical axis through its top centre, calling a listener near the midpoint.
 * initialize creates the Camera and sets the pivot and density, and each frame applyTransformation
 * turns time into an angle and builds the Camera matrix.
 */
package com.dalmevio.mlw.rentcustomer.ui.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.dalmevio.mlw.rentcustomer.App;
import com.dalmevio.mlw.rentcustomer.util.LogUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FlipAnimation extends Animation {

    private Camera camera;

    private float density = 0.5f;
    OnAnimationListener listener;
    private float pivotX;
    private float pivotY;

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        double v = interpolatedTime * Math.PI;
        // The π factors cancel, so degree is 180 × interpolatedTime: 0.3 gives 54.
        float degree = (float) (180.0f * v / Math.PI);
        // 翻转到一半时回调
        BigDecimal decimal = new BigDecimal(interpolatedTime);
        // Truncating to one decimal matches every frame timed in [0.5, 0.6), so onHalfway can run
        // on several frames.
        BigDecimal bigDecimal = decimal.setScale(1, RoundingMode.DOWN);
        int i = bigDecimal.compareTo(new BigDecimal("0.5"));
        if (i == 0) {
            Log.e("FlipAnimation", "half: ");
            if (null != listener)
                listener.onHalfway();
        }

        // Past the midpoint the angle is shifted by −180, so 0.7 gives 126 − 180 = −54 and 1.0
        // ends at 0.
        if (interpolatedTime >= 0.5f) {
            degree -= 180f;

        }
        Matrix matrix = transformation.getMatrix();
        camera.save();
        double sin = Math.sin(v);
        camera.rotateY(degree);
        camera.getMatrix(matrix);
        camera.restore();
        float[] mValues = new float[9];
        matrix.getValues(mValues);
        // Entries 6 and 7 are the perspective row; density 3 cuts that distortion to a third.
        mValues[6] /= density;
        //矩阵的实际作用的值，改变了这个值，就会出现翻转css时的形变效果
        mValues[7] /= density;
        matrix.setValues(mValues);
        LogUtils.logWithLevel("FlipAnimation",mValues[6]+"x"+mValues[7], LogUtils.LogLevel.ERROR);
        // Translating around the rotation moves its centre from the view's origin to (width/2, 0).
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
        pivotX = width / 2;
        pivotY = 0;
        density = App.getInstance().getResources().getDisplayMetrics().density;
    }

    public interface OnAnimationListener{
        void onHalfway();
    }
}
