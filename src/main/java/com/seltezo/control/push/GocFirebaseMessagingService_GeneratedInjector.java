/*
 * Declares the injection entry point a Hilt component implements to supply a
 * GocFirebaseMessagingService instance's dependencies.
 */
package com.seltezo.control.push;

public interface GocFirebaseMessagingService_GeneratedInjector {
  void injectGocFirebaseMessagingService(GocFirebaseMessagingService gocFirebaseMessagingService);
}
