/*
 * First step of setting the vault PIN: a keypad builds the entry in pinField, and next accepts it
 * only when it is exactly 4 characters after trimming. The accepted entry is written to the
 * "SetLock" preferences under the key "SetLock" as a candidate, not as the unlock PIN. This screen
 * then finishes and opens SaveLock, which asks for the PIN again and copies it to "Password" only
 * on a match.
 */
package com.android.gallery.vault;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import xray.qr.light.scanner.R;

public class SetLock extends Activity {
    /**
     * The only state on this screen is this field's text; nothing is saved until next accepts a
     * 4-character entry.
     */
    public EditText pinField;
    public Button oneButton,twoButton,threeButton,fourButton,fiveButton,sixButton,sevenButton,eightButton
            ,nineButton,zeroButton,clearButton,nextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_set_lock);


        // Same view ids as PasswordActivity, resolved here against the activity_set_lock layout.
        pinField = findViewById(R.id.pinSet);
        oneButton = findViewById(R.id.btset1);
        twoButton = findViewById(R.id.btset2);
        threeButton = findViewById(R.id.btset3);
        fourButton = findViewById(R.id.btset4);
        fiveButton = findViewById(R.id.btset5);
        sixButton = findViewById(R.id.btset6);
        sevenButton = findViewById(R.id.btset7);
        eightButton = findViewById(R.id.btset8);
        nineButton = findViewById(R.id.btset9);
        zeroButton = findViewById(R.id.btset0);
        clearButton = findViewById(R.id.btsetclear);
        nextButton = findViewById(R.id.btsetnext);

        oneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Digit buttons append without any limit, so the field can grow past 4 characters;
                // the length is checked only when next is pressed.
                String oldText = pinField.getText().toString();
                pinField.setText(oldText + "1");
            }
        });
        twoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldText = pinField.getText().toString();
                pinField.setText(oldText + "2");
            }
        });
        threeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldText = pinField.getText().toString();
                pinField.setText(oldText + "3");
            }
        });
        fourButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldText = pinField.getText().toString();
                pinField.setText(oldText + "4");
            }
        });
        fiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldText = pinField.getText().toString();
                pinField.setText(oldText + "5");
            }
        });
        sixButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldText = pinField.getText().toString();
                pinField.setText(oldText + "6");
            }
        });
        sevenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldText = pinField.getText().toString();
                pinField.setText(oldText + "7");
            }
        });
        eightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldText = pinField.getText().toString();
                pinField.setText(oldText + "8");
            }
        });
        nineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldText = pinField.getText().toString();
                pinField.setText(oldText + "9");
            }
        });
        zeroButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldText = pinField.getText().toString();
                pinField.setText(oldText + "0");
            }
        });

        //clear button clears the pin numbers entered
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the entry only; a candidate saved earlier under "SetLock" stays until a
                // new one overwrites it.
                String oldText = pinField.getText().toString();
                //string oldText replace with empty text
                pinField.setText("");
            }
        });


        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String pinNumber= pinField.getText().toString().trim();

                // Example: pressing 9, 8, 7, 6 gives "9876", which passes; "987" or "98765" fails
                // with the toast below.
                if(pinNumber.length() == 4){ // set the condition for the pin validation

                    //shared preferences will store the pin numbers
                    SharedPreferences.Editor editor = getSharedPreferences("SetLock",MODE_PRIVATE).edit();
                    //add numbers to shared preferences
                    editor.putString("SetLock",pinNumber);
                    // apply() updates the in-memory preferences at once, so SaveLock sees the
                    // candidate as soon as it opens, even before the disk write ends.
                    editor.apply();
                    // Finishing before starting SaveLock keeps this screen out of the back stack,
                    // so backing out of SaveLock does not return here.
                    finish();
                    Intent intent = new Intent(SetLock.this,SaveLock.class);
                    startActivity(intent);

                } else {
                    // The entry is kept, so the user can clear it or keep typing.
                    Toast.makeText(SetLock.this, "Please Enter 4 Digit PIN Code", Toast.LENGTH_SHORT).show();
                }

            }
        });


    }
}
