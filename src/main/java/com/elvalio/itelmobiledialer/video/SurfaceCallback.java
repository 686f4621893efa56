/*
 * Ties the preview surface's lifecycle to the video call's camera and encoder, which are held in
 * fields of the owning activity. On creation it opens and configures a camera if none is open,
 * creates an encoder and starts the preview; if any step fails the activity is finished. On
 * destruction the camera is stopped and the encoder stopped and released.
 */
package com.elvalio.itelmobiledialer.video;

import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

import com.elvalio.itelmobiledialer.customview.CameraController;
import com.elvalio.mobiledialer.hht_amir_telecom84673.R;

final class SurfaceCallback implements SurfaceHolder.Callback
{
	SurfaceCallback(VideoCallFrameActivity videocallframeactivity)
	{
		activity = videocallframeactivity;
	}
	final VideoCallFrameActivity activity;
	@Override
	public final void surfaceCreated(SurfaceHolder surfaceholder)
	{
		Log.i("encodingCallback", "surfaceCreated");
		// An already open camera is reused, so on a later surface creation only the encoder is
		// rebuilt.
		if (activity.camera == null || !CameraController.isCameraOpen())
		{
			activity.camera = new CameraController(activity.getApplicationContext());
			// Without a second camera, stay on camera 0 and hide the switch button
			if (CameraController.hasCamera(1))
			{
				VideoCallFrameActivity.cameraId = 1;
			} else
			{
				VideoCallFrameActivity.cameraId = 0;
				activity.findViewById(R.id.cameraSwitchButton).setVisibility(View.GONE);
			}
			// Each failure path returns right after finish() so later steps never use a camera
			// that failed to open or configure.
			if (!activity.camera.openCamera(VideoCallFrameActivity.cameraId, VideoCallFrameActivity.cameraOrientation))
			{
				Log.e("Camera", "Failed to open camera");
				activity.finish();
				return;
			}
			if (!activity.camera.configure(activity.videoWidth, activity.videoHeight))
			{
				Log.e("Camera", "Failed to access camera");
				activity.finish();
				return;
			}
		}
		// A new encoder is created on every surface creation, even when the camera was reused.
		activity.encoder = activity.createEncoder();
		if (activity.encoder == null)
		{
			Log.e("VideoCallFrameActivity", "Encoder is null! Exiting...");
			Toast.makeText(activity.getApplicationContext(), "Video not available! Encoder is null.", Toast.LENGTH_LONG).show();
			activity.finish();
			return;
		}
		Log.d("VideoCallFrameActivity", "encodingCallback surfaceCreated");
		try
		{
			activity.camera.setEncoder(activity.encoder);
			activity.camera.setPreviewDisplay(surfaceholder);
			activity.camera.startPreview();
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
			activity.finish();
		}
	}

	@Override
	public final void surfaceChanged(SurfaceHolder surfaceholder, int format, int width, int height)
	{
		Log.d("VideoCallFrameActivity", "encodingCallback surfaceChanged");
		// Keeps the preview surface drawn above the activity window after each size or format
		// change.
		VideoCallFrameActivity.previewSurfaceView.setZOrderOnTop(true);
	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder surfaceholder)
	{
		Log.w("VideoCallFrameActivity", "encodingCallback surfaceDestroyed");
		try
		{
			// Either field can still be null when surface creation exited early on a failure.
			if (activity.camera != null)
			{
				activity.camera.stopCamera();
			}

			if (activity.encoder != null)
			{
				activity.encoder.stopEncoding();
				activity.encoder.release();
			}
		}
		catch (Exception exception)
		{
			exception.printStackTrace();

			// Any error during teardown closes the activity with an empty message.
			VideoCallFrameActivity.closeWithMessage(activity, "");

		}
	}



}
