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
import app.core.common.listener.CallbackTask;

import galrito.indianvideoplayer.imagegallery.MyApplication;
import galrito.indianvideoplayer.imagegallery.R;

import java.io.File;
import java.text.DecimalFormat;

public class FirstActivity extends BaseActivity {
    public static boolean folderCreated = false;
    public DecimalFormat decimalFormat;
    public EditText editText;

    public TextView infoText;
    public ImageView iv_Dot;
    public ImageView iv_clear;
    public LinearLayout lout_main_passcode;

    public TextView titleText;
    public AdView adView;

    public FrameLayout frmAdsBanner;
    public double firstOperand = Double.NaN;
    public double secondOperand;
    public char operator;

    public TextView equalsButton, clearButton;
    public TextView tv_zero, tv_doubleZero, tv_one, tv_two, tv_three, tv_four, tv_five, tv_six, tv_seven, tv_eight, tv_nine;

    public void showAlert(String str) {
        DialogPlusBuilder dialogBuilder = DialogPlus.newDialog(this);
        dialogBuilder.setContentHolder(new ViewHolder(R.layout.password_set_alert_layout));
        dialogBuilder.setCancelable(false);
        final DialogPlus show = dialogBuilder.create();
        show.show();
        ((Button) show.findViewById(R.id.btnOkay)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show.dismiss();
            }
        });
        ((TextView) show.findViewById(R.id.tvMsg)).setText(str);
    }

    @Override
    public void onBackPressed() {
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
        this.lout_main_passcode = findViewById(R.id.lout_main_passcode);
        this.editText = findViewById(R.id.editText);

        this.infoText = findViewById(R.id.infoTextView);
        this.iv_Dot = findViewById(R.id.tv_Dot);
        this.tv_zero = findViewById(R.id.tv_Zero);
        this.tv_doubleZero = findViewById(R.id.tv_Doublezero);
        this.tv_one = findViewById(R.id.tv_One);
        this.tv_two = findViewById(R.id.tv_Two);
        this.tv_three = findViewById(R.id.tv_Three);
        this.tv_four = findViewById(R.id.tv_Foure);
        this.tv_five = findViewById(R.id.tv_Five);
        this.tv_six = findViewById(R.id.tv_Six);
        this.tv_seven = findViewById(R.id.tv_Seven);
        this.tv_eight = findViewById(R.id.tv_Eight);
        this.tv_nine = findViewById(R.id.tv_Nine);
        this.iv_clear = findViewById(R.id.iv_clear);
        this.equalsButton = findViewById(R.id.iv_Equal);
        this.clearButton = findViewById(R.id.tv_Clear);
        this.titleText = findViewById(R.id.title);

        getIntent().getStringExtra("screen");
        frmAdsBanner = findViewById(R.id.adsfrm);
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("block_ads", true)) {
            adView = new AdView(this);
            adView.setAdUnitId("YOUR_AD_UNIT_ID");
            frmAdsBanner.addView(adView);
            adView.setAdSize(AdSize.BANNER);
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            adView.loadAd(requestBuilder.build());
            adView.setAdListener(new AdFailedListener());
        }

        lout_main_passcode.setBackgroundColor(ThemeStore.primaryColor(this));
        this.iv_Dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder sb = new StringBuilder();
                sb.append(editText.getText().toString());
                sb.append(".");
                editText.setText(sb.toString());
            }
        });

        this.tv_zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder sb = new StringBuilder();
                sb.append(editText.getText().toString());
                sb.append("0");
                editText.setText(sb.toString());

            }
        });
        this.tv_doubleZero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder sb = new StringBuilder();
                sb.append(editText.getText().toString());
                sb.append("00");
                editText.setText(sb.toString());
            }
        });

        // one
        this.tv_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder sb = new StringBuilder();
                sb.append(editText.getText().toString());
                sb.append("1");
                editText.setText(sb.toString());
            }
        });

        this.tv_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder sb = new StringBuilder();
                sb.append(editText.getText().toString());
                sb.append("2");
                editText.setText(sb.toString());

            }
        });
        // 3
        this.tv_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder sb = new StringBuilder();
                sb.append(editText.getText().toString());
                sb.append("3");
                editText.setText(sb.toString());

            }
        });

        // 4
        this.tv_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder sb = new StringBuilder();
                sb.append(editText.getText().toString());
                sb.append("4");
                editText.setText(sb.toString());

            }
        });

        // 5
        this.tv_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder sb = new StringBuilder();
                sb.append(editText.getText().toString());
                sb.append("5");
                editText.setText(sb.toString());

            }
        });

        // 6
        this.tv_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder sb = new StringBuilder();
                sb.append(editText.getText().toString());
                sb.append("6");
                editText.setText(sb.toString());
            }
        });

        // 7
        this.tv_seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder sb = new StringBuilder();
                sb.append(editText.getText().toString());
                sb.append("7");
                editText.setText(sb.toString());

            }
        });

        // 8
        this.tv_eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder sb = new StringBuilder();
                sb.append(editText.getText().toString());
                sb.append("8");
                editText.setText(sb.toString());

            }
        });

        // 9
        this.tv_nine.setOnClickListener(new View.OnClickListener() {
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
                if (editText.length() != 4) {
                    showAlert("Password length must be 4");
                    editText.setText("");
                } else if (AppUtils.getPreference(FirstActivity.this, "password").equals("")) {
                    // first time setup
                    DialogPlusBuilder dialogBuilder = DialogPlus.newDialog(FirstActivity.this);
                    dialogBuilder.setContentHolder(new ViewHolder(R.layout.password_set_alert_layout));
                    dialogBuilder.setCancelable(false);
                    final DialogPlus show = dialogBuilder.create();
                    show.show();
                    ((Button) show.findViewById(R.id.btnOkay)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AppUtils.savePreference(FirstActivity.this, "password", editText.getText().toString());
                            editText.setText("");
                            infoText.setText("");
                            show.dismiss();
                        }
                    });
                    ((TextView) show.findViewById(R.id.tvMsg)).setText("Enter your password again and press '=' to confirm and Enter into Locker.");
                } else {
                    // saved
                    computeResult();

                    if (!AppUtils.getPreference(FirstActivity.this, "password").equals(editText.getText().toString()) &&
                            !(AppUtils.getPreference(FirstActivity.this, "password")).equals(decimalFormat.format(firstOperand))) {
                        showAlert("Password does not match try again!");
                    }
                }
                computeResult();
                String psdVal1 = AppUtils.getPreference(FirstActivity.this, "password");
                if (!psdVal1.equals(decimalFormat.format(firstOperand))) {
                    infoText.setText(decimalFormat.format(firstOperand));
                    firstOperand = Double.NaN;
                    operator = '0';
                } else {
                    if (AppUtils.getPreference(FirstActivity.this, "SecurityAnswer").equals("")) {
                        MyApplication.interstitialAdLoader.showInterstitial(new CallbackTask(FirstActivity.this));
                    }
                }

            }
        });


        this.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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

        this.iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editText.getText().length() > 0) {
                    Editable text = editText.getText();
                    editText.setText(text.subSequence(0, text.length() - 1));
                }
            }
        });

        ((EditText) findViewById(R.id.editText)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {

                if (editText.length() > 4) {
                    showAlert("Password length must be 4");
                    editText.setText("");
                } else if (editText.length() == 4) {

                    String psdVal = AppUtils.getPreference(FirstActivity.this, "password");
                    if (psdVal.equals("")) {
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
                computeResult();
                String psdVal1 = AppUtils.getPreference(FirstActivity.this, "password");
                if (!psdVal1.equals(decimalFormat.format(firstOperand))) {
                    infoText.setText(decimalFormat.format(firstOperand));
                    firstOperand = Double.NaN;
                    operator = '0';
                } else if (!folderCreated) {
                    folderCreated = true;

                    File file = getExternalFilesDir(getString(R.string.private_folder_name));
                    // Creating the directory
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    MyApplication.interstitialAdLoader.showInterstitial(new CallbackTask(FirstActivity.this));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {


            }
        });

    }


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
                this.firstOperand /= this.secondOperand;
            } else {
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
        folderCreated = false;
    }

}
