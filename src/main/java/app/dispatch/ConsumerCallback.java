package app.dispatch;

import android.os.Bundle;

import app.ads.AppOpenManager;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import androidx.lifecycle.MutableLiveData;

import app.ui.sheet.StampEditFragment;
import app.ui.sheet.StampTextSizeFragment;
import app.viewmodel.PolygonViewModel;
import colorpicker.ColorChangeListener;
import stamp.StampCircle;
import stamp.StampImage;
import stamp.StampLine;
import stamp.StampPolyGon;
import stamp.StampRectangle;
import stamp.StampText;

/**
 * Kind 23: the paid event of an app-open ad, logged as "ad_paid_event" with its value in whole currency units
 * (1,500,000 micros give 1.5). Kinds 26 and 27: the colour views of the stamp maker's sheets (owner the sheet, ad
 * its ColorView): 26 (StampEditFragment) colours the shadow of every selected shape, 27 (StampTextSizeFragment) the
 * outline of the selected text; the changed shape is written back so the canvas redraws.
 */
public final class ConsumerCallback implements OnPaidEventListener, ColorChangeListener {
    public final int kind;
    public final Object owner;
    public final Object ad;

    public ConsumerCallback(int kind, Object owner, Object ad) {
        this.kind = kind;
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        AppOpenManager manager = (AppOpenManager) this.owner;
        Bundle bundle = new Bundle();
        bundle.putString("ad_unit_name", "ca-app-pub-0000000000000000/0000000000");
        bundle.putDouble("value", adValue.getValueMicros() / 1000000.0d);
        bundle.putString("currency", adValue.getCurrencyCode());
        manager.analytics.logEvent("ad_paid_event", bundle);
    }

    @Override
    public void onColorChanged(int color) {
        if (this.kind == 27) {
            MutableLiveData<StampText> textData = ((PolygonViewModel) ((StampTextSizeFragment) this.owner).viewModel.getValue()).selectedText;
            StampText stampText = textData.getValue();
            if (stampText != null) {
                stampText.strokeColor = color;
                stampText.strokePaint.setColor(color);
                textData.setValue(stampText);
            }
            return;
        }
        PolygonViewModel model = (PolygonViewModel) ((StampEditFragment) this.owner).viewModel.getValue();
        StampCircle circle = (StampCircle) model.circle.getValue();
        if (circle != null) {
            circle.shadow.color = color;
            model.circle.setValue(circle);
        }
        StampRectangle rectangle = (StampRectangle) model.rectangle.getValue();
        if (rectangle != null) {
            rectangle.getShadow().color = color;
            model.rectangle.setValue(rectangle);
        }
        StampPolyGon polygon = (StampPolyGon) model.polygon.getValue();
        if (polygon != null) {
            polygon.shadow.color = color;
            model.polygon.setValue(polygon);
        }
        StampText text = (StampText) model.text.getValue();
        if (text != null) {
            text.shadow.color = color;
            model.text.setValue(text);
        }
        StampLine line = (StampLine) model.line.getValue();
        if (line != null) {
            line.getShadow().color = color;
            model.line.setValue(line);
        }
        StampImage image = (StampImage) model.image.getValue();
        if (image != null) {
            image.shadow.color = color;
            model.image.setValue(image);
        }
    }
}
