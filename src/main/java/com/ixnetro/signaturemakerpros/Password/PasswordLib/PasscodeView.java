package com.ixnetro.signaturemakerpros.Password.PasswordLib;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.passcode.callback.PasscodeListener;
import app.passcode.ui.CircleView;
import app.passcode.ui.DeleteClickListener;
import app.passcode.ui.PasscodeAnimListener;

import com.ixnetro.signaturemakerpros.R;

/**
 * The app lock's PIN pad. Each key press adds a dot (a CircleView tagged with its digit) to
 * codeLayout; the delete key takes the last one away (DeleteClickListener). When passcodeLength
 * dots are in, the digits are checked against localPasscode (passcodeType 1, check mode): the
 * overlay flashes and PasscodeAnimListener plays the outcome, 0 for a wrong PIN (the dots turn to
 * the edit-mode colour and shake), 1 for the right one (back to default mode, then the listener's
 * screen opens the gallery). A fingerprint key and a "forgot PIN" line (id background) sit below
 * the keys for the screen to wire.
 */
public class PasscodeView extends FrameLayout {
    public static final int TYPE_CHECK = 1;

    public int passcodeLength = 4;
    public String localPasscode = "";
    public int passcodeType = 0;
    public PasscodeListener listener;
    /** Set when the last full entry did not match; cleared with the input. */
    public boolean hasFailed;

    public final LinearLayout codeLayout;
    public final View overlayView;
    public final TextView titleView;
    public final View defaultModeView;
    public final View editModeView;
    public final TextView fingerprintView;
    public final TextView forgotView;
    /** Blinks the dots back in after a shake. */
    public final Animator dotsAnimator;

    public String defaultModeTitle;
    public String editModeTitle;
    /** Dot colours of the two modes. */
    public final int defaultModeState;
    public final int editModeState;
    private final int successColor;

    public PasscodeView(Context context) {
        this(context, null);
    }

    public PasscodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultModeTitle = context.getString(R.string.shb_enter_pin);
        editModeTitle = context.getString(R.string.shb_wrong_pin);
        defaultModeState = context.getColor(R.color.shb_dot_filled);
        editModeState = context.getColor(R.color.shb_dot_wrong);
        successColor = context.getColor(R.color.shb_dot_right);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        FrameLayout modeFrame = new FrameLayout(context);
        defaultModeView = circle(context, defaultModeState);
        editModeView = circle(context, editModeState);
        editModeView.setAlpha(0f);
        editModeView.setScaleX(0f);
        editModeView.setScaleY(0f);
        modeFrame.addView(defaultModeView, new FrameLayout.LayoutParams(dp(56), dp(56)));
        modeFrame.addView(editModeView, new FrameLayout.LayoutParams(dp(56), dp(56)));
        LinearLayout.LayoutParams modeParams = new LinearLayout.LayoutParams(dp(56), dp(56));
        modeParams.topMargin = dp(32);
        column.addView(modeFrame, modeParams);

        titleView = new TextView(context);
        titleView.setText(defaultModeTitle);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(context.getColor(R.color.shb_text));
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(16);
        column.addView(titleView, titleParams);

