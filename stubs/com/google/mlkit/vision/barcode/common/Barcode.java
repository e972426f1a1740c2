// Stand-in for ML Kit's com.google.mlkit.vision.barcode.common.Barcode: one decoded barcode, built from a zxing
// Result and its parsed content (zxing's ResultParser).
package com.google.mlkit.vision.barcode.common;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.ISBNParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ProductParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.WifiParsedResult;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.CalendarParsedResult;

public class Barcode {
    public static final int FORMAT_UNKNOWN = -1;
    public static final int FORMAT_ALL_FORMATS = 0;
    public static final int FORMAT_CODE_128 = 1;
    public static final int FORMAT_CODE_39 = 2;
    public static final int FORMAT_CODE_93 = 4;
    public static final int FORMAT_CODABAR = 8;
    public static final int FORMAT_DATA_MATRIX = 16;
    public static final int FORMAT_EAN_13 = 32;
    public static final int FORMAT_EAN_8 = 64;
    public static final int FORMAT_ITF = 128;
    public static final int FORMAT_QR_CODE = 256;
    public static final int FORMAT_UPC_A = 512;
    public static final int FORMAT_UPC_E = 1024;
    public static final int FORMAT_PDF417 = 2048;
    public static final int FORMAT_AZTEC = 4096;

    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_CONTACT_INFO = 1;
    public static final int TYPE_EMAIL = 2;
    public static final int TYPE_ISBN = 3;
    public static final int TYPE_PHONE = 4;
    public static final int TYPE_PRODUCT = 5;
    public static final int TYPE_SMS = 6;
    public static final int TYPE_TEXT = 7;
    public static final int TYPE_URL = 8;
    public static final int TYPE_WIFI = 9;
    public static final int TYPE_GEO = 10;
    public static final int TYPE_CALENDAR_EVENT = 11;

    private final String rawValue;
    private final String displayValue;
    private final int format;
    private final int valueType;
    private WiFi wifi;
    private UrlBookmark url;
    private Phone phone;

    public Barcode(Result result) {
        rawValue = result.getText();
        format = formatOf(result.getBarcodeFormat());
        ParsedResult parsed = ResultParser.parseResult(result);
        displayValue = parsed.getDisplayResult();
        if (parsed instanceof URIParsedResult) {
            URIParsedResult u = (URIParsedResult) parsed;
            valueType = TYPE_URL;
            url = new UrlBookmark(u.getTitle(), u.getURI());
        } else if (parsed instanceof WifiParsedResult) {
            WifiParsedResult w = (WifiParsedResult) parsed;
            valueType = TYPE_WIFI;
            String type = w.getNetworkEncryption();
            int enc = type == null || type.isEmpty() || "nopass".equalsIgnoreCase(type) ? WiFi.TYPE_OPEN
                    : "WEP".equalsIgnoreCase(type) ? WiFi.TYPE_WEP : WiFi.TYPE_WPA;
            wifi = new WiFi(w.getSsid(), w.getPassword(), enc);
        } else if (parsed instanceof TelParsedResult) {
            valueType = TYPE_PHONE;
            phone = new Phone(((TelParsedResult) parsed).getNumber(), Phone.TYPE_UNKNOWN);
        } else if (parsed instanceof EmailAddressParsedResult) {
            valueType = TYPE_EMAIL;
        } else if (parsed instanceof SMSParsedResult) {
            valueType = TYPE_SMS;
        } else if (parsed instanceof ISBNParsedResult) {
            valueType = TYPE_ISBN;
        } else if (parsed instanceof ProductParsedResult) {
            valueType = TYPE_PRODUCT;
        } else if (parsed instanceof GeoParsedResult) {
            valueType = TYPE_GEO;
        } else if (parsed instanceof AddressBookParsedResult) {
            valueType = TYPE_CONTACT_INFO;
        } else if (parsed instanceof CalendarParsedResult) {
            valueType = TYPE_CALENDAR_EVENT;
        } else {
            valueType = TYPE_TEXT;
        }
    }

    private static int formatOf(BarcodeFormat f) {
        switch (f) {
            case CODE_128: return FORMAT_CODE_128;
            case CODE_39: return FORMAT_CODE_39;
            case CODE_93: return FORMAT_CODE_93;
            case CODABAR: return FORMAT_CODABAR;
            case DATA_MATRIX: return FORMAT_DATA_MATRIX;
            case EAN_13: return FORMAT_EAN_13;
            case EAN_8: return FORMAT_EAN_8;
            case ITF: return FORMAT_ITF;
            case QR_CODE: return FORMAT_QR_CODE;
            case UPC_A: return FORMAT_UPC_A;
            case UPC_E: return FORMAT_UPC_E;
            case PDF_417: return FORMAT_PDF417;
            case AZTEC: return FORMAT_AZTEC;
            default: return FORMAT_UNKNOWN;
        }
    }

    public String getRawValue() {
        return rawValue;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public int getFormat() {
        return format;
    }

    public int getValueType() {
        return valueType;
    }

    public WiFi getWifi() {
        return wifi;
    }

    public UrlBookmark getUrl() {
        return url;
    }

    public Phone getPhone() {
        return phone;
    }

    public static class WiFi {
        public static final int TYPE_OPEN = 1;
        public static final int TYPE_WPA = 2;
        public static final int TYPE_WEP = 3;
        private final String ssid, password;
        private final int encryptionType;

        public WiFi(String ssid, String password, int encryptionType) {
            this.ssid = ssid;
            this.password = password;
            this.encryptionType = encryptionType;
        }

        public String getSsid() {
            return ssid;
        }

        public String getPassword() {
            return password;
        }

        public int getEncryptionType() {
            return encryptionType;
        }
    }

    public static class UrlBookmark {
        private final String title, url;

        public UrlBookmark(String title, String url) {
            this.title = title;
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class Phone {
        public static final int TYPE_UNKNOWN = 0;
        public static final int TYPE_WORK = 1;
        public static final int TYPE_HOME = 2;
        public static final int TYPE_FAX = 3;
        public static final int TYPE_MOBILE = 4;
        private final String number;
        private final int type;

        public Phone(String number, int type) {
            this.number = number;
            this.type = type;
        }

        public String getNumber() {
            return number;
        }

        public int getType() {
            return type;
        }
    }
}
