/*
 * Converts between kilowatts and horsepower with a single factor of 1.34. A spinner picks the
 * direction: its listener sets kwToHpMode or hpToKwMode, shows only the matching input and clears
 * every field. The calculate listener acts only on the mode that is true, checks the text, then
 * multiplies or divides and shows the result both in resultText and in a toast. A banner ad is
 * loaded at the end of onCreate.
 */
package com.teltator.calculator;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class kw_to_hp_calculator extends AppCompatActivity {
    public EditText hpInput, kwInput;
    public TextView resultText, hpLabel, kwLabel;
    public Button calculateButton, resetButton;
    /**
     * These are boxed Booleans, so they must be set before any click or the unboxing in onClick
     * would throw; at most one is true after a type is chosen, and while both are false the
     * calculate button does nothing.
     */
    public Boolean kwToHpMode, hpToKwMode;
    public Spinner typeSpinner;
    public List<String> typeOptions;
    public ArrayAdapter<String> typeAdapter;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_kw_to_hp_calculator);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        hpInput = (EditText) findViewById(R.id.texthp);
        kwInput = (EditText) findViewById(R.id.textkw);
        resultText = (TextView) findViewById(R.id.textview_finalresult);
        calculateButton = (Button) findViewById(R.id.btn_calculate);
        resetButton = (Button) findViewById(R.id.btn_rest);

        hpLabel = (TextView) findViewById(R.id.textviewhp);
        kwLabel = (TextView) findViewById(R.id.textviewkw);

        // Both flags start false, so no conversion runs until a type is picked.
        kwToHpMode = hpToKwMode = false;

        typeSpinner = (Spinner) findViewById(R.id.spinner);
        // The placeholder is added first, so the spinner starts at position 0 and the first
        // selection callback hides every input.
        typeOptions = new ArrayList<>();
        typeOptions.add(getResources().getString(R.string.selecttype));
        typeOptions.add(getResources().getString(R.string.kw_to_hp));
        typeOptions.add(getResources().getString(R.string.hp_to_kw));

        calculateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (kwToHpMode) {
                    // An empty field and a lone "." are rejected before parsing, because
                    // Float.valueOf throws on both.
                    if (kwInput.getText().toString().length() <= 0) {
                        kwInput.setError(getResources().getString(R.string.fieldempty));
                        return;
                    }
                    if (kwInput.getText().toString().contentEquals(".")) {
                        kwInput.setError(getResources().getString(R.string.enternumber));
                        return;
                    }

                    // Parsed as a float, then widened: "10" gives 10.0 * 1.34 = 13.4, which is
                    // shown as "13.4 HP".
                    double d = Float.valueOf(kwInput.getText().toString());
                    float result = (float) (d * 1.34);
                    resultText.setText(String.valueOf(result) + " HP");
                    Toast.makeText(kw_to_hp_calculator.this, String.valueOf(result) + " HP", Toast.LENGTH_SHORT).show();
                }
                if (hpToKwMode) {
                    if (hpInput.getText().toString().length() <= 0) {
                        hpInput.setError(getResources().getString(R.string.fieldempty));
                        return;
                    }
                    if (hpInput.getText().toString().contentEquals(".")) {
                        hpInput.setError(getResources().getString(R.string.enternumber));
                        return;
                    }

                    double d = Float.valueOf(hpInput.getText().toString());
                    // The reverse divides by the same factor: "1.34" becomes 1.34000003 as a
                    // float, and that divided by 1.34 rounds back to 1.0, which is shown as "1.0
                    // KW".
                    float result = (float) (d / 1.34);
                    resultText.setText(String.valueOf(result) + " KW");
                    Toast.makeText(kw_to_hp_calculator.this, String.valueOf(result) + " KW", Toast.LENGTH_SHORT).show();
                }

            }
        });

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears the text only; the chosen mode and which fields are visible stay
                // unchanged.
                hpInput.setText(null);
                kwInput.setText(null);
                resultText.setText(null);
            }
        });

        // The overrides recolour each row the adapter builds: dropdown rows get a fixed background
        // and text colour, and the closed spinner gets only the text colour.
        typeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, typeOptions) {

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                View view = super.getDropDownView(position, convertView, parent);
                view.setBackgroundColor(Color.parseColor("#f5f5f5"));
                // This cast holds because the platform's simple spinner layouts have a TextView as
                // their root; a layout with a different root would throw ClassCastException.
                TextView tv = (TextView) view;
                tv.setTextColor(Color.parseColor("#000000"));
                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextColor(Color.parseColor("#000000"));

                return view;
            }
        };
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(typeAdapter);

        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The choice is matched by its text, not its position, and each branch clears the
                // inputs and the result so no old value carries over to the new mode.
                String selectedType = parent.getItemAtPosition(position).toString();
                if (selectedType.equals(getResources().getString(R.string.selecttype))) {
                    Toast.makeText(kw_to_hp_calculator.this, R.string.plz_select_type, Toast.LENGTH_SHORT)
                            .show();
                    // Hiding both inputs and resetting both flags returns the screen to its
                    // starting state.
                    kwInput.setVisibility(View.GONE);
                    hpInput.setVisibility(View.GONE);
                    kwLabel.setVisibility(View.GONE);
                    hpLabel.setVisibility(View.GONE);
                    hpToKwMode = kwToHpMode = false;
                    hpInput.setText(null);
                    kwInput.setText(null);
                    resultText.setText(null);
                }

                if (selectedType.equals(getResources().getString(R.string.kw_to_hp))) {
                    kwInput.setVisibility(View.VISIBLE);
                    hpInput.setVisibility(View.GONE);
                    kwLabel.setVisibility(View.VISIBLE);
                    hpLabel.setVisibility(View.GONE);
                    // Exactly one flag is set true, so the calculate listener runs only the branch
                    // for this direction.
                    kwToHpMode = true;
                    hpToKwMode = false;
                    calculateButton.isClickable();
                    hpInput.setText(null);
                    kwInput.setText(null);
                    resultText.setText(null);
                }
                if (selectedType.equals(getResources().getString(R.string.hp_to_kw))) {
                    hpInput.setVisibility(View.VISIBLE);
                    kwInput.setVisibility(View.GONE);
                    hpLabel.setVisibility(View.VISIBLE);
                    kwLabel.setVisibility(View.GONE);
                    hpToKwMode = true;
                    kwToHpMode = false;
                    calculateButton.isClickable();
                    hpInput.setText(null);
                    kwInput.setText(null);
                    resultText.setText(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Only a toast is shown here; the flags and fields keep their current state.
                Toast.makeText(kw_to_hp_calculator.this, R.string.plz_select_type, Toast.LENGTH_SHORT)
                        .show();
            }
        });

        String applicationId = getResources().getString(R.string.app_id);
        // MobileAds is initialized before the banner requests its ad.
        MobileAds.initialize(this,applicationId);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner declared in the layout loads here with a default request.
        mAdView.loadAd(adRequest);


        AdView mAdView1 = new AdView(this);
        mAdView1.setAdSize(AdSize.BANNER);
        mAdView1.setAdUnitId(getResources().getString(R.string.bannerid));



    }
}
