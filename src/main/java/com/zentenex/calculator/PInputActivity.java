/*
 * Runs a calculator screen whose percent key also sets, changes and checks a numeric password that
 * opens HomeActivity. onClick turns each key press into display text and, through appendInput,
 * into a list of InputItem tokens. Equals runs evaluateMulDiv and then evaluateAddSub over that
 * list, and a delayed handler message then moves the finished expression to the result line.
 * inputState, expressions and passwordStep are shared by every handler, so what a key does depends
 * on the keys pressed before it. Intent extras read in onCreate decide whether the percent key
 * sets a new password, first verifies the old one, or checks the stored one.
 */
package com.zentenex.calculator;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zentenex.HomeActivity;
import com.zentenex.album.JNIKey;
import com.zentenex.album.R;
import com.tbruyelle.rxpermissions.RxPermissions;

import app.base.text.util.TextBuilder;
import app.manager.Scheduler;
import app.crypto.AesCipher;
import app.input.InputItem;
import app.input.PasswordResetClickListener;
import app.file.utils.PasswordManager;
import app.tools.android.core.common.util.KeyValueStore;
import es.dmoral.toasty.Toasty;
import rx.functions.Action1;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PInputActivity extends AppCompatActivity implements View.OnClickListener {

    public PasswordManager passwordManager;

    public TextView resultText;
    public TextView inputText;

    /**
     * Entry mode read and written by every key handler: 1 while typing a whole number, 0 after a
     * decimal point, -1 right after an operator, -2 while a result is shown, -3 while an error
     * (NaN or ∞) is shown, and -4 after a percent result.
     */
    public int inputState = 1;
    public Button clearButton;
    public Button deleteButton;
    public Button addButton;
    public Button subButton;
    public Button multiplyButton;
    public Button divideButton;
    public Button zeroButton;
    public Button oneButton;
    public Button twoButton;
    public Button threeButton;
    public Button fourButton;
    public Button fiveButton;
    public Button sixButton;
    public Button sevenButton;
    public Button eightButton;
    public Button nineButton;
    public Button pointButton;
    public Button equalButton;
    public Button percentButton;
    /**
     * Maps each key view to the text it adds to the display and to the token list. Clear and
     * delete have no entry because onClick handles them before any lookup.
     */
    public HashMap<View, String> buttonTexts;

    /**
     * Token list that mirrors the display. Operands and operators alternate, starting with an
     * operand. Type 0 is a whole number read with Long.parseLong, type 1 is a decimal read with
     * Double.parseDouble, type 2 is an operator and type 3 is an error marker.
     */
    public List<InputItem> expressions;

    public View helpButton;
    public View helpView;
    public TextView tipsText;

    /**
     * Set only when the launching intent carries the "change_password" extra with that same value.
     * It lets the percent key run the password steps even when a password is already stored.
     */
    public boolean changePasswordMode = false;
    /**
     * Set when the "not_check_old_password" extra is present at all. A change of password then
     * starts at step 0 instead of first asking for the old password.
     */
    public boolean skipOldPassword = false;
    public LinearLayout adLayout;
    /**
     * Becomes null when the launching intent has no "ShowClassname" extra, and the unlock path
     * treats null differently from a non-matching name.
     */
    public String showClassName = "";

    /**
     * Runs 300 ms after equals so the animated "expr=" line stays visible for a moment. It then
     * copies that line to the result view, shows the single remaining token, and collapses the
     * list to it, which sets state -2 unless an error is showing.
     */
    @SuppressLint("HandlerLeak") public Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                resultText.setText(inputText.getText());
                inputText.setText(expressions.get(0).input);
                replaceExpression(expressions.get(0));
            }
        }
    };
    public int passwordStep = 0;   // 0:input first  1: input again  2:change password,input old password.
    /**
     * First entry of a new password, held between step 0 and step 1 so the second entry can be
     * compared with it.
     */
    public String firstPassword;

    /**
     * Finishing on every stop means that coming back always builds a fresh instance, with an empty
     * expression and passwordStep back at its starting value.
     */
    @Override
    public void onStop() {
        super.onStop();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Builds the screen, wires every key to onClick, and picks the initial password prompt
        // from the stored password and the intent extras.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        adLayout = findViewById(R.id.TTSplashAd);
        Intent intent = getIntent();
        if (intent != null) {
            showClassName = intent.getStringExtra("ShowClassname");
        }
        resultText = findViewById(R.id.show_result_tv);
        inputText = findViewById(R.id.show_input_tv);
        clearButton = findViewById(R.id.c_btn);
        deleteButton = findViewById(R.id.del_btn);
        addButton = findViewById(R.id.add_btn);
        multiplyButton = findViewById(R.id.multiply_btn);
        divideButton = findViewById(R.id.divide_btn);
        zeroButton = findViewById(R.id.zero_btn);
        oneButton = findViewById(R.id.one_btn);
        twoButton = findViewById(R.id.two_btn);
        threeButton = findViewById(R.id.three_btn);
        fourButton = findViewById(R.id.four_btn);
        fiveButton = findViewById(R.id.five_btn);
        sixButton = findViewById(R.id.six_btn);
        sevenButton = findViewById(R.id.seven_btn);
        eightButton = findViewById(R.id.eight_btn);
        nineButton = findViewById(R.id.nine_btn);
        pointButton = findViewById(R.id.point_btn);
        equalButton = findViewById(R.id.equal_btn);
        subButton = findViewById(R.id.sub_btn);
        percentButton = findViewById(R.id.percent);
        tipsText = findViewById(R.id.tips);


        clearButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        multiplyButton.setOnClickListener(this);
        divideButton.setOnClickListener(this);
        subButton.setOnClickListener(this);
        zeroButton.setOnClickListener(this);
        oneButton.setOnClickListener(this);
        twoButton.setOnClickListener(this);
        threeButton.setOnClickListener(this);
        fourButton.setOnClickListener(this);
        fiveButton.setOnClickListener(this);
        sixButton.setOnClickListener(this);
        sevenButton.setOnClickListener(this);
        eightButton.setOnClickListener(this);
        nineButton.setOnClickListener(this);
        pointButton.setOnClickListener(this);
        equalButton.setOnClickListener(this);
        percentButton.setOnClickListener(this);

        helpButton = findViewById(R.id.help);
        helpView = findViewById(R.id.helpview);
        helpButton = findViewById(R.id.help);
        helpButton.setOnClickListener(new PasswordResetClickListener(this));


        // buttonTexts is null on a new instance, so the map is created here before it is filled.
        if (buttonTexts == null) {
            buttonTexts = new HashMap<View, String>();
        }
        buttonTexts.put(addButton, getResources().getString(R.string.add));
        buttonTexts.put(multiplyButton, getResources().getString(R.string.multply));
        buttonTexts.put(divideButton, getResources().getString(R.string.divide));
        buttonTexts.put(subButton, getResources().getString(R.string.sub));

        buttonTexts.put(zeroButton, getResources().getString(R.string.zero));
        buttonTexts.put(oneButton, getResources().getString(R.string.one));
        buttonTexts.put(twoButton, getResources().getString(R.string.two));
        buttonTexts.put(threeButton, getResources().getString(R.string.three));
        buttonTexts.put(fourButton, getResources().getString(R.string.four));
        buttonTexts.put(fiveButton, getResources().getString(R.string.five));
        buttonTexts.put(sixButton, getResources().getString(R.string.six));
        buttonTexts.put(sevenButton, getResources().getString(R.string.seven));
        buttonTexts.put(eightButton, getResources().getString(R.string.eight));
        buttonTexts.put(nineButton, getResources().getString(R.string.nine));

        buttonTexts.put(pointButton, getResources().getString(R.string.point));
        buttonTexts.put(equalButton, getResources().getString(R.string.equal));
        buttonTexts.put(percentButton, getResources().getString(R.string.percent));


        expressions = new ArrayList<InputItem>();
        resultText.setText("");
        // Leaves the display showing R.string.zero and the list holding one empty whole-number
        // token, which the first digit will extend.
        clearResult();
        passwordManager = new PasswordManager();
        // With no stored password the first-time prompt is shown and the percent key is styled to
        // stand out as the submit key. Otherwise the screen looks like a plain calculator.
        if (TextUtils.isEmpty(passwordManager.getPassword())) {
            tipsText.setVisibility(View.VISIBLE);
            tipsText.setText(R.string.p_tips_1);
            inputText.setText("");
            percentButton.setBackgroundResource(R.drawable.pbuttonstyle);
        } else {
            tipsText.setVisibility(View.GONE);
            percentButton.setBackgroundColor(getResources().getColor(R.color.fffffa));
        }

        intent = getIntent();
        if (intent != null) {
            String action = intent.getStringExtra("change_password");
            if (intent.getStringExtra("not_check_old_password") != null) {
                skipOldPassword = true;
            }
            // A change request overrides the prompt chosen above. It starts at step 2, checking
            // the old password, unless skipOldPassword sends it straight to step 0.
            if (action != null && action.equals("change_password")) {
                changePasswordMode = true;
                if (skipOldPassword) {
                    tipsText.setVisibility(View.VISIBLE);
                    tipsText.setText(R.string.p_tips_1);
                    inputText.setText("");
                    percentButton.setBackgroundResource(R.drawable.pbuttonstyle);
                    passwordStep = 0;
                } else {
                    tipsText.setVisibility(View.VISIBLE);
                    tipsText.setText(R.string.p_tips_8);
                    inputText.setText("");
                    percentButton.setBackgroundResource(R.drawable.pbuttonstyle);
                    passwordStep = 2;
                }
                helpView.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public void onBackPressed() {
        try {
            closeActivity();
            if (!changePasswordMode) {
                Scheduler.getInstance().exit();
            }
        } catch (Exception e) {

        }
    }

    @Override

    public void onClick(View view) {

        // Dispatches on the key id. Each branch keeps the display text and the expressions list in
        // step and moves inputState to the mode the next key expects.
        int id = view.getId();

        if (id == R.id.c_btn) {
            clearResult();
        } else if (id == R.id.del_btn) {
            // An error is cleared first, so the rest of the branch sees a one-character display
            // and lands in the reset-to-zero case below.
            if (inputState == -3) {
                resetInput();
            }
            String text = inputText.getText().toString();
            // A display of one character or less goes back to zero with a fresh empty token.
            // replaceExpression then leaves state -2, so the next digit starts a new number.
            if (text.length() <= 1) {
                inputText.setText(getResources().getString(R.string.zero));
                replaceExpression(new InputItem("", 0));
            } else {
                inputText.setText(text.substring(0, text.length() - 1));
                // Removes the last character from the token being edited, which is the trailing
                // entry of the list, in the same way the display was trimmed.
                InputItem inputItem = (InputItem) TextBuilder.getFromEnd(expressions, 1);
                int type = inputItem.type;
                if (type == 0) {
                    String str = inputItem.input;
                    str = str.substring(0, str.length() - 1);
                    if ("".equals(str)) {
                        // The operand is now empty, so it is dropped. The list ends with an
                        // operator again, hence state -1.
                        expressions.remove(inputItem);
                        inputState = -1;
                        return;
                    } else {
                        inputItem.input = str;
                    }
                } else if (type == 2) {
                    // After the operator is removed, the operand before it becomes editable again.
                    // A decimal operand puts the state back to 0 so a second point is refused. A
                    // whole-number operand falls through to state 1.
                    expressions.remove(inputItem);
                    inputItem = (InputItem) TextBuilder.getFromEnd(expressions, 1);
                    if (inputItem.type != 0) {
                        inputState = 0;
                        return;
                    }
                } else {
                    String str = inputItem.input;
                    str = str.substring(0, str.length() - 1);
                    if ("".equals(str)) {
                        expressions.remove(inputItem);
                        inputState = -1;
                        return;
                    } else if (str.contains(".")) {
                        inputItem.input = str;
                        inputState = 0;
                        return;
                    } else {
                        inputItem.input = str;
                    }
                }
                inputState = 1;
            }
        } else if (id == R.id.point_btn) {
            // A number that already has a point ignores another one.
            if (inputState == 0) {
                return;
            }
            if (inputState == -2 || inputState == -3 || inputState == -4) {
                resetInput();
            }

            String text = buttonTexts.get(view);
            String textContent = inputText.getText().toString();

            // Just after an operator the display gains a leading zero, so "5+" becomes "5+0.",
            // matching the "0." token that appendInput adds.
            if (inputState == -1) {
                textContent = TextBuilder.concat(textContent, "0");
            }

            inputText.setText(textContent + text);
            appendInput(0, text);
        } else if (id == R.id.equal_btn) {
            // Equals does nothing while a result or an error is shown, right after an operator, or
            // when there is only one token and so nothing to compute.
            if (inputState == -2 || inputState == -3 || inputState == -1 || expressions.size() == 1) {
                return;
            }
            resultText.setText("");
            showEqualSign();
            // Multiplication and division go first. Add and subtract run only if no division by
            // zero switched to the error state. Example: 2+3×4 becomes [2,+,12] and then [14].
            evaluateMulDiv(0);
            if (inputState != -3) {
                evaluateAddSub(0);
            }

            Message msg = handler.obtainMessage(1);
            handler.sendMessageDelayed(msg, 300);
        } else if (id == R.id.percent) {
            if (inputState == -1) {
                Toasty.normal(PInputActivity.this, R.string.input_error).show();
                return;
            }

            // Only the display text is taken as the password. The token list is left as it is.
            String passwordStr = inputText.getText().toString();

            boolean symbolFlag = false;

            // Any operator or error token means the keys are being used as a calculator, so this
            // press is never treated as password entry.
            for (InputItem inputItem : expressions) {
                int type = inputItem.type;
                if (type == 2 || type == 3) {
                    symbolFlag = true;
                }
            }

            // Password setup runs only when nothing is stored or a change was requested.
            // passwordStep decides which prompt the entry answers.
            if (symbolFlag == false && (TextUtils.isEmpty(passwordManager.getPassword()) || changePasswordMode)) {
                if (passwordStep == 0) {
                    passwordStep = 1;
                    firstPassword = passwordStr;
                    tipsText.setText(R.string.p_tips_2);
                    inputText.setText("");
                    return;
                } else if (passwordStep == 1) {
                    // A mismatch on the second entry starts setup over from the first prompt.
                    if (!passwordStr.equals(firstPassword)) {
                        passwordStep = 0;
                        tipsText.setText(R.string.p_tips_1);
                        Toasty.normal(PInputActivity.this, R.string.p_tips_3).show();
                        inputText.setText("");
                        return;
                    }
                    tipsText.setText(R.string.p_tips_6);
                    Toasty.normal(PInputActivity.this, R.string.p_tips_7, Toast.LENGTH_LONG).show();
                    try {
                        // Stores the AesCipher result for the first password with JNIKey.getKey()
                        // under the "password" key. Any exception is ignored and the flow goes on.
                        KeyValueStore.put("password", new AesCipher().encrypt(firstPassword, JNIKey.getKey()));
                    } catch (Exception exception) {
                    }
                    inputText.setText("");
                    // On first-time setup the calculator stays open. A change without the
                    // old-password check opens HomeActivity here. Any other change closes the
                    // screen.
                    if (!changePasswordMode) {
                        return;
                    } else {
                        if (skipOldPassword) {
                            Intent homeIntent = new Intent(PInputActivity.this, HomeActivity.class);
                            startActivity(homeIntent);
                            return;
                        }
                    }
                    closeActivity();
                } else if (passwordStep == 2) {
                    String password = passwordManager.getPassword();
                    // A null stored password counts as a mismatch. A correct old password moves on
                    // to step 0 so the new password can be entered twice.
                    if (!(password != null ? password.equals(passwordStr) : false)) {
                        inputText.setText("");
                        Toasty.normal(PInputActivity.this, R.string.p_tips_9).show();
                    } else {
                        passwordStep = 0;
                        tipsText.setText(R.string.p_tips_1);
                        inputText.setText("");
                    }
                    return;
                } else {
                    return;
                }
            } else {
                String password = passwordManager.getPassword();
                // Input that is not the stored password acts as the calculator's percent key. It
                // evaluates the whole expression and divides it by 100, so "50+30" shows "50+30="
                // above "0.8".
                if (!(password != null ? password.equals(passwordStr) : false)) {
                    resultText.setText("");
                    showEqualSign();
                    evaluateMulDiv(0);
                    if (inputState != -3) {
                        evaluateAddSub(0);
                    }

                    try {
                        // A result that Double.parseDouble cannot read, such as the "∞" error
                        // token, makes this throw, and the user sees the input-error toast
                        // instead.
                        double result = Double.parseDouble(expressions.get(0).input) / 100;
                        resultText.setText(inputText.getText());
                        inputText.setText(result + "");
                        replaceExpression(new InputItem(result + "", 1));
                    } catch (Exception exception) {
                        Toasty.normal(PInputActivity.this, R.string.input_error).show();
                    }
                    // State -4 makes the next digit start a fresh expression, while an operator
                    // continues from the percent result.
                    inputState = -4;
                    return;
                } else {
                    inputText.setText("");
                    // Both storage permissions must be granted before HomeActivity opens. If
                    // either is denied they are requested first, and this screen stays open until
                    // the user answers.
                    String[] perm = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                    boolean needPerm = false;
                    for (int index = 0; index < perm.length; index++) {
                        if (ContextCompat.checkSelfPermission(PInputActivity.this, perm[index]) == PackageManager.PERMISSION_DENIED) {
                            needPerm = true;
                            break;
                        }
                    }
                    if (needPerm) {
                        Animation shake = AnimationUtils.loadAnimation(PInputActivity.this, R.anim.scale_small);
                        try {
                            RxPermissions rxPermissions = new RxPermissions(PInputActivity.this);
                              rxPermissions
                                    .request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")

                                      .subscribe(new Action1<Boolean>() {
                                        @Override
                                        public void call(Boolean aBoolean) {
                                            // When the grant succeeds, HomeActivity opens and this
                                            // screen finishes. When it is refused, a fixed toast
                                            // is shown and the calculator stays.
                                            if (aBoolean) {// accept

                                                Intent i = new Intent(PInputActivity.this, HomeActivity.class);
                                                startActivity(i);
                                                finish();
                                            } else {
                                                Toasty.normal(PInputActivity.this, "请给予读写权限，否则无法使用").show();
                                            }
                                        }
                                    });
                        } catch (Exception ex) {


                        }
                        return;
                    } else {
                        // With no "ShowClassname" extra HomeActivity always opens. With the extra,
                        // it opens only when the value equals PInputActivity.class.toString(). Any
                        // other value just closes this screen.
                        if (showClassName != null) {
                            if (showClassName.equals(PInputActivity.class.toString())) {
                                Intent intent = new Intent(PInputActivity.this, HomeActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(PInputActivity.this, HomeActivity.class);
                            startActivity(intent);
                        }
                    }

                    closeActivity();


                }
            }
        } else if (id == R.id.add_btn || id == R.id.sub_btn || id == R.id.multiply_btn || id == R.id.divide_btn) {
            // An operator is refused right after another operator or while an error is shown.
            // After a result, the result becomes the first operand.
            if (inputState == -1 || inputState == -3) {
                return;
            }
            if (inputState == -2) {
                inputState = 1;
            }

            String text = buttonTexts.get(view);

            // A fresh list holds an empty token that Long.parseLong cannot read. When the display
            // is just "0", that token is set to "0" so that, for example, "0+5" evaluates.
            if ("0".equals(inputText.getText().toString())) {
                inputText.setText("0" + text);
                expressions.set(0, new InputItem("0", 0));
            } else {
                inputText.setText(inputText.getText() + text);
            }
            appendInput(-1, text);
        } else {
            // A digit after a percent result clears the result line and starts over. A digit after
            // a plain result or an error only resets the input.
            if (inputState == -4) {
                clearResult();
            }
            if (inputState == -2 || inputState == -3) {
                resetInput();
            }

            String text = buttonTexts.get(view);

            // A lone "0" is replaced, not extended, so numbers never get a leading zero.
            if ("0".equals(inputText.getText().toString())) {
                inputText.setText(text);
            } else {
                inputText.setText(inputText.getText() + text);
            }
            appendInput(1, text);
        }
    }


    // inputType: -1 operator, 0 decimal point, 1 digit
    public void appendInput(int inputType, String input) {
        // Applies one key to the token list and sets inputState to match. Callers reset the list
        // beforehand in states -2, -3 and -4, because those states match no case below.
        switch (inputType) {
            case -1:
                InputItem operatorItem = new InputItem(input, 2);
                expressions.add(operatorItem);
                inputState = -1;
                break;
            case 0:
                InputItem pointItem;
                // After an operator the point starts a new "0." decimal token. Otherwise it is
                // added to the current operand, which becomes type 1.
                if (inputState == -1) {
                    pointItem = new InputItem(TextBuilder.concat("0", input), 1);
                    expressions.add(pointItem);
                } else {
                    pointItem = (InputItem) TextBuilder.getFromEnd(expressions, 1);
                    pointItem.input = TextBuilder.concat(new StringBuilder(), pointItem.input, input);
                    pointItem.type = 1;
                }
                inputState = 0;
                break;
            case 1:
                InputItem digitItem;
                // Digits extend the current whole number, start a new one after an operator, or
                // extend the current decimal. Long.MAX_VALUE has 19 digits, so 18 or fewer always
                // parse as a long, and a 19th digit switches the token to decimal.
                if (inputState == 1) {
                    digitItem = (InputItem) TextBuilder.getFromEnd(expressions, 1);
                    digitItem.input = TextBuilder.concat(new StringBuilder(), digitItem.input, input);
                    // A whole number too long for a long is kept as a decimal.
                    digitItem.type = digitItem.input.length() > 18 ? 1 : 0;
                    inputState = 1;
                } else if (inputState == -1) {
                    digitItem = new InputItem(input, 0);
                    expressions.add(digitItem);
                    inputState = 1;
                } else if (inputState == 0) {
                    digitItem = (InputItem) TextBuilder.getFromEnd(expressions, 1);
                    digitItem.input = TextBuilder.concat(new StringBuilder(), digitItem.input, input);
                    digitItem.type = 1;
                    inputState = 0;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Collapses the list to one token, such as a result or an error marker. It keeps -3 so an
     * error stays marked, and otherwise sets -2.
     */
    public final void replaceExpression(InputItem inputItem) {
        if (inputState != -3) {
            inputState = -2;
        }
        expressions.clear();
        expressions.add(inputItem);
    }

    /**
     * Evaluates multiplications and divisions in place.
     *
     * @param position begin calculate position
     */
    public int evaluateMulDiv(int position) {
        try {
            if (expressions.size() > 1 && position >= 0 && position < expressions.size()) {
                int maxTimes = expressions.size();
                int times;

                for (times = position; times < maxTimes; times++) {
                    InputItem inputItem = expressions.get(times);
                    if (getResources().getString(R.string.divide).equals(inputItem.input) || getResources().getString(R.string.multply).equals(inputItem.input)) {

                        // Whole-number pairs keep integer results when they can. Any pair with a
                        // decimal on either side produces a double, of type 1.
                        if (expressions.get(times - 1).type == 0) {
                            long n1 = Long.parseLong(expressions.get(times - 1).input);

                            if (expressions.get(times + 1).type == 0) {
                                long n2 = Long.parseLong(expressions.get(times + 1).input);
                                if (getResources().getString(R.string.multply).equals(inputItem.input)) {
                                    long product = n1 * n2;
                                    // A product beyond the long range is kept as a decimal.
                                    expressions.set(times - 1, n1 != 0 && product / n1 != n2 ? new InputItem(String.valueOf((double) n1 * n2), 1) : new InputItem(String.valueOf(product), 0));
                                } else {
                                    // Division by zero replaces the whole list with an error
                                    // token: "NaN" for 0÷0 and "∞" otherwise. The list is switched
                                    // to error state -3 and the scan stops.
                                    if (n2 == 0) {
                                        inputState = -3;
                                        InputItem errItem = n1 == 0 ? new InputItem("NaN", 3) : new InputItem("∞", 3);
                                        replaceExpression(errItem);
                                        return -1;
                                    }
                                    // An exact quotient stays a whole number, so 8÷2 gives 4 of
                                    // type 0. An inexact one becomes a double, so 7÷2 gives 3.5 of
                                    // type 1.
                                    if (n1 % n2 != 0) {
                                        double result = ((double) n1) / n2;
                                        expressions.set(times - 1, new InputItem(String.valueOf(result), 1));
                                    } else {
                                        expressions.set(times - 1, new InputItem(String.valueOf(n1 / n2), 0));
                                    }
                                }
                            } else {
                                double n2 = Double.parseDouble(expressions.get(times + 1).input);
                                if (getResources().getString(R.string.multply).equals(inputItem.input)) {
                                    expressions.set(times - 1, new InputItem(String.valueOf(n1 * n2), 1));
                                } else {
                                    if (n2 == 0) {
                                        inputState = -3;
                                        InputItem errItem = n1 == 0 ? new InputItem("NaN", 3) : new InputItem("∞", 3);
                                        replaceExpression(errItem);
                                        return -1;
                                    }
                                    expressions.set(times - 1, new InputItem(String.valueOf(n1 / n2), 1));
                                }
                            }
                        } else {
                            double n1 = Double.parseDouble(expressions.get(times - 1).input);
                            if (expressions.get(times + 1).type == 0) {
                                long n2 = Long.parseLong(expressions.get(times + 1).input);
                                if (getResources().getString(R.string.multply).equals(inputItem.input)) {
                                    expressions.set(times - 1, new InputItem(String.valueOf(n1 * n2), 1));
                                } else {
                                    if (n2 == 0) {
                                        inputState = -3;
                                        InputItem errItem = n1 == 0 ? new InputItem("NaN", 3) : new InputItem("∞", 3);
                                        replaceExpression(errItem);
                                        return -1;
                                    }
                                    expressions.set(times - 1, new InputItem(String.valueOf(n1 / n2), 1));
                                }
                            } else {
                                double n2 = Double.parseDouble(expressions.get(times + 1).input);
                                if (getResources().getString(R.string.multply).equals(inputItem.input)) {
                                    // Two decimals are multiplied as BigDecimals built from their
                                    // printed forms, so 0.1×0.2 gives 0.02 rather than the
                                    // binary-double 0.020000000000000004.
                                    expressions.set(times - 1, new InputItem(String.valueOf(new BigDecimal(Double.toString(n1)).multiply(new BigDecimal(Double.toString(n2)))
                                            .doubleValue()), 1));
                                } else {
                                    if (n2 == 0) {
                                        inputState = -3;
                                        InputItem errItem = n1 == 0 ? new InputItem("NaN", 3) : new InputItem("∞", 3);
                                        replaceExpression(errItem);
                                        return -1;
                                    }
                                    // Division of two decimals is rounded half-up to 10 places, so
                                    // 1.0÷3.0 gives 0.3333333333.
                                    expressions.set(times - 1, new InputItem(String.valueOf(new BigDecimal(Double.toString(n1)).divide(new BigDecimal(Double.toString(n2)), 10,
                                            BigDecimal.ROUND_HALF_UP).doubleValue()), 1));
                                }
                            }
                        }

                        // The right operand is removed before the operator so the operator's index
                        // is still correct when it is removed.
                        expressions.remove(times + 1);
                        expressions.remove(times);
                        return evaluateMulDiv(times);
                    }
                }
            }
            return -1;
        } catch (Exception ex) {
            return -1;
        }
    }

    /**
     * Applies the remaining + and − from left to right in the same way as evaluateMulDiv. Because
     * it recurses from the same index, 10−3+2 becomes [7,+,2] and then [9]. It is only meaningful
     * once evaluateMulDiv has removed every × and ÷.
     */
    public int evaluateAddSub(int position) {
        try {
            if (expressions.size() > 1 && position >= 0 && position < expressions.size()) {
                int maxTimes = expressions.size();
                int times;

                for (times = position; times < maxTimes; times++) {
                    InputItem inputItem = expressions.get(times);
                    String sub = getResources().getString(R.string.sub);
                    String add = getResources().getString(R.string.add);
                    if (sub.equals(inputItem.input) || add.equals(inputItem.input)) {

                        if (expressions.get(times - 1).type == 0) {
                            long n1 = Long.parseLong(expressions.get(times - 1).input);

                            if (expressions.get(times + 1).type == 0) {
                                long n2 = Long.parseLong(expressions.get(times + 1).input);
                                if (add.equals(inputItem.input)) {
                                    expressions.set(times - 1, new InputItem(String.valueOf(n1 + n2), 0));
                                } else {
                                    expressions.set(times - 1, new InputItem(String.valueOf(n1 - n2), 0));
                                }
                            } else {
                                double n2 = Double.parseDouble(expressions.get(times + 1).input);
                                if (add.equals(inputItem.input)) {
                                    expressions.set(times - 1, new InputItem(String.valueOf(n1 + n2), 1));
                                } else {
                                    expressions.set(times - 1, new InputItem(String.valueOf(n1 - n2), 1));
                                }
                            }
                        } else {
                            double n1 = Double
                                    .parseDouble(expressions.get(times - 1).input);
                            if (expressions.get(times + 1).type == 0) {
                                long n2 = Long.parseLong(expressions.get(times + 1).input);
                                if (add.equals(inputItem.input)) {
                                    expressions.set(times - 1, new InputItem(String.valueOf(n1 + n2), 1));
                                } else {
                                    expressions.set(times - 1, new InputItem(String.valueOf(n1 - n2), 1));
                                }
                            } else {
                                double n2 = Double
                                        .parseDouble(expressions.get(times + 1).input);
                                // Two decimals are combined as BigDecimals built from their
                                // printed forms, so 0.1+0.2 gives 0.3 rather than
                                // 0.30000000000000004.
                                if (add.equals(inputItem.input)) {
                                    expressions.set(times - 1, new InputItem(String.valueOf(new BigDecimal(Double.toString(n1))
                                            .add(new BigDecimal(Double.toString(n2))).doubleValue()), 1));
                                } else {
                                    expressions.set(times - 1, new InputItem(String.valueOf(new BigDecimal(Double.toString(n1))
                                            .subtract(new BigDecimal(Double.toString(n2))).doubleValue()), 1));
                                }
                            }
                        }

                        expressions.remove(times + 1);
                        expressions.remove(times);
                        return evaluateAddSub(times);
                    }
                }
            }
            return -1;
        } catch (Exception ex) {
            return -1;
        }
    }

    /**
     * Empties the result line as well as resetting the input. The digit branch uses it after a
     * percent result.
     */
    public final void clearResult() {
        resultText.setText("");
        resetInput();
    }

    /**
     * Puts the display back to zero, sets state 1, and leaves one empty whole-number token that
     * the next digit builds on.
     */
    public final void resetInput() {
        inputText.setText(getResources().getString(R.string.zero));
        inputState = 1;
        expressions.clear();
        expressions.add(new InputItem("", 0));
    }

    /**
     * Adds the equals sign to the expression line and animates it before the delayed handler
     * replaces the line with the result.
     */
    public final void showEqualSign() {
        inputText.setText(inputText.getText() + getResources().getString(R.string.equal));
        android.view.animation.Animation scaleAnimation = AnimationUtils.loadAnimation(PInputActivity.this, R.anim.screen_anim);
        inputText.startAnimation(scaleAnimation);
    }


    /**
     * Finishes with a custom exit animation and no enter animation.
     */
    public void closeActivity() {
        finish();
        overridePendingTransition(0, R.anim.picture_anim_exit);
    }

}
