package com.welredor.android.debug

/**
 * One entry of the debug log (an event tracked or published, an ad request, a cohort update, an
 * identification), newest first in QueueingDebugAction.
 */
public interface DebugAction
