/*
 * Robolectric tests drive GuessActivity through its real views. Each guess types text into the
 * number field, clicks OK and advances the main looper so that delayed or animated view changes
 * finish before the response is read. The tests check the starting state, the high and low answers
 * with their try count, and a binary search that reaches the win.
 */
package com.elrolor.manishprogramming.kabirsfirstapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuessActivityTest {

    /**
     * JUnit makes a new test instance per test method, so every test gets its own freshly set-up
     * activity.
     */
    private final GuessActivity activity = Robolectric.buildActivity(GuessActivity.class).setup().get();

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    private String guess(String number) {
        view(R.id.numberEditText).setText(number);
        view(R.id.okButton).performClick();
        // Two seconds of looper time let posted updates and animations settle, so text, alpha and
        // scale reads see final values.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return view(R.id.lowHighTextView).getText().toString();
    }

    @Test
    public void startHidesActionBarResponseAndWin() {
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals(View.INVISIBLE, view(R.id.lowHighTextView).getVisibility());
        assertEquals(0f, view(R.id.winTextView).getAlpha(), 0f);
        assertEquals("0", view(R.id.triesTextView).getText().toString());
    }

    @Test
    public void wrongGuessesSayHighOrLowAndCount() {
        assertEquals("Your guess is high", guess("999"));
        assertEquals(View.VISIBLE, view(R.id.lowHighTextView).getVisibility());
        assertEquals(1f, view(R.id.lowHighTextView).getAlpha(), 0f);
        assertEquals("1", view(R.id.triesTextView).getText().toString());
        assertEquals("Your guess is low", guess("-1"));
        assertEquals("2", view(R.id.triesTextView).getText().toString());
        // An empty guess leaves the last response shown and does not raise the try count.
        assertEquals("Your guess is low", guess(""));
        assertEquals("2", view(R.id.triesTextView).getText().toString());
    }

    @Test
    public void rightGuessWinsWithoutCountingATry() {
        // Halving the range 0 to 998 finds any value in it within ten guesses, and the cap of ten
        // wrong answers keeps the loop finite.
        int low = 0, high = 998, wrong = 0, middle = 0;
        String answer = "";
        while (wrong < 10 && !(answer = guess("" + (middle = (low + high) / 2))).equals("You did it!!")) {
            wrong++;
            if (answer.equals("Your guess is low")) low = middle + 1; else high = middle - 1;
        }
        assertEquals("You did it!!", answer);
        // The winning guess is not counted, so tries equal the wrong guesses only.
        assertEquals("" + wrong, view(R.id.triesTextView).getText().toString());
        assertFalse(view(R.id.okButton).isEnabled());
        assertEquals(0.5f, view(R.id.okButton).getAlpha(), 0f);
        TextView win = view(R.id.winTextView);
        assertEquals("" + middle, win.getText().toString());
        assertEquals(1f, win.getAlpha(), 0.001f);
        assertEquals(1f, win.getScaleX(), 0.001f);
    }
}
