// Stand-in for achartengine's bar chart: its kinds.
package org.achartengine.chart;

public class BarChart {

    public enum Type {
        DEFAULT
    }
}
