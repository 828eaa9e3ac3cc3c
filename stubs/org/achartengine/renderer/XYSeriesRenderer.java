// Stand-in for achartengine's series renderer: it keeps the settings it is given.
package org.achartengine.renderer;

public class XYSeriesRenderer {
    int color;
    boolean displayChartValues;
    float chartValuesSpacing;
    float lineWidth;

    public void setColor(int color) { this.color = color; }

    public void setDisplayChartValues(boolean display) { this.displayChartValues = display; }

    public void setChartValuesSpacing(float spacing) { this.chartValuesSpacing = spacing; }

    public void setLineWidth(float width) { this.lineWidth = width; }
}
