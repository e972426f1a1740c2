// Stand-in for the Office reader engine (com.documentreader.docxreader), which no registry serves: the frame that
// hosts a document. The screens implement it; MainControl calls it back.
package com.documentreader.docxreader.xs.system;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.List;

public interface IMainFrame {
    Activity getActivity();

    boolean doActionEvent(int actionID, Object obj);

    void updateToolsbarStatus();

    String getAppName();

    File getTemporaryDirectory();

    String getLocalString(String key);

    void openFileFinish();

    void changePage(int currentPage, int pageCount);

    void changePage();

    void changeZoom();

    void completeLayout();

    void dispose();

    void error(int errorCode);

    void fullScreen(boolean fullScreen);

    int getBottomBarHeight();

    int getTopBarHeight();

    byte getPageListViewMovingPosition();

    byte getModeType();

    byte getWordDefaultView();

    String getTXTDefaultEncode();

    Object getViewBackground();

    boolean isChangePage();

    boolean isDrawPageNumber();

    boolean isIgnoreOriginalSize();

    boolean isPopUpErrorDlg();

    boolean isShowFindDlg();

    boolean isShowPasswordDlg();

    boolean isShowProgressBar();

    boolean isShowTXTEncodeDlg();

    boolean isShowZoomingMsg();

    boolean isThumbnail();

    boolean isTouchZoom();

    boolean isWriteLog();

    boolean isZoom();

    boolean isZoomAfterLayoutForWord();

    boolean onEventMethod(View view, MotionEvent e1, MotionEvent e2, float x, float y, byte type);

    void setFindBackForwardState(boolean state);

    void setIgnoreOriginalSize(boolean ignoreOriginalSize);

    void setModeType(byte modeType);

    void setThumbnail(boolean thumbnail);

    void setWriteLog(boolean writeLog);

    void showProgressBar(boolean visible);

    void updateViewImages(List viewList);
}
