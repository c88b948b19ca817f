// Stand-in for the IdealRecorder library's status listener, which is not served here: only the members this app calls.
package tech.oom.idealrecorder;

/** Recorder callbacks, all delivered on the main thread; each does nothing unless overridden. */
public abstract class StatusListener {
    /** Recording started. */
    public void onStartRecording() { }

    /** Recording stopped. */
    public void onStopRecording() { }

    /** A block of recorded 16-bit samples; {@code size} of them are valid. */
    public void onRecordData(short[] data, int size) { }

    /** The file at {@code path} could not be recorded or saved. */
    public void onFileSaveFailed(String path) { }

    /** The recording was saved as a WAV file at {@code path}. */
    public void onFileSaveSuccess(String path) { }
}
