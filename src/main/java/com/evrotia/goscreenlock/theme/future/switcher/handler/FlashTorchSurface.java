package com.evrotia.goscreenlock.theme.future.switcher.handler;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The 1x1 surface that FlashlightOpenService adds to the window manager: the camera previews into
 * it, since many devices light the torch only while a preview runs.
 */
public class FlashTorchSurface extends SurfaceView {
	private Camera mCamera;

	public FlashTorchSurface(Context context) {
		super(context);
		// Needed for camera preview below API 11, ignored later.
		getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	/**
	 * Opens the back camera and lights its torch; false when no camera opens or it takes no torch.
	 */
	public boolean startFlashTorch() {
		try {
			mCamera = Camera.open();
		} catch (RuntimeException e) {
			// The camera is in use or the service refused it.
			mCamera = null;
		}
		if (mCamera == null) {
			return false;
		}
		try {
			Camera.Parameters parameters = mCamera.getParameters();
			parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			mCamera.setParameters(parameters);
			mCamera.setPreviewDisplay(getHolder());
			mCamera.startPreview();
			return true;
		} catch (Exception e) {
			mCamera.release();
			mCamera = null;
			return false;
		}
	}

	/**
	 * Turns the torch off and releases the camera; does nothing when the torch is not on.
	 */
	public void stopFlashTorch() {
		if (mCamera == null) {
			return;
		}
		Camera.Parameters parameters = mCamera.getParameters();
		parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
		mCamera.setParameters(parameters);
		mCamera.stopPreview();
		mCamera.release();
		mCamera = null;
	}
}
