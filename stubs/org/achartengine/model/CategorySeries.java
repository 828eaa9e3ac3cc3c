// Stand-in for achartengine's category series (a chart library, not to be had here): labelled values.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class CategorySeries {
    final String title;
    final List<String> categories = new ArrayList<>();
    final List<Double> values = new ArrayList<>();

    public CategorySeries(String title) {
        this.title = title;
    }

    public void add(String category, double value) {
        categories.add(category);
        values.add(value);
    }

    public CategorySeries toXYSeries() {
        return this;
    }
}
