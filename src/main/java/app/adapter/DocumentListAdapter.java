/*
 * Backs three different RecyclerView lists, and which one is fixed by the constructor that runs: a
 * file browser list, a list of files with Glide thumbnails and modified dates, or a list of PDF
 * page ranges whose thumbnails load in coroutines. The four Object fields hold different things in
 * each mode, so every method switches on mode first and casts them back. getItemViewType picks a
 * row type, onCreateViewHolder builds the matching holder and onBindViewHolder fills it. In
 * page-range mode each holder owns a coroutine scope, whose jobs are cancelled on every rebind and
 * on recycling.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.docviewer.ui.FileBrowserFragment;
import app.docviewer.ui.FileItem;
import app.gallery.DocumentListFragment;
import app.gallery.ImportedPdfClickListener;
import app.gallery.ImageViewHolder;
import app.util.ViewInflater;
import app.ixverel.RangeRowHolder;
import app.ixverel.ThumbnailLoader;
import app.ixverel.ThumbnailLoaderAlt;
import app.ixverel.ThumbnailLoaderSecondary;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import app.pages.PageRange;

import app.enums.FileKindOrdinals;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public final class DocumentListAdapter extends RecyclerView.Adapter {

    /**
     * In mode 0 this is the Activity, in mode 1 the Context, and in mode 2 the page-range list,
     * which getItemCount and getItemViewType then read.
     */
    public final Object source;
    /**
     * Starts as an empty ArrayList. Mode 0 keeps it, and nothing in this class adds to it, so its
     * rows are whatever list is put into this public field. Mode 1 replaces it with the File
     * array, and mode 2 with the Context.
     */
    public Object items = new ArrayList<>();
    /**
     * Holds the click listener in mode 0, the item-listener fragment in mode 1 and the PDF Uri in
     * mode 2.
     */
    public final Object listener;
    /**
     * Holds the long-click listener in mode 0, the fragment used for string lookups in mode 1 and
     * the PDF password in mode 2. The password is not null-checked.
     */
    public final Object extra;

    // 0: file list, 1: file thumbnails, 2: page ranges
    public final int mode;

    public DocumentListAdapter(FragmentActivity activity, FileBrowserFragment clickListener,
                               FileBrowserFragment longClickListener) {
        // With mode 0, the row count is the size of the empty list until items is replaced.
        this.mode = 0;
        this.source = activity;
        this.listener = clickListener;
        this.extra = longClickListener;
    }

    public DocumentListAdapter(List data, Context context, Uri uri, String pwd) {
        this.mode = 2;
        // Only the range list and the Uri are checked; a null context or password passes through
        // to binding.
        Intrinsics.checkNotNullParameter(data, "pageRanges");
        Intrinsics.checkNotNullParameter(uri, "pdfUri");
        this.source = data;
        this.items = context;
        this.listener = uri;
        this.extra = pwd;
    }

    public DocumentListAdapter(DocumentListFragment frag, DocumentListFragment itemListener,
                               Context context, File[] files) {
        // frag goes into extra and is used to read the date prefix string, while itemListener goes
        // into listener.
        this.mode = 1;
        this.source = context;
        this.items = files;
        this.listener = itemListener;
        this.extra = frag;
    }

    @Override
    public final int getItemCount() {
        // A mode 1 adapter built with a null File array throws here, because the array length is
        // read directly.
        switch (mode) {
            case 0: return ((ArrayList) items).size();
            case 1: return ((File[]) items).length;
            default: return ((List) source).size();
        }
    }

    @Override
    public int getItemViewType(int pos) {
        switch (mode) {
            // Returns type 2 at position 3 and at every nonzero multiple of 10, and type 1
            // elsewhere. For example, position 0 gives 1, position 3 gives 2, position 10 gives 2
            // and position 13 gives 1.
            case 0: return (pos == 0 || (pos != 3 && pos % 10 != 0)) ? 1 : 2;
            case 2:
                PageRange pageRange = (PageRange) ((List) source).get(pos);
                // The returned value is a layout resource id, one for single-page ranges and one
                // for multi-page ranges, and onCreateViewHolder inflates it directly as the view
                // type.
                return (pageRange.startPage == pageRange.endPage) ? 2131558759 : 2131558760;
            // Mode 1 falls back to the default type, 0.
            default: return super.getItemViewType(pos);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        switch (mode) {
            case 0:
                Activity act = (Activity) source;
                // Type-2 rows get a plain ViewHolder, so this check leaves them empty.
                if (holder instanceof FileViewHolder) {
                    FileViewHolder fileHolder = (FileViewHolder) holder;
                    View root = fileHolder.itemView;
                    FileItem mf = (FileItem) ((ArrayList) items).get(pos);
                    int resIcon;
                    // Ordinals 0 and 1, and any ordinal not listed, fall through to the default
                    // icon.
                    switch (FileKindOrdinals.ordinalOf(mf.type)) {
                        default: resIcon = 2131231252; break;
                        case 2: resIcon = 2131232333; break;
                        case 3: resIcon = 2131231485; break;
                        case 4: resIcon = 2131232020; break;
                        case 6:
                        case 7: resIcon = 2131231191; break;
                        case 9:
                        case 10: resIcon = 2131232045; break;
                        case 12: resIcon = 2131232267; break;
                        case 13: resIcon = 2131231940; break;
                        case 14: resIcon = 2131231939; break;
                        case 15: resIcon = 2131231843; break;
                        case 5:
                        case 8:
                        case 11: resIcon = 2131231220; break;
                    }
                    if (mf.directory) {
                        // Folders show a formatted string filled with their child count, and files
                        // show a human-readable byte size.
                        fileHolder.sizeText.setText(act.getString(2132017867, mf.childCount));
                    } else {
                        fileHolder.sizeText.setText(Formatter.formatFileSize(act, mf.size));
                    }
                    // The row keeps its FileItem as a tag, so the shared listener, which receives
                    // only the view, can reach the bound item.
                    root.setTag(mf);
                    fileHolder.nameText.setText(mf.name);
                    fileHolder.iconImage.setImageResource(resIcon);
                    root.setOnClickListener((FileBrowserFragment) listener);
                }
                break;
            case 1: // file thumbnails
                ImageViewHolder ivHolder = (ImageViewHolder) holder;
                Context ctx = (Context) source;
                ImageView imageView = ivHolder.thumbnail;
                File[] files = (File[]) items;
                // Glide decodes the file itself as the thumbnail image.
                Glide.with(ctx).load(files[pos]).into(imageView);
                ivHolder.nameView.setText(files[pos].getName());
                StringBuilder builder = new StringBuilder();
                DocumentListFragment frag = (DocumentListFragment) extra;
                // The date line is the fragment's prefix string followed by the file's
                // last-modified time, formatted day-month-year.
                builder.append(frag.getString(2132017878));
                String dateStr = new SimpleDateFormat("dd-MM-yyyy").format(files[pos].lastModified());
                ivHolder.dateView.setText(builder.append(dateStr).toString());
                View root = ivHolder.itemView;
                // One listener class covers three actions through its last argument: 0 for a tap,
                // 1 for a long press and 2 for the menu button.
                root.setOnClickListener(new ImportedPdfClickListener(this, pos, 0));
                // Returning true consumes the long press, so no tap follows it.
                root.setOnLongClickListener(v -> {
                    new ImportedPdfClickListener(this, pos, 1).onClick(v);
                    return true;
                });
                ivHolder.menuButton.setOnClickListener(new ImportedPdfClickListener(this, pos, 2));
                break;
            default:
                RangeRowHolder holder2 = (RangeRowHolder) holder;
                PageRange pr = (PageRange) ((List) source).get(pos);
                Context ctx2 = (Context) items;
                Uri uri = (Uri) listener;
                String pwd = (String) extra;
                Intrinsics.checkNotNullParameter(pr, "pageRange");
                int endPage = pr.endPage;
                Intrinsics.checkNotNullParameter(ctx2, "context");
                Intrinsics.checkNotNullParameter(uri, "pdfUri");
                CoroutineScope scope = holder2.scope;
                // A recycled holder may still run loads from an earlier position. Cancelling them
                // first keeps old thumbnails from landing in this row.
                JobKt.cancelChildren(scope.getCoroutineContext(), null);
                View root2 = holder2.itemView;
                // Each of the two layouts holds only some of these ids, and findViewById returns
                // null for the missing ones, hence the null checks on the text views. The
                // thumbnail views are passed to the loaders without a check.
                TextView labelView = (TextView) root2.findViewById(2131363982);
                TextView singlePageView = (TextView) root2.findViewById(2131364812);
                ImageView singleThumbView = (ImageView) root2.findViewById(2131362982);
                TextView fromPageView = (TextView) root2.findViewById(2131364813);
                ImageView fromThumbView = (ImageView) root2.findViewById(2131363002);
                TextView toPageView = (TextView) root2.findViewById(2131364814);
                ImageView toThumbView = (ImageView) root2.findViewById(2131363024);
                if (labelView != null) {
                    labelView.setText(pr.label);
                }
                int startPage = pr.startPage;
                // A range of 5 to 5 shows "Page 5" with one thumbnail. A range of 2 to 5 shows
                // "From Page 2" and "To Page 5" and starts two loads.
                if (startPage == endPage) {
                    if (singlePageView != null) {
                        StringBuilder builder2 = new StringBuilder();
                        builder2.append("Page ");
                        builder2.append(startPage);
                        singlePageView.setText(builder2.toString());
                    }
                    PageRange tmp2 = pr;
                    ThumbnailLoader thumbnailLoader = new ThumbnailLoader(
                            singleThumbView, holder2, ctx2, uri, tmp2, pwd);
                    // Runs the loader's suspend load in the holder's scope, so the cancellation
                    // above and in onViewRecycled reaches it.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> thumbnailLoader.load(c));
                } else {
                    if (fromPageView != null) {
                        StringBuilder builder3 = new StringBuilder();
                        builder3.append("From Page ");
                        builder3.append(startPage);
                        fromPageView.setText(builder3.toString());
                    }
                    if (toPageView != null) {
                        StringBuilder builder4 = new StringBuilder();
                        builder4.append("To Page ");
                        builder4.append(endPage);
                        toPageView.setText(builder4.toString());
                    }
                    PageRange tmp3 = pr;
                    ThumbnailLoaderAlt thumbnailLoaderAlt = new ThumbnailLoaderAlt(
                            fromThumbView, holder2, ctx2, uri, tmp3, pwd);
                    // Loads the start-page thumbnail into the "from" image.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> thumbnailLoaderAlt.load(c));
                    PageRange tmp4 = pr;
                    ThumbnailLoaderSecondary thumblSecondary = new ThumbnailLoaderSecondary(
                            toThumbView, holder2, ctx2, uri, tmp4, pwd);
                    // Loads the end-page thumbnail into the "to" image, alongside the start-page
                    // job.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> thumblSecondary.load(c));
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0:// files
                Activity act = (Activity) source;
                // Only mode 0 produces view type 2.
                if (viewType == 2) {
                    // The slots at positions 3, 10, 20... (getItemViewType 2) held a native ad; the list
                    // repeats the previous file there (TaskRunner 14). No ad network here: an empty row.
                    return new RecyclerView.ViewHolder(new View(act)) {
                    };
                }
                // The fragment is attached once per created row as both click and long-click
                // listener. Binding sets the click listener again and sets the tag.
                View root = LayoutInflater.from(act).inflate(2131558963, parent, false);
                root.setOnClickListener((FileBrowserFragment) listener);
                root.setOnLongClickListener((FileBrowserFragment) extra);
                FileViewHolder holder = new FileViewHolder(root);
                holder.iconImage = root.findViewById(2131362756);
                holder.nameText = root.findViewById(2131362757);
                holder.sizeText = root.findViewById(2131362760);
                return holder;
            case 1:// file thumbnails
                Context ctx = (Context) source;
                View root1 = LayoutInflater.from(ctx)
                        .inflate(2131558961, parent, false);
                ImageViewHolder holder1 = new ImageViewHolder(root1);
                holder1.thumbnail = root1.findViewById(2131363054);
                holder1.nameView = root1.findViewById(2131362758);
                holder1.dateView = root1.findViewById(2131362759);
                holder1.menuButton = root1.findViewById(2131363029);
                return holder1;
            default:
                // In this mode viewType is the layout id chosen by getItemViewType.
                View item = ViewInflater.inflate(
                    parent, viewType, parent, false);
                Intrinsics.checkNotNull(item);
                return new RangeRowHolder(item);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder vh) {
        switch (mode) {
            case 2:// page ranges
                // Only page-range holders own a coroutine scope to stop.
                RangeRowHolder holder = (RangeRowHolder) vh;
                Intrinsics.checkNotNullParameter(holder, "holder");
                // Only the running jobs stop: the holder is bound again after recycling, and a
                // cancelled scope would start no more thumbnails.
                JobKt.cancelChildren(holder.scope.getCoroutineContext(), null);
                break;
            default: break;
        }
    }

}
