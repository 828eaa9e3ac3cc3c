// Stand-in for the country-code picker library (an AAR not to be had here): a spinner of
// countries' dialing codes that reports a change of country.
package com.hbb20;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

public class CountryCodePicker extends Spinner {
    /**
     * Five codes only, while the library offers every country, each with its name and flag.
     */
    private static final String[] CODES = {"91", "1", "44", "61", "971"};
    private OnCountryChangeListener listener;

    public interface OnCountryChangeListener {
        void onCountrySelected();
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.spinnerStyle, MODE_DROPDOWN);
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, CODES));
        setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) listener.onCountrySelected();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public String getSelectedCountryCode() {
        return (String) getSelectedItem();
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.listener = listener;
    }
}
