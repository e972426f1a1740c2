/*
 * A dialog for entering and styling text. Fields set before it is shown (title, button labels,
 * initial text, colour, typeface, style flags, font sources) are read in onCreate, which binds the
 * views, builds the list of selectable typefaces and marks the styles already on. Click listeners
 * receive this dialog and act on its fields, while styleFlags and updateGravityIcon turn the bold
 * and italic flags and the gravity into a typeface style and an icon. Pressing back sends the
 * current text, colour and typeface to resultListener with code 3.
 */
package app.recycler.adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.editor.listeners.EditorListener;
import androidx.core.content.res.ResourcesCompat;

import java.io.IOException;

public final class TextEditDialog extends Dialog {
   /**
    * 0 equals Gravity.NO_GRAVITY.
    */
   public static final int DEFAULT_GRAVITY;
   public ImageButton alignButton;
   public boolean bold;
   public TextView caseToggle;
   public String[] fileList;
   public String fontDirectory;
   public int fontIndex;
   /** The typeface chosen by the font toggle: an index into typefaces, -1 for the default. */
   public int selectedIndex;
   public int fontSize;
   /**
    * Font resource ids, placed after any asset fonts in typefaces.
    */
   public int[] fontTypes;
   public int[] colors;
   public int gravity;
   public EditorListener resultListener;
   public boolean italic;
   public EditText inputField;
   public String initialText;
   public LinearLayout toolbarLayout;
   public int textColor;
   public String title;
   public String positiveLabel;
   public Typeface typeface;
   public Typeface[] typefaces;
   public boolean underline;
   public boolean strikeThrough;
   public TextView positiveButton;
   public TextView negativeButton;
   public String negativeLabel;
   static {
      DEFAULT_GRAVITY = 0;
   }

   public TextEditDialog(Context context, final int style) {
      super(context, style);
   }

   /**
    * Both flags are checked first, so bold plus italic yields BOLD_ITALIC rather than BOLD.
    */
   public final int styleFlags() {
      if (bold && italic) {
         return Typeface.BOLD_ITALIC;
      }

      else if (bold) {
         return Typeface.BOLD;
      }

      else if (italic) {
         return Typeface.ITALIC;
      }

      else {
         return Typeface.NORMAL;
      }
   }

   public final void updateGravityIcon() {
      // Only the three top-aligned gravities change the icon; any other value keeps the current
      // icon but is still applied to the input field.
      if (gravity == (Gravity.TOP | Gravity.CENTER_HORIZONTAL)) {
         alignButton.setImageResource(2131231484);
      }

      else if (gravity == (Gravity.TOP | Gravity.LEFT)) {
         alignButton.setImageResource(2131231485);
      }

      else if (gravity == (Gravity.TOP | Gravity.RIGHT)) {
         alignButton.setImageResource(2131231486);
      }

      inputField.setGravity(gravity);
   }

   @Override
   public final void onBackPressed() {
      // super is not called, so back does not cancel the dialog; it only reports the current text,
      // and nothing happens without a listener.
      if (resultListener != null) {
         resultListener.applyTextStyle(
            3,
            new StickerText(inputField.getText().toString(), textColor, typeface)
         );
      }
   }

