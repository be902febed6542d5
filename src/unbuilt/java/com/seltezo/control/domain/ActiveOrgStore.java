/*
 * Keeps the current organization id as observable state, starting from an empty string; callers
 * read it through orgId and change it through setOrg.
 */
package com.seltezo.control.domain;

import unnamed.MutableStateFlow;
import unnamed.StateCell;
import unnamed.StateFlow;
import unnamed.StateFlowFactory;

/**
 * Хранит идентификатор активной организации в рамках текущей сессии.
 */
public final class ActiveOrgStore {
  public static final int $stable = 8;
  private final MutableStateFlow<String> _orgId = StateFlowFactory
      .mutableStateFlow("");

  /**
   * Same object as _orgId, exposed under the read-only type so that collectors cannot set values.
   */
  private final StateFlow<String> orgId = _orgId;

  public final StateFlow<String> getOrgId() {
    return this.orgId;
  }

  public final void setOrg(final String value) {
    final StateCell cell = (StateCell) _orgId;
    cell.updateState(null, value);
  }
}
