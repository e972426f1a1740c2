// Stand-in for the Office reader engine (com.documentreader.docxreader): opens a document (its text read with the
// served Apache POI on a worker thread), shows one page at a time, finds text, and reports to the IMainFrame.
package com.documentreader.docxreader.xs.system;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.documentreader.docxreader.xs.common.IOfficeToPicture;
import com.documentreader.docxreader.xs.pg.control.PGControl;
import com.documentreader.docxreader.xs.res.ResKit;
import com.documentreader.docxreader.xs.ss.control.SSControl;
import com.documentreader.docxreader.xs.wp.control.WPControl;

import java.util.Locale;

public class MainControl {
    /** Find the text given as the event's object, from the start of the document. */
    public static final int FIND = 788529152;
    /** Find the previous match of the last text. */
    public static final int FIND_BACKWARD = 788529153;
    /** Find the next match of the last text. */
    public static final int FIND_FORWARD = 788529154;
    /** Error code given to IMainFrame.error when a file cannot be read. */
    public static final int ERROR_OPEN = 1;

    final IMainFrame frame;
    private final boolean landscape;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DocumentControl appControl;
    private IOfficeToPicture officeToPicture;
    private LinearLayout view;
    TextView textView;
    private String findText;
    private int findPage;
    private int findIndex = -1;
    private volatile boolean disposed;

    public MainControl(IMainFrame frame, boolean landscape) {
        this.frame = frame;
        this.landscape = landscape;
    }

    /** Reads the document on a worker thread, then shows its first page and calls openFileFinish. */
    public void openFile(final String path) {
        final String encoding = frame.getTXTDefaultEncode();
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final DocumentText text = DocumentText.read(path, encoding);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!disposed) {
                                showDocument(text);
                            }
                        }
                    });
                } catch (final Exception e) {
                    Log.e("MainControl", "cannot open " + path, e);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!disposed) {
                                openFailed();
                            }
                        }
                    });
                }
            }
        }, "office-open");
        worker.start();
    }

    private void showDocument(DocumentText text) {
        if (text.kind == DocumentText.SLIDES) {
            appControl = new PGControl(this, text.pages);
        } else if (text.kind == DocumentText.SHEET) {
            appControl = new SSControl(this, text.pages);
        } else {
            appControl = new WPControl(this, text.pages);
        }
        buildView();
        frame.openFileFinish();
        appControl.goToPage(0);
    }

    private void openFailed() {
        frame.error(ERROR_OPEN);
        if (frame.isPopUpErrorDlg()) {
            Activity activity = frame.getActivity();
            if (activity != null) {
                Toast.makeText(activity, ResKit.instance().getLocalString("DIALOG_FORMAT_ERROR"), Toast.LENGTH_LONG).show();
            }
        }
    }

    private void buildView() {
        Activity activity = frame.getActivity();
        view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        Object background = frame.getViewBackground();
        view.setBackgroundColor(background instanceof Integer ? (Integer) background : Color.WHITE);
        ScrollView scroll = new ScrollView(activity);
        textView = new TextView(activity);
        textView.setTextColor(Color.BLACK);
        textView.setBackgroundColor(Color.WHITE);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        textView.setTextIsSelectable(true);
        scroll.addView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        if (frame.isChangePage()) {
            LinearLayout buttons = new LinearLayout(activity);
            buttons.setGravity(Gravity.CENTER);
            Button previous = new Button(activity);
            previous.setText(ResKit.instance().getLocalString("DIALOG_PREVIOUS_PAGE"));
            previous.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    appControl.goToPage(appControl.current - 1);
                }
            });
            Button next = new Button(activity);
            next.setText(ResKit.instance().getLocalString("DIALOG_NEXT_PAGE"));
            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    appControl.goToPage(appControl.current + 1);
                }
            });
            buttons.addView(previous);
            buttons.addView(next);
            view.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** The control of the open document (WPControl, PGControl or SSControl); null until it has opened. */
    public DocumentControl getAppControl() {
        return appControl;
    }

    /** The document's view; null until the document has opened. */
    public View getView() {
        return view;
    }

    /** The engine shows no dialogs of its own: there is none for any id. */
    public Dialog getDialog(Activity activity, int id) {
        return null;
    }

    public void setOffictToPicture(IOfficeToPicture officeToPicture) {
        this.officeToPicture = officeToPicture;
    }

    public IOfficeToPicture getOfficeToPicture() {
        return officeToPicture;
    }

    /** Draws the shown page's text into the picture delegate's bitmap and hands it back. */
    void pictureOfPage() {
        if (officeToPicture == null || appControl == null || appControl.current < 0) {
            return;
        }
        int width = landscape ? 842 : 595;
        int height = landscape ? 595 : 842;
        Bitmap bitmap = officeToPicture.getBitmap(width, height);
        if (bitmap == null) {
            return;
        }
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(12);
        float y = 24;
        for (String line : appControl.getPageText(appControl.current).split("\n")) {
            if (y > height - 12) {
                break;
            }
            canvas.drawText(line, 24, y, paint);
            y += 16;
        }
        officeToPicture.callBack(bitmap);
    }

    /** Runs an action of the engine: the find events; returns whether the action was known and done. */
    public boolean actionEvent(int actionID, Object obj) {
        if (appControl == null) {
            return false;
        }
        switch (actionID) {
            case FIND:
                findText = obj == null ? "" : obj.toString();
                findPage = 0;
                findIndex = -1;
                return findNext();
            case FIND_FORWARD:
                return findNext();
            case FIND_BACKWARD:
                return findPrevious();
            default:
                return false;
        }
    }

    private boolean findNext() {
        if (findText == null || findText.isEmpty()) {
            return false;
        }
        String needle = findText.toLowerCase(Locale.ROOT);
        int page = findPage;
        int from = findIndex + 1;
        while (page < appControl.getPageCount()) {
            int at = appControl.getPageText(page).toLowerCase(Locale.ROOT).indexOf(needle, from);
            if (at >= 0) {
                found(page, at);
                return true;
            }
            page++;
            from = 0;
        }
        notFound();
        return false;
    }

    private boolean findPrevious() {
        if (findText == null || findText.isEmpty()) {
            return false;
        }
        String needle = findText.toLowerCase(Locale.ROOT);
        int page = findPage;
        int before = findIndex - 1;
        while (page >= 0) {
            String text = appControl.getPageText(page).toLowerCase(Locale.ROOT);
            int at = before < 0 ? -1 : text.lastIndexOf(needle, before);
            if (at >= 0) {
                found(page, at);
                return true;
            }
            page--;
            before = page >= 0 ? appControl.getPageText(page).length() : -1;
        }
        notFound();
        return false;
    }

    private void found(int page, int at) {
        findPage = page;
        findIndex = at;
        appControl.showMatch(page, at, findText.length());
        frame.setFindBackForwardState(true);
    }

    private void notFound() {
        frame.setFindBackForwardState(false);
        Activity activity = frame.getActivity();
        if (activity != null) {
            Toast.makeText(activity, ResKit.instance().getLocalString("DIALOG_FIND_NOT_FOUND"), Toast.LENGTH_SHORT).show();
        }
    }

    public void dispose() {
        disposed = true;
        appControl = null;
        view = null;
        textView = null;
        if (officeToPicture != null) {
            officeToPicture.dispose();
            officeToPicture = null;
        }
    }
}
