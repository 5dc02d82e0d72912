/*
 * Second step of setting the vault PIN: the user types the PIN again, and confirmPin checks it
 * against the candidate SetLock left in the "SetLock" preferences. Only a 4-character entry that
 * matches is copied to the "Password" preferences under "myPassword", the key PasswordActivity
 * checks when unlocking. A dialog then asks for a recovery answer, which saveRecoveryAnswer stores
 * in ListStore under "forGet" before closing the screen. Each keypad button calls a private helper
 * that appends one digit to pinField, and clear empties it.
 */
package com.android.gallery.vault;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ListStore;

import xray.qr.light.scanner.R;

public class SaveLock extends AppCompatActivity {

    public EditText pinField;
    public Button oneButton,twoButton,threeButton,fourButton,fiveButton,sixButton,sevenButton,eightButton
            ,nineButton,zeroButton,clearButton,nextButton;

    /**
     * Appends its digit to the typed text; the other append helpers differ only in the digit, so
     * pressing 5 then 0 gives "50".
     */
    private void appendOne(View v) {
        String oldText = pinField.getText().toString();
        pinField.setText(oldText + "1");
    }

    private void appendTwo(View v) {
        String oldText = pinField.getText().toString();
        pinField.setText(oldText + "2");
    }

    /**
     * Resets the typed entry only; the candidate under "SetLock" is kept, so the user can type it
     * again.
     */
    private void clearPin(View v) {
        String oldText = pinField.getText().toString();
        pinField.setText("");
    }

    /**
     * Rejects only an empty answer; an answer of spaces such as " " is accepted and stored as
     * typed.
     */
    private void saveRecoveryAnswer(EditText editText, View view) {
        String forGet = editText.getText().toString();
        if (TextUtils.equals(forGet, "")) {
            Toast.makeText(this, "Please Type Your Answer", Toast.LENGTH_SHORT).show();
        } else {
            // The PIN was already saved in confirmPin before this dialog appeared, so it is in
            // force even if no answer is ever stored. The finish() call is what the dialog's click
            // handler checks before dismissing.
            new ListStore(this).putString("forGet", forGet);
            finish();
        }
    }
/**
 * Checks run in order: length, then whether a SetLock candidate exists, then equality. Example:
 * with "1234" stored by SetLock, typing "1234" saves it and opens the dialog, "1243" gives the
 * mismatch toast, and "12" gives the 4-digit toast.
 */
private void confirmPin(View view) {
      //get user pin input
    String pinNumber = pinField.getText().toString().trim();
      //lets set conditions for pin
    if (pinNumber.length() == 4) {
        SharedPreferences prefs1 = getSharedPreferences("SetLock", MODE_PRIVATE);
        // With no candidate stored, the method returns without any message and the typed text
        // stays.
        if (prefs1.getString("SetLock", null) == null) {

            return;
        }
        //lets check the pins again
        //get value from the previous activity
        if (TextUtils.equals(pinNumber, prefs1.getString("SetLock", null))) {

            // Written with apply(), which updates the in-memory preferences at once and writes to
            // disk in the background; PasswordActivity reads this key when unlocking.
            SharedPreferences.Editor editor2 = getSharedPreferences("Password", MODE_PRIVATE).edit();
            editor2.putString("myPassword", pinNumber);
            editor2.apply();
          // The dialog sits over this screen, which stays open until a non-empty answer is saved.
          AlertDialog dialog = new AlertDialog.Builder(this).create();
          View promptsView = LayoutInflater.from(this).inflate(R.layout.forgot_dialog, null);
          dialog.setView(promptsView);
          EditText editText = promptsView.findViewById(R.id.etFPassword);
          ((Button) promptsView.findViewById(R.id.savePAssword)).setOnClickListener(view1 -> {
              saveRecoveryAnswer(editText, view1);
              // isFinishing() is true only after saveRecoveryAnswer accepted the answer and called
              // finish(), so an empty answer leaves the dialog open for another try.
              if (isFinishing()) dialog.dismiss();
          });
          dialog.show();
        } else {
            // The candidate stays in place, and SetLock has already finished, so the user retypes
            // the PIN here.
            Toast.makeText(this, "your pin do not match, please try again", Toast.LENGTH_SHORT).show();
        }
    } else {
        Toast.makeText(this, "Please Enter 4 Digit PIN Code", Toast.LENGTH_SHORT).show();
    }
}

    private void appendThree(View v) {
        String oldText = pinField.getText().toString();
        pinField.setText(oldText + "3");
    }

    private void appendFour(View v) {
        String oldText = pinField.getText().toString();
        pinField.setText(oldText + "4");
    }

    private void appendFive(View v) {
        String oldText = pinField.getText().toString();
        pinField.setText(oldText + "5");
    }

    private void appendSix(View v) {
        String oldText = pinField.getText().toString();
        pinField.setText(oldText + "6");
    }

    private void appendSeven(View v) {
        String oldText = pinField.getText().toString();
        pinField.setText(oldText + "7");
    }

    private void appendEight(View v) {
        String oldText = pinField.getText().toString();
        pinField.setText(oldText + "8");
    }

    private void appendNine(View v) {
        String oldText = pinField.getText().toString();
        pinField.setText(oldText + "9");
    }

    private void appendZero(View v) {
        String oldText = pinField.getText().toString();
        pinField.setText(oldText + "0");
    }

    /**
     * Binds the btsave keypad views and routes each button to one helper; next is the only button
     * that reads or writes preferences.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_save_lock);


        pinField = findViewById(R.id.pinSave);
        oneButton = findViewById(R.id.btsave1);
        twoButton = findViewById(R.id.btsave2);
        threeButton = findViewById(R.id.btsave3);
        fourButton = findViewById(R.id.btsave4);
        fiveButton = findViewById(R.id.btsave5);
        sixButton = findViewById(R.id.btsave6);
        sevenButton = findViewById(R.id.btsave7);
        eightButton = findViewById(R.id.btsave8);
        nineButton = findViewById(R.id.btsave9);
        zeroButton = findViewById(R.id.btsave0);
        clearButton = findViewById(R.id.btsaveclear);
        nextButton = findViewById(R.id.btsavenext);

        oneButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                SaveLock.this.appendOne(view);
            }
        });
        twoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SaveLock.this.appendTwo(view);
            }
        });
        threeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SaveLock.this.appendThree(view);
            }
        });
        fourButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SaveLock.this.appendFour(view);
            }
        });
        fiveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SaveLock.this.appendFive(view);
            }
        });
        sixButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SaveLock.this.appendSix(view);
            }
        });
        sevenButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SaveLock.this.appendSeven(view);
            }
        });
        eightButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                SaveLock.this.appendEight(view);
            }
        });
        nineButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                SaveLock.this.appendNine(view);
            }
        });
        zeroButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SaveLock.this.appendZero(view);
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SaveLock.this.clearPin(view);
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                SaveLock.this.confirmPin(view);
            }
        });
    }
}
