/*
 * Wraps one android.hardware.Camera kept in a static field, so every instance and the static
 * isCameraOpen share it. Callers open it, can set the preview size, attach a preview callback and
 * display, then start it. stopCamera releases the camera and clears the field.
 */
package com.elvalio.itelmobiledialer.customview;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

public class CameraController
{
	static Camera camera;
	public CameraController(Context context)
	{
	}
	public static boolean isCameraOpen()
	{
		return camera != null;
	}
	public static boolean hasCamera(int id)
	{
		return id < Camera.getNumberOfCameras();
	}
	/**
	 * Any failure from open or from setting the orientation gives false instead of an exception.
	 */
	public boolean openCamera(int id, int orientation)
	{
		try
		{
			camera = Camera.open(id);
			camera.setDisplayOrientation(orientation);
			return true;
		}
		catch (Exception exception)
		{
			return false;
		}
	}
	public boolean configure(int width, int height)
	{
		try
		{
			Camera.Parameters parameters = camera.getParameters();
			parameters.setPreviewSize(width, height);
			camera.setParameters(parameters);
			return true;
		}
		catch (Exception exception)
		{
			return false;
		}
	}
	public void setEncoder(Camera.PreviewCallback encoder)
	{
		camera.setPreviewCallback(encoder);
	}
	public void setPreviewDisplay(SurfaceHolder holder) throws Exception
	{
		camera.setPreviewDisplay(holder);
	}
	public void startPreview()
	{
		camera.startPreview();
	}
	public void stopCamera()
	{
		// Clearing the field after release is what makes isCameraOpen report false.
		camera.release();
		camera = null;
	}
}
