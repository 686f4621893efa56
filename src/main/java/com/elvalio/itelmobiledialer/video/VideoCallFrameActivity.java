/*
 * Shows the video-call screen and hands its preview surface's lifecycle to a SurfaceCallback built
 * with this activity. The camera and encoder fields, the 320x240 size and the static camera id and
 * 90-degree orientation are the shared state for that work. closeWithMessage ends the screen with
 * a long toast.
 */
package com.elvalio.itelmobiledialer.video;

import android.app.Activity;
import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.Toast;

import com.elvalio.itelmobiledialer.customview.CameraController;
import com.elvalio.mobiledialer.hht_amir_telecom84673.R;

public class VideoCallFrameActivity extends Activity
{
	static SurfaceView previewSurfaceView;
	static int cameraId;
	static int cameraOrientation = 90;
	CameraController camera;
	VideoEncoder encoder;
	int videoWidth = 320;
	int videoHeight = 240;
	@Override
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		setContentView(R.layout.video_call);
		previewSurfaceView = findViewById(R.id.previewSurfaceView);
		previewSurfaceView.getHolder().addCallback(new SurfaceCallback(this));
	}
	VideoEncoder createEncoder()
	{
		try
		{
			return new VideoEncoder(videoWidth, videoHeight);
		}
		catch (Exception exception)
		{
			// An encoder setup failure shows up only as a null return, so callers must check for
			// it.
			return null;
		}
	}
	static void closeWithMessage(Activity activity, String message)
	{
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
		activity.finish();
	}
}
