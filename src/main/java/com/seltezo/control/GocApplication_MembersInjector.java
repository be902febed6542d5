/*
 * Static setters that assign each dependency to its field on GocApplication. Each setter only
 * stores the reference it is given. The fields must be visible to this package for these
 * assignments to compile.
 */
package com.seltezo.control;

import androidx.hilt.work.HiltWorkerFactory;
import com.seltezo.control.data.network.ChatSocketClient;
import com.seltezo.control.push.ChatPushCoordinator;
import com.seltezo.control.push.TaskPushCoordinator;
import com.seltezo.control.session.SessionManager;

/**
 * Fills GocApplication's injected fields, in the shape Hilt generates.
 */
public final class GocApplication_MembersInjector {
  /**
   * Never instantiated; callers use only the static setters.
   */
  private GocApplication_MembersInjector() {
  }

  public static void injectWorkerFactory(GocApplication instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectChatPushCoordinator(GocApplication instance,
      ChatPushCoordinator chatPushCoordinator) {
    instance.chatPushCoordinator = chatPushCoordinator;
  }

  public static void injectTaskPushCoordinator(GocApplication instance,
      TaskPushCoordinator taskPushCoordinator) {
    instance.taskPushCoordinator = taskPushCoordinator;
  }

  /**
   * The socket client and session manager are stored like the other fields, with no checks on the
   * values.
   */
  public static void injectChatSocketClient(GocApplication instance,
      ChatSocketClient chatSocketClient) {
    instance.chatSocketClient = chatSocketClient;
  }

  public static void injectSessionManager(GocApplication instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