   @Override
   public final void onCreate(final Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      setContentView(2131558533);

      ((TextView) (super.findViewById(2131364819))).setText(title);

      inputField = super.findViewById(2131364371);
      inputField.setTextColor(textColor);
      // White text gets a black field background, and any other colour gets a white one.
      if (textColor == Color.WHITE) {
         inputField.setBackgroundColor(Color.BLACK);
      }
      else {
         inputField.setBackgroundColor(Color.WHITE);
      }
      inputField.setTypeface(typeface);

      if (initialText != null) {
         inputField.setText(initialText);
      }

      positiveButton = super.findViewById(2131362190);
      negativeButton = super.findViewById(2131362191);

      positiveButton.setEnabled(true);
      negativeButton.setEnabled(true);

      positiveButton.setText(positiveLabel);
      positiveButton.setOnClickListener(new SubmitTextClickListener(this));

      // Without a negative label, the second button is hidden rather than shown blank.
      if (negativeLabel != null) {
         negativeButton.setText(negativeLabel);
         negativeButton.setOnClickListener(new SecondaryActionClickListener(this));
      } else {
         negativeButton.setVisibility(View.GONE);
      }

      alignButton = super.findViewById(2131362192);
      alignButton.setOnClickListener(new ToggleGravityClickListener(this));

      // This runs after alignButton and inputField are bound, because updateGravityIcon writes to
      // both.
      updateGravityIcon();
      toolbarLayout = super.findViewById(2131362356);
      // The toolbar is tinted with the current text colour.
      toolbarLayout.setBackgroundColor(textColor);

      final ImageButton colorButton = super.findViewById(2131362204);
      colorButton.setOnClickListener(new ToggleColorClickListener(this));

      // Fonts from the asset directory come first, followed by the font resources.
      if (fontDirectory != null) {
         try {
            fileList = getContext().getAssets().list(fontDirectory);
            // With 3 asset fonts and 2 resources, overall is 5: indexes 0 to 2 load asset files,
            // and 3 and 4 load fontTypes[0] and fontTypes[1].
            int overall = fileList.length+fontTypes.length;
            this.typefaces = new Typeface[overall];
            for (int i = 0; i < overall; i++) {
               if (i<fileList.length) {
                  this.typefaces[i] = Typeface.createFromAsset(getContext().getAssets(), fontDirectory+"/" + fileList[i]);
               }else {
                  this.typefaces[i] = ResourcesCompat.getFont(getContext(), fontTypes[i - fileList.length]);
               }
            }
         } catch (IOException e) {
            // If listing fails, this call leaves fileList unassigned, so the fallback below can
            // still build a resource-only list.
            inputField.setText(e.toString());
         }
      }
      // Also taken when no directory is set or it lists no files; it replaces typefaces, so an
      // empty directory yields resource fonts only.
      if (fileList == null || fileList.length == 0){
         int overall = fontTypes.length;
         this.typefaces = new Typeface[overall];
         for (int i = 0; i < overall; i++) {
            this.typefaces[i] = ResourcesCompat.getFont(getContext(), fontTypes[i]);
         }
      }

      if (typefaces.length == 0) {
         super.findViewById(2131362851).setVisibility(View.GONE);
      }

      caseToggle = super.findViewById(2131362205);
      caseToggle.setTypeface(typeface);

      // When the current typeface equals that resource font, the toggle label and hint take the
      // escaped strings below; otherwise they get the "A" label and the English hint.
      if (typeface.equals(ResourcesCompat.getFont(getContext(), 2131296269))) {
         caseToggle.setText("\u0627\u062c");
         inputField.setHint("\u06cc\u06c1\u0627\u06ba \u0633\u06d2 \u0644\u06a9\u06be\u0646\u0627 \u0634\u0631\u0648\u0639 \u06a9\u0631\u06cc\u06ba\u06d4\u06d4\u06d4");
      }else {
         caseToggle.setText("A");
         inputField.setHint("Start typing here...");
      }
      caseToggle.setOnClickListener(new ToggleFontClickListener(this));

      final ImageButton styleToggle = super.findViewById(2131362203);
      styleToggle.setOnClickListener(new ToggleFirstOptionClickListener(this));
      // A style already on when the dialog opens is marked by adding an empty View to its layout
      // and applied to the input field; bold and italic go through styleFlags so both can combine.
      if (bold) {
         final View bar = new View(getContext());
         final LinearLayout layout = super.findViewById(2131362147);
         layout.addView(bar);
         inputField.setTypeface(typeface,styleFlags());
      }
      
      final ImageButton styleToggle2 = super.findViewById(2131362206);
      styleToggle2.setOnClickListener(new ToggleSecondOptionClickListener(this));
      if (italic) {
         final View bar = new View(getContext());
         final LinearLayout layout = super.findViewById(2131363139);
         layout.addView(bar);
         inputField.setTypeface(typeface,styleFlags());
      }

      final ImageButton styleToggle3 = super.findViewById(2131362208);
      styleToggle3.setOnClickListener(new ToggleStrikeThroughClickListener(this));
      if (underline) {
         final View bar = new View(getContext());
         final LinearLayout layout = super.findViewById(2131364838);
         layout.addView(bar);
         // XOR toggles the paint flag, so this sets it only if the field does not already have it.
         inputField.setPaintFlags(inputField.getPaintFlags() ^ Paint.UNDERLINE_TEXT_FLAG);
      }

      final ImageButton styleToggle4 = super.findViewById(2131362207);
      styleToggle4.setOnClickListener(new ToggleUnderlineClickListener(this));
      if (strikeThrough) {
         final View bar = new View(getContext());
         final LinearLayout layout = super.findViewById(2131364449);
         layout.addView(bar);
         inputField.setPaintFlags(inputField.getPaintFlags() ^ Paint.STRIKE_THRU_TEXT_FLAG);
      }
      setOnDismissListener(new NoOpDismissListener());
      // Not cancelable, so touching outside does not close the dialog.
      setCancelable(false);
   }
}
