package io.microshow.rxffmpeg;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for RxFFmpeg (not served; a renderer). Nothing is encoded: runCommandAsync runs the
 * commands one after another on a worker thread. When the last argument is an output file, the
 * input (the value after the first "-i"; for "-f concat" the first file named in that list) is
 * copied there, with onProgress from 0 to 100 (progressTime = milliseconds since the start), then
 * onFinish. A missing input or a failed copy reports onError. exit() cancels the running and the
 * queued commands, which report onCancel. The listener is called on the worker thread.
 */
public class RxFFmpegInvoke {

    public interface IFFmpegListener {
        void onFinish();

        void onProgress(int progress, long progressTime);

        void onCancel();

        void onError(String message);
    }

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /** Bumped by exit(); a command started under an older value is cancelled. */
    private volatile int generation;

    private RxFFmpegInvoke() {
    }

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public void runCommandAsync(final String[] command, final IFFmpegListener listener) {
        final int submitted = generation;
        worker.execute(new Runnable() {
            @Override
            public void run() {
                runCommand(command, submitted, listener);
            }
        });
    }

    public void exit() {
        generation++;
    }

    private void runCommand(String[] command, int submitted, IFFmpegListener listener) {
        if (listener == null) {
            listener = new IFFmpegListener() {
                public void onFinish() { }

                public void onProgress(int progress, long progressTime) { }

                public void onCancel() { }

                public void onError(String message) { }
            };
        }
        if (submitted != generation) {
            listener.onCancel();
            return;
        }
        long start = System.currentTimeMillis();
        int inputIndex = -1;
        boolean concat = false;
        for (int i = 0; command != null && i < command.length - 1; i++) {
            if ("-f".equals(command[i]) && "concat".equals(command[i + 1])) {
                concat = true;
            }
            if ("-i".equals(command[i])) {
                inputIndex = i + 1;
                break;
            }
        }
        int last = command == null ? -1 : command.length - 1;
        boolean hasOutput = last > 0 && last != inputIndex && !command[last].startsWith("-");
        if (!hasOutput) {
            listener.onProgress(100, System.currentTimeMillis() - start);
            listener.onFinish();
            return;
        }
        if (inputIndex < 0) {
            listener.onError("no input file");
            return;
        }
        File input = new File(command[inputIndex]);
        if (concat) {
            input = firstListedFile(input);
        }
        if (input == null || !input.isFile()) {
            listener.onError("input not found: " + command[inputIndex]);
            return;
        }
        File output = new File(command[last]);
        try {
            if (input.getCanonicalFile().equals(output.getCanonicalFile())) {
                listener.onProgress(100, System.currentTimeMillis() - start);
                listener.onFinish();
                return;
            }
            File parent = output.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            long total = Math.max(1, input.length());
            long done = 0;
            int lastPercent = -1;
            byte[] buffer = new byte[64 * 1024];
            try (InputStream in = new FileInputStream(input); OutputStream out = new FileOutputStream(output)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (submitted != generation) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        listener.onProgress(percent, System.currentTimeMillis() - start);
                    }
                }
            }
            if (submitted != generation) {
                output.delete();
                listener.onCancel();
                return;
            }
        } catch (IOException e) {
            listener.onError(String.valueOf(e.getMessage()));
            return;
        }
        listener.onFinish();
    }

    /** The first file named in a concat list ("file '/path'" lines), or null. */
    private static File firstListedFile(File list) {
        if (!list.isFile()) {
            return null;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(list))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (!line.startsWith("file ")) {
                    continue;
                }
                String name = line.substring(5).trim();
                if (name.length() >= 2 && name.startsWith("'") && name.endsWith("'")) {
                    name = name.substring(1, name.length() - 1);
                }
                return new File(name);
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }
}
