/*
 * Runs a four-digit keypad screen that sets or replaces the app's lock password. Key buttons
 * append characters to the password field, and a text watcher reacts to every change: the first
 * four digits become the candidate password, the next four are the confirmation, and a match is
 * saved under the "password" preference. The '=' button runs a similar flow through dialogs. After
 * each change, calculate() folds the field into firstOperand; when its formatted value equals the
 * saved password the screen shows an interstitial or finishes, otherwise the value is echoed in
 * infoView and the operand state is reset.
 */
package galrito.indianvideoplayer.imagegallery.lock;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import app.ui.listeners.BaseActivity;
import app.player.common.helpers.AppUtils;
import app.player.common.helpers.AdFailedListener;
import app.core.common.listener.ChangePasswordDoneAction;

import galrito.indianvideoplayer.imagegallery.MyApplication;
import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.activity.DashBoardActivity;

import java.text.DecimalFormat;

public class ChangePassword extends BaseActivity {
    public String TAG = "ChangePassword";
    /**
     * NaN means nothing has been parsed yet; calculate() parses the field only while it is NaN,
     * and the reset paths set it back to NaN.
     */
    public double firstOperand = Double.NaN;
    public ImageView clearImageView, dotButton;
    public TextView clearButton, titleView, infoView;
    public TextView zeroButton, oneButton, twoButton, threeButton, fourButton,
            fiveButton, sixButton, sevenButton, eightButton, nineButton,
            doubleZeroButton, equalButton;
    public EditText passwordField;
    /**
     * Stays null until a full four-digit entry is taken as the candidate; while null, four digits
     * are stored rather than compared.
     */
    public String firstPassword;
    /**
     * Only '+', '-', '*' and '/' change firstOperand in calculate(); the reset paths set it to
     * '0'.
     */
    public char pendingOperator;
    /**
     * Renders firstOperand without grouping or trailing zeros, with up to ten fraction digits, so
     * 1234.0 becomes "1234" and can be compared to a stored four-digit string.
     */
    public DecimalFormat decimalFormat;
    /**
     * Defaults to 0.0; calculate() fills it from the field only once firstOperand already holds a
     * number.
     */
    public double secondOperand;
    public AdView adView;
    public FrameLayout adContainer;

