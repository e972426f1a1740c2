/*
 * Backs many different RecyclerView lists with one adapter class, and the list it serves is chosen
 * by the viewType fixed at construction. Each constructor, or the caller through the public
 * fields, puts the data into items, context and secondary, whose meaning differs per type.
 * getItemCount, onCreateViewHolder and onBindViewHolder then switch on viewType and cast those
 * fields back. The lists include sticker and editor layers, date format samples, scanned pages,
 * stamp templates, filter previews, files, folder path segments, selectable page grids, PDF merge
 * thumbnails loaded by coroutines, an ordered merge list and shape swatches. For the page grids,
 * selection is a SparseBooleanArray in secondary that getSelectedPositions turns into a list
 * during binding, and for merge thumbnails onViewRecycled cancels the loads that a bind started.
 */
package app.recycler.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.Shape;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixnetro.signaturemakerpros.Activities.NewUI.Merge.MergePdfActivity;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.stamp.StampMakerActivity;

import app.adapter.OnItemActionListener;
import app.adapter.PageCountViewHolder;
import app.adapter.PageRangeViewHolder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import app.image.ImageFilters;
import app.util.FileHelpers;
import app.docviewer.ui.FileBrowserFragment;
import app.editor.FilterClickListener;
import app.editor.LinearHolder;
import app.documents.ui.ActionClickListener;
import files.ReorderHost;
import app.files.ModelFile;
import app.filebrowser.FileRepository;
import app.home.ImageViewHolder;
import app.image.FilterPresets;
import app.imagefilter.ImageEffects;
import app.listener.ClickListener;
import app.util.ViewInflater;
import app.media.cache.PremiumClickHandler;
import app.pages.PageItem;
import app.pdf.LoadPageCoroutine;
import app.pdf.LoadThumbCoroutine;
import app.pdf.PageActionClickListener;
import app.pdf.ThumbnailViewHolder;
import app.pdf.actions.DateFormatViewHolder;
import app.pdf.tools.MergeItemViewHolder;
import app.scanner.PageRecord;
import app.scanner.NoOpClickListener;
import app.scanner.AddImageClickListener;
import app.shape.ShapeHolder;
import app.gradients.ShapeItem;
import app.signature.ui.IconViewHolder;
import androidx.core.content.ContextCompat;
import app.util.DebugLogger;
import kotlin.jvm.internal.Intrinsics;
import watermark.StampLoader;
import app.stamp.editor.EditorImageView;
import app.stamp.editor.EditorItemViewHolder;
import app.stamp.editor.HandlingCardClickListener;
import app.stamp.editor.LockToggleClickListener;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import android.graphics.Color;

/**
 * Shared adapter for several lists; {@link #viewType} selects which list it serves
 * and how {@link #items}, {@link #context} and {@link #secondary} are used.
 */
