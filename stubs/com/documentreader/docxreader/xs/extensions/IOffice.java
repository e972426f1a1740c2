// Stand-in for the Office reader engine (com.documentreader.docxreader): the frame a reader screen extends. It owns
// the MainControl, passes the screen's actions to it, and answers the frame questions with the reader's defaults.
package com.documentreader.docxreader.xs.extensions;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.documentreader.docxreader.xs.res.ResKit;
import com.documentreader.docxreader.xs.system.IMainFrame;
import com.documentreader.docxreader.xs.system.MainControl;

import java.io.File;
import java.util.List;

public abstract class IOffice implements IMainFrame {
    private final MainControl control;
    private boolean writeLog = true;
    private boolean thumbnail;
    private boolean ignoreOriginalSize;
    private boolean findBackForward;
    private byte modeType;

    protected IOffice() {
        this.control = new MainControl(this, false);
    }

    public MainControl getControl() {
        return control;
    }

    public View getView() {
        return control.getView();
    }

    public void openFile(String filePath) {
        control.openFile(filePath);
    }

    /** Whether the last find left a match to go back or forward to. */
    public boolean isFindBackForward() {
        return findBackForward;
    }

    @Override
    public abstract Activity getActivity();

    @Override
    public boolean doActionEvent(int actionID, Object obj) {
        return control.actionEvent(actionID, obj);
    }

    @Override
    public void updateToolsbarStatus() {
    }

    @Override
    public String getLocalString(String key) {
        return ResKit.instance().getLocalString(key);
    }

    @Override
    public void changePage() {
    }

    @Override
    public void changeZoom() {
    }

    @Override
    public void completeLayout() {
    }

    @Override
    public void dispose() {
        control.dispose();
    }

    @Override
    public void fullScreen(boolean fullScreen) {
    }

    @Override
    public int getBottomBarHeight() {
        return 0;
    }

    @Override
    public int getTopBarHeight() {
        return 0;
    }

    @Override
    public byte getPageListViewMovingPosition() {
        return 0;
    }

    @Override
    public byte getModeType() {
        return modeType;
    }

    @Override
    public void setModeType(byte modeType) {
        this.modeType = modeType;
    }

    @Override
    public byte getWordDefaultView() {
        return 0;
    }

    @Override
    public String getTXTDefaultEncode() {
        return "UTF-8";
    }

    @Override
    public Object getViewBackground() {
        return null;
    }

    @Override
    public boolean isChangePage() {
        return true;
    }

    @Override
    public boolean isDrawPageNumber() {
        return true;
    }

    @Override
    public boolean isIgnoreOriginalSize() {
        return ignoreOriginalSize;
    }

    @Override
    public void setIgnoreOriginalSize(boolean ignoreOriginalSize) {
        this.ignoreOriginalSize = ignoreOriginalSize;
    }

    @Override
    public boolean isShowFindDlg() {
        return true;
    }

    @Override
    public boolean isShowPasswordDlg() {
        return true;
    }

    @Override
    public boolean isShowProgressBar() {
        return true;
    }

    @Override
    public boolean isShowTXTEncodeDlg() {
        return false;
    }

    @Override
    public boolean isShowZoomingMsg() {
        return true;
    }

    @Override
    public boolean isThumbnail() {
        return thumbnail;
    }

    @Override
    public void setThumbnail(boolean thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public boolean isTouchZoom() {
        return true;
    }

    @Override
    public boolean isWriteLog() {
        return writeLog;
    }

    @Override
    public void setWriteLog(boolean writeLog) {
        this.writeLog = writeLog;
    }

    @Override
    public boolean isZoom() {
        return true;
    }

    @Override
    public boolean isZoomAfterLayoutForWord() {
        return true;
    }

    @Override
    public boolean onEventMethod(View view, MotionEvent e1, MotionEvent e2, float x, float y, byte type) {
        return false;
    }

    @Override
    public void setFindBackForwardState(boolean state) {
        this.findBackForward = state;
    }

    @Override
    public void showProgressBar(boolean visible) {
    }

    @Override
    public void updateViewImages(List viewList) {
    }

    @Override
    public File getTemporaryDirectory() {
        return getActivity().getCacheDir();
    }
}