    /**
     * Shows a non-cancelable dialog carrying msg whose OK button only dismisses it; show() returns
     * at once, so callers keep running while the dialog is open.
     */
    public void showAlert(String msg) {
        DialogPlusBuilder builder = DialogPlus.newDialog(this);
        builder.setContentHolder(new ViewHolder(R.layout.password_set_alert_layout));
        builder.setCancelable(false);
        final DialogPlus dialog = builder.create();
        dialog.show();
        Button okButton = (Button) dialog.findViewById(R.id.btnOkay);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        TextView messageView = (TextView) dialog.findViewById(R.id.tvMsg);
        messageView.setText(msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any listener can call calculate() or the comparisons that format
        // firstOperand.
        decimalFormat = new DecimalFormat("#.##########");

        setContentView(R.layout.activity_lock);

        String password = AppUtils.getPreference(this, "password");
        String msg = "";
        // An empty stored password is taken to mean none has been set yet, which only changes the
        // wording of the first alert.
        if (password.equals("")) {
            msg = "Please set password";
        } else {
            msg = "Setup New password";
        }
        showAlert(msg);

        passwordField = findViewById(R.id.editText);
        infoView = findViewById(R.id.infoTextView);
        dotButton = findViewById(R.id.tv_Dot);
        zeroButton = findViewById(R.id.tv_Zero);
        doubleZeroButton = findViewById(R.id.tv_Doublezero);
        oneButton = findViewById(R.id.tv_One);
        twoButton = findViewById(R.id.tv_Two);
        threeButton = findViewById(R.id.tv_Three);
        fourButton = findViewById(R.id.tv_Foure);
        fiveButton = findViewById(R.id.tv_Five);
        sixButton = findViewById(R.id.tv_Six);
        sevenButton = findViewById(R.id.tv_Seven);
        eightButton = findViewById(R.id.tv_Eight);
        nineButton = findViewById(R.id.tv_Nine);

        clearImageView = findViewById(R.id.iv_clear);
        equalButton = findViewById(R.id.iv_Equal);
        clearButton = findViewById(R.id.tv_Clear);
        titleView = findViewById(R.id.title);
        adContainer = findViewById(R.id.adsfrm);

        // The banner is added when "block_ads" is true or has never been written, since the
        // default passed here is true.
        boolean showAds = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("block_ads", true);

        if (showAds) {
            adView = new AdView(this);
            adView.setAdUnitId("YOUR_AD_UNIT_ID");
            adContainer.addView(adView);
            adView.setAdSize(AdSize.BANNER);
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new AdFailedListener());
        }

        // Each key handler rebuilds the text from the current field plus its key; setText fires
        // the text watcher, so the fourth character added starts the store/confirm flow.
        dotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(passwordField.getText().toString()).append(".");
                passwordField.setText(stringBuilder.toString());
            }
        });

        zeroButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(passwordField.getText().toString()).append("0");
                passwordField.setText(stringBuilder.toString());
            }
        });

        // Adds two characters at once, so pressing it at length 3 gives length 5, which the
        // watcher rejects by clearing the field.
        doubleZeroButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(passwordField.getText().toString()).append("00");
                passwordField.setText(stringBuilder.toString());
            }
        });

        oneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(passwordField.getText().toString()).append("1");
                passwordField.setText(stringBuilder.toString());
            }
        });

        twoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(passwordField.getText().toString()).append("2");
                passwordField.setText(stringBuilder.toString());
            }
        });

        threeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(passwordField.getText().toString()).append("3");
                passwordField.setText(stringBuilder.toString());
            }
        });

        fourButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(passwordField.getText().toString()).append("4");
                passwordField.setText(stringBuilder.toString());
            }
        });

        fiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(passwordField.getText().toString()).append("5");
                passwordField.setText(stringBuilder.toString());
            }
        });

        sixButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(passwordField.getText().toString()).append("6");
                passwordField.setText(stringBuilder.toString());
            }
        });

        sevenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(passwordField.getText().toString()).append("7");
                passwordField.setText(stringBuilder.toString());
            }
        });

        eightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(passwordField.getText().toString()).append("8");
                passwordField.setText(stringBuilder.toString());
            }
        });

        nineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(passwordField.getText().toString()).append("9");
                passwordField.setText(stringBuilder.toString());
            }
        });

        equalButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                // The '=' flow acts only on exactly four characters; any other length gets the
                // length alert.
                if (passwordField.length() == 4) {
                    // No candidate yet: the dialog's OK handler stores whatever is in the field at
                    // the moment OK is pressed, then clears it.
                    if (firstPassword == null) {

                        DialogPlusBuilder dialogBuilder = DialogPlus.newDialog(
                                ChangePassword.this);
                        dialogBuilder.setContentHolder(new ViewHolder(R.layout.password_set_alert_layout));
                        dialogBuilder.setCancelable(false);
                        final DialogPlus dialog = dialogBuilder.create();
                        dialog.show();
                        Button okButton = (Button) dialog.findViewById(R.id.btnOkay);
                        okButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                firstPassword = passwordField.getText().toString();
                                passwordField.setText("");
                                infoView.setText("");
                                dialog.dismiss();

                            }
                        });
                        TextView messageView = (TextView) dialog
                                .findViewById(R.id.tvMsg);
                        messageView.setText(" Enter your password again and press '=' to confirm and Enter into Locker.");

                    } else {
                        // Runs before the comparison so firstOperand can be matched as well as the
                        // raw text.
                        calculate();
                        // A match on either the raw text or the formatted firstOperand saves the
                        // current field text as the new password.
                        if (firstPassword.equals(passwordField.getText()
                                .toString())
                                || firstPassword.equals(decimalFormat.format(firstOperand))) {
                            AppUtils.savePreference(ChangePassword.this,
                                    "password", passwordField.getText()
                                            .toString());

                            showAlert("Password change");

                        } else {
                            showAlert("Password does not match try again!");

                        }
                    }
                } else {
                    showAlert("Password length must be 4");
                }

                // Everything below runs on every press, whatever happened above, including after
                // the length alert.
                StringBuilder logMessage = new StringBuilder();
                logMessage.append("new pass");
                Log.d(TAG, logMessage.toString());
                calculate();

                // Succeeds when the formatted firstOperand equals the saved password; with no
                // security answer stored, the dashboard is opened before finishing, otherwise the
                // screen just finishes.
                if (AppUtils.getPreference(ChangePassword.this, "password")
                        .equals(decimalFormat.format(firstOperand))) {
                    if (AppUtils.getPreference(ChangePassword.this,
                            "SecurityAnswer").equals("")) {
                        startActivity(new Intent(ChangePassword.this,
                                DashBoardActivity.class));
                    }
                    finish();
                } else {
                    // On no match, the formatted value is shown, and the operand and operator are
                    // reset so the next calculate() parses afresh.
                    infoView.setText(decimalFormat.format(firstOperand));
                    firstOperand = Double.NaN;
                    pendingOperator = '0';
                }


            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deletes the last character; only on an already empty field does it reset both
                // operands and the info text.
                if (passwordField.getText().length() > 0) {
                    Editable text = passwordField.getText();
                    passwordField.setText(text.subSequence(0,
                            text.length() - 1));
                } else {
                    firstOperand = Double.NaN;
                    secondOperand = Double.NaN;
                    passwordField.setText("");
                    infoView.setText("");
                }
            }
        });

        // Deletes one character only and leaves operand state untouched, unlike the text clear
        // button.
        clearImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordField.getText().length() > 0) {
                    Editable text = passwordField.getText();
                    passwordField.setText(text.subSequence(0,
                            text.length() - 1));
                }
            }
        });

        ((EditText) findViewById(R.id.editText)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // More than four characters clears the field; that setText re-enters this watcher
                // with an empty field.
                if (passwordField.length() > 4) {
                    showAlert("Password length must be 4");
                    passwordField.setText("");
                } else if (passwordField.length() == 4) {
                    if (firstPassword == null) {

                        // The first four digits become the candidate; clearing the field fires
                        // this watcher again with length 0, and the title switches to the
                        // confirmation prompt.
                        firstPassword = passwordField.getText().toString();
                        passwordField.setText("");
                        infoView.setText("");
                        titleView.setText("Confirm Password");


                    } else {
                        // Second four-digit entry: a match on the raw text or the formatted
                        // firstOperand saves it and shows a toast, otherwise the mismatch alert is
                        // shown.
                        if (firstPassword.equals(passwordField
                                .getText().toString())
                                || firstPassword.equals(decimalFormat.format(firstOperand))) {

                            AppUtils.savePreference(ChangePassword.this,
                                    "password", passwordField
                                            .getText().toString());

                            Toast.makeText(ChangePassword.this,
                                    "Change Password Sucessfully",
                                    Toast.LENGTH_SHORT).show();
                        } else {

                            showAlert("Password does not match try again!");
                        }

                    }
                }
                StringBuilder logMessage = new StringBuilder();
                logMessage.append("new pass");
                Log.d(TAG, logMessage.toString());
                // Runs on every text change, including the nested ones caused by setText above, so
                // firstOperand can be parsed from whatever the field holds at that moment.
                calculate();

                // Example: the saved password is "1234" and the field reads "1234"; calculate()
                // sets firstOperand to 1234.0, it formats as "1234", and the match branch is
                // taken.
                if (AppUtils.getPreference(ChangePassword.this, "password")
                        .equals(decimalFormat.format(firstOperand))) {
                    if (AppUtils.getPreference(ChangePassword.this,
                            "SecurityAnswer").equals("")) {

                        // With no security answer stored, control passes to the interstitial
                        // loader along with a ChangePasswordDoneAction for this activity.
                        MyApplication
                                .interstitialAdLoader
                                .showInterstitial(new ChangePasswordDoneAction(
                                        ChangePassword.this));

                    } else {
                        // A security answer is already stored, so the screen simply closes.
                        finish();
                    }
                } else {
                    // On no match, the formatted value is echoed and the operand state is reset,
                    // exactly as in the '=' handler.
                    infoView.setText(decimalFormat.format(firstOperand));
                    firstOperand = Double.NaN;
                    pendingOperator = '0';
                }
            }
        });
    }

    /**
     * Works as a one-register calculator over the password field: the first call after a reset
     * parses the field into firstOperand, and later calls parse it into secondOperand and apply
     * pendingOperator.
     */
    public void calculate() {
        if (Double.isNaN(this.firstOperand)) {
            try {

                // Text that doesn't parse, such as an empty field, is caught and logged, leaving
                // firstOperand as NaN for the next call.
                this.firstOperand = Double.parseDouble(this.passwordField.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (this.secondOperand == 0.0d) {
                this.secondOperand = Double.parseDouble("0.0");
            }
            try {
                // Clearing the field with setText(null) fires the text watcher, which calls
                // calculate() again with an empty field.
                this.secondOperand = Double.parseDouble(this.passwordField.getText().toString());
                this.passwordField.setText(null);
            } catch (NumberFormatException nfe) {
                // Unparseable text counts as 0.0, so an operator is still applied against zero.
                this.secondOperand = 0.0d;
            }
            double result;
            // Only these four operators store a result; any other pendingOperator, such as '0',
            // leaves firstOperand as it was.
            if (this.pendingOperator == '+') {
                result = this.firstOperand + this.secondOperand;
                this.firstOperand = result;
            } else if (this.pendingOperator == '-') {
                result = this.firstOperand - this.secondOperand;
                this.firstOperand = result;
            } else if (this.pendingOperator == '*') {
                result = this.firstOperand * this.secondOperand;
                this.firstOperand = result;
            } else if (this.pendingOperator == '/') {
                result = this.firstOperand / this.secondOperand;
                this.firstOperand = result;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Level 20 is the value of ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN, so the screen closes
        // once its UI is no longer visible; other levels do nothing beyond the superclass
        // handling.
        switch (level) {
            case 20:
                finish();
                return;
            default:
                return;
        }
    }
}
