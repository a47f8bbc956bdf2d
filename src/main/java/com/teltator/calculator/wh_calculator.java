/*
 * Converts between power, energy and battery capacity in three modes: watts and hours to Wh or
 * kWh, mAh and volts to Wh, and Wh and volts to mAh. The spinner listener picks the mode by
 * setting exactly one of three Boolean flags, shows only that mode's labels and inputs, and clears
 * every field. The calculate listener reads the flags, checks only the inputs that mode uses, and
 * writes the result to the result text and a toast. Reset clears the values but keeps the mode,
 * and a banner ad is requested once setup is done.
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

/**
 * Watt-Hour to mAh Converter
 */
public class wh_calculator extends AppCompatActivity {


    /**
     * The spinner listener shows or hides each label together with its matching input. resultText
     * holds the last result with its unit suffix, or is empty after a reset or a mode change.
     */
    public TextView wattsLabel, mahLabel, hourLabel, voltLabel, watthourLabel, resultText;
    /**
     * These inputs are read as strings and parsed with Float.valueOf only after the empty and lone
     * "." checks have passed.
     */
    public EditText wattsInput, mahInput, hourInput, voltInput, watthourInput;
    public Button calculateButton, resetButton;
    public Spinner typeSpinner;
    /**
     * Index 0 is the prompt entry, followed by the three conversion names. The selection listener
     * matches entries by their text, not their position, so the four strings must be distinct.
     */
    public List<String> typeOptions;
    public ArrayAdapter<String> typeAdapter;
    // Only one conversion mode is active at a time, chosen through the spinner
    public Boolean wattsToWhMode, mahToWhMode, whToMahMode;


