/*
 * Single-method callback that receives a targeting result, which may be null.
 */
package app.survey.targeting;

import com.qualtrics.digital.TargetingResult;

public interface TargetingListener {
    void onTargetingResult(TargetingResult result);
}
