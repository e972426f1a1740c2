/*
 * Shows the security question screen: a spinner of fixed questions and a field for the answer.
 * Each spinner selection writes its position to the static ImageEffects.sessionCount, and
 * SecurityAnswerListener reads that value along with the typed answer when confirm is tapped. When
 * ImageEffects.isProUser is set, the screen preselects the stored question and shows reset labels.
 * The stored QuestionPosition is an index into this list, so the list's order and length tie saved
 * data to the screen.
 */
package app.security;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.imagefilter.ImageEffects;

import com.ixnetro.signaturemakerpros.Password.Reset_Pin_Activity;
import com.ixnetro.signaturemakerpros.R;

import java.util.ArrayList;
import java.util.List;

public class SecurityQuestionFragment extends Fragment implements AdapterView.OnItemSelectedListener {
    public Spinner questionSpinner;
    /**
     * Filled in by SecurityAnswerListener from answerField on each confirm tap.
     */
    public String answer;
    /**
     * SecurityAnswerListener uses this activity to swap in the PIN screen; nothing in this class
     * assigns it, so the host has to set it.
     */
    public Reset_Pin_Activity resetPinActivity;
    public EditText answerField;

    /**
     * Neither constructor sets any field; the views are bound in onCreateView.
     */
    public SecurityQuestionFragment() {
    }

    public SecurityQuestionFragment(int i) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
        // Shared static state: this position is what SecurityAnswerListener compares with or
        // stores as QuestionPosition.
        ImageEffects.sessionCount = position;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.question_setting_ui, container, false);
        TextView questionLabel = inflate.findViewById(R.id.setPinQuestionTitle);
        TextView answerLabel = inflate.findViewById(R.id.setAnswerTitle);
        questionSpinner = inflate.findViewById(R.id.spinner_Questions);
        // Index 0 is a placeholder that the answer listener refuses in setup mode, and the real
        // questions take positions 1 to 31, so reordering or removing entries changes which
        // question a stored position refers to.
        String[] resources = {"Please Select Security Question?","What is the country of your ultimate dream vacation?","What is the name of your favorite childhood teacher?","To what city did you go on your honeymoon?","What time of the day were you born?","What was the name of your elementary / primary school?","What is the name of the company of your first job?","What was your favorite place to visit as a child?","What is your spouse's mother's maiden name?","What was your dream job as a child?","What is the street number of the house you grew up in?","What is the license plate (registration) of your dad's first car?","Who was your childhood hero?","What was the first concert you attended?","What are the last 5 digits of your credit card?","What are the last 5 of your Social Security number?","What is your current car registration number?","What are the last 5 digits of your driver's license number?","What month and day is your anniversary? (e.g., January 2)","What is your grandmother's first name?","What is your mother's middle name?","What is the last name of your favorite high school teacher?","What was the make and model of your first car?","Where did you vacation last year?","What is the name of your grandmother's dog?","What is the name, breed, and color of current pet?","What is your preferred musical genre?","In what city and country do you want to retire?","What is the name of the first undergraduate college you attended?","What was your high school mascot?","What year did you graduate from High School?","What is the name of the first school you attended?"};
        List<String> questions = new ArrayList<>();
        // The array is copied into a List for the ArrayAdapter, which keeps the same order, so
        // spinner positions match array indices.
        for (String question : resources) {
            questions.add(question);
        }
        ArrayAdapter<String> questionAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, questions);
        questionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        questionSpinner.setAdapter(questionAdapter);
        // Registered before the reset branch below, so the setSelection call there also goes
        // through onItemSelected.
        questionSpinner.setOnItemSelectedListener(this);
        answerField = inflate.findViewById(R.id.entered_question_answer);
        // When resetting, preselect and show the stored question
        if (ImageEffects.isProUser) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
            // With nothing stored this is 0, which selects and shows the placeholder entry.
            int savedPosition = pref.getInt("QuestionPosition", 0);
            // A stored position outside 0 to 31 would make this get throw
            // IndexOutOfBoundsException.
            String archiveQuestion = questions.get(savedPosition);
            // Preselecting the stored position means a user who keeps it passes the position check
            // and only needs the right answer.
            questionSpinner.setSelection(savedPosition);
            questionLabel.setText(archiveQuestion);
            answerLabel.setText(getString(R.string.archive_answer));
        }
        // The listener reads this fragment's answerField, answer and resetPinActivity when the
        // button is tapped.
        inflate.findViewById(R.id.setting_answer_confirm).setOnClickListener(new SecurityAnswerListener(this));
        return inflate;
    }
}
