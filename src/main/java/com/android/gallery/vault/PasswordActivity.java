/*
 * Unlock screen for the vault: a keypad of ten digit buttons builds a PIN in pinField, and the
 * next button compares it with the PIN that SaveLock wrote to the "Password" preferences under
 * "myPassword". On a match the screen finishes and opens MenuActivity with the extra "type" set to
 * 0; otherwise a toast reports the wrong password and the typed text stays. A forgot icon offers a
 * second way in: a dialog compares a typed answer with the value SaveLock stored in ListStore
 * under "forGet", and on a match it opens MenuActivity without that extra.
 */
package com.android.gallery.vault;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ListStore;

import xray.qr.light.scanner.R;

/**
 * Keeps no PIN of its own between attempts; each check reads the stored values when the button is
 * pressed, so a PIN just saved by SaveLock is used on the next press.
 */
public class PasswordActivity extends AppCompatActivity {
    /**
     * Its text is the only record of the current attempt: digit buttons append to it and the clear
     * button empties it.
     */
    public EditText pinField;
    public Button oneButton,twoButton,threeButton,fourButton,fiveButton,sixButton,sevenButton,eightButton
            ,nineButton,zeroButton,clearButton,nextButton;
    public ImageView forgotIcon;

    /**
     * Refilled from preferences on every next press, and null when no PIN has ever been saved.
     */
    public String savedPassword;
    public ListStore passwordStore;

    /**
     * Closes only this screen, leaving whatever activity lies beneath it in the back stack.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_password);
        passwordStore = new ListStore(this);


        forgotIcon = (ImageView) findViewById(R.id.forgotPassword);
        forgotIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap of the icon, using the same forgot_dialog
                // layout that SaveLock uses to record the answer.
                final AlertDialog dialog = new AlertDialog.Builder(PasswordActivity.this).create();
                final View promptsView = LayoutInflater.from(PasswordActivity.this).inflate(R.layout.forgot_dialog, null);
                dialog.setView(promptsView);
                final EditText answerField = promptsView.findViewById(R.id.etFPassword);
                Button savePassword = promptsView.findViewById(R.id.savePAssword);
                savePassword.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String fPassword = answerField.getText().toString();
                        ListStore myDb = new ListStore(PasswordActivity.this);
                        // Exact, case-sensitive match with no trimming, so an answer saved as
                        // "Blue" does not match "blue" or "Blue ". TextUtils.equals accepts a null
                        // on either side without throwing.
                        if (TextUtils.equals(fPassword, myDb.getString("forGet"))) {
                            dialog.dismiss();
                            // Calling finish() before startActivity drops this screen from the
                            // back stack, so backing out of MenuActivity does not return here.
                            finish();
                            Intent intent = new Intent(PasswordActivity.this, MenuActivity.class);
                            startActivity(intent);

                        } else {
                            Toast.makeText(PasswordActivity.this, "Your Password is Incorrect", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                dialog.show();
            }
        });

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

        //for password verification

        oneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each digit button rebuilds the text as old text plus its own digit, so pressing
                // 1, 2, 3, 4 yields "1234"; nothing here caps the length.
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
                // Resets only the typed attempt; the stored PIN and the recovery answer are
                // untouched.
                String oldText = pinField.getText().toString();
                //string oldText replace with empty text
                pinField.setText("");
            }
        });


        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim() drops surrounding whitespace; no length check is made, so an entry such
                // as "123" simply fails the comparison below.
                String pinNumber = pinField.getText().toString().trim();
                //the saved pin is read from shared preferences
                SharedPreferences prefs2 = getSharedPreferences("Password",MODE_PRIVATE);
                savedPassword = prefs2.getString("myPassword",null);
                // equals with a null argument returns false, so when no PIN is saved every attempt
                // ends in the Wrong Password toast.
                if (pinNumber.equals(savedPassword)){
                    finish();
                    Intent intent = new Intent(PasswordActivity.this, MenuActivity.class);
                    // Only this path adds "type"; the recovery-answer path opens MenuActivity
                    // without it.
                    intent.putExtra("type", 0);
                    startActivity(intent);

                } else {
                    // The typed digits are kept, so the user has to press clear before retrying.
                    Toast.makeText(PasswordActivity.this, "Wrong Password", Toast.LENGTH_LONG).show();
                }

            }
        });


    }
}