    /**
     * Views are looked up and the flags are set before any listener is attached, so the listeners
     * never see null views or null flags.
     */
    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wh_calculator);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        this.mahInput = findViewById(R.id.textmah);
        this.voltInput = findViewById(R.id.textvolt);
        this.watthourInput = findViewById(R.id.textwatthour);
        this.wattsInput = findViewById(R.id.textwatts);
        this.hourInput = findViewById(R.id.texthour);
        this.mahLabel = findViewById(R.id.textviewmah);
        this.voltLabel = findViewById(R.id.textviewvolt);
        this.watthourLabel = findViewById(R.id.textviewwatthour);
        this.wattsLabel = findViewById(R.id.textviewwatt);
        this.hourLabel = findViewById(R.id.textviewhour);
        this.resultText = findViewById(R.id.textview_finalresult);
        this.calculateButton = findViewById(R.id.btn_calculate);
        this.resetButton = findViewById(R.id.btn_rest);
        // The flags are Boolean objects that are unboxed in the if tests, so they must be non-null
        // before a click arrives. Starting all three at false makes calculate do nothing until a
        // type is chosen.
        whToMahMode = mahToWhMode = wattsToWhMode = false;
        typeSpinner = findViewById(R.id.spinner);
        typeOptions = new ArrayList<>();
        // The prompt string also marks the "no type" state: selecting it hides every input and
        // clears all three flags.
        typeOptions.add(getResources().getString(R.string.selecttype));
        typeOptions.add(getResources().getString(R.string.WtoWH));
        typeOptions.add(getResources().getString(R.string.mahtoWH));
        typeOptions.add(getResources().getString(R.string.WHtomAH));


        // The three mode blocks are separate if statements, but only one flag is true at a time,
        // so only one block runs. Within a block the checks run in order and stop at the first
        // failure, so a click flags at most one field. Empty text and a lone "." are caught before
        // parsing because Float.valueOf throws NumberFormatException on both.
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (mahToWhMode) {
                    if (mahInput.getText().toString().length() <= 0) {
                        mahInput.setError(getResources().getString(R.string.fieldempty));
                    } else if (mahInput.getText().toString().contentEquals(".")) {
                        mahInput.setError(getResources().getString(R.string.enternumber));
                    } else if (voltInput.getText().toString().length() <= 0) {
                        voltInput.setError(getResources().getString(R.string.fieldempty));
                    } else if (voltInput.getText().toString().contentEquals(".")) {
                        voltInput.setError(getResources().getString(R.string.enternumber));
                    } else {
                        Float volts1 = Float.valueOf(voltInput.getText().toString());
                        Float mah = Float.valueOf(mahInput.getText().toString());
                        // Wh = V × mAh / 1000. For example, 3.7 V × 3000 mAh = 11100, and dividing
                        // by 1000 gives 11.1 Wh.
                        Float watthour = (volts1 * mah) / 1000.0f;
                        resultText.setText(String.valueOf(watthour) + " WH");
                        Toast.makeText(wh_calculator.this, watthour + "WH", Toast.LENGTH_SHORT).show();
                    }
                }
                if (whToMahMode) {
                    if (watthourInput.getText().toString().length() <= 0) {
                        watthourInput.setError(getResources().getString(R.string.fieldempty));
                    } else if (watthourInput.getText().toString().contentEquals(".")) {
                        watthourInput.setError(getResources().getString(R.string.enternumber));
                    } else if (voltInput.getText().toString().length() <= 0) {
                        voltInput.setError(getResources().getString(R.string.fieldempty));
                    } else if (voltInput.getText().toString().contentEquals(".")) {
                        voltInput.setError(getResources().getString(R.string.enternumber));
                    } else if (Float.valueOf(voltInput.getText().toString()) == 0) {
                        voltInput.setError(getResources().getString(R.string.enternumber));
                    } else {
                        Float watthour = Float.valueOf(watthourInput.getText().toString());
                        Float volts1 = Float.valueOf(voltInput.getText().toString());
                        // mAh = Wh × 1000 / V. For example, 11.1 Wh × 1000 / 3.7 V gives 3000 mAh.
                        // 0 V is refused above, as the division would give Infinity or NaN.
                        Float mah = (watthour * 1000.0f) / volts1;
                        resultText.setText(String.valueOf(mah) + " mAh");
                        Toast.makeText(wh_calculator.this, mah + " mAh", Toast.LENGTH_SHORT).show();
                    }
                }

                if (wattsToWhMode) {
                    if (wattsInput.getText().toString().length() <= 0) {
                        wattsInput.setError(getResources().getString(R.string.fieldempty));
                    } else if (wattsInput.getText().toString().contentEquals(".")) {
                        wattsInput.setError(getResources().getString(R.string.enternumber));
                    } else if (hourInput.getText().toString().length() <= 0) {
                        hourInput.setError(getResources().getString(R.string.fieldempty));
                    } else if (hourInput.getText().toString().contentEquals(".")) {
                        hourInput.setError(getResources().getString(R.string.enternumber));
                    } else {
                        Float watts = Float.valueOf(wattsInput.getText().toString());
                        Float hours = Float.valueOf(hourInput.getText().toString());
                        // Wh = W × h. For example, 60 W for 5 h gives 300 Wh.
                        Float watthour = hours * watts;
                        // At 1000 Wh or more, the result is shown in kWh instead. For example, 500
                        // W × 3 h = 1500 Wh, shown as 1.5 KWH. Exactly 1000 Wh is shown as 1.0
                        // KWH.
                        if (watthour >= 1000) {
                            Float kwh = watthour / 1000.0f;
                            resultText.setText(String.valueOf(kwh) + " KWH");
                            Toast.makeText(wh_calculator.this, kwh + " KWH", Toast.LENGTH_SHORT).show();
                        } else {
                            resultText.setText(String.valueOf(watthour) + " WH");
                            Toast.makeText(wh_calculator.this, watthour + " WH", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }
        });

        // Reset clears all five inputs and the result but leaves the flags and visibility
        // unchanged, so the next calculate still uses the current mode.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hourInput.setText(null);
                mahInput.setText(null);
                voltInput.setText(null);
                watthourInput.setText(null);
                wattsInput.setText(null);
                resultText.setText(null);
            }
        });
        // This anonymous subclass recolours each row. The TextView casts rely on the root view of
        // the platform simple_spinner layouts being a TextView.
        typeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, typeOptions) {

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                // Rows in the open list get a light grey background with black text.
                v.setBackgroundColor(Color.parseColor("#f5f5f5"));
                ((TextView) v).setTextColor(Color.parseColor("#000000"));
                return v;

            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // getView builds the item shown in the closed spinner. Only its text colour is
                // set, so it keeps the layout's default background.
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextColor(Color.parseColor("#000000"));
                return v;
                //displaying the selected text color in the spinner
            }
        };
        // The closed spinner uses simple_spinner_item, while rows in the open list use this
        // dropdown layout.
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(typeAdapter);
        // Each branch sets all ten visibilities, all three flags and clears every field. Because
        // of this, switching modes never leaves a stale value or a hidden field that the new
        // mode's checks would read.
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The selected text is compared against each resource string in turn. The four ifs
                // are independent, but at most one can match because the option strings differ.
                String selectype = adapterView.getItemAtPosition(i).toString();
                // Choosing the prompt hides every label and input and clears all flags, so
                // calculate ignores clicks until a real mode is picked.
                if (selectype.equals(getResources().getString(R.string.selecttype))) {
                    Toast.makeText(wh_calculator.this, R.string.plz_select_type, Toast.LENGTH_SHORT).show();
                    hourLabel.setVisibility(View.GONE);
                    mahLabel.setVisibility(View.GONE);
                    voltLabel.setVisibility(View.GONE);
                    wattsLabel.setVisibility(View.GONE);
                    watthourLabel.setVisibility(View.GONE);
                    hourInput.setVisibility(View.GONE);
                    mahInput.setVisibility(View.GONE);
                    voltInput.setVisibility(View.GONE);
                    watthourInput.setVisibility(View.GONE);
                    wattsInput.setVisibility(View.GONE);
                    whToMahMode = mahToWhMode = wattsToWhMode = false;
                    wattsInput.setText(null);
                    watthourInput.setText(null);
                    voltInput.setText(null);
                    mahInput.setText(null);
                    hourInput.setText(null);
                    resultText.setText(null);
                }

                // mAh to Wh needs only the mAh and volt fields. The mode flag is set before the
                // fields are cleared.
                if (selectype.equals(getResources().getString(R.string.mahtoWH))) {
                    hourLabel.setVisibility(View.GONE);
                    mahLabel.setVisibility(View.VISIBLE);
                    voltLabel.setVisibility(View.VISIBLE);
                    wattsLabel.setVisibility(View.GONE);
                    watthourLabel.setVisibility(View.GONE);
                    hourInput.setVisibility(View.GONE);
                    mahInput.setVisibility(View.VISIBLE);
                    voltInput.setVisibility(View.VISIBLE);
                    watthourInput.setVisibility(View.GONE);
                    wattsInput.setVisibility(View.GONE);
                    mahToWhMode = true;
                    whToMahMode = wattsToWhMode = false;
                    wattsInput.setText(null);
                    watthourInput.setText(null);
                    voltInput.setText(null);
                    mahInput.setText(null);
                    hourInput.setText(null);
                    resultText.setText(null);
                    calculateButton.isClickable();
                }
                // Wh to mAh shares the volt field with the mAh to Wh mode. The volt field is
                // cleared here anyway, so a value typed in the other mode is not reused.
                if (selectype.equals(getResources().getString(R.string.WHtomAH))) {
                    hourLabel.setVisibility(View.GONE);
                    mahLabel.setVisibility(View.GONE);
                    voltLabel.setVisibility(View.VISIBLE);
                    wattsLabel.setVisibility(View.GONE);
                    watthourLabel.setVisibility(View.VISIBLE);
                    hourInput.setVisibility(View.GONE);
                    mahInput.setVisibility(View.GONE);
                    voltInput.setVisibility(View.VISIBLE);
                    watthourInput.setVisibility(View.VISIBLE);
                    wattsInput.setVisibility(View.GONE);
                    mahToWhMode = false;
                    whToMahMode = true;
                    wattsToWhMode = false;
                    wattsInput.setText(null);
                    watthourInput.setText(null);
                    voltInput.setText(null);
                    mahInput.setText(null);
                    hourInput.setText(null);
                    resultText.setText(null);
                    calculateButton.isClickable();
                }

                // Watts to Wh shows only the watts and hours fields. This mode uses no voltage, so
                // the volt field stays hidden.
                if (selectype.equals(getResources().getString(R.string.WtoWH))) {
                    hourLabel.setVisibility(View.VISIBLE);
                    mahLabel.setVisibility(View.GONE);
                    voltLabel.setVisibility(View.GONE);
                    wattsLabel.setVisibility(View.VISIBLE);
                    watthourLabel.setVisibility(View.GONE);
                    hourInput.setVisibility(View.VISIBLE);
                    mahInput.setVisibility(View.GONE);
                    voltInput.setVisibility(View.GONE);
                    watthourInput.setVisibility(View.GONE);
                    wattsInput.setVisibility(View.VISIBLE);
                    whToMahMode = mahToWhMode = false;
                    wattsToWhMode = true;
                    wattsInput.setText(null);
                    watthourInput.setText(null);
                    voltInput.setText(null);
                    mahInput.setText(null);
                    hourInput.setText(null);
                    resultText.setText(null);
                    calculateButton.isClickable();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Toast.makeText(wh_calculator.this, R.string.plz_select_type, Toast.LENGTH_SHORT).show();
            }
        });


        // The Mobile Ads SDK is initialised with the app id from resources before the layout's
        // banner is asked to load.
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        AdView adView = findViewById(R.id.adView);
        // The AdView declared in the layout is loaded with a default AdRequest that carries no
        // extra targeting.
        adView.loadAd(new AdRequest.Builder().build());
        AdView adView1 = new AdView(this);
        adView1.setAdSize(AdSize.BANNER);
        adView1.setAdUnitId(getResources().getString(R.string.bannerid));

    }
}
