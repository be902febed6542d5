// Stand-in for androidx.camera.lifecycle.ProcessCameraProvider (camera-lifecycle), which no
// registry here serves. Only the members the app calls. There is no camera: the host names an
// image file in the system property "goc.camera.frame", and while use cases are bound every
// ~100 ms that file is decoded and delivered as a frame to the bound Preview and ImageAnalysis.
// Binding ends with unbindAll(), when the lifecycle owner is destroyed, or when the analyzer's
// executor no longer takes work.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    public static final String FRAME_FILE_PROPERTY = "goc.camera.frame";
    private static final long FRAME_INTERVAL_MS = 100;
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "stand-in-camera");
        thread.setDaemon(true);
        return thread;
    });
    private final List<Preview> previews = new ArrayList<>();
    private volatile int binding;

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public synchronized void unbindAll() {
        binding++;
        previews.clear();
    }

    public synchronized void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        final int current = binding;
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner source) {
                synchronized (ProcessCameraProvider.this) {
                    if (binding == current) unbindAll();
                }
            }
        });
        for (UseCase useCase : useCases) {
            if (useCase instanceof Preview) previews.add((Preview) useCase);
        }
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) scheduleFrame((ImageAnalysis) useCase, current);
        }
    }

    private void scheduleFrame(ImageAnalysis analysis, int current) {
        clock.schedule(() -> deliverFrame(analysis, current), FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    private void deliverFrame(ImageAnalysis analysis, int current) {
        if (binding != current || analysis.getAnalyzer() == null) return;
        String path = System.getProperty(FRAME_FILE_PROPERTY);
        Bitmap frame = path == null ? null : BitmapFactory.decodeFile(path);
        if (frame == null) {
            scheduleFrame(analysis, current);
            return;
        }
        List<Preview> shown;
        synchronized (this) {
            shown = new ArrayList<>(previews);
        }
        for (Preview preview : shown) preview.show(frame);
        ImageProxy proxy = new ImageProxy() {
            private boolean closed;

            @Override
            public ImageInfo getImageInfo() {
                return () -> 0;
            }

            @Override
            public Bitmap toBitmap() {
                return frame;
            }

            @Override
            public synchronized void close() {
                if (closed) return;
                closed = true;
                scheduleFrame(analysis, current);
            }
        };
        try {
            analysis.getExecutor().execute(() -> analysis.getAnalyzer().analyze(proxy));
        } catch (RejectedExecutionException stopped) {
            // The analyzer's executor was shut down: no more frames for this use case.
        }
    }
}
