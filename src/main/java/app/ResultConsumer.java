package app;

import android.util.Patterns;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;
import com.ixnetro.signaturemakerpros.cardscanner.SaveCardActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * The text read off a business card (kind 15, SaveCardActivity): each line is sorted into the card's fields. The
 * first e-mail address, web address and phone number (seven digits or more) found fill those fields; of the other lines, in reading order,
 * the first is the name, the second the job title, the third the company, and the rest together the address.
 */
public final class ResultConsumer implements OnSuccessListener {
    public final Object target;
    public final int kind;

    public ResultConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        SaveCardActivity activity = (SaveCardActivity) target;
        String email = "", website = "", phone = "";
        List<String> others = new ArrayList<>();
        for (Text.TextBlock block : ((Text) result).getTextBlocks()) {
            for (Text.Line line : block.getLines()) {
                String text = line.getText().trim();
                Matcher emailMatch = Patterns.EMAIL_ADDRESS.matcher(text);
                Matcher webMatch = Patterns.WEB_URL.matcher(text);
                Matcher phoneMatch = Patterns.PHONE.matcher(text);
                if (emailMatch.find()) {
                    email = email.isEmpty() ? emailMatch.group() : email;
                } else if (webMatch.find()) {
                    website = website.isEmpty() ? webMatch.group() : website;
                } else if (phoneMatch.find() && phoneMatch.group().replaceAll("\\D", "").length() >= 7) {
                    phone = phone.isEmpty() ? phoneMatch.group().trim() : phone;
                } else {
                    others.add(text);
                }
            }
        }
        activity.nameEdit.setText(others.size() > 0 ? others.get(0) : "");
        activity.jobTitleEdit.setText(others.size() > 1 ? others.get(1) : "");
        activity.companyEdit.setText(others.size() > 2 ? others.get(2) : "");
        activity.addressEdit.setText(others.size() > 3 ? String.join(", ", others.subList(3, others.size())) : "");
        activity.emailEdit.setText(email);
        activity.websiteEdit.setText(website);
        activity.phoneEdit.setText(phone);
    }
}
