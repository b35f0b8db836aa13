/*
 * Runs a number-guessing screen. onCreate binds the views, draws the secret number and hides the
 * response and win views. onOkClick then reads each guess, says whether it is low or high and
 * counts the misses. On a match it locks the button and animates the secret into view. The click
 * handler relies on the views and secret that onCreate sets.
 */
package com.elrolor.manishprogramming.kabirsfirstapp;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Random;

public class GuessActivity extends AppCompatActivity {

    /**
     * Counts only low or high guesses, so the winning guess and unparsable entries never add to
     * it.
     */
    private int triesNumber = 0;
    private int secretNumber;
    private TextView triesTV; // Used for number of tries
    private EditText userNumberET; // Used to get user's input
    private TextView responceTV; // Shows whether the user's guess is high or low
    private Button okButton; // Button to start Checking
    private TextView winTV; // Win Congratulations and secret number

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guess);

        triesTV = findViewById(R.id.triesTextView);
        userNumberET = findViewById(R.id.numberEditText);
        responceTV = findViewById(R.id.lowHighTextView);
        okButton = findViewById(R.id.okButton);
        winTV = findViewById(R.id.winTextView);

        Random rand = new Random();
        // nextInt(999) yields 0 to 998 inclusive, so 999 can never be the secret.
        secretNumber = rand.nextInt(999);
        responceTV.setVisibility(View.INVISIBLE);
        getSupportActionBar().hide();
        // Starts fully transparent so the win animation can fade it in from 0.
        winTV.setAlpha(0.0f);
    }
// Click the OK Button OKClick
    public void onOkClick(View view) {
        // Animate the lowHighTextView
        ValueAnimator responseAnim = ValueAnimator.ofFloat(0f,1f);
        responseAnim.setDuration(300);
        responseAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                responceTV.setAlpha((Float)animation.getAnimatedValue());
            }
        });
        responseAnim.start();
        // The fade runs before parsing, so even an ignored click re-fades the previous response
        // text.
        responceTV.setVisibility(View.VISIBLE);

        // Read the value
        int theUserNumber;
        try {
            // Leading or trailing spaces, an empty field or a value beyond int range all throw
            // here.
            theUserNumber = Integer.parseInt(userNumberET.getText().toString());
        } catch (NumberFormatException e) {
            // An empty or out-of-range entry is no guess: ignore the click
            return;
        }
// Compare the user's guess with the secret number
        if (theUserNumber < secretNumber) {
            responceTV.setText("Your guess is low");
            // For example, with secret 500 a guess of 250 shows "low" and raises the count from 0
            // to 1.
            triesNumber++;
            triesTV.setText("" + triesNumber);
        }
        else if (theUserNumber > secretNumber) {
            responceTV.setText("Your guess is high");
            triesNumber++;
            triesTV.setText("" + triesNumber);
        }
        else {
            responceTV.setText("You did it!!");
            // disable button
            okButton.setEnabled(false);
            okButton.setAlpha(0.5F);
            winTV.setText(""+ secretNumber);
            // Sends the Done editor action to the field, as if Done were pressed on the soft
            // keyboard.
            userNumberET.onEditorAction(EditorInfo.IME_ACTION_DONE);


            // Make the Win TV appear
            ValueAnimator winAnim = ValueAnimator.ofFloat(0f,1f);
            winAnim.setDuration(500);
            winAnim.setInterpolator(new BounceInterpolator());
            winAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float val = (Float) animation.getAnimatedValue();
                    winTV.setAlpha(val);
                    winTV.setScaleX(val);
                    winTV.setScaleY(val);
                }
            });
            // Waits 500 ms after the click. Then the bounce curve drives alpha and scale together
            // from 0 to 1, so the number grows in as it appears.
            winAnim.setStartDelay(500);
            winAnim.start();
        }
        // Selecting the whole entry lets the next typed guess replace the old one.
        userNumberET.setSelectAllOnFocus(true);
        userNumberET.selectAll();
    }
}