        FrameLayout codeFrame = new FrameLayout(context);
        codeLayout = new LinearLayout(context);
        codeLayout.setOrientation(LinearLayout.HORIZONTAL);
        codeLayout.setGravity(Gravity.CENTER);
        codeFrame.addView(codeLayout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlayView = new View(context);
        overlayView.setVisibility(INVISIBLE);
        codeFrame.addView(overlayView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout.LayoutParams codeParams = new LinearLayout.LayoutParams(dp(220), dp(40));
        codeParams.topMargin = dp(16);
        column.addView(codeFrame, codeParams);

        dotsAnimator = ObjectAnimator.ofFloat(codeLayout, "alpha", 0.2f, 1f).setDuration(250L);

        fingerprintView = key(context, context.getString(R.string.shb_fingerprint));
        TextView deleteView = key(context, context.getString(R.string.shb_delete_digit));
        deleteView.setOnClickListener(new DeleteClickListener(this));
        String[][] rows = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {null, "0", null}};
        for (String[] row : rows) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < row.length; i++) {
                TextView keyView;
                if (row[i] != null) {
                    final String digit = row[i];
                    keyView = key(context, digit);
                    keyView.setOnClickListener(v -> addDigit(digit));
                } else {
                    keyView = i == 0 ? fingerprintView : deleteView;
                }
                rowLayout.addView(keyView, new LinearLayout.LayoutParams(dp(88), dp(64)));
            }
            column.addView(rowLayout, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        forgotView = new TextView(context);
        forgotView.setId(R.id.background);
        forgotView.setText(R.string.shb_forgot_pin);
        forgotView.setTextColor(defaultModeState);
        forgotView.setPaintFlags(forgotView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        forgotView.setPadding(dp(12), dp(12), dp(12), dp(12));
        column.addView(forgotView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static View circle(Context context, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        View view = new View(context);
        view.setBackground(drawable);
        return view;
    }

    private TextView key(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, label.length() == 1 ? 26 : 13);
        view.setTextColor(context.getColor(R.color.shb_text));
        view.setClickable(true);
        return view;
    }

    /** The digits entered so far, from the dots' tags. */
    public String getInput() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < codeLayout.getChildCount(); i++) {
            code.append(codeLayout.getChildAt(i).getTag());
        }
        return code.toString();
    }

    /** A key press: one more dot; the full code is checked. */
    public void addDigit(String digit) {
        if (overlayView.getVisibility() == VISIBLE || codeLayout.getChildCount() >= passcodeLength) {
            return;
        }
        if (codeLayout.getChildCount() == 0) {
            titleView.setText(defaultModeTitle);
        }
        CircleView dot = new CircleView(getContext());
        dot.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dot.setColor(defaultModeState);
        dot.setTag(digit);
        dot.setPadding(dp(6), dp(6), dp(6), dp(6));
        codeLayout.addView(dot, new LinearLayout.LayoutParams(dp(28), dp(28)));
        if (codeLayout.getChildCount() == passcodeLength) {
            checkInput();
        }
    }

    private void checkInput() {
        boolean right = passcodeType == TYPE_CHECK && getInput().equals(localPasscode);
        hasFailed = !right;
        overlayView.setBackgroundColor((right ? successColor : editModeState) & 0x40FFFFFF);
        overlayView.setAlpha(0f);
        overlayView.setVisibility(VISIBLE);
        overlayView.animate().alpha(1f).setDuration(200L).setListener(new PasscodeAnimListener(this, right ? 1 : 0)).start();
    }

    /** Colours every dot with the given mode colour. */
    public static void applyState(PasscodeView view, int state) {
        for (int i = 0; i < view.codeLayout.getChildCount(); i++) {
            View dot = view.codeLayout.getChildAt(i);
            if (dot instanceof CircleView) {
                ((CircleView) dot).setColor(state);
            }
        }
    }

    /** The shake of a wrong entry. */
    public static Animator buildAnimator(View codeLayout) {
        return ObjectAnimator.ofFloat(codeLayout, "translationX", 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f).setDuration(400L);
    }

    /** Blinks the dots in after the shake. */
    public static void animateDots(PasscodeView view, Animator animator) {
        view.codeLayout.setTranslationX(0f);
        if (animator != null) {
            animator.start();
        }
    }

    /** Empties the entry for the next try. */
    public static void clearInput(PasscodeView view) {
        view.codeLayout.removeAllViews();
        view.overlayView.setVisibility(INVISIBLE);
        view.hasFailed = false;
    }

    public void setOnClickFingerPrintVisibilty(int visibility) {
        // GONE keeps the key's place in the pad, so the other keys do not move.
        fingerprintView.setVisibility(visibility == GONE ? INVISIBLE : visibility);
    }

    public void setOnClickFingerPrintListener(View.OnClickListener onClickListener) {
        fingerprintView.setOnClickListener(onClickListener);
    }
}
