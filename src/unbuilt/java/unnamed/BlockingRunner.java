package unnamed;

public abstract class BlockingRunner {
    public static final int ZERO = 0;

    /**
     * Runs block through Launcher.runBlocking on Dispatchers2.DEFAULT and returns whatever that
     * call returns.
     */
    public static final Object awaitBlocking(SuspendBlock block) {
        // Clears the current thread's interrupt flag before blocking.
        Thread.interrupted();
        SuspendTaskLambda suspendLambda = new SuspendTaskLambda(block,
                null, 16);
        return Launcher.runBlocking(Dispatchers2.DEFAULT, suspendLambda);
    }
}
