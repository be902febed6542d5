package com.seltezo.control;

/**
 * Hilt implements this to fill GocApplication's injected members.
 */
public interface GocApplication_GeneratedInjector {
  void injectGocApplication(GocApplication gocApplication);
}
