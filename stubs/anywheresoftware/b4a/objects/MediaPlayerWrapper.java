// Stand-in for the B4A runtime's media player, over android.media.MediaPlayer. Written from its
// callers here. A released player takes no Load until Initialize2 gives it a new one.
package anywheresoftware.b4a.objects;

import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;

import java.io.IOException;

public class MediaPlayerWrapper {
	private MediaPlayer mp;
	private boolean loaded;

	public void Initialize2(BA ba, String eventName) {
		mp = new MediaPlayer();
	}

	public void Load(String dir, String fileName) throws IOException {
		if (mp == null)
			throw new IllegalStateException("the media player is released");
		mp.reset();
		mp.setDataSource(new java.io.File(dir, fileName).getPath());
		mp.prepare();
		loaded = true;
	}

	public void Play() {
		mp.start();
	}

	public void Pause() {
		if (IsPlaying())
			mp.pause();
	}

	public void Stop() {
		if (loaded)
			mp.stop();
		loaded = false;
	}

	public void Release() {
		if (mp != null)
			mp.release();
		mp = null;
		loaded = false;
	}

	public boolean IsPlaying() {
		return loaded && mp.isPlaying();
	}

	public int getPosition() {
		return mp.getCurrentPosition();
	}

	public void setPosition(int position) {
		mp.seekTo(position);
	}

	public int getDuration() {
		return mp.getDuration();
	}
}
