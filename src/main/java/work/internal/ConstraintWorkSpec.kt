package work.internal

import androidx.work.Data
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.work.model.s_2

/**
 * Returns a copy of the work spec that runs through [ConstraintTrackingWorker] when its
 * constraints need it, keeping the original worker class name in the input data.
 */
@JvmName("wrapForConstraintTracking")
fun s_2.wrapForConstraintTracking(): s_2 {
  val constraints = j
  val workerClassName = c

  // Specs that are already wrapped, or whose constraints have both d and e false, come back
  // unchanged, so wrapping never nests.
  if (workerClassName == ConstraintTrackingWorker::class.java.name ||
    !(constraints.d || constraints.e)
  ) {
    return this
  }

  // putAll runs first, so the class-name key overwrites any existing value under that key.
  val data = Data.Builder()
    .putAll(e)
    .put("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", workerClassName)
    .build()

  // Only the worker class name and the input data differ from this spec.
  return s_2(
    a,
    b,
    ConstraintTrackingWorker::class.java.name,
    d,
    data,
    f,
    g,
    h,
    i,
    constraints,
    k,
    l,
    m,
    n,
    o,
    p,
    q,
    r,
    s,
    t
  )
}
