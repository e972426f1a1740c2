/*
 * Drives many different RecyclerView lists through one adapter class. Its final viewType, fixed at
 * construction, selects the item count, the holder layout and the binding. The untyped fields
 * items and source carry that list's data and its owning activity or callback. Click listeners
 * built during binding receive this adapter plus a position or holder, so they can read those
 * fields back later. Binding runs on recycled holders, which is why many branches set every view
 * property they touch in both of their cases.
 */
package app.signature.ui;

import app.backup.drive.SyncEvent;
import app.backup.drive.SyncEventViewHolder;
import app.data.repo.DocumentEntity;
import app.data.repo.Page;
import app.doc2pdf.MultiActionClickListener;
import kotlin.NoWhenBranchMatchedException;
import app.format.ItemFormatter;
import app.home.CardViewHolder;
import app.imagefilter.ImageEffects;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.target.ImageViewTarget;
import app.items.AppSettings;
import app.listener.ClickListener;
import app.util.ViewInflater;
import app.media.cache.PremiumClickHandler;
import app.pdf.tools.ImageTextViewHolder;
import app.pdf.tools.PdfFileViewHolder;
import app.pdf.tools.ViewUriClickListener;
import premium.PlanItem;
import app.premium.PlanViewHolder;
import androidx.core.content.ContextCompat;
import app.scanner.ui.FilterItem;
import app.scanner.ui.ScanItemViewHolder;
import app.ui.actions.ActionClickListener;
import app.ui.listeners.MergePdfViewHolder;
import app.options.OptionItem;
import app.ui.PhotoPageViewHolder;
import kotlin.Pair;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.ixnetro.PremiumNew.PremiumActivity;
import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.NewUI.PdftoImages.PdfToImagesActivity;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditModel;
import com.ixnetro.signaturemakerpros.CreditUtiles.CreditUtils;
import com.ixnetro.signaturemakerpros.DocumentScanner.DocumentScanActivity;
import com.ixnetro.signaturemakerpros.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.card.MaterialCardView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * One adapter serves several lists, and the final viewType picks how items and source are read.
 * a(), h() and j() must agree per type: 0 has int[] colors in source and a ColorPickerHost in
 * items; 1 has path strings in items and an ImgWatermarkActivity in source; 2 has Pair2 of page
 * list and DocumentEntity in items; 3 has SyncEvent list in items and ItemFormatter in source; 4
 * has FilterItem list in items and DocumentScanActivity in source; 5 has Page list in source; 6 has
 * PremiumActivity in items and PlanItem list in source; 7 has AutoSignatureActivity in source; 8
 * has ThemeItem list in source; 9 has path strings in items; any other value has Uri list in items
 * and PdfToImagesActivity in source.
 */
public final class MultiTypeAdapter extends RecyclerView.Adapter {
  /**
   * Row data whose shape depends on viewType; for type 6 it holds the activity instead of a list.
   * Holders and listeners such as ImageViewHolder and PositionClickListener read it directly.
   */
  public Object items;

  /**
   * Leaves items and source null, so they must be assigned before the list is laid out. Only type
   * 9 and the default branch report zero items while items is null; the other types dereference
   * their field at once.
   */
  public MultiTypeAdapter(int viewType) {
    super();
    this.viewType = viewType;
  }

  /**
   * Stores both values as given; the caller must put each object in the field that the chosen
   * viewType reads.
   */
  public MultiTypeAdapter(int viewType, Object items, Object source) {
    super();
    this.viewType = viewType;
    this.items = items;
    this.source = source;
  }

  /**
   * The activity always lands in source, which matches types whose source is an activity, such as
   * 1, 4, 7 and the default.
   */
  public MultiTypeAdapter(AppCompatActivity activity, Object items, int viewType) {
    super();
    this.viewType = viewType;
    this.source = activity;
    this.items = items;
  }

  /**
   * Fixes type 6 and stores the arguments crosswise: the activity becomes items and the plan list
   * becomes source, the order that getItemCount and the type-6 binding read them in.
   */
  public MultiTypeAdapter(PremiumActivity activity, ArrayList list) {
    super();
    this.viewType = 6;
    this.items = activity;
    this.source = list;
  }

  /**
   * Fixes type 3, with the sync events as items and the formatter that builds each title as
   * source.
   */
  public MultiTypeAdapter(List items, ItemFormatter formatter) {
    super();
    this.viewType = 3;
    this.items = items;
    this.source = formatter;
  }

