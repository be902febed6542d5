/*
 * Runs one step of installation-ID upkeep chosen by kind: kinds 0 and 1 start registration, and
 * any other value refreshes the stored entry. The refresh reads the entry under a global monitor
 * plus a cross-process file lock. It then registers or refreshes the entry without holding either
 * lock and writes the result back under the same locks. Finally it caches the ID and reports
 * success or failure.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Iterator;

public final class TokenRefreshTask implements Runnable {
    public final int kind;
    public final Installations installations;

    public TokenRefreshTask(Installations installations, int kind) {
        this.kind = kind;
        this.installations = installations;
    }

    @Override
    public final void run() {
        final Installations installations2 = this.installations;
        switch (this.kind) {
            case 0:
                installations2.runRegistration();
                return;
            case 1:
                installations2.runRegistration();
                return;
            default: {
                Entry currentState;
                // The static monitor and the file lock are both held for the read. The file lock
                // may be null, and then only the monitor guards the read.
                synchronized (Installations.lock) {
                    AppSettings appSettings = installations2.appSettings;
                    appSettings.ensureActive();
                    MultiStateHolder fileLock = MultiStateHolder.acquireFileLock(appSettings.context);
                    try {
                        currentState = installations2.storage.readEntry();
                    } finally {
                        if (fileLock != null) {
                            fileLock.unlock();
                        }
                    }
                }
                Entry installationEntry;
                try {
                    int status = currentState.status;
                    // Status 5 or 3 needs a fresh registration. Any other status refreshes the
                    // token only when tokenChecker says it is due; otherwise the task ends without
                    // writing or reporting anything.
                    if (status != 5 && status != 3) {
                        if (!installations2.tokenChecker.shouldRefresh(currentState)) {
                            return;
                        }
                        installationEntry = installations2.refreshToken(currentState);
                    } else {
                        installationEntry = installations2.registerEntry(currentState);
                    }
                } catch (RetryException e) {
                    installations2.reportError(e);
                    return;
                }
                synchronized (Installations.lock) {
                    AppSettings appSettings = installations2.appSettings;
                    appSettings.ensureActive();
                    MultiStateHolder fileLock = MultiStateHolder.acquireFileLock(appSettings.context);
                    try {
                        installations2.storage.writeEntry(installationEntry);
                    } finally {
                        if (fileLock != null) {
                            fileLock.unlock();
                        }
                    }
                }
                synchronized (installations2) {
                    if (installations2.listeners.size() != 0
                            && !TextUtils.equals(currentState.installationId, installationEntry.installationId)) {
                        Iterator iterator = installations2.listeners.iterator();
                        if (iterator.hasNext()) {
                            if (iterator.next() == null) {
                                throw null;
                            }
                            throw new ClassCastException();
                        }
                    }
                }
                // Only status 4 caches the installation ID, under the same Installations monitor
                // that guards the listeners.
                if (installationEntry.status == 4) {
                    String fidValue = installationEntry.installationId;
                    synchronized (installations2) {
                        installations2.cachedInstallationId = fidValue;
                    }
                }
                int status = installationEntry.status;
                // Status 5 reports a retry error. Statuses 1 and 2 report that the ID could not be
                // validated and must be recreated. Every other status delivers the entry.
                if (status == 5) {
                    installations2.reportError(new RetryException());
                } else if (status != 2 && status != 1) {
                    installations2.reportEntry(installationEntry);
                } else {
                    installations2.reportError(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                }
                return;
            }
        }
    }
}
