/*
 * Uses Robolectric to check that creating the surface sets up the camera and encoder without
 * finishing the activity, that a preview frame reaches the codec, and that destroying the surface
 * closes the camera.
 */
package com.elvalio.itelmobiledialer.video;

import static org.junit.Assert.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class VideoCallFrameActivityTest
{
	@Test
	public void surfaceDrivesCameraAndEncoder()
	{
		int[] frames = {0};
		// Buffer sizes of 115200 equal 320*240*3/2, one frame at the activity's default size. The
		// callback counts the frames processed.
		ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(115200, 115200, (in, out) -> frames[0]++));
		var activity = Robolectric.setupActivity(VideoCallFrameActivity.class);
		var holder = Shadows.shadowOf(activity.previewSurfaceView).getFakeSurfaceHolder();
		var callback = holder.getCallbacks().iterator().next();
		callback.surfaceCreated(holder);
		assertFalse(activity.isFinishing());
		activity.encoder.onPreviewFrame(new byte[115200], null);
		assertEquals(1, frames[0]);
		callback.surfaceDestroyed(holder);
		assertFalse(activity.camera.isCameraOpen());
	}
}
