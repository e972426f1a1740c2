package databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * The views of the photo watermark screen (layout 2131558464) that its code uses: the tool row
 * (text, image, stamp, colour, opacity, size, rotation, position, ...), the photo with its
 * watermark (clickTips, also previewImage), and the banner frame.
 */
public final class ImageWatermarkBinding {
    public final RelativeLayout root;
    public final LinearLayout adLayout;
    public final LinearLayout bottomToolsPane;
    public final FrameLayout bannerFrame;
    public final Button colorCode;
    public final LinearLayout ws;
    public final ImageView clickTips;
    public final LinearLayout leBox;
    public final LinearLayout lePlay;
    public final LinearLayout leShadow;
    public final LinearLayout leText;
    public final LinearLayout opLayout;
    public final LinearLayout optionsIc;
    public final LinearLayout quack;
    /** The photo view again: the rendered watermark is shown on it. */
    public final ImageView previewImage;

    public ImageWatermarkBinding(RelativeLayout root, LinearLayout adLayout, LinearLayout bottomToolsPane,
                                 FrameLayout bannerFrame, Button colorCode, LinearLayout ws, ImageView clickTips,
                                 LinearLayout leBox, LinearLayout lePlay, LinearLayout leShadow, LinearLayout leText,
                                 LinearLayout opLayout, LinearLayout optionsIc, LinearLayout quack) {
        this.root = root;
        this.adLayout = adLayout;
        this.bottomToolsPane = bottomToolsPane;
        this.bannerFrame = bannerFrame;
        this.colorCode = colorCode;
        this.ws = ws;
        this.clickTips = clickTips;
        this.leBox = leBox;
        this.lePlay = lePlay;
        this.leShadow = leShadow;
        this.leText = leText;
        this.opLayout = opLayout;
        this.optionsIc = optionsIc;
        this.quack = quack;
        this.previewImage = clickTips;
    }
}
