package core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixnetro.signaturemakerpros.R;

/**
 * The views of the document-conversion screen (layout layout_doc2pdf): a header, the animation,
 * the title, message, progress and status texts, the step progress bar, the error box with its
 * retry button, the action button (pick or retry) and the notice at the bottom.
 */
public final class DocConvertBinding {
    public final LinearLayout rootView;
    public final View headerView;
    public final View contentGroup;
    public final LottieAnimationView animationView;
    public final TextView titleText;
    public final TextView messageText;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final TextView statusText;
    public final View errorLayout;
    public final TextView errorText;
    public final Button retryButton;
    public final Button actionButton;
    public final View noticeView;
    public final TextView noticeText;

    private DocConvertBinding(LinearLayout root) {
        this.rootView = root;
        this.headerView = root.findViewById(R.id.doc2pdf_header);
        this.contentGroup = root.findViewById(R.id.doc2pdf_content);
        this.animationView = root.findViewById(R.id.doc2pdf_animation);
        this.titleText = root.findViewById(R.id.doc2pdf_title_text);
        this.messageText = root.findViewById(R.id.doc2pdf_message_text);
        this.progressBar = root.findViewById(R.id.doc2pdf_progress);
        this.progressText = root.findViewById(R.id.doc2pdf_progress_text);
        this.statusText = root.findViewById(R.id.doc2pdf_status_text);
        this.errorLayout = root.findViewById(R.id.doc2pdf_error_layout);
        this.errorText = root.findViewById(R.id.doc2pdf_error_text);
        this.retryButton = root.findViewById(R.id.doc2pdf_retry_button);
        this.actionButton = root.findViewById(R.id.doc2pdf_action_button);
        this.noticeView = root.findViewById(R.id.doc2pdf_notice_view);
        this.noticeText = root.findViewById(R.id.doc2pdf_notice_text);
    }

    public static DocConvertBinding inflate(LayoutInflater inflater) {
        return new DocConvertBinding((LinearLayout) inflater.inflate(R.layout.layout_doc2pdf, null, false));
    }
}
