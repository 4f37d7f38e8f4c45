package com.evrotia.goscreenlock.theme.future.view;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.os.Build;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;

/**
 * RotateAnimation whose frame transform is replaced with a 3D rotation from
 * android.graphics.Camera. Its 2D rotation is never applied.
 */
public class CircleAnimation extends RotateAnimation {
    /**
     * The fromDegrees is the degrees that the object is rotating from.
     */
    private float mFromDegrees;

    /**
     * The toDegrees is the degrees that the object is rotating to.
     */
    private float mToDegrees;

    // PivotX and PivotY are set to the center of the object to be transformed.
    private float mCenterX;
    private float mCenterY;

    // Scale Factor
    private float mScaleFactor = 1.0f;
    
    // Whether to turn over the top or bottom
    private boolean mIsTopCircle;

    /**
     * To achieve the rotation, we need use android.graphics.Camera class, Camera lets us do 3D
     * transformation on object, like rotateX, rotateY, rotateZ, etc.
     */
    private Camera mCamera;

    public CircleAnimation(float fromDegrees, float toDegrees, int pivotXType, float pivotXValue,
            int pivotYType, float pivotYValue, boolean isTop) {
        super(fromDegrees, toDegrees, pivotXType, pivotXValue, pivotYType, pivotYValue);

        mFromDegrees = fromDegrees;
        mToDegrees = toDegrees;
        mIsTopCircle = isTop;
        
    }

    /**
     * Using this function to achieve the rotation.
     * 
     * @param interpolatedTime
     * @param t
     */
    @Override
    protected void applyTransformation(final float interpolatedTime, final Transformation t) {
        // Linear mix of the angle range. Example: 0 to 360 at interpolatedTime 0.25 gives 90.
        final float degrees = mFromDegrees + (mToDegrees - mFromDegrees) * interpolatedTime;
        final Matrix matrix = t.getMatrix();

        // Fill the transformation's matrix with the camera rotation.
        mCamera = new Camera();
        mCamera.save();
        // Rotates about Y by the current angle between two fixed X rotations. The bottom case
        // negates both X angles. The order matters because 3D rotations do not commute.
        if (mIsTopCircle) {
            mCamera.rotateX(15.0f);
            mCamera.rotateY(degrees);
            mCamera.rotateX(-90.0f);
        } else {
            mCamera.rotateX(-15.0f);
            mCamera.rotateY(degrees);
            mCamera.rotateX(90.0f);
        }
        mCamera.getMatrix(matrix);
        mCamera.restore();

        // Rotate around the object center.
        matrix.preTranslate(-mCenterX, -mCenterY); // move to obj center
        matrix.postTranslate(mCenterX, mCenterY); // move back
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);

        // PivotX and PivotY are set to fulfill the case that width and height are different.
        mCenterX = width / 2f;
        mCenterY = height / 2f;

        mCamera = new Camera();
        // setLocation may be missing on older platforms
        try {
            // Build.VERSION.SDK is a string, so it is parsed. Platforms without Camera.setLocation
            // raise NoSuchMethodError, which is ignored.
            if (Integer.parseInt(android.os.Build.VERSION.SDK) >= 19) {
                mCamera.setLocation(0f, 0f, 0f);
            } else {
                mCamera.setLocation(0.0f, 0.0f, 0);
            }

        } catch (NoSuchMethodError e) {
        }

    }

    @Override
    public boolean getTransformation(long currentTime, Transformation outTransformation,
            float scale) {
        // Keeps the scale so getScaleFactor can return it, then uses the two-argument form.
        mScaleFactor = scale;
        return getTransformation(currentTime, outTransformation);

    }

    @Override
    protected float getScaleFactor() {
        return mScaleFactor;
    }

    /**
     * Indicates whether this animation will affect the bounds of the animated view.
     * 
     * @return true if this animation will change the view's bounds
     */
    @Override
    public boolean willChangeBounds() {
        return false;
    }
}
