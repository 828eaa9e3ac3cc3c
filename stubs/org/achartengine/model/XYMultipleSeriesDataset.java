// Stand-in for achartengine's dataset: the series of a chart.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesDataset {
    final List<CategorySeries> series = new ArrayList<>();

    public void addSeries(CategorySeries one) {
        series.add(one);
    }

    /** Each series as "title: category value, …". */
    public String describe() {
        StringBuilder text = new StringBuilder();
        for (CategorySeries one : series) {
            text.append(one.title).append(':');
            for (int i = 0; i < one.values.size(); i++) {
                text.append(' ').append(one.categories.get(i)).append(' ').append(one.values.get(i));
            }
            text.append('\n');
        }
        return text.toString();
    }
}
