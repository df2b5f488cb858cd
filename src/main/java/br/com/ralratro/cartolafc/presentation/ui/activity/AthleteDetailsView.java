/*
 * Contract the athlete details presenter uses to drive its screen: setup, fill and show/hide steps
 * for the toolbar, scouts, match, athlete card, charts and ads. It also extends click and chart
 * listeners, so the screen gets clicks and chart refreshes.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.view.View;

import br.com.ralratro.cartolafc.model.entities.ChartVO;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomAthleteChartView;

import com.selvoro.cartolafc.advertisement.StickyAdvertisement;

import java.util.List;

public interface AthleteDetailsView
    extends View.OnClickListener, CustomAthleteChartView.Listener {
  
  void setupToolbar();
  
  void setupChart();
  
  void showScout();
  
  void hideScout();
  
  void fillMatches();
  
  void fillScouts();
  
  void fillAthleteView();
  
  void fillAthleteChart(List<ChartVO> chartVO, List<ChartVO> priceChartVO);
  
  void showAthleteChart();
  
  void hideAthleteChart();
  
  void setupAd(StickyAdvertisement stickyAdvertisement);
}
