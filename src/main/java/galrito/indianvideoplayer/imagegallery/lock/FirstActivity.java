/*
 * A four-digit passcode screen laid out as a calculator keypad. Each key appends to one text
 * field, and a text watcher reacts as soon as the field holds four characters. With no stored
 * "password" preference, the first four digits are saved as the passcode. Otherwise the entry is
 * compared with the stored value, both as raw text and as a number formatted by decimalFormat; on
 * a match the private videos are opened through the application's interstitial ad loader. The
 * operand fields and operator are shared between the watcher, the "=" key and computeResult. The
 * static folderCreated flag stops a second opening until onResume clears it.
 */
package galrito.indianvideoplayer.imagegallery.lock;

import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.kabouzeid.appthemehelper.ThemeStore;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;

import app.ui.listeners.BaseActivity;
import app.player.common.helpers.AppUtils;
import app.player.common.helpers.AdFailedListener;
import app.core.common.listener.OpenPrivateVideosAction;

import galrito.indianvideoplayer.imagegallery.MyApplication;
import galrito.indianvideoplayer.imagegallery.R;

import java.io.File;
import java.text.DecimalFormat;

public class FirstActivity extends BaseActivity {
    /**
     * Static, so every instance shares it; the watcher sets it when a match opens the private
     * folder, and onResume clears it.
     */
    public static boolean folderCreated = false;
    /**
     * Formats doubles without trailing zeros and with up to ten fraction digits, so 1234.0 becomes
     * "1234" and 12.5 stays "12.5". This is how numeric values are compared with the stored
     * passcode text.
     */
    public DecimalFormat decimalFormat;
    public EditText editText;

    public TextView infoText;
    public ImageView dotButton;
    public ImageView clearImageView;
    public LinearLayout passcodeLayout;

    public TextView titleText;
    public AdView adView;

    public FrameLayout adContainer;
    /**
     * NaN means no operand has been parsed yet, and computeResult checks for it to decide whether
     * to parse the field into this value or into secondOperand.
     */
    public double firstOperand = Double.NaN;
    public double secondOperand;
    /**
     * Starts as the char zero, and the code here only ever assigns '0', so computeResult leaves
     * firstOperand unchanged after clearing the field.
     */
    public char operator;

    public TextView equalsButton, clearButton;
    public TextView zeroButton, doubleZeroButton, oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton;

