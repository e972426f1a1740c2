/*
 * Handles the confirm tap on the security question screen, in one of two modes chosen by the
 * static ImageEffects.isProUser flag. With the flag set, the chosen spinner position and typed
 * answer must both match the stored QuestionPosition and answer_value before PIN setup opens.
 * Otherwise it validates the new question and answer, stores them, and opens PIN setup. Both modes
 * put a new SecurityPinFragment into the Change_Pin_Frag container of the fragment's
 * resetPinActivity.
 */
package app.security;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.imagefilter.ImageEffects;

import com.ixnetro.signaturemakerpros.R;
import com.google.android.gms.common.util.Strings;

public final class SecurityAnswerListener implements View.OnClickListener {
    public final SecurityQuestionFragment fragment;

    public SecurityAnswerListener(SecurityQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The answer is read from the field on every tap and stored on the fragment before either
        // mode uses it.
        fragment.answer = String.valueOf(fragment.answerField.getText());
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());
        // Resetting: the stored question and answer must match before a new PIN can be set
        if (ImageEffects.isProUser) {
            // Without a stored question the position defaults to 0, the placeholder entry, so the
            // user would have to pick that entry to pass this check.
            int questionPosition = pref.getInt("QuestionPosition", 0);
            String oldAns = pref.getString("answer_value", "");
            // ImageEffects.sessionCount holds the spinner position set in
            // SecurityQuestionFragment.onItemSelected, so this compares the chosen question with
            // the stored one.
            if (questionPosition == ImageEffects.sessionCount) {
                // The comparison is exact and case-sensitive; if "Paris" was saved, "paris" or
                // "Paris " is rejected.
                if (fragment.answer.equals(oldAns)) {
                    // Clearing the flag first means any question screen built afterwards runs in
                    // setup mode.
                    ImageEffects.isProUser = false;
                    FragmentActivity activity = fragment.resetPinActivity;
                    // getClass() throws a NullPointerException if resetPinActivity was never
                    // assigned, so the host must set it before this tap.
                    activity.getClass();
                    SecurityPinFragment pinFragment = new SecurityPinFragment();
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    fragmentManager.getClass();
                    androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.Change_Pin_Frag, pinFragment, null);
                    fragmentTransaction.commit();
                } else {
                    Toast.makeText(fragment.getActivity(), R.string.incorrectAnswer, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(fragment.getActivity(), R.string.incorrectAnswer, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Position 0 is the placeholder "Please Select Security Question?" entry, so it does
            // not count as a question.
            if (ImageEffects.sessionCount == 0) {
                Toast.makeText(fragment.getActivity(), R.string.selectValidQuestion, Toast.LENGTH_SHORT).show();
            } else if (Strings.isEmptyOrWhitespace(fragment.answer)) {
                Toast.makeText(fragment.getActivity(), R.string.otherAnswer, Toast.LENGTH_SHORT).show();
            } else {
                SharedPreferences pref2 = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());
                // The position and answer are written in one edit, so a later reset compares
                // against this pair; choosing question 3 and typing an answer stores
                // QuestionPosition 3 with that answer.
                pref2.edit().putInt("QuestionPosition", ImageEffects.sessionCount).putString("answer_value", fragment.answer).apply();
                FragmentActivity activity = fragment.resetPinActivity;
                activity.getClass();
                SecurityPinFragment pinFragment = new SecurityPinFragment();
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                fragmentManager.getClass();
                androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.Change_Pin_Frag, pinFragment, null);
                fragmentTransaction.commit();
            }
        }
    }
}
