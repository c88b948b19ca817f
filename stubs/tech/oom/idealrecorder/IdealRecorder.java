// Stand-in for the IdealRecorder library, which is not served here: only the members this app calls.
package tech.oom.idealrecorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Records 16-bit PCM with AudioRecord on a worker thread into a WAV file; callbacks on the main thread. */
public class IdealRecorder {
    private static IdealRecorder instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String path;
    private RecordConfig config = new RecordConfig(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    private long maxMillis = 60_000;
    private StatusListener listener = new StatusListener() { };
    private volatile Thread worker;

    public static synchronized IdealRecorder getInstance() {
        if (instance == null) instance = new IdealRecorder();
        return instance;
    }

    /** Output file. */
    public void setRecordFilePath(String path) { this.path = path; }
    public void setRecordConfig(RecordConfig config) { this.config = config; }
    /** Maximum record time in milliseconds. */
    public void setMaxRecordTime(int maxRecordTimeMillis) { this.maxMillis = maxRecordTimeMillis; }
    /** Volume report interval: ignored, as this app's listener has no volume callback. */
    public void setVolumeInterval(long volumeIntervalMillis) { }
    public void setStatusListener(StatusListener listener) { this.listener = listener != null ? listener : new StatusListener() { }; }

    /** Starts recording, unless already recording. */
    public synchronized void start() {
        if (worker != null) return;
        String file = path;
        RecordConfig cfg = config;
        long max = maxMillis;
        StatusListener l = listener;
        worker = new Thread(() -> record(file, cfg, max, l), "IdealRecorder");
        worker.setDaemon(true);
        worker.start();
    }

    /** Stops recording; the worker then finishes the file and reports onStopRecording() and onFileSaveSuccess(path). */
    public synchronized void stop() { worker = null; }

    private void record(String file, RecordConfig cfg, long maxMillis, StatusListener l) {
        int channels = cfg.channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        int minBytes = AudioRecord.getMinBufferSize(cfg.sampleRate, cfg.channelConfig, cfg.audioFormat);
        int chunkBytes = Math.max(minBytes, cfg.sampleRate * channels * 2 / 10); // at least 100 ms
        AudioRecord rec = null;
        boolean ok = false;
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(0);
            rec = new AudioRecord(cfg.audioSource, cfg.sampleRate, cfg.channelConfig, cfg.audioFormat, chunkBytes * 2);
            if (rec.getState() != AudioRecord.STATE_INITIALIZED) throw new IOException("AudioRecord not initialised");
            out.write(wavHeader(0, cfg.sampleRate, channels));
            rec.startRecording();
            main.post(l::onStartRecording);
            short[] buf = new short[chunkBytes / 2];
            ByteBuffer bytes = ByteBuffer.allocate(buf.length * 2).order(ByteOrder.LITTLE_ENDIAN);
            long frames = 0, start = System.nanoTime();
            while (worker == Thread.currentThread() && frames * 1000 / cfg.sampleRate < maxMillis) {
                int n = rec.read(buf, 0, buf.length);
                if (n < 0) throw new IOException("AudioRecord.read failed: " + n);
                if (n > 0) {
                    bytes.clear();
                    bytes.asShortBuffer().put(buf, 0, n);
                    out.write(bytes.array(), 0, n * 2);
                    frames += n / channels;
                    short[] copy = buf.clone();
                    main.post(() -> l.onRecordData(copy, n));
                }
                // read() blocks on a device; where it returns at once (e.g. a test double), keep to real time.
                long ahead = frames * 1000 / cfg.sampleRate - (System.nanoTime() - start) / 1_000_000;
                if (ahead > 0 || n == 0) Thread.sleep(Math.max(1, Math.min(ahead, buf.length * 1000L / channels / cfg.sampleRate)));
            }
            out.seek(0);
            out.write(wavHeader(frames * channels * 2, cfg.sampleRate, channels));
            ok = true;
        } catch (IOException | RuntimeException | InterruptedException e) {
            ok = false;
        } finally {
            if (rec != null) {
                try { rec.stop(); } catch (IllegalStateException ignored) { }
                rec.release();
            }
            synchronized (this) { if (worker == Thread.currentThread()) worker = null; }
        }
        if (ok) {
            main.post(l::onStopRecording);
            main.post(() -> l.onFileSaveSuccess(file));
        } else {
            main.post(() -> l.onFileSaveFailed(file));
            main.post(l::onStopRecording);
        }
    }

    private static byte[] wavHeader(long dataBytes, int rate, int channels) {
        ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        h.put("RIFF".getBytes()).putInt((int) (36 + dataBytes)).put("WAVE".getBytes());
        h.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels)
                .putInt(rate).putInt(rate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16);
        h.put("data".getBytes()).putInt((int) dataBytes);
        return h.array();
    }

    /** Audio source, sample rate (Hz), channel config and format, as android.media.AudioRecord takes them. */
    public static class RecordConfig {
        final int audioSource, sampleRate, channelConfig, audioFormat;

        public RecordConfig(int audioSource, int sampleRate, int channelConfig, int audioFormat) {
            this.audioSource = audioSource;
            this.sampleRate = sampleRate;
            this.channelConfig = channelConfig;
            this.audioFormat = audioFormat;
        }
    }
}
