/*
 * Contract for sending analytics screen views and events, whose annotations mark arguments as the
 * declared screen, category, action, label and dimension values.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.model.entities.AnalyticsActionVO;
import br.com.ralratro.cartolafc.model.entities.AnalyticsCategoryVO;
import br.com.ralratro.cartolafc.model.entities.AnalyticsDimensionVO;
import br.com.ralratro.cartolafc.model.entities.AnalyticsLabelVO;
import br.com.ralratro.cartolafc.model.entities.AnalyticsScreenVO;

public interface TrackingService {

    void sendScreen(@AnalyticsScreenVO.Screen String screenName);

    void sendScreen(@AnalyticsScreenVO.Screen String screenName, String path);

    void sendEvent(@AnalyticsCategoryVO.Category String category, @AnalyticsActionVO.Action String action, @AnalyticsLabelVO.Label String label);

    void sendEvent(@AnalyticsCategoryVO.Category String category, @AnalyticsActionVO.Action String action);

    void clearDimension();

    /**
     * Returns the service so several dimensions can be chained before a screen is sent.
     */
    TrackingService addDimension(@AnalyticsDimensionVO.Key int key, @AnalyticsDimensionVO.Value String value);
}
