/*
 * Builds a new v84 on every get() call by pulling one value from each of four providers into
 * fields a to d. The providers are queried in a fixed order: executor, repository, source, then
 * secondary repository. Each value is cast, so a provider that yields the wrong type throws
 * ClassCastException.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ExecutorBoundFactory implements ki1 {
    public final Provider executorProvider;
    public final Provider repositoryProvider;
    /**
     * Typed as w34 rather than Provider, but read through the same get() call as the other three.
     */
    public final w34 sourceProvider;
    public final Provider secondaryRepositoryProvider;

    public ExecutorBoundFactory(Provider executorProvider, Provider repositoryProvider, w34 sourceProvider,
            Provider secondaryRepositoryProvider) {
        this.executorProvider = executorProvider;
        this.repositoryProvider = repositoryProvider;
        this.sourceProvider = sourceProvider;
        this.secondaryRepositoryProvider = secondaryRepositoryProvider;
    }

    @Override
    public final Object get() {
        Executor executor = (Executor) this.executorProvider.get();
        o14 repository = (o14) this.repositoryProvider.get();
        hb5 source = (hb5) this.sourceProvider.get();
        o14 secondaryRepository = (o14) this.secondaryRepositoryProvider.get();
        v84 result = new v84();
        result.a = executor;
        result.b = repository;
        result.c = source;
        result.d = secondaryRepository;
        return result;
    }
}
