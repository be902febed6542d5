package unnamed;

import java.util.concurrent.Executor;

/**
 * Опция конфигурации CameraX с фоновым Executor.
 */
public interface BackgroundExecutorConfig extends ConfigReader {
    /**
     * The key string identifies the option, and its default value is null.
     */
    CaptureOption BACKGROUND_EXECUTOR =
        new CaptureOption("camerax.core.thread.backgroundExecutor", Executor.class, null);
}