  /**
   * Companion to items: a list, an array or the owning activity, depending on viewType.
   */
  public Object source;

  /**
   * Final, so an instance never changes which layout and binding branch it uses.
   */
  public final int viewType;

  @Override
  public final int getItemCount() {
    // Counts whichever field holds the rows for this type; for example, type 0 counts colors in
    // source and type 7 counts the activity's idCharsExtended characters. Only type 9 and the
    // default guard against null.
    switch (this.viewType) {
      case 0:
        return ((int[]) this.source).length;
      case 1:
        return ((ArrayList) this.items).size();
      case 2:
        return ((ArrayList) this.items).size();
      case 3:
        return ((List) this.items).size();
      case 4:
        return ((ArrayList) this.items).size();
      case 5:
        return ((List) this.source).size();
      case 6:
        return ((List) this.source).size();
      case 7:
        return ((AutoSignatureActivity) this.source).idCharsExtended.length;
      case 8:
        return ((ArrayList) this.source).size();
      case 9:
        ArrayList list = (ArrayList) this.items;
        return list == null ? 0 : list.size();
      default:
        ArrayList list2 = (ArrayList) this.items;
        return list2 != null ? list2.size() : 0;
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
    switch (this.viewType) {
      case 0:
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        int[] _items = (int[]) this.source;
        Log.e("TAG", "onBindViewHolder: _items" + _items[i]);
        Log.e("TAG", "onBindViewHolder: " + _items.length);
        // Paints the swatch with the color at i; the listener keeps i, so a later click reports
        // this same entry of source.
        colorViewHolder.colorBox.setBackgroundColor(_items[i]);
        colorViewHolder.colorBox.setOnClickListener(new PositionClickListener(this, i));
        break;
      case 1:
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // The whole file is decoded at full size during binding, before Glide receives the Bitmap.
        Bitmap bmt = BitmapFactory.decodeFile((String) ((ArrayList) this.items).get(i));
        Glide.with(imageViewHolder.imageView).load(bmt).into(imageViewHolder.imageView);
        break;
      case 2:
        PdfViewHolder pdfViewHolder = (PdfViewHolder) holder;
        // Each item is a Pair whose second half names the document and whose first half is its
        // page list. setText replaces the old text on every bind, so the append below never piles
        // up on a recycled row.
        pdfViewHolder.nameText.setText(
            " " + ((DocumentEntity) ((Pair) ((ArrayList) this.items).get(i)).getSecond()).documentName);
        pdfViewHolder.dateText.setText(
            "Total Pages : " + ((List) ((Pair) ((ArrayList) this.items).get(i)).getFirst()).size());
        // Gives a two-digit month and day followed by a four-digit year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd-yyyy");
        // Any failure reading the first page is swallowed, including an empty page list. The card
        // then keeps the page count but gets no date line and an empty preview.
        pdfViewHolder.previewImage.setImageURI(null);
        try {
          // Use the Page from the List<Page> at (i, 0)
          TextView textView = pdfViewHolder.dateText;
          // The date comes from the first page's original image file. File.lastModified gives 0
          // for a missing file, which formats as the epoch date instead of throwing.
          textView.append(
              "\nLast Modified : "
                  + simpleDateFormat.format(
                      Long.valueOf(
                          new File(
                                  ((Page) ((List) ((Pair) ((ArrayList) this.items).get(i)).getFirst()).get(0)).originalImageUri)
                              .lastModified())));
          // The preview uses the same page's filtered image, not the original file used for the
          // date.
          File imgFile =
              new File(((Page) ((List) ((Pair) ((ArrayList) this.items).get(i)).getFirst()).get(0)).filteredImageUri);
          Uri pdf = Uri.fromFile(imgFile);
          pdfViewHolder.previewImage.setImageURI(pdf);
        } catch (Exception unused2) {
        }
        // Both listeners capture this adapter and i at bind time, so they act on the entry bound
        // here.
        pdfViewHolder.itemView.setOnClickListener(new OpenBatchDocListener(this, i));
        pdfViewHolder.checkIcon.setOnClickListener(new DeleteItemListener(this, i));
        break;
      case 3:
        SyncEventViewHolder syncEventViewHolder = (SyncEventViewHolder) holder;
        TextView textView = syncEventViewHolder.subtitle;
        SyncEvent item = (SyncEvent) ((List) this.items).get(i);
        Context context = syncEventViewHolder.itemView.getContext();
        // Maps the event type's ordinal to an icon: 0, 1 and 2 each pick a drawable, and any later
        // constant throws NoWhenBranchMatchedException, so a new type needs its own branch here.
        int ordinal = item.type.ordinal();
        int id;
        if (ordinal != 0) {
          if (ordinal != 1) {
            if (ordinal != 2) {
              throw new NoWhenBranchMatchedException();
            }
            id = 2131231670;
          } else {
            id = 2131231329;
          }
        } else {
          id = 2131231726;
        }
        syncEventViewHolder.icon.setImageResource(id);
        syncEventViewHolder.title.setText(((ItemFormatter) this.source).format(item));
        // Details show one part per line, so "a, b" becomes a and b on two lines. A null hides the
        // subtitle, and both branches set visibility so recycled rows keep no stale state.
        String str = item.details;
        if (str != null) {
          textView.setText(str.replace(", ", "\n"));
          textView.setVisibility(View.VISIBLE);
        } else {
          textView.setVisibility(View.GONE);
        }
        android.view.View findViewById = syncEventViewHolder.divider;
        // Status ordinal 0 or 1 picks the divider tint; any other status throws, as with the type
        // above.
        int statusOrdinal = item.status.ordinal();
        int colorRes;
        if (statusOrdinal != 0) {
          if (statusOrdinal != 1) {
            throw new NoWhenBranchMatchedException();
          }
          colorRes = 2131100547;
        } else {
          colorRes = 2131100623;
        }
        ColorStateList list = ContextCompat.getColorStateList(context, colorRes);
        findViewById.setBackgroundTintList(list);
        break;
      case 4:
        ScanItemViewHolder scanItemViewHolder = (ScanItemViewHolder) holder;
        View findViewById2 = scanItemViewHolder.overlay;
        MaterialCardView findViewById3 = scanItemViewHolder.card;
        Object obj = ((ArrayList) this.items).get(i);
        FilterItem imageItem = (FilterItem) obj;
        scanItemViewHolder.thumbnail.setImageResource(imageItem.resourceId);
        TextView textView2 = scanItemViewHolder.label;
        textView2.setText(imageItem.filterName);
        DocumentScanActivity documentScanActivity = (DocumentScanActivity) this.source;
        // The row at the activity's selectedFilterIndex gets a stroke of 4, no overlay and blue
        // text. Every other row resets all three, which undoes the highlight on a recycled holder.
        if (i == documentScanActivity.selectedFilterIndex) {
          findViewById3.setStrokeWidth(4);
          findViewById2.setVisibility(View.GONE);
          textView2.setTextColor(Color.parseColor("#1DA1F1"));
        } else {
          textView2.setTextColor(Color.parseColor("#F1F1F1"));
          findViewById3.setStrokeWidth(0);
          findViewById2.setVisibility(View.VISIBLE);
        }
        scanItemViewHolder.itemView.setOnClickListener(
            new MultiActionClickListener(3, documentScanActivity, imageItem, scanItemViewHolder, this));
        break;
      case 5:
        PhotoPageViewHolder photoPageViewHolder = (PhotoPageViewHolder) holder;
        // Directly get the Page from the List<Page> at index i
        Page page = (Page) ((List) this.source).get(i);
        PhotoView photoView = photoPageViewHolder.photoView;
        File image = new File(page.filteredImageUri);
        // Coil loads the filtered page image asynchronously through its shared loader for this
        // context and sets it on the PhotoView when it is ready.
        ImageLoader singletonImageLoader = Coil.imageLoader(photoView.getContext());

        ImageRequest.Builder request = new ImageRequest.Builder(photoView.getContext());
        request.data(image);

        request.target(new ImageViewTarget(photoView));

        singletonImageLoader.enqueue(request.build());
        break;
      case 6:
        PlanViewHolder planViewHolder = (PlanViewHolder) holder;
        View view = planViewHolder.planCard;
        TextView textView3 = planViewHolder.priceText;
        TextView textView4 = planViewHolder.periodText;
        TableLayout tableLayout = planViewHolder.featureTable;
        // For type 6 the activity sits in items and the PlanItem list in source, the reverse of
        // most other types.
        AppCompatActivity iVar = (PremiumActivity) this.items;
        RequestManager e =
            Glide.with(iVar);
        Integer num = ((PlanItem) ((List) this.source).get(i)).icon;
        RequestBuilder i2 = e.as(Drawable.class);
        // The plan's icon resource goes into planIcon and is also used below as the background of
        // planBackground.
        i2.load(num).into(planViewHolder.planIcon);
        TextView textView5 = planViewHolder.titleText;
        textView5.setText(((PlanItem) ((List) this.source).get(i)).title);
        textView5.setTextColor(iVar.getResources().getColor(((PlanItem) ((List) this.source).get(i)).colorRes));
        LinearLayout linearLayout = planViewHolder.planBackground;
        int i3 = ((PlanItem) ((List) this.source).get(i)).icon;
        linearLayout.setBackgroundResource(i3);
        AppSettings companion = AppSettings.getInstance();
        String str2 = ImageEffects.monthlyProductId;
        // The period labels are read from app settings under the monthly and yearly product ids,
        // and the prices below come from the same ids.
        final String string = companion.getString(str2);
        AppSettings companion2 = AppSettings.getInstance();
        final String str3 = ImageEffects.yearlyProductId;
        final String str4 = companion2.getString(str3);
        planViewHolder.selectButton.setOnClickListener(new ActionClickListener(this, 26));

        ArrayList list1 = AppSettings.getInstance().planList;
        // Position 0 is the current plan, with a non-clickable card; 1 shows the monthly price and
        // period, and 2 the yearly ones. Any higher position leaves both texts as the layout or a
        // recycled holder had them.
        switch (i) {
          case 0:
            textView4.setText("Current Plan");
            view.setClickable(false);
            break;
          case 1:
            textView3.setText(AppSettings.getInstance().getPrice(str2));
            textView4.setText(string + iVar.getResources().getString(2132017980));
            break;
          case 2:
            textView4.setText(str4 + iVar.getResources().getString(2132018715));
            textView3.setText(AppSettings.getInstance().getPrice(str3));
            break;
        }
        // The handler receives the position, the settings plan list and this adapter.
        view.setOnClickListener(new PremiumClickHandler(i, list1, this));

        // The table is rebuilt on every bind; without clearing first, a recycled holder would
        // stack a second table under the first.
        tableLayout.removeAllViews();
        TableRow tableRow = new TableRow(iVar);
        TextView textView6 = new TextView(iVar);
        textView6.setText("Feature");
        // Width 0 with a weight and -2 (wrap content) height. The feature column weighs 1.5
        // against two columns of 0.75, so it takes 1.5 / 3, half the row width.
        textView6.setLayoutParams(new TableRow.LayoutParams(0, -2, 1.5f));
        textView6.setPadding(8, 8, 8, 8);
        textView6.setTypeface(null, Typeface.BOLD);
        textView6.setBackgroundColor(iVar.getResources().getColor(2131099893));

        TextView textView7 = new TextView(iVar);
        TextView textView8 = new TextView(iVar);

        // Position 0 heads its columns Total and Remaining; every other plan uses Credits and
        // Duration.
        if (i == 0) {
          textView7.setText("Total");
          textView7.setLayoutParams(new TableRow.LayoutParams(0, -2, 0.75f));
          textView7.setPadding(8, 8, 8, 8);
          textView7.setBackgroundColor(iVar.getResources().getColor(2131099893));
          textView7.setTypeface(null, Typeface.BOLD);
          textView8.setText("Remaining");
          textView8.setLayoutParams(new TableRow.LayoutParams(0, -2, 0.75f));
          textView8.setPadding(8, 8, 8, 8);
          textView8.setBackgroundColor(iVar.getResources().getColor(2131099893));
          textView8.setTypeface(null, Typeface.BOLD);

        } else {

          textView7.setText("Credits");
          textView7.setPadding(8, 8, 8, 8);
          textView7.setLayoutParams(new TableRow.LayoutParams(0, -2, 0.75f));
          textView7.setBackgroundColor(iVar.getResources().getColor(2131099893));
          textView7.setTypeface(null, Typeface.BOLD);
          textView8.setText("Duration");
          textView8.setPadding(8, 8, 8, 8);
          textView8.setBackgroundColor(iVar.getResources().getColor(2131099893));
          textView8.setLayoutParams(new TableRow.LayoutParams(0, -2, 0.75f));
          textView8.setTypeface(null, Typeface.BOLD);

        }

        textView6.setBackgroundDrawable(iVar.getResources().getDrawable(2131231072));
        textView7.setBackgroundDrawable(iVar.getResources().getDrawable(2131231072));
        textView8.setBackgroundDrawable(iVar.getResources().getDrawable(2131231072));

        tableRow.addView(textView6);
        tableRow.addView(textView7);
        tableRow.addView(textView8);
        tableLayout.addView(tableRow);

        // One row per entry of the static CreditUtils.creditList, read as it stands at bind time.
        int size = CreditUtils.creditList.size();
        for (int i4 = 0; i4 < size; i4++) {
          TableRow tableRow2 = new TableRow(iVar);
          TextView textView9 = new TextView(iVar);
          textView9.setText(((CreditModel) CreditUtils.creditList.get(i4)).toolName);
          textView9.setPadding(8, 8, 8, 8);
          textView9.setLayoutParams(new TableRow.LayoutParams(0, -2, 1.5f));
          textView9.setTypeface(null, Typeface.BOLD);
          textView9.setBackgroundDrawable(iVar.getResources().getDrawable(2131231072));
          tableRow2.addView(textView9);

          switch (i) {
            case 0:
              TextView textView11 = new TextView(iVar);
              String str7 = "";
              // Total is freeLimit + 1, and remaining is that total minus usageCount; for example,
              // freeLimit 4 and usageCount 2 show 5 and 3.
              textView11.setText(str7 + (((CreditModel) CreditUtils.creditList.get(i4)).freeLimit + 1));
              textView11.setPadding(8, 8, 8, 8);
              textView11.setBackgroundColor(iVar.getResources().getColor(2131100759));
              textView11.setBackgroundDrawable(iVar.getResources().getDrawable(2131231072));
              textView11.setLayoutParams(new TableRow.LayoutParams(0, -2, 0.75f));
              tableRow2.addView(textView11);
              TextView textView12 = new TextView(iVar);
              textView12.setBackgroundDrawable(iVar.getResources().getDrawable(2131231072));

              if (((CreditModel) CreditUtils.creditList.get(i4)).usageCount == 0) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(str7);
                sb2.append(
                    (((CreditModel) CreditUtils.creditList.get(i4)).freeLimit
                        + 1
                        - ((CreditModel) CreditUtils.creditList.get(i4)).usageCount));
                textView12.setText(sb2.toString());
              } else {
                StringBuilder sb3 = new StringBuilder();
                sb3.append(str7);
                sb3.append(
                    (((CreditModel) CreditUtils.creditList.get(i4)).freeLimit
                        + 1
                        - ((CreditModel) CreditUtils.creditList.get(i4)).usageCount));
                textView12.setText(sb3.toString());
              }
              textView12.setPadding(8, 8, 8, 8);
              textView12.setLayoutParams(new TableRow.LayoutParams(0, -2, 0.75f));
              tableRow2.addView(textView12);
              tableLayout.addView(tableRow2);
              break;

            case 1:
              TextView textView13 = new TextView(iVar);
              // The first credit row shows Unlimited and Monthly; every later row shows check
              // marks. Text alignment 4 is centered.
              if (i4 == 0) {
                textView13.setText("Unlimited");
              } else {
                textView13.setText("✔");
                textView13.setTextAlignment(4);
              }
              textView13.setBackgroundDrawable(iVar.getResources().getDrawable(2131231072));

              textView13.setPadding(8, 8, 8, 8);
              textView13.setLayoutParams(new TableRow.LayoutParams(0, -2, 0.75f));
              textView13.setBackgroundColor(iVar.getResources().getColor(2131099884));
              textView13.setBackgroundDrawable(iVar.getResources().getDrawable(2131231072));
              tableRow2.addView(textView13);
              TextView textView14 = new TextView(iVar);
              if (i4 == 0) {
                textView14.setText("Monthly");
              } else {
                textView14.setText("✔");
              }
              textView14.setBackgroundDrawable(iVar.getResources().getDrawable(2131231072));

              textView14.setTextAlignment(4);
              textView14.setPadding(8, 8, 8, 8);
              textView14.setLayoutParams(new TableRow.LayoutParams(0, -2, 0.75f));
              tableRow2.addView(textView14);
              tableLayout.addView(tableRow2);
              break;
            // Position 2 and any higher one use the yearly wording.
            default:
              TextView textView15 = new TextView(iVar);
              textView15.setTextAlignment(4);
              if (i4 == 0) {
                textView15.setText("Unlimited");
              } else {
                textView15.setText("✔");
              }
              textView15.setPadding(8, 8, 8, 8);
              textView15.setLayoutParams(new TableRow.LayoutParams(0, -2, 0.75f));
              textView15.setBackgroundColor(iVar.getResources().getColor(2131099698));
              textView15.setBackgroundDrawable(iVar.getResources().getDrawable(2131231072));
              tableRow2.addView(textView15);
              TextView textView16 = new TextView(iVar);
              if (i4 == 0) {
                textView16.setText("Yearly");
              } else {
                textView16.setText("✔");
              }
              textView16.setBackgroundDrawable(iVar.getResources().getDrawable(2131231072));

              textView16.setTextAlignment(4);
              textView16.setPadding(8, 8, 8, 8);
              textView16.setLayoutParams(new TableRow.LayoutParams(0, -2, 0.75f));
              tableRow2.addView(textView16);
              tableLayout.addView(tableRow2);
              break;
          }
        }
        break;
      case 7:
        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        AutoSignatureActivity autoSignatureActivity =
            (AutoSignatureActivity) this.source;

        // Each card shows the single character at i in idCharsExtended.
        String chars = String.valueOf(autoSignatureActivity.idCharsExtended[i]);
        TextView charText = cardViewHolder.titleView;
        CardView cardView = cardViewHolder.cardView;
        View itemView = cardViewHolder.itemView;

        charText.setText(chars);
        // Position 1 gets white text on a card of the first color resource; every other card uses
        // that color for its text on a second card color. Both branches set both colors, so
        // recycled cards reset.
        if (i == 1) {
          charText.setTextColor(Color.WHITE);
          cardView.setCardBackgroundColor(
              itemView.getContext().getResources().getColor(2131099681));
        } else {
          charText.setTextColor(itemView.getContext().getResources().getColor(2131099681));
          cardView.setCardBackgroundColor(
              itemView.getContext().getResources().getColor(2131100883));
        }
        // With integer division and a positive idChars length, the result is below 1 only while i
        // < idChars.length, so those positions use the angello font and the rest the mogenta one.
        // For example, with 26 idChars, position 30 gives 1 and uses mogenta.
        if (i / autoSignatureActivity.idChars.length < 1) {
          Typeface angello = Typeface.createFromAsset(itemView.getContext().getAssets(), "angello_swash.ttf");
          charText.setTypeface(angello);
        } else {
          Typeface mogenta =
              Typeface.createFromAsset(
                  itemView.getContext().getAssets(), "mogenta_signature_swashes.ttf");
          charText.setTypeface(mogenta);
        }
        cardView.setOnClickListener(new ClickListener(13, this, cardViewHolder));
        break;
      case 8:
        MergePdfViewHolder mergePdfViewHolder = (MergePdfViewHolder) holder;
        mergePdfViewHolder.thumbnail.setImageDrawable(
            ((OptionItem) ((ArrayList) this.source).get(i)).icon);
        mergePdfViewHolder.title.setText(((OptionItem) ((ArrayList) this.source).get(i)).title);
        // Only the first entry of colors is used, and Color.parseColor throws
        // IllegalArgumentException if it is not a valid color string.
        mergePdfViewHolder.container.setBackgroundColor(
            Color.parseColor(((OptionItem) ((ArrayList) this.source).get(i)).colors[0]));
        break;
      case 9:
        PdfFileViewHolder pdfFileViewHolder = (PdfFileViewHolder) holder;
        ArrayList arrayList = (ArrayList) this.items;

        // On API 30 and higher the name comes from File.getName; below that, the text after the
        // last '/' is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
          File file = new File((String) arrayList.get(i));
          Uri fromFile = Uri.fromFile(file);
          pdfFileViewHolder.titleView.setText(file.getName());
        } else {
          TextView titleView = pdfFileViewHolder.titleView;
          String path = (String) arrayList.get(i);
          // File name is the part after the last '/'
          String fileName = null;
          if (path != null) {
            // lastIndexOf gives -1 when there is no slash, so the whole path is kept; "/a/b.pdf"
            // gives index 2 and the name b.pdf. A null path leaves the title null.
            int lastIndexOf = path.lastIndexOf("/");
            if (lastIndexOf < path.length()) {
              lastIndexOf++;
              fileName = path.substring(lastIndexOf);
            }
          }
          titleView.setText(fileName);
        }

        // This list always hides the thumbnail.
        pdfFileViewHolder.thumbnailView.setVisibility(View.GONE);
        break;
      default:
        ImageTextViewHolder imageTextViewHolder = (ImageTextViewHolder) holder;
        // Glide is tied to the activity's lifecycle; the label is the 1-based position, so
        // position 0 reads 1.
        Glide.with((PdfToImagesActivity) this.source)
            .load((Uri) ((ArrayList) this.items).get(i))
            .into(imageTextViewHolder.thumbView);
        imageTextViewHolder.nameView.setText("" + (i + 1));
        imageTextViewHolder.thumbView.setOnClickListener(new ViewUriClickListener(this, imageTextViewHolder));
        break;
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    // Switches on the field and ignores the argument i, so one instance creates only one kind of
    // holder.
    switch (this.viewType) {
      case 0:
        View colorLayout = ViewInflater.inflate(viewGroup, 2131558581, (ViewGroup) viewGroup, false);
        ColorViewHolder colorViewHolder = new ColorViewHolder(colorLayout);
        // ColorViewHolder's constructor only calls super, so colorBox must be found here before
        // binding uses it.
        colorViewHolder.colorBox = colorLayout.findViewById(R.id.color_item_color_box);

        return colorViewHolder;
      case 1:
        View view = ViewInflater.inflate(viewGroup, 2131558955, (ViewGroup) viewGroup, false);
        // The holder gets this adapter so its click can read items and source.
        return new ImageViewHolder(this, view);
      case 2:
        View view2 = ViewInflater.inflate(viewGroup, 2131558755, (ViewGroup) viewGroup, false);
        // The four views that the type-2 binding uses are looked up here, not in the holder.
        PdfViewHolder pdfViewHolder = new PdfViewHolder(view2);
        pdfViewHolder.nameText = view2.findViewById(R.id.titleView);
        pdfViewHolder.dateText = view2.findViewById(R.id.dateText);
        pdfViewHolder.previewImage = view2.findViewById(R.id.previewImage);
        pdfViewHolder.checkIcon = view2.findViewById(R.id.checkIcon);
        return pdfViewHolder;
      case 3:
        View syncView = ViewInflater.inflate(viewGroup, 2131558762, (ViewGroup) viewGroup, false);
        return new SyncEventViewHolder(syncView);
      case 4:
        View scanView = ViewInflater.inflate(viewGroup, 2131558719, (ViewGroup) viewGroup, false);
        return new ScanItemViewHolder(scanView);
      case 5:
        View photoView = ViewInflater.inflate(viewGroup, 2131558752, (ViewGroup) viewGroup, false);
        return new PhotoPageViewHolder(this, photoView);
      case 6:
        View planView = ViewInflater.inflate(viewGroup, 2131558751, (ViewGroup) viewGroup, false);
        return new PlanViewHolder(planView);
      case 7:
        View cardView = ViewInflater.inflate(viewGroup, 2131558708, (ViewGroup) viewGroup, false);
        CardViewHolder cardViewHolder = new CardViewHolder(cardView);
        cardViewHolder.titleView = cardView.findViewById(R.id.titleView);
        cardViewHolder.cardView = cardView.findViewById(R.id.cardView);

        return cardViewHolder;
      case 8:
        View mergeView = ViewInflater.inflate(viewGroup, 2131558764, (ViewGroup) viewGroup, false);
        return new MergePdfViewHolder(this, mergeView);
      case 9:
        View fileView = ViewInflater.inflate(viewGroup, 2131558749, (ViewGroup) viewGroup, false);
        return new PdfFileViewHolder(this, fileView);
      default:
        // Any other viewType uses this layout, matching the default branches of getItemCount and
        // onBindViewHolder.
        View view3 = ViewInflater.inflate(viewGroup, 2131558746, (ViewGroup) viewGroup, false);
        ImageTextViewHolder imageTextViewHolder = new ImageTextViewHolder(view3);
        imageTextViewHolder.thumbView = view3.findViewById(R.id.img);
        imageTextViewHolder.nameView = view3.findViewById(R.id.file_name_txt);

        return imageTextViewHolder;
    }
  }
}
