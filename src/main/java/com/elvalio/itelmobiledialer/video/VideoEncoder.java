/*
 * Feeds camera preview frames into an H.264 (video/avc) MediaCodec encoder that the constructor
 * configures and starts. Encoded output is drained and dropped after every frame. stopEncoding and
 * then release shut the codec down.
 */
package com.elvalio.itelmobiledialer.video;

import android.hardware.Camera;
import android.media.MediaCodec;
import android.media.MediaFormat;

final class VideoEncoder implements Camera.PreviewCallback
{
	final MediaCodec codec = MediaCodec.createEncoderByType("video/avc");
	VideoEncoder(int width, int height) throws Exception
	{
		MediaFormat format = MediaFormat.createVideoFormat("video/avc", width, height);
		format.setInteger("color-format", 21);
		// Bitrate scales with pixel count, so 320x240 gives 307200.
		format.setInteger("bitrate", width * height * 4);
		format.setInteger("frame-rate", 15);
		format.setInteger("i-frame-interval", 1);
		codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
		codec.start();
	}
	@Override
	public void onPreviewFrame(byte[] data, Camera camera)
	{
		// Zero timeouts keep the preview thread from blocking. A frame with no free input buffer
		// is dropped, and draining stops at the first negative status.
		int index = codec.dequeueInputBuffer(0);
		if (index >= 0)
		{
			codec.getInputBuffer(index).put(data);
			codec.queueInputBuffer(index, 0, data.length, System.nanoTime() / 1000, 0);
		}
		while ((index = codec.dequeueOutputBuffer(new MediaCodec.BufferInfo(), 0)) >= 0)
		{
			codec.releaseOutputBuffer(index, false);
		}
	}
	void stopEncoding()
	{
		codec.stop();
	}
	void release()
	{
		codec.release();
	}
}
