// Stand-in for achartengine's chart factory (a chart renderer, not rebuilt here): the intent of
// GraphicalActivity, which lists the chart's title and values as text.
package org.achartengine;

import android.content.Context;
import android.content.Intent;

import org.achartengine.chart.BarChart;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class ChartFactory {

    public static Intent getBarChartIntent(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer, BarChart.Type type) {
        return new Intent(context, GraphicalActivity.class)
                .putExtra("title", renderer.getChartTitle())
                .putExtra("values", dataset.describe());
    }
}