    /**
     * Shows a message in a dialog that cannot be cancelled and only closes through its Okay
     * button. The dialog is shown before its views are looked up and filled in.
     */
    public void showAlert(String message) {
        DialogPlusBuilder dialogBuilder = DialogPlus.newDialog(this);
        dialogBuilder.setContentHolder(new ViewHolder(R.layout.password_set_alert_layout));
        dialogBuilder.setCancelable(false);
        final DialogPlus dialog = dialogBuilder.create();
        dialog.show();
        ((Button) dialog.findViewById(R.id.btnOkay)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ((TextView) dialog.findViewById(R.id.tvMsg)).setText(message);
    }

    @Override
    public void onBackPressed() {
        // The back press goes to the dispatcher, and any exception it throws is printed instead of
        // being passed on.
        try {

            getOnBackPressedDispatcher().onBackPressed();

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.decimalFormat = new DecimalFormat("#.##########");

        setContentView(R.layout.activity_lock);

        AppUtils.getPreference(FirstActivity.this, "password").equals("");
        this.passcodeLayout = findViewById(R.id.lout_main_passcode);
        this.editText = findViewById(R.id.editText);

        this.infoText = findViewById(R.id.infoTextView);
        this.dotButton = findViewById(R.id.tv_Dot);
        this.zeroButton = findViewById(R.id.tv_Zero);
        this.doubleZeroButton = findViewById(R.id.tv_Doublezero);
        this.oneButton = findViewById(R.id.tv_One);
        this.twoButton = findViewById(R.id.tv_Two);
        this.threeButton = findViewById(R.id.tv_Three);
        this.fourButton = findViewById(R.id.tv_Foure);
        this.fiveButton = findViewById(R.id.tv_Five);
        this.sixButton = findViewById(R.id.tv_Six);
        this.sevenButton = findViewById(R.id.tv_Seven);
        this.eightButton = findViewById(R.id.tv_Eight);
        this.nineButton = findViewById(R.id.tv_Nine);
        this.clearImageView = findViewById(R.id.iv_clear);
        this.equalsButton = findViewById(R.id.iv_Equal);
        this.clearButton = findViewById(R.id.tv_Clear);
        this.titleText = findViewById(R.id.title);

        getIntent().getStringExtra("screen");
        adContainer = findViewById(R.id.adsfrm);
        // A banner is created and loaded only when "block_ads" is true, and an absent preference
        // also counts as true.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("block_ads", true)) {
            adView = new AdView(this);
            adView.setAdUnitId("YOUR_AD_UNIT_ID");
            adContainer.addView(adView);
            adView.setAdSize(AdSize.BANNER);
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            adView.loadAd(requestBuilder.build());
            adView.setAdListener(new AdFailedListener());
        }

        passcodeLayout.setBackgroundColor(ThemeStore.primaryColor(this));
        // Each keypad key rebuilds the field's text with its character appended. Every setText
        // fires the TextWatcher below, so each key press runs the passcode check again.
        this.dotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder sb = new StringBuilder();
                sb.append(editText.getText().toString());
                sb.append(".");
                editText.setText(sb.toString());
            }
        });

        this.zeroButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder sb = new StringBuilder();
                sb.append(editText.getText().toString());
                sb.append("0");
                editText.setText(sb.toString());

            }
        });
        // Adds two zeros in one press, so from three digits it makes five and sends the watcher
        // into its over-length branch.
        this.doubleZeroButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder sb = new StringBuilder();
                sb.append(editText.getText().toString());
                sb.append("00");
                editText.setText(sb.toString());
            }
        });

        // one
        this.oneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder sb = new StringBuilder();
                sb.append(editText.getText().toString());
                sb.append("1");
                editText.setText(sb.toString());
            }
        });

        this.twoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder sb = new StringBuilder();
                sb.append(editText.getText().toString());
                sb.append("2");
                editText.setText(sb.toString());

            }
        });
        // 3
        this.threeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder sb = new StringBuilder();
                sb.append(editText.getText().toString());
                sb.append("3");
                editText.setText(sb.toString());

            }
        });

        // 4
        this.fourButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder sb = new StringBuilder();
                sb.append(editText.getText().toString());
                sb.append("4");
                editText.setText(sb.toString());

            }
        });

        // 5
        this.fiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder sb = new StringBuilder();
                sb.append(editText.getText().toString());
                sb.append("5");
                editText.setText(sb.toString());

            }
        });

        // 6
        this.sixButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder sb = new StringBuilder();
                sb.append(editText.getText().toString());
                sb.append("6");
                editText.setText(sb.toString());
            }
        });

        // 7
        this.sevenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder sb = new StringBuilder();
                sb.append(editText.getText().toString());
                sb.append("7");
                editText.setText(sb.toString());

            }
        });

        // 8
        this.eightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder sb = new StringBuilder();
                sb.append(editText.getText().toString());
                sb.append("8");
                editText.setText(sb.toString());

            }
        });

        // 9
        this.nineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder sb = new StringBuilder();
                sb.append(editText.getText().toString());
                sb.append("9");
                editText.setText(sb.toString());

            }
        });

        this.equalsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only exactly four characters go on; any other length shows an alert and clears
                // the field.
                if (editText.length() != 4) {
                    showAlert("Password length must be 4");
                    editText.setText("");
                } else if (AppUtils.getPreference(FirstActivity.this, "password").equals("")) {
                    // first time setup
                    DialogPlusBuilder dialogBuilder = DialogPlus.newDialog(FirstActivity.this);
                    dialogBuilder.setContentHolder(new ViewHolder(R.layout.password_set_alert_layout));
                    dialogBuilder.setCancelable(false);
                    final DialogPlus dialog = dialogBuilder.create();
                    dialog.show();
                    ((Button) dialog.findViewById(R.id.btnOkay)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AppUtils.savePreference(FirstActivity.this, "password", editText.getText().toString());
                            editText.setText("");
                            infoText.setText("");
                            dialog.dismiss();
                        }
                    });
                    ((TextView) dialog.findViewById(R.id.tvMsg)).setText("Enter your password again and press '=' to confirm and Enter into Locker.");
                } else {
                    // saved
                    computeResult();

                    if (!AppUtils.getPreference(FirstActivity.this, "password").equals(editText.getText().toString()) &&
                            !(AppUtils.getPreference(FirstActivity.this, "password")).equals(decimalFormat.format(firstOperand))) {
                        showAlert("Password does not match try again!");
                    }
                }
                // This runs for every branch above, including after a length alert has emptied the
                // field; parsing empty text fails inside computeResult, so firstOperand stays NaN.
                computeResult();
                String savedPassword = AppUtils.getPreference(FirstActivity.this, "password");
                // On a mismatch, the parsed number is shown in infoText and the operand state is
                // reset, so the next entry starts from scratch.
                if (!savedPassword.equals(decimalFormat.format(firstOperand))) {
                    infoText.setText(decimalFormat.format(firstOperand));
                    firstOperand = Double.NaN;
                    operator = '0';
                } else {
                    // A match opens the private videos only while no "SecurityAnswer" preference
                    // is stored.
                    if (AppUtils.getPreference(FirstActivity.this, "SecurityAnswer").equals("")) {
                        MyApplication.interstitialAdLoader.showInterstitial(new OpenPrivateVideosAction(FirstActivity.this));
                    }
                }

            }
        });


        this.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With text present, the last character is removed. With an empty field, both
                // operands and the info line are reset instead, so a second press after emptying
                // the field acts as a full clear.
                if (editText.getText().length() > 0) {
                    Editable text = editText.getText();
                    editText.setText(text.subSequence(0, text.length() - 1));

                } else {
                    firstOperand = Double.NaN;
                    secondOperand = Double.NaN;
                    editText.setText("");
                    infoText.setText("");
                }

            }
        });

        this.clearImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the Clear key, this only removes the last character and never resets
                // operand state.
                if (editText.getText().length() > 0) {
                    Editable text = editText.getText();
                    editText.setText(text.subSequence(0, text.length() - 1));
                }
            }
        });

        ((EditText) findViewById(R.id.editText)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {

                // More than four characters, for example after "00" was added to three digits,
                // triggers an alert and clears the field. Clearing fires this watcher again with
                // empty text.
                if (editText.length() > 4) {
                    showAlert("Password length must be 4");
                    editText.setText("");
                } else if (editText.length() == 4) {

                    String savedPassword = AppUtils.getPreference(FirstActivity.this, "password");
                    // First setup saves the four digits right away without a dialog. The field is
                    // then cleared, which runs this watcher again with empty text, and the title
                    // changes so the user enters the same digits again to confirm.
                    if (savedPassword.equals("")) {
                        // first time setup
                        AppUtils.savePreference(FirstActivity.this, "password", editText.getText().toString());
                        editText.setText("");
                        infoText.setText("");
                        titleText.setText("Confirm Password");
                    } else {
                        // saved
                        computeResult();

                        if (!AppUtils.getPreference(FirstActivity.this, "password").equals(editText.getText().toString()) &&
                                !(AppUtils.getPreference(FirstActivity.this, "password")).equals(decimalFormat.format(firstOperand))) {
                            showAlert("Password does not match try again!");
                        }
                    }

                }
                // This runs on every text change, not only at four characters. With a stored
                // "1234", typing "1" parses 1.0, which formats to "1" and does not match, so
                // infoText shows 1 and firstOperand goes back to NaN; each partial entry is
                // handled the same way.
                computeResult();
                String savedPassword = AppUtils.getPreference(FirstActivity.this, "password");
                // On a full "1234", the check above has already set firstOperand to 1234.0, so
                // this computeResult takes its second branch. That branch calls setText(null),
                // which runs this watcher again on an empty field. In that run the formatted
                // "1234" matches, and the folder is opened there before this outer call reaches
                // the comparison.
                if (!savedPassword.equals(decimalFormat.format(firstOperand))) {
                    infoText.setText(decimalFormat.format(firstOperand));
                    firstOperand = Double.NaN;
                    operator = '0';
                } else if (!folderCreated) {
                    // The flag is set before the directory and ad calls, so the re-entrant watcher
                    // calls caused by later text changes do not open the locker a second time.
                    folderCreated = true;

                    // This is app-specific external storage under the name in the
                    // private_folder_name string resource. The folder is created on first use,
                    // before the locker is opened.
                    File privateDir = getExternalFilesDir(getString(R.string.private_folder_name));
                    // Creating the directory
                    if (!privateDir.exists()) {
                        privateDir.mkdirs();
                    }
                    MyApplication.interstitialAdLoader.showInterstitial(new OpenPrivateVideosAction(FirstActivity.this));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {


            }
        });

    }


    /**
     * Has two modes, chosen by whether firstOperand is NaN. When it is NaN, the field text is
     * parsed into firstOperand, and any parse failure, including on empty text, leaves it NaN.
     * Otherwise the text is parsed into secondOperand and the field is cleared, and then
     * firstOperand is combined with it using operator.
     */
    public void computeResult() {

        if (Double.isNaN(this.firstOperand)) {
            try {
                this.firstOperand = Double.parseDouble(editText.getText().toString());

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (this.secondOperand == 0.0) {
                this.secondOperand = Double.parseDouble(String.valueOf(0.0));
            }

            try {
                // Clearing the field only happens after a successful parse. Empty or non-numeric
                // text sets secondOperand to 0.0 and leaves the field unchanged.
                this.secondOperand = Double.parseDouble(editText.getText().toString());
                this.editText.setText(null);
            } catch (NumberFormatException e) {
                this.secondOperand = 0.0;
            }
            char c = this.operator;
            if (c == '+') {
                this.firstOperand += this.secondOperand;
            } else if (c == '-') {
                this.firstOperand -= this.secondOperand;
            } else if (c == '*') {
                this.firstOperand *= this.secondOperand;
            } else if (c == '/') {
                // Standard double division, so dividing by a secondOperand of 0.0 gives Infinity
                // or NaN instead of throwing.
                this.firstOperand /= this.secondOperand;
            } else {
                // With no arithmetic operator set, firstOperand keeps its value, but the field has
                // already been cleared when the parse succeeded.
                return;
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag each time the screen comes back lets the next matching passcode open
        // the private folder again.
        folderCreated = false;
    }

}
