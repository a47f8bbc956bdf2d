/*
 * Runs a screen that solves watts = volts × amps for whichever of the three quantities the user
 * picks in a spinner. onCreate binds the views, then wires three listeners that share the three
 * mode flags. The spinner listener turns on exactly one flag (or none for the prompt item), shows
 * the two inputs that mode needs and clears old values. The calculate listener reads the flags to
 * choose which two fields to parse and which formula to apply, while the reset listener clears
 * inputs and result without touching the mode. Last, a banner ad from the layout is requested.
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

public class vwa_calculator extends AppCompatActivity {
    
    public EditText voltInput, wattsInput, ampsInput;
    public Button calculateButton, resetButton;
    public TextView resultView, voltageLabel, wattsLabel, ampLabel;
    public List<String> typeList;
    /**
     * At most one of these is true at a time, and only the spinner listener changes them. onCreate
     * sets all three to false before any listener is attached, so a click on calculate before a
     * type is chosen does nothing. They are boxed Booleans, so this assignment is also what keeps
     * the later unboxing in the click handler from meeting null.
     */
    public Boolean voltageMode, wattsMode, ampsMode;

    public Spinner typeSpinner;
    public ArrayAdapter<String> typeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vwa_calculator);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        voltInput = (EditText) findViewById(R.id.textVolt);
        wattsInput = (EditText) findViewById(R.id.textWatts);
        ampsInput = (EditText) findViewById(R.id.textAmps);

        resultView = (TextView) findViewById(R.id.textview_finalresult);
        calculateButton = (Button) findViewById(R.id.btn_calculate);
        resetButton = (Button) findViewById(R.id.btn_rest);

        voltageLabel = (TextView) findViewById(R.id.textviewvoltage);
        wattsLabel = (TextView) findViewById(R.id.textviewwatts);
        ampLabel = (TextView) findViewById(R.id.textviewamp);

        voltageMode = false;
        wattsMode = false;
        ampsMode = false;

        typeSpinner = (Spinner) findViewById(R.id.spinner);

        // Index 0 is the prompt item and the other three name the quantity to solve for. The
        // selection listener tells items apart by their text, not their position, so the four
        // resource strings must all differ from one another.
        typeList = new ArrayList<String>();
        typeList.add(getResources().getString(R.string.selecttype));
        typeList.add(getResources().getString(R.string.voltage_text));
        typeList.add(getResources().getString(R.string.watts_text));
        typeList.add(getResources().getString(R.string.amps_text));

        //calculate button
        //voltage, watts, amps calculation
        calculateButton.setOnClickListener(new View.OnClickListener() {
            // The three mode blocks run one after another rather than as else-if, and only the
            // block whose flag is true does any work.
            @Override
            public void onClick(View v) {
                // Each block first rejects an empty field or a lone ".", which Float.valueOf would
                // not parse. Fields are checked in a fixed order and only the first failing field
                // gets an error, so at most one error is set per click.
                if (voltageMode) {
                    if (wattsInput.getText().toString().length() > 0) {
                        if(!wattsInput.getText().toString().contentEquals(".")) {
                            if (ampsInput.getText().toString().length() > 0) {
                                if(!ampsInput.getText().toString().contentEquals(".")) {
                                    Float watts = Float.valueOf(wattsInput.getText().toString());
                                    Float amps = Float.valueOf(ampsInput.getText().toString());
                                    // The Float is unboxed for this test, so 0, 0.0 and -0.0 are
                                    // all caught, and the enter-number message is reused for them.
                                    if (amps == 0) {
                                        ampsInput.setError(getResources().getString(R.string.enternumber));
                                        return;
                                    }

                                    // Voltage is watts divided by amps, for example 60 / 0.5 =
                                    // 120.0. 0 amps is refused above, as the division would give
                                    // Infinity or NaN.
                                    float voltage = watts / amps;
                                    // The same text goes to the result view and to a short toast,
                                    // for example "120.0" followed by the voltage label string;
                                    // String.valueOf on a float always prints at least one decimal
                                    // place.
                                    resultView.setText(String.valueOf(voltage) + " " + getResources().getString(R.string.voltage_text));
                                    Toast.makeText(vwa_calculator.this, voltage + " " + getResources().getString(R.string.voltage_text), Toast.LENGTH_SHORT).show();
                                }else
                                {
                                    ampsInput.setError(getResources().getString(R.string.enternumber));
                                }

                            } else {
                                ampsInput.setError(getResources().getString(R.string.fieldempty));
                            }
                        }else
                        {
                            wattsInput.setError(getResources().getString(R.string.enternumber));
                        }

                    } else {
                        wattsInput.setError(getResources().getString(R.string.fieldempty));
                    }
                }

                // Reached after the voltage block has run. When voltage mode is on this flag is
                // false, so nothing is done twice.
                if (wattsMode) {
                    if (voltInput.getText().toString().length() > 0) {
                        if(!voltInput.getText().toString().contentEquals(".")) {
                            if (ampsInput.getText().toString().length() > 0) {
                                 if(!ampsInput.getText().toString().contentEquals("."))
                                 {
                                    Float amps = Float.valueOf(ampsInput.getText().toString());
                                    float voltage = Float.valueOf(voltInput.getText().toString());
                                    // No zero check is needed for a product: for example 2 amps ×
                                    // 12 volts gives 24.0, and a zero input simply gives 0.0.
                                    float watts = amps * voltage;
                                    resultView.setText(String.valueOf(watts) + " " + getResources().getString(R.string.watts_text));
                                    Toast.makeText(vwa_calculator.this, watts + " " + getResources().getString(R.string.watts_text), Toast.LENGTH_SHORT).show();
                                 }else
                                 {
                                     ampsInput.setError(getResources().getString(R.string.enternumber));
                                 }
                            } else {
                                ampsInput.setError(getResources().getString(R.string.fieldempty));
                            }
                        }else
                        {
                            voltInput.setError(getResources().getString(R.string.enternumber));
                        }

                    } else {
                        voltInput.setError(getResources().getString(R.string.fieldempty));
                    }
                }

                // This return ends the click when no type is chosen, and also after the voltage or
                // watts block has run, since only one flag can be true.
                if (!ampsMode) {
                    return;
                } else {
                    if (voltInput.getText().toString().length() > 0) {
                        if(!voltInput.getText().toString().contentEquals(".")) {
                            if (wattsInput.getText().toString().length() > 0) {
                               if(!wattsInput.getText().toString().contentEquals("."))
                               {
                                   Float watts = Float.valueOf(wattsInput.getText().toString());
                                   Float voltage = Float.valueOf(voltInput.getText().toString());
                                   if (voltage == 0) {
                                       voltInput.setError(getResources().getString(R.string.enternumber));
                                       return;
                                   }
                                   // Amps is watts divided by voltage, for example 60 / 12 = 5.0.
                                   // A voltage of 0 is refused above, as it would give Infinity
                                   // or NaN.
                                   float amps = watts / voltage;
                                   resultView.setText(String.valueOf(amps) + " " + getResources().getString(R.string.amps_text));
                                   Toast.makeText(vwa_calculator.this, amps + " " + getResources().getString(R.string.amps_text), Toast.LENGTH_SHORT).show();
                               }else
                               {
                                   wattsInput.setError(getResources().getString(R.string.enternumber));
                               }

                            } else {
                                wattsInput.setError(getResources().getString(R.string.fieldempty));
                            }
                        }else
                        {
                            voltInput.setError(getResources().getString(R.string.enternumber));
                        }
                    } else {
                        voltInput.setError(getResources().getString(R.string.fieldempty));
                    }
                }
            }
        });

        // reset button
        // resets everything
        resetButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the three fields and the result are cleared; the mode flags and the spinner
                // choice stay, so the same calculation can be repeated with new values.
                voltInput.setText(null);
                wattsInput.setText(null);
                ampsInput.setText(null);
                resultView.setText(null);
            }
        });

        // spinner pop up on screen when tap on it
        // select any option
        typeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, typeList) {


            // Styles each row of the open list. The cast to TextView holds because the platform
            // dropdown layout set below has a TextView as its root.
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);
                TextView mTextView = (TextView) mView;
                mView.setBackgroundColor(Color.parseColor("#f5f5f5"));
                mTextView.setTextColor(Color.parseColor("#000000"));
                return mView;
            }

            // Styles the closed spinner, which uses simple_spinner_item from the constructor; that
            // layout is also a single TextView, so the cast holds.
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View mView = super.getView(position, convertView, parent);
                TextView mTextView = (TextView) mView;
                mTextView.setTextColor(Color.parseColor("#000000"));
                return mView;
            }
        };

        // Open rows use the platform dropdown layout, while the closed spinner keeps the simpler
        // item layout.
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        typeSpinner.setAdapter(typeAdapter);

        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                // The chosen text is compared with each of the four resource strings in turn.
                // Every matching branch also clears all three fields and the result, so a value
                // typed for one mode is never parsed in another.
                String selected_type = parent.getItemAtPosition(position).toString();

                //select type
                //edittext hides
                //all variable become false
                //values become null
                if (selected_type.equals(getResources().getString(R.string.selecttype))) {
                    // The prompt item hides every input and label and turns all modes off, which
                    // makes calculate return at once.
                    Toast.makeText(vwa_calculator.this, R.string.plz_select_type, Toast.LENGTH_SHORT).show();
                    wattsInput.setVisibility(View.GONE);
                    ampsInput.setVisibility(View.GONE);
                    voltInput.setVisibility(View.GONE);
                    wattsLabel.setVisibility(View.GONE);
                    ampLabel.setVisibility(View.GONE);
                    voltageLabel.setVisibility(View.GONE);
                    voltageMode = false;
                    wattsMode = false;
                    ampsMode = false;
                    voltInput.setText(null);
                    wattsInput.setText(null);
                    ampsInput.setText(null);
                    resultView.setText(null);
                }


                //if selected volt
                //2 textfields visible
                //watts and amps
                //other variable false, less confusion
                if (selected_type.equals(getResources().getString(R.string.voltage_text))) {
                    // Voltage mode hides the volt field and its label, because voltage is the
                    // result, and shows the watts and amps fields that feed the division.
                    wattsInput.setVisibility(View.VISIBLE);
                    ampsInput.setVisibility(View.VISIBLE);
                    voltInput.setVisibility(View.GONE);
                    wattsLabel.setVisibility(View.VISIBLE);
                    ampLabel.setVisibility(View.VISIBLE);
                    voltageLabel.setVisibility(View.GONE);
                    voltageMode = true;
                    wattsMode = false;
                    ampsMode = false;
                    calculateButton.isClickable();
                    voltInput.setText(null);
                    wattsInput.setText(null);
                    ampsInput.setText(null);
                    resultView.setText(null);
                }


                //if selected watts
                //2 textfields visible
                //volt, amps
                //watts hidden
                if (selected_type.equals(getResources().getString(R.string.watts_text))) {
                    // Watts mode hides the watts field and shows volts and amps, the two factors
                    // of the product.
                    voltInput.setVisibility(View.VISIBLE);
                    ampsInput.setVisibility(View.VISIBLE);
                    wattsInput.setVisibility(View.GONE);
                    voltageLabel.setVisibility(View.VISIBLE);
                    ampLabel.setVisibility(View.VISIBLE);
                    wattsLabel.setVisibility(View.GONE);
                    wattsMode = true;
                    ampsMode = false;
                    voltageMode = false;
                    calculateButton.isClickable();
                    voltInput.setText(null);
                    wattsInput.setText(null);
                    ampsInput.setText(null);
                    resultView.setText(null);
                }

                // if selected amps
                // 2 textfields visible
                // watts and volt
                // amps hidden
                if (selected_type.equals(getResources().getString(R.string.amps_text))) {
                    // Amps mode hides the amps field and shows watts and volts, because amps is
                    // found as watts divided by volts.
                    voltInput.setVisibility(View.VISIBLE);
                    wattsInput.setVisibility(View.VISIBLE);
                    ampsInput.setVisibility(View.GONE);
                    voltageLabel.setVisibility(View.VISIBLE);
                    wattsLabel.setVisibility(View.VISIBLE);
                    ampLabel.setVisibility(View.GONE);
                    ampsMode = true;
                    wattsMode = false;
                    voltageMode = false;
                    calculateButton.isClickable();
                    voltInput.setText(null);
                    wattsInput.setText(null);
                    ampsInput.setText(null);
                    resultView.setText(null);
                }

            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Only the prompt toast is shown here. The mode flags and the visible fields are
                // left exactly as the last selection set them.
                Toast.makeText(vwa_calculator.this, R.string.plz_select_type, Toast.LENGTH_SHORT).show();
            }

        });

        // The ads SDK is initialised with the app id resource before the layout's banner is asked
        // to load.
        MobileAds.initialize(this, getResources().getString(R.string.app_id));

        AdView mAdView = (AdView) findViewById(R.id.adView);
        // The request is built with default options and no targeting, and loadAd then fills the
        // banner declared in the layout.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // second banner view is configured but never attached or loaded
        AdView mAdView2;

        mAdView2 = new AdView(this);
        mAdView2.setAdSize(AdSize.BANNER);
        mAdView2.setAdUnitId(getResources().getString(R.string.bannerid));


    }
}
