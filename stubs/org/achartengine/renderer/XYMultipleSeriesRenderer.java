// Stand-in for achartengine's chart renderer: it keeps the titles, axes and labels it is given.
package org.achartengine.renderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class XYMultipleSeriesRenderer {
    final List<XYSeriesRenderer> renderers = new ArrayList<>();
    final Map<Double, String> xLabels = new TreeMap<>();
    final Map<Double, String> yLabels = new TreeMap<>();
    String chartTitle;
    String yTitle;
    boolean showLegend;
    boolean showGridX;
    boolean showGridY;
    double barSpacing;
    double xMin;
    double xMax;
    double yMin;
    double yMax;
    boolean panX;
    boolean panY;

    public void addSeriesRenderer(XYSeriesRenderer renderer) { renderers.add(renderer); }

    public void setChartTitle(String title) { chartTitle = title; }

    public String getChartTitle() { return chartTitle; }

    public void setYTitle(String title) { yTitle = title; }

    public void setShowLegend(boolean show) { showLegend = show; }

    public void setShowGridX(boolean show) { showGridX = show; }

    public void setShowGridY(boolean show) { showGridY = show; }

    public void setBarSpacing(double spacing) { barSpacing = spacing; }

    public void setXAxisMin(double min) { xMin = min; }

    public void setXAxisMax(double max) { xMax = max; }

    public void setYAxisMin(double min) { yMin = min; }

    public void setYAxisMax(double max) { yMax = max; }

    public void addXTextLabel(double x, String text) { xLabels.put(x, text); }

    public void addYTextLabel(double y, String text) { yLabels.put(y, text); }

    public void setPanEnabled(boolean x, boolean y) { panX = x; panY = y; }
}
