/*
 * Drives the three calculator activities under Robolectric: each test starts one, picks a
 * conversion type on its spinner, checks which input rows show, types values, clicks Calculate and
 * reads the result text. The helpers share the activity field, so start must run before select,
 * calculate or field, and a later start replaces the activity they all use. The tests also cover
 * the reset button, the error messages for empty or non-numeric input, and the parent activity
 * that the up arrow leads to.
 */
package com.teltator.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {
    private Activity activity;

    private void start(Class<? extends Activity> calculator) {
        // setup() runs create, start, resume and visible, so the layout and its listeners exist
        // before any helper touches a view.
        activity = Robolectric.buildActivity(calculator).setup().get();
    }

    /** Picks a spinner type and checks that just the given fields (and their labels) show. */
    private void select(int position, Integer... shownFields) {
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(position);
        // The spinner's selection reaches its listener through the main looper, so the looper is
        // idled first; otherwise the old visibility would be checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The spinner's parent is taken as the whole form, so every input must sit directly in
        // that same group to be checked.
        ViewGroup screen = (ViewGroup) activity.findViewById(R.id.spinner).getParent();
        for (int i = 0; i < screen.getChildCount(); i++) {
            View child = screen.getChildAt(i);
            if (child instanceof EditText) {
                // Any EditText not listed must be GONE; for example, select(0) with no ids expects
                // every field hidden.
                int expected = Arrays.asList(shownFields).contains(child.getId()) ? View.VISIBLE : View.GONE;
                assertEquals(expected, child.getVisibility());
                // The label is taken to be the view just before its field, so a field must never
                // be the group's first child.
                assertEquals(expected, screen.getChildAt(i - 1).getVisibility());
            }
        }
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    /** Types the values into the fields in pairs (id, text), clicks Calculate and returns the result. */
    private String calculate(Object... fieldsAndValues) {
        // Arguments alternate id and text, so an odd count reads past the end and throws; with no
        // arguments the fields are left as they are and only the click happens.
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            field((Integer) fieldsAndValues[i]).setText((String) fieldsAndValues[i + 1]);
        }
        activity.findViewById(R.id.btn_calculate).performClick();
        // The text is read after the click, so an empty string means the click produced no result.
        return ((TextView) activity.findViewById(R.id.textview_finalresult)).getText().toString();
    }

    @Test
    public void whCalculatorConvertsEachTypeAndResets() {
        start(wh_calculator.class);
        select(0);
        select(1, R.id.textwatts, R.id.texthour);
        // 100 W × 5 h = 500 Wh, shown in WH.
        assertEquals("500.0 WH", calculate(R.id.textwatts, "100", R.id.texthour, "5"));
        // 250 × 5 = 1250 Wh, which is shown in KWH instead: 1250 / 1000 = 1.25.
        assertEquals("1.25 KWH", calculate(R.id.textwatts, "250", R.id.texthour, "5"));
        select(2, R.id.textmah, R.id.textvolt);
        // 3000 mAh × 3.7 V / 1000 = 11.1 Wh.
        assertEquals("11.1 WH", calculate(R.id.textmah, "3000", R.id.textvolt, "3.7"));
        select(3, R.id.textwatthour, R.id.textvolt);
        // 24 Wh / 12 V × 1000 = 2000 mAh.
        assertEquals("2000.0 mAh", calculate(R.id.textwatthour, "24", R.id.textvolt, "12"));

        // Reset clears the fields and the result, but the last check shows that it leaves the
        // spinner on type 3.
        activity.findViewById(R.id.btn_rest).performClick();
        assertEquals("", field(R.id.textwatthour).getText().toString());
        assertEquals("", calculate());
        assertEquals(3, ((Spinner) activity.findViewById(R.id.spinner)).getSelectedItemPosition());
    }

    @Test
    public void vwaCalculatorConvertsEachTypeAndResets() {
        start(vwa_calculator.class);
        select(1, R.id.textWatts, R.id.textAmps);
        // 60 W / 0.5 A = 120 V.
        assertEquals("120.0 Volts", calculate(R.id.textWatts, "60", R.id.textAmps, "0.5"));
        select(2, R.id.textVolt, R.id.textAmps);
        // 2.5 A × 12 V = 30 W; the order of the pairs doesn't matter.
        assertEquals("30.0 Watts", calculate(R.id.textAmps, "2.5", R.id.textVolt, "12"));
        select(3, R.id.textVolt, R.id.textWatts);
        // 60 W / 12 V = 5 A.
        assertEquals("5.0 Amps", calculate(R.id.textWatts, "60", R.id.textVolt, "12"));

        activity.findViewById(R.id.btn_rest).performClick();
        assertEquals("", field(R.id.textWatts).getText().toString());
        assertEquals("", calculate());
    }

    @Test
    public void kwToHpCalculatorConvertsEachTypeAndResets() {
        start(kw_to_hp_calculator.class);
        select(1, R.id.textkw);
        // 10 kW is shown as 13.4 HP, rounded to one decimal.
        assertEquals("13.4 HP", calculate(R.id.textkw, "10"));
        select(2, R.id.texthp);
        // 67 HP comes out as 50.0 KW after rounding to one decimal.
        assertEquals("50.0 KW", calculate(R.id.texthp, "67"));

        activity.findViewById(R.id.btn_rest).performClick();
        assertEquals("", field(R.id.texthp).getText().toString());
        assertEquals("", calculate());
    }

    /** An empty field and a lone "." get their errors on the first such field, with no result. */
    private void assertErrors(int type, int first, int second) {
        // Both ids are passed, so select also checks that exactly these two rows show for this
        // type.
        select(type, first, second);
        String empty = activity.getString(R.string.fieldempty), notNumber = activity.getString(R.string.enternumber);
        // Only one field is bad at a time, while the other holds 1, so each error is checked on
        // its own field and the result stays empty.
        assertEquals("", calculate(first, "", second, "1"));
        assertEquals(empty, field(first).getError().toString());
        // A lone dot is text but not a number, so it gets the enternumber error rather than
        // fieldempty.
        assertEquals("", calculate(first, ".", second, "1"));
        assertEquals(notNumber, field(first).getError().toString());
        assertEquals("", calculate(first, "1", second, ""));
        assertEquals(empty, field(second).getError().toString());
        assertEquals("", calculate(first, "1", second, "."));
        assertEquals(notNumber, field(second).getError().toString());
    }

    @Test
    public void emptyFieldsAndLoneDotsGetErrors() {
        start(wh_calculator.class);
        assertErrors(1, R.id.textwatts, R.id.texthour);
        assertErrors(2, R.id.textmah, R.id.textvolt);
        assertErrors(3, R.id.textwatthour, R.id.textvolt);
        // Restarting replaces the activity that every helper reads.
        start(vwa_calculator.class);
        assertErrors(1, R.id.textWatts, R.id.textAmps);
        assertErrors(2, R.id.textVolt, R.id.textAmps);
        assertErrors(3, R.id.textVolt, R.id.textWatts);
        start(kw_to_hp_calculator.class);
        // The kW/HP calculator has one input per type, so the two-field assertErrors doesn't fit
        // and its checks are written out here.
        for (int type = 1; type <= 2; type++) {
            int input = type == 1 ? R.id.textkw : R.id.texthp;
            select(type, input);
            assertEquals("", calculate(input, ""));
            assertEquals(activity.getString(R.string.fieldempty), field(input).getError().toString());
            assertEquals("", calculate(input, "."));
            assertEquals(activity.getString(R.string.enternumber), field(input).getError().toString());
        }
    }

    /** The up arrow is handled by navigating up to the parent activity in the manifest. */
    @Test
    public void upArrowReturnsToMainActivity() {
        for (Class<? extends AppCompatActivity> calculator : Arrays.asList(
                wh_calculator.class, vwa_calculator.class, kw_to_hp_calculator.class)) {
            start(calculator);
            // True only when the activity's menu handling reports the home item as handled.
            assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
            // getSupportParentActivityIntent gives null when no parent is declared, and the
            // chained call would then throw.
            assertEquals(MainActivity.class.getName(), ((AppCompatActivity) activity)
                    .getSupportParentActivityIntent().getComponent().getClassName());
        }
    }
}