public final class DocumentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so every adapter instance shares one value; it starts at -1, which is below any
     * adapter position.
     */
    public static int lastIndex = -1;
    /**
     * What this holds depends on viewType: a ReorderHost, an ImageFilters, stamp template names, a
     * page list, a MergePdfActivity, a FileBrowserFragment or a Context. Each read casts it back,
     * so a value that does not match the viewType fails with ClassCastException.
     */
    public Object context;
    /**
     * Usually the row data list. For types 2, 3, 4 and 7 it is instead the Activity (a
     * StampMakerActivity for type 3) used for Glide, inflation and resources, and type 6 reads it
     * as a FragmentActivity.
     */
    public Object items;
    /**
     * Extra data per type: the selection SparseBooleanArray for types 7 and 9, the effect names
     * for 4, the path segments for 6, the alternate path list for 2, a Shape for the shape list, a
     * StampLoader for 3, and a listener for 5 and 8.
     */
    public Object secondary;
    /**
     * Fixed for the adapter's lifetime, and every overridden method switches on it. Any value not
     * matched by an explicit case falls to the shape-list branch, which is how the shape
     * constructor's 12 is served.
     */
    public final int viewType;

    /**
     * Deletes depth first because File.delete fails on a directory that still has entries. It
     * stops at the first child that cannot be removed and returns false, leaving the remaining
     * siblings and the parent in place; a plain file is deleted directly.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            String[] children = file.list();
            // list returns null when the directory cannot be read, and this is treated as failure
            // rather than as an empty directory.
            if (children == null) {
                return false;
            }
            for (String child : children) {
                if (!deleteRecursively(new File(file, child))) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    @Override
    public final int getItemCount() {
        // Each type counts the field where its rows live: types 2 and 7 count the list in context,
        // 3 counts the template-name array in context, 4 and 6 count the string array in
        // secondary, and all others count items. A field that is still null throws here.
        switch (this.viewType) {
            case 0:
                return ((List) this.items).size();
            case 1:
                return ((ArrayList) this.items).size();
            case 2:
                return ((ArrayList) this.context).size();
            case 3:
                return ((String[]) this.context).length;
            case 4:
                return ((String[]) this.secondary).length;
            case 5:
                return ((ArrayList) this.items).size();
            case 6:
                return ((String[]) this.secondary).length;
            case 7:
                return ((ArrayList) this.context).size();
            case 8:
                return ((List) this.items).size();
            case 9:
                return ((List) this.items).size();
            case 10:
                return ((ArrayList) this.items).size();
            case 11:
                return ((List) this.items).size();
            default:
                return ((ArrayList) this.items).size();
        }
    }

    @Override
    public long getItemId(int position) {
        // Type 2 keys each row by its PageRecord's hashCode, so the id follows the record object
        // rather than its position when pages move. RecyclerView only uses this once stable ids
        // are turned on.
        switch (viewType) {
            case 2:
                return ((PageRecord) ((ArrayList) this.context).get(position)).hashCode();
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (viewType) {
            case 2:
                return 0;
            case 5:
                // Type 5 yields 2 for position 3 and for every nonzero multiple of 10, and 1
                // otherwise; for example 0, 1 and 7 give 1, while 3, 10 and 20 give 2.
                // onCreateViewHolder never reads this value, so both kinds get the same file-row
                // holder.
                return (position == 0 || !(position == 3 || position % 10 == 0)) ? 1 : 2;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // index and pathPrefix are used only by the folder-path branch (type 6), which walks the
        // segments from the start on each bind.
        int index = 0;
        String pathPrefix = "";
        int shapeSizeDp;
        switch (this.viewType) {
            case 0:
                final ItemViewHolder stickerHolder = (ItemViewHolder) holder;
                Sticker item = (Sticker) ((List) this.items).get(position);
                TextView leftText = stickerHolder.leftView;
                TextView centerText = stickerHolder.centerView;
                TextView styleText = stickerHolder.styleView;
                // Cleared first because a recycled holder may still show the previous sticker's
                // text or icon, and a sticker that is neither a text nor a drawable sticker would
                // otherwise inherit them.
                leftText.setText("");
                stickerHolder.iconView.setImageDrawable(null);
                if (item instanceof TextStickerImpl) {
                    stickerHolder.leftView.setText(((TextStickerImpl) item).text);
                } else if (item instanceof DrawableSticker) {
                    stickerHolder.iconView.setImageDrawable(((DrawableSticker) item).drawable);
                }
                // Touching the title hands this holder to DragStartTouchListener with 0; the
                // editor-image list passes 1 to the same listener class.
                stickerHolder.titleView.setOnTouchListener(new DragStartTouchListener(this, stickerHolder, 0));
                stickerHolder.container.setOnClickListener(new ItemClickListener(this, position));
                // The selected flag picks the icon on the style view and the visible flag picks
                // the mark icon on the center view. Both toggle listeners receive this row's
                // position and holder.
                int styleIcon = item.selected ? R.drawable.selected : R.drawable.deselected;
                styleText.setCompoundDrawablesWithIntrinsicBounds(styleIcon, 0, 0, 0);
                styleText.setOnClickListener(new StyleToggleListener(this, position, stickerHolder));
                int visibility = item.visible ? R.drawable.ic_selected_text_mark : R.drawable.ic_mark;
                centerText.setCompoundDrawablesWithIntrinsicBounds(visibility, 0, 0, 0);
                centerText.setOnClickListener(new AlignToggleListener(this, position, stickerHolder));
                return;
            case 11:
                // Uses the same sticker layout as type 0, but the holder names its views
                // differently. The locked flag drives the icon on the view that type 0 uses for
                // its selected flag, and the path view is hidden.
                final EditorItemViewHolder editorItemViewHolder = (EditorItemViewHolder) holder;
                EditorImageView originalEditorImage = (EditorImageView) ((List) this.items).get(position);
                editorItemViewHolder.dateText.setText("");
                ImageView editorThumbnail = editorItemViewHolder.thumbnail;
                editorThumbnail.setImageDrawable(null);
                editorThumbnail.setImageDrawable(originalEditorImage.getDrawable());
                editorItemViewHolder.nameText.setOnTouchListener(new DragStartTouchListener(this, editorItemViewHolder, 1));
                editorItemViewHolder.container.setOnClickListener(new HandlingCardClickListener(this, position));
                TextView dateText = editorItemViewHolder.sizeText;
                dateText.setCompoundDrawablesWithIntrinsicBounds(originalEditorImage.locked ? R.drawable.selected : R.drawable.deselected, 0, 0, 0);
                dateText.setOnClickListener(new LockToggleClickListener(this, position, editorItemViewHolder));
                editorItemViewHolder.pathText.setVisibility(View.GONE);
                return;
            case 1:
                DateFormatViewHolder fileViewHolder = (DateFormatViewHolder) holder;
                SimpleDateFormat dateFormat = (SimpleDateFormat) ((ArrayList) this.items).get(position);
                // Each row is a SimpleDateFormat applied to the current time, so the list shows a
                // sample of every pattern as of bind time rather than the pattern text itself.
                fileViewHolder.nameText.setText("" + dateFormat.format(Long.valueOf(new Date().getTime())));
                fileViewHolder.nameText.setOnClickListener(new ActionClickListener(this, position, 1));
                return;
            case 2:
                app.scanner.ImageViewHolder imageViewHolder = (app.scanner.ImageViewHolder) holder;
                View itemView = imageViewHolder.itemView;
                ArrayList<String> paths = (ArrayList<String>) this.secondary;
                ArrayList<PageRecord> pages = (ArrayList<PageRecord>) this.context;
                // A PageRecord with a path is a real page. One with a null path is bound below as
                // an add slot whose only action is AddImageClickListener.
                if (pages.get(position).path != null) {
                    ImageView thumbnailView = imageViewHolder.thumbnail;
                    TextView labelView = imageViewHolder.label;
                    thumbnailView.setVisibility(View.GONE);
                    // When the secondary path list is non-empty it replaces each page's own path,
                    // so it must be index-aligned with pages. DiskCacheStrategy.DATA caches only
                    // the source data, and dontAnimate shows the image without Glide's fade.
                    Glide.with(((Activity) this.items).getApplicationContext()).load(paths.size() > 0 ? (String) paths.get(position) : pages.get(position).path).apply(((RequestOptions) new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)).dontAnimate()).into(thumbnailView);
                    thumbnailView.setVisibility(View.VISIBLE);
                    labelView.setVisibility(View.VISIBLE);
                    int pageLabelNumber = position + 1;
                    // Page numbers are 1-based, and numbers below 10 go through
                    // DebugLogger.padNumber with "0". For example, position 8 calls padNumber(9,
                    // "0") and position 11 shows "12".
                    labelView.setText(pageLabelNumber < 10 ? DebugLogger.padNumber(pageLabelNumber, "0") : String.valueOf(pageLabelNumber));
                    imageViewHolder.container.setVisibility(View.GONE);
                    itemView.setOnClickListener(new NoOpClickListener());
                    return;
                }
                View emptyLabel = imageViewHolder.label;
                ImageView emptyThumbnail = imageViewHolder.thumbnail;
                emptyLabel.setVisibility(View.GONE);
                emptyThumbnail.setVisibility(View.GONE);
                // -2 is LayoutParams.WRAP_CONTENT, so the hidden thumbnail no longer takes the
                // size it had while showing a page.
                emptyThumbnail.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
                itemView.setOnClickListener(new AddImageClickListener(this));
                return;
            case 3:
                IconViewHolder iconViewHolder = (IconViewHolder) holder;
                String fileName = ((String[]) this.context)[position];
                DebugLogger.log("onBindViewHolder: ", fileName, "TAG");
                // Previews load from the app assets under templates/stamppreviews, so each name in
                // the array must be a file name in that folder. PremiumClickHandler gets the name,
                // the position and the tag 2.
                Glide.with((StampMakerActivity) this.items).asBitmap().load(Uri.parse("file:///android_asset/templates/stamppreviews/" + fileName)).into(iconViewHolder.iconView);
                iconViewHolder.itemView.setOnClickListener(new PremiumClickHandler(this, fileName, position, 2));
                return;
            case 4:
                LinearHolder linearHolder = (LinearHolder) holder;
                ImageFilters imageFilters = (ImageFilters) this.context;
                Activity activity = (Activity) this.items;
                TextView labelText = linearHolder.labelView;
                View view = linearHolder.container;
                ImageView imageView = linearHolder.imageView;
                labelText.setText(((String[]) this.secondary)[position]);
                // Every row starts from the same static ImageEffects.processedBitmap, and each
                // bind also stores it in FilterPresets.thumbnail. A null source leaves row 0
                // without an image.
                Bitmap bitmap = ImageEffects.processedBitmap;
                FilterPresets.thumbnail = bitmap;
                // Position 0 shows the source bitmap unchanged, and positions 1 to 11 run the
                // matching applyEffect on every bind. Positions beyond 11 set no image at all.
                switch (position) {
                    case 0:
                        imageView.setImageBitmap(bitmap);
                        break;
                    case 1:
                        imageView.setImageBitmap(imageFilters.applyEffect1(activity, bitmap));
                        break;
                    case 2:
                        imageView.setImageBitmap(imageFilters.applyEffect2(activity, bitmap));
                        break;
                    case 3:
                        imageView.setImageBitmap(imageFilters.applyEffect3(activity, bitmap));
                        break;
                    case 4:
                        imageView.setImageBitmap(imageFilters.applyEffect4(activity, bitmap));
                        break;
                    case 5:
                        imageView.setImageBitmap(imageFilters.applyEffect5(activity, bitmap));
                        break;
                    case 6:
                        imageView.setImageBitmap(imageFilters.applyEffect6(activity, bitmap));
                        break;
                    case 7:
                        imageView.setImageBitmap(imageFilters.applyEffect7(activity, bitmap));
                        break;
                    case 8:
                        imageView.setImageBitmap(imageFilters.applyEffect8(activity, bitmap));
                        break;
                    case 9:
                        imageView.setImageBitmap(imageFilters.applyEffect9(activity, bitmap));
                        break;
                    case 10:
                        imageView.setImageBitmap(imageFilters.applyEffect10(activity, bitmap));
                        break;
                    case 11:
                        imageView.setImageBitmap(imageFilters.applyEffect11(activity, bitmap));
                        break;
                    default:
                        break;
                }
                linearHolder.itemView.setOnClickListener(new FilterClickListener(this, position));
                // The row whose position equals FilterPresets.activeFilter gets the selected
                // background and a fixed highlight color. Every other row is reset to the selector
                // background and text_color, which matters because holders are reused.
                if (FilterPresets.activeFilter == position) {
                    view.setBackground(activity.getResources().getDrawable(R.drawable.item_selected_pack_backgrdoun1d));
                    labelText.setTextColor(activity.getResources().getColor(2131099693));
                    return;
                }
                view.setBackground(activity.getResources().getDrawable(R.drawable.item_pack_background_selector));
                labelText.setTextColor(activity.getResources().getColor(R.color.text_color));
                return;
            case 5:
                // Only PageRangeViewHolder rows are filled; any other holder is left as it was
                // created.
                if (holder instanceof PageRangeViewHolder) {
                    PageRangeViewHolder rangeViewHolder = (PageRangeViewHolder) holder;
                    // The extension is the text after the last dot of the path, so
                    // "/docs/report.pdf" gives "pdf" and the title line reads the title plus
                    // ".pdf". A path without a dot yields the whole path, because lastIndexOf
                    // returns -1 and the substring starts at 0.
                    String extension = ((ModelFile) ((ArrayList) this.items).get(position)).path.substring(((ModelFile) ((ArrayList) this.items).get(position)).path.lastIndexOf(".") + 1);
                    rangeViewHolder.pageCountText.setText(((ModelFile) ((ArrayList) this.items).get(position)).title + "." + extension);
                    rangeViewHolder.titleText.setText(((ModelFile) ((ArrayList) this.items).get(position)).path);
                    // dateAdded is treated as seconds and multiplied by 1000L to get the
                    // milliseconds Date expects. The result is formatted in UTC rather than the
                    // device time zone.
                    DateFormat modifiedFormat = new SimpleDateFormat("MMM dd,yyyy, hh:mm a");
                    modifiedFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    rangeViewHolder.pageRangeText.setText(FileRepository.formatSize(((ModelFile) ((ArrayList) this.items).get(position)).size) + " " + modifiedFormat.format(new Date(((ModelFile) ((ArrayList) this.items).get(position)).dateAdded * 1000L)));
                    rangeViewHolder.menuImage.setImageResource(2131231339);
                    // An icon lookup that throws is only logged, and the reused thumbnail keeps
                    // whatever drawable it already had.
                    try {
                        rangeViewHolder.thumbnailImage.setImageDrawable(((Context) this.context).getDrawable(FileRepository.iconForExtension(extension)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    rangeViewHolder.menuImage.setVisibility(View.GONE);
                    rangeViewHolder.itemView.setOnClickListener(new ActionClickListener(this, position, 3));
                    // The row click goes to ActionClickListener with tag 3 and the share icon to
                    // ClickListener with tag 10. The menu icon is given an image but is then
                    // hidden.
                    rangeViewHolder.shareImage.setOnClickListener(new ClickListener(10, this, holder));
                    return;
                }
                return;
            case 6:
                PageCountViewHolder pageCountViewHolder = (PageCountViewHolder) holder;
                String folderName = ((String[]) this.secondary)[position];
                // The tag holds the path made of all segments up to and including this one.
                while (index < position + 1) {
                    // Appends segments from the first through this one, each followed by
                    // File.separator. With segments {"storage", "emulated", "0"} and "/" as the
                    // separator, position 1 tags the row "storage/emulated/".
                    pathPrefix = new StringBuilder().append(pathPrefix).append(((String[]) this.secondary)[index]).append(File.separator).toString();
                    index++;
                }
                pageCountViewHolder.itemView.setTag(pathPrefix);
                pageCountViewHolder.pageText.setText(folderName);
                return;
            case 7:
                ImageViewHolder pageHolder = (ImageViewHolder) holder;
                ImageView overlayView = pageHolder.imageOverlay;
                LinearLayout selectionLayout = pageHolder.actionLayout;
                ImageView thumbnailImage = pageHolder.thumbnail;
                // context holds one Bitmap per page, and the label under it is the 1-based
                // position.
                thumbnailImage.setImageBitmap((Bitmap) ((ArrayList) this.context).get(position));
                thumbnailImage.setOnClickListener(new PremiumClickHandler(this, position, pageHolder));
                pageHolder.titleText.setText(String.valueOf(position + 1));
                // The theme's colorControlHighlight is read on every bind, and the TypedArray is
                // recycled right after because these arrays are pooled and must not be used once
                // recycled.
                TypedArray attributes = ((Activity) this.items).getTheme().obtainStyledAttributes(new int[]{R.attr.colorControlHighlight});
                Intrinsics.checkNotNullExpressionValue(attributes, "obtainStyledAttributes(...)");
                int highlightColor = attributes.getColor(0, 0);
                attributes.recycle();
                // getSelectedPositions rebuilds a list from the SparseBooleanArray on every call,
                // so each bind costs time linear in the selection size. A selected page shows its
                // action row and tints the overlay with the highlight color; an unselected one
                // hides the row and tints with a fixed color resource.
                if (getSelectedPositions().contains(position)) {
                    selectionLayout.setVisibility(View.VISIBLE);
                    overlayView.setColorFilter(highlightColor, PorterDuff.Mode.MULTIPLY);
                } else {
                    selectionLayout.setVisibility(View.GONE);
                    overlayView.setColorFilter(ContextCompat.getColor(pageHolder.itemView.getContext(), 2131099693), PorterDuff.Mode.MULTIPLY);
                }
                // Taps on the card go to ClickListener with tag 14, which receives this adapter
                // and through it the shared selection in secondary.
                pageHolder.container.setOnClickListener(new ClickListener(14, pageHolder, this));
                return;
            case 8:
                ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) holder;
                Uri uri = (Uri) ((List) this.items).get(position);
                MergePdfActivity mergePdfActivity = (MergePdfActivity) this.context;
                MergePdfActivity mergePdfActivity2 = (MergePdfActivity) this.secondary;
                // These checks throw at once if the URI or either activity is null, before any
                // view or coroutine is touched.
                Intrinsics.checkNotNullParameter(uri, "pdfUri");
                Intrinsics.checkNotNullParameter(mergePdfActivity, "context");
                Intrinsics.checkNotNullParameter(mergePdfActivity2, "onClickListener");
                CoroutineScope pdfScope = thumbnailViewHolder.imageLoader;
                // The holder's running children are cancelled first so that a load started for the
                // row's previous URI cannot finish late and write into views that now show another
                // file.
                kotlinx.coroutines.JobKt.cancelChildren(pdfScope.getCoroutineContext(), null);
                View pdfItemView = thumbnailViewHolder.itemView;
                TextView pageNumberText = (TextView) pdfItemView.findViewById(R.id.tvPageNumber);
                ImageView pageImageView = (ImageView) pdfItemView.findViewById(R.id.ivPageImage);
                TextView pageNameText = (TextView) pdfItemView.findViewById(2131364804);
                TextView pagesCountText = (TextView) pdfItemView.findViewById(R.id.tvPagesCount);
                ImageView notifyIcon = (ImageView) pdfItemView.findViewById(2131362286);
                ((ImageView) pdfItemView.findViewById(R.id.ivDeletePage)).setOnClickListener(new PageActionClickListener(mergePdfActivity2, thumbnailViewHolder, 0));
                // Like the delete icon, the page image reports to the second activity through
                // PageActionClickListener; the values 0 and 1 tell the two actions apart.
                pageImageView.setOnClickListener(new PageActionClickListener(mergePdfActivity2, thumbnailViewHolder, 1));
                // The first row by layout position hides the notify icon and every other row shows
                // it. Layout position can differ from the bound position while adapter changes are
                // still pending.
                int layoutPosition = thumbnailViewHolder.getLayoutPosition();
                if (layoutPosition == 0) {
                    notifyIcon.setVisibility(View.GONE);
                } else {
                    notifyIcon.setVisibility(View.VISIBLE);
                }
                pageNameText.setText(FileHelpers.getFileName(mergePdfActivity, uri));
                // Two coroutines run in the holder's scope with the default start: one fills the
                // page count text and the other the page image. onViewRecycled and the next bind
                // cancel them.
                BuildersKt.launch(pdfScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadPageCoroutine(pagesCountText, thumbnailViewHolder, uri, mergePdfActivity));
                BuildersKt.launch(pdfScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadThumbCoroutine(pageImageView, thumbnailViewHolder, mergePdfActivity, uri));
                return;
            case 9:
                app.pdf.tools.ThumbnailViewHolder pageThumbHolder = (app.pdf.tools.ThumbnailViewHolder) holder;
                ImageView previewView = pageThumbHolder.preview;
                LinearLayout buttonRow = pageThumbHolder.buttonRow;
                // Unlike type 7, the number shown comes from PageItem.pageNumber rather than the
                // row position, and Glide fetches the image from imageUrl.
                PageItem pageInfo = (PageItem) ((List) this.items).get(position);
                Activity pageActivity = (Activity) this.context;
                // A grey color shows while loading, and 16 px rounded corners are applied to the
                // loaded image before display.
                RequestBuilder pageRequest = (RequestBuilder) Glide.with(pageActivity.getApplicationContext()).load(pageInfo.imageUrl).placeholder(R.color.grey_A);
                ((RequestBuilder) pageRequest.transform(new RoundedCorners(16))).into(pageThumbHolder.icon);
                pageThumbHolder.title.setText(String.valueOf(pageInfo.pageNumber));
                TypedArray pageAttributes = pageActivity.getTheme().obtainStyledAttributes(new int[]{R.attr.colorControlHighlight});
                Intrinsics.checkNotNullExpressionValue(pageAttributes, "obtainStyledAttributes(...)");
                int pageHighlightColor = pageAttributes.getColor(0, 0);
                pageAttributes.recycle();
                // Selection is shown the same way as in type 7, and taps go to ClickListener with
                // tag 23.
                if (getSelectedPositions().contains(position)) {
                    buttonRow.setVisibility(View.VISIBLE);
                    previewView.setColorFilter(pageHighlightColor, PorterDuff.Mode.MULTIPLY);
                } else {
                    buttonRow.setVisibility(View.GONE);
                    previewView.setColorFilter(ContextCompat.getColor(pageThumbHolder.itemView.getContext(), 2131099693), PorterDuff.Mode.MULTIPLY);
                }
                pageThumbHolder.itemLayout.setOnClickListener(new ClickListener(23, pageThumbHolder, this));
                return;
            case 10:
                MergeItemViewHolder mergeItemViewHolder = (MergeItemViewHolder) holder;
                // Hidden arrows use INVISIBLE rather than GONE so the row keeps its layout, and
                // setClickable(false) blocks taps on the invisible button. A single-item list
                // hides both arrows.
                if (position == 0) {
                    mergeItemViewHolder.moveUpButton.setVisibility(View.INVISIBLE);
                    mergeItemViewHolder.moveUpButton.setClickable(false);
                } else {
                    mergeItemViewHolder.moveUpButton.setVisibility(View.VISIBLE);
                    mergeItemViewHolder.moveUpButton.setClickable(true);
                }
                if (position == ((ArrayList) this.items).size() - 1) {
                    mergeItemViewHolder.moveDownButton.setVisibility(View.INVISIBLE);
                    mergeItemViewHolder.moveDownButton.setClickable(false);
                } else {
                    mergeItemViewHolder.moveDownButton.setVisibility(View.VISIBLE);
                    mergeItemViewHolder.moveDownButton.setClickable(true);
                }
                TextView orderLabel = mergeItemViewHolder.label;
                // The label is the 1-based order, then " ) ", then the file name, for example "2 )
                // invoice.pdf".
                StringBuilder sb = new StringBuilder();
                sb.append(position + 1);
                sb.append(" ) ");
                Uri fileUri = (Uri) ((ArrayList) this.items).get(position);
                String displayName = null;
                Cursor cursor;
                // For content URIs the name comes from the provider's _display_name column. The
                // cursor is closed in the finally block even if reading fails.
                if (fileUri.getScheme().equals("content")) {
                    cursor = ((MergePdfActivity) this.context).getContentResolver().query(fileUri, null, null, null, null);
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                displayName = cursor.getString(cursor.getColumnIndex("_display_name"));
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                }
                // When no name was found, or the URI is not a content URI, the last segment of the
                // path is used. A path "/sdcard/docs/b.pdf" gives "b.pdf", and a path without '/'
                // is used whole.
                if (displayName == null) {
                    displayName = fileUri.getPath();
                    int cut = displayName.lastIndexOf('/');
                    if (cut != -1) {
                        displayName = displayName.substring(cut + 1);
                    }
                }
                orderLabel.setText(sb.append(displayName).toString());
                return;
            default:
                final ShapeHolder shapeHolder = (ShapeHolder) holder;
                ArrayList<ShapeItem> shapeItems = (ArrayList<ShapeItem>) this.items;
                String name = shapeItems.get(position).name;
                // Each ShapeItem serves as the ShaderFactory for a new background drawable, built
                // on every bind. When secondary holds a Shape, that Shape replaces the drawable's
                // shape.
                androidx.appcompat.widget.ShapeBackgroundDrawable backgroundDrawable = new androidx.appcompat.widget.ShapeBackgroundDrawable((ShapeDrawable.ShaderFactory) shapeItems.get(position));
                Shape shape = (Shape) this.secondary;
                if (shape != null) {
                    ((ShapeDrawable) backgroundDrawable.shapeDrawable).setShape(shape);
                }
                TextView shapeLabel = shapeHolder.labelView;
                View selectedIndicator = shapeHolder.backgroundView;
                View menuView = shapeHolder.shapeView;
                shapeLabel.setText(name);
                // An oval shape fixes the preview at 50 dp square, converted with the system
                // display density, so a density of 2.0 gives 100 by 100 pixels. Other shapes keep
                // the layout params the view already has.
                if (shape instanceof OvalShape) {
                    shapeSizeDp = 50;
                    menuView.setLayoutParams(new RelativeLayout.LayoutParams((int) (Resources.getSystem().getDisplayMetrics().density * shapeSizeDp), (int) (shapeSizeDp * Resources.getSystem().getDisplayMetrics().density)));
                }
                menuView.setBackground(backgroundDrawable);
                menuView.setTag(position);
                // A selected item gets an opaque black backing, since MEASURED_STATE_MASK is
                // 0xff000000. Other items are reset to transparent because holders are reused.
                if (shapeItems.get(position).selected) {
                    selectedIndicator.setBackgroundColor(ViewCompat.MEASURED_STATE_MASK);
                    return;
                }
                selectedIndicator.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        // The itemViewType argument is never read; the layout and holder depend on the adapter's
        // viewType alone.
        switch (this.viewType) {
            case 0:
                View view = ViewInflater.inflate(parent, R.layout.sticker_template, parent, false);
                ItemViewHolder stickerHolder = new ItemViewHolder(view);
                // View ids are resolved once here into holder fields, so binding does not need to
                // call findViewById.
                stickerHolder.background = view.findViewById(R.id.layoutRight);
                stickerHolder.container = (FrameLayout) view.findViewById(R.id.container);
                stickerHolder.leftView = (TextView) view.findViewById(R.id.nameText);
                stickerHolder.iconView = (ImageView) view.findViewById(2131364443);
                stickerHolder.titleView = (TextView) view.findViewById(2131362611);
                stickerHolder.styleView = (TextView) view.findViewById(R.id.nameText1);
                stickerHolder.centerView = (TextView) view.findViewById(R.id.pathText);
                return stickerHolder;
            case 11:
                // Inflates the same sticker layout as type 0 but maps the views onto
                // EditorItemViewHolder's fields; for example, the view type 0 calls leftView
                // becomes dateText.
                View editorView = ViewInflater.inflate(parent, R.layout.sticker_template, parent, false);
                EditorItemViewHolder editorHolder = new EditorItemViewHolder(editorView);
                editorHolder.background = editorView.findViewById(R.id.layoutRight);
                editorHolder.container = (FrameLayout) editorView.findViewById(R.id.container);
                editorHolder.dateText = (TextView) editorView.findViewById(R.id.nameText);
                editorHolder.thumbnail = (ImageView) editorView.findViewById(2131364443);
                editorHolder.nameText = (TextView) editorView.findViewById(2131362611);
                editorHolder.sizeText = (TextView) editorView.findViewById(R.id.nameText1);
                editorHolder.pathText = (TextView) editorView.findViewById(R.id.pathText);
                return editorHolder;
            case 1:
                View fileItemView = ViewInflater.inflate(parent, R.layout.layout_immportant_file_item, parent, false);
                DateFormatViewHolder fileViewHolder = new DateFormatViewHolder(fileItemView);
                fileViewHolder.nameText = (TextView) fileItemView.findViewById(2131362501);
                return fileViewHolder;
            case 2:
                View restoreView = ViewInflater.inflate(parent, R.layout.list_item_restore_image, parent, false);
                app.scanner.ImageViewHolder restoreHolder = new app.scanner.ImageViewHolder(restoreView);
                restoreHolder.thumbnail = (ImageView) restoreView.findViewById(R.id.generatedPdfIcon);
                restoreHolder.container = (RelativeLayout) restoreView.findViewById(R.id.layoutOptions);
                // The options layout is hidden here once, and binding hides it again for real
                // pages.
                restoreHolder.container.setVisibility(View.GONE);
                restoreHolder.label = (TextView) restoreView.findViewById(R.id.pageNumber);
                return restoreHolder;
            case 3:
                // Inflates with the stamp activity's LayoutInflater, and the check after it throws
                // if inflation returned null.
                View templateView = LayoutInflater.from((StampMakerActivity) this.items).inflate(R.layout.grid_dir_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(templateView, "inflate(...)");
                return new IconViewHolder(templateView);
            case 4:
                View effectView = LayoutInflater.from((Activity) this.items).inflate(R.layout.layout_edit_effect, parent, false);
                LinearHolder linearHolder = new LinearHolder(effectView);
                linearHolder.container = (LinearLayout) effectView.findViewById(R.id.pdfName);
                linearHolder.imageView = (ImageView) effectView.findViewById(R.id.nameWatermark);
                linearHolder.labelView = (TextView) effectView.findViewById(R.id.headingLayout);
                return linearHolder;
            case 5:
                // Every file row uses this one layout, whatever getItemViewType returned for its
                // position.
                View fileView = LayoutInflater.from((Context) this.context).inflate(R.layout.pdf_file_adapter, parent, false);
                PageRangeViewHolder fileHolder = new PageRangeViewHolder(fileView);
                fileHolder.pageCountText = (TextView) fileView.findViewById(2131364804);
                fileHolder.titleText = (TextView) fileView.findViewById(2131364759);
                fileHolder.pageRangeText = (TextView) fileView.findViewById(R.id.ivPageName);
                fileHolder.thumbnailImage = (ImageView) fileView.findViewById(2131363083);
                fileHolder.shareImage = (ImageView) fileView.findViewById(R.id.ivShare);
                CardView fileCard = (CardView) fileView.findViewById(R.id.cardView);
                fileHolder.menuImage = (ImageView) fileView.findViewById(R.id.ivMore);
                return fileHolder;
            case 6:
                View folderView = LayoutInflater.from((FragmentActivity) this.items).inflate(R.layout.recycler_item, parent, false);
                // The fragment is the click listener for every folder row, and the row's tag, set
                // during binding, carries its path prefix.
                folderView.setOnClickListener((FileBrowserFragment) this.context);
                PageCountViewHolder folderHolder = new PageCountViewHolder(folderView);
                folderHolder.pageText = (TextView) folderView.findViewById(R.id.textName);
                return folderHolder;
            case 7:
                // Types 7 and 9 inflate the same grid layout and map the same view ids; they
                // differ only in holder class and in which field holds the activity.
                View pageView = LayoutInflater.from((Activity) this.items).inflate(R.layout.grid_stamppreviews, parent, false);
                Intrinsics.checkNotNullExpressionValue(pageView, "inflate(...)");
                ImageViewHolder pageHolder = new ImageViewHolder(pageView);
                pageHolder.container = (RelativeLayout) pageView.findViewById(R.id.rectangle);
                pageHolder.titleText = (TextView) pageView.findViewById(2131364758);
                pageHolder.thumbnail = (ImageView) pageView.findViewById(R.id.hasPassword);
                pageHolder.actionLayout = (LinearLayout) pageView.findViewById(R.id.layoutConfirmation);
                pageHolder.imageOverlay = (ImageView) pageView.findViewById(2131363105);
                CardView pageCard = (CardView) pageView.findViewById(R.id.templateName);
                return pageHolder;
            case 8:
                View mergeView = ViewInflater.inflate(parent, R.layout.mergs_adapter, parent, false);
                Intrinsics.checkNotNull(mergeView);
                // Only the root view goes into the holder, and binding looks up its child views on
                // each bind.
                return new ThumbnailViewHolder(mergeView);
            case 9:
                View thumbView = LayoutInflater.from((Activity) this.context).inflate(R.layout.grid_stamppreviews, parent, false);
                Intrinsics.checkNotNullExpressionValue(thumbView, "inflate(...)");
                app.pdf.tools.ThumbnailViewHolder thumbHolder = new app.pdf.tools.ThumbnailViewHolder(thumbView);
                thumbHolder.itemLayout = (RelativeLayout) thumbView.findViewById(R.id.rectangle);
                thumbHolder.title = (TextView) thumbView.findViewById(2131364758);
                thumbHolder.icon = (ImageView) thumbView.findViewById(R.id.hasPassword);
                thumbHolder.buttonRow = (LinearLayout) thumbView.findViewById(R.id.layoutConfirmation);
                thumbHolder.preview = (ImageView) thumbView.findViewById(2131363105);
                CardView thumbCard = (CardView) thumbView.findViewById(R.id.templateName);
                return thumbHolder;
            case 10:
                View mergeItemView = ViewInflater.inflate(parent, R.layout.recycler_item1, parent, false);
                return new MergeItemViewHolder(this, mergeItemView);
            default:
                View shapeView = ViewInflater.inflate(parent, R.layout.shape_template, parent, false);
                return new ShapeHolder(this, shapeView);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (this.viewType) {
            // For type 8 a recycled row cancels its coroutines, so page loads stop once the row
            // leaves the screen. Other types keep no per-holder work here.
            case 8:
                ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) holder;
                Intrinsics.checkNotNullParameter(thumbnailViewHolder, "holder");
                kotlinx.coroutines.JobKt.cancelChildren(thumbnailViewHolder.imageLoader.getCoroutineContext(), null);
                return;
            default:
                return;
        }
    }

    public ArrayList getSelectedPositions() {
        // Both branches return every key stored in the SparseBooleanArray in secondary, in
        // ascending key order, regardless of the boolean stored with it. A new list is built on
        // each call, and any type that keeps something else in secondary throws
        // ClassCastException.
        switch (this.viewType) {
            case 7:
                SparseBooleanArray selection = (SparseBooleanArray) this.secondary;
                ArrayList positions = new ArrayList();
                for (int key = 0; key < selection.size(); key++) {
                    positions.add(Integer.valueOf(selection.keyAt(key)));
                }
                return positions;
            default:
                SparseBooleanArray selectedItems = (SparseBooleanArray) this.secondary;
                int size = selectedItems.size();
                ArrayList list = new ArrayList();
                int i = 0;
                while (i < size) {
                    int position = i;
                    list.add(Integer.valueOf(selectedItems.keyAt(position)));
                    i++;
                }
                return list;
        }
    }

    /**
     * Leaves items, context and secondary null. The caller must assign the public fields before
     * the RecyclerView asks for a count, or getItemCount throws.
     */
    public DocumentListAdapter(int type) {
        this.viewType = type;
    }

    /** Types 7 and 9: the page list the rows show (context for type 7, items for type 9). */
    public ArrayList<Object> getPageList() {
        // Any type other than 9 returns context, which holds the page list only for type 7.
        return (ArrayList<Object>) (this.viewType == 9 ? this.items : this.context);
    }

    /** Types 7 and 9: the selected positions, each key a checked row. */
    public SparseBooleanArray getSelectedItems() {
        // The cast is unchecked, so this throws for adapters whose secondary holds something other
        // than a SparseBooleanArray.
        return (SparseBooleanArray) this.secondary;
    }

    /**
     * The list is stored by reference in items and the ReorderHost in context; the type decides
     * how binding reads them, so later changes to the list need a notify call to show.
     */
    public DocumentListAdapter(List files, ReorderHost listener, int type) {
        this.viewType = type;
        this.context = listener;
        this.items = files;
    }

    public DocumentListAdapter(Activity documentEditor_Activity, String[] effectNames) {
        this.viewType = 4;
        // Each instance creates its own ImageFilters for the effect previews. The activity goes in
        // items, and the effect names, which set the row count, go in secondary.
        this.context = new ImageFilters();
        this.items = documentEditor_Activity;
        this.secondary = effectNames;
    }

    public DocumentListAdapter(StampMakerActivity stampMakerActivity, String[] templateNames, StampLoader stampLoader) {
        // The template-name array in context sets the row count and supplies the asset file names;
        // the StampLoader is kept in secondary.
        this.viewType = 3;
        this.items = stampMakerActivity;
        this.context = templateNames;
        this.secondary = stampLoader;
    }

    public DocumentListAdapter(ArrayList shapeModels, OvalShape oval) {
        // 12 matches no explicit case, so every method takes its default branch, which serves the
        // shape list. A null oval leaves each item's drawable with its own shape.
        this.viewType = 12;
        this.items = shapeModels;
        this.secondary = oval;
    }

    public DocumentListAdapter(ArrayList pageRanges, MergePdfActivity mergePdfActivity, MergePdfActivity mergePdfActivity2) {
        this.viewType = 8;
        // Fails fast on a null list. The first activity serves as the context for file names and
        // loading, and the second receives page clicks.
        Intrinsics.checkNotNullParameter(pageRanges, "pageRanges");
        this.items = pageRanges;
        this.context = mergePdfActivity;
        this.secondary = mergePdfActivity2;
    }

    public DocumentListAdapter(Activity activity, ArrayList pages, int type) {
        this.viewType = type;
        // Types 7 and 9 keep the caller's list by reference and start with an empty selection;
        // they differ only in which field holds the activity and which holds the list.
        switch (type) {
            case 7:
                this.items = activity;
                this.context = pages;
                this.secondary = new SparseBooleanArray();
                return;
            case 9:
                Intrinsics.checkNotNullParameter(pages, "listPdfFilePages");
                this.context = activity;
                this.items = pages;
                this.secondary = new SparseBooleanArray();
                return;
            // Any other type copies pages into a new list in context, so later changes to the
            // caller's list do not reach the adapter. It also starts with an empty path list in
            // secondary, which makes binding fall back to each page's own path.
            default:
                this.items = activity;
                ArrayList items = new ArrayList();
                this.context = items;
                items.addAll(pages);
                this.secondary = new ArrayList();
                return;
        }
    }

    public DocumentListAdapter(FragmentActivity activity, ArrayList files, OnItemActionListener favoriteListener) {
        this.viewType = 5;
        this.context = activity;
        this.items = files;
        this.secondary = favoriteListener;
        // The shared FileRepository is created on first use, and it loads favorites for this
        // activity before any row is bound.
        if (FileRepository.Companion == null) {
            FileRepository.Companion = new FileRepository();
        }
        FileRepository.Companion.loadFavorites(activity);
        activity.getSharedPreferences("officeMaster", 0).edit();
    }
}
