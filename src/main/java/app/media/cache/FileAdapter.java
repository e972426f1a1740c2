/*
 * Feeds a RecyclerView with one add-button row followed by one row per file, from a List<File>
 * kept in the field file. updateFiles puts a placeholder File at index 0 ahead of the given files,
 * and getItemViewType maps index 0 to the add-button type, so onCreateViewHolder and
 * onBindViewHolder both branch on that type. File rows load a Glide thumbnail, fill name and
 * details text, and attach click and long-click handlers. PDF rows also start a background
 * thumbnail job. Long-press menu choices reach the fileActions callback given to the constructor.
 */
package app.media.cache;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.ui.actions.ActionClickListener;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixnetro.signaturemakerpros.R;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import watermark.FoldOperation;
import watermark.StampLoader;

public final class FileAdapter extends RecyclerView.Adapter {

    /**
     * Receives the chosen file and menu item id when a long-press menu entry is picked, via
     * MenuItemActionListener in mode 0.
     */
    public final FoldOperation fileActions;
    public final StampLoader itemListener;
    public final Function0 scope;
    /**
     * View type for the add-button row; every other position uses type 0.
     */
    public final int addViewType = 1;
    public final Context context;
    /**
     * Holds a List<File> whose index 0 is the add-button placeholder once updateFiles has run; it
     * is typed Object, so each read casts it.
     */
    public Object file;


    public FileAdapter(Context context, FoldOperation stampAction, StampLoader itemListener, Function0 coroutineScope) {
        super();
        this.context = context;
        // Starts empty, so getItemCount is 0 and not even the add button shows until updateFiles
        // is called.
        this.file = CollectionsKt.emptyList();
        this.fileActions = stampAction;
        this.itemListener = itemListener;
        this.scope = coroutineScope;
    }

    @Override
    public final int getItemCount() {
        return ((List<File>) this.file).size();
    }

    @Override
    public final int getItemViewType(int i) {
        return i == 0 ? this.addViewType : 0;
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        View view = viewHolder.itemView;
        if (viewHolder instanceof FileViewHolder) {
            File file = ((List<File>) this.file).get(i);

            var requestManager = Glide.with(this.context);
            Class drawableClass = Drawable.class;
            RequestBuilder requestBuilder = requestManager.as(drawableClass).load(file);

            FileViewHolder fileViewHolder = (FileViewHolder) viewHolder;
            TextView textView = fileViewHolder.detailsText;
            TextView textView2 = fileViewHolder.nameText;

            ImageView imageView = fileViewHolder.thumbnail;
            requestBuilder.into(imageView);

            String name = file.getName();
            textView2.setText(name);

            String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(file.lastModified()));

            long length = file.length();
            String str;
            // A size of zero, which length() also returns for a missing file, prints as plain "0"
            // with no unit.
            if (length <= 0) {
                str = "0";
            } else {
                String[] units = {"B", "kB", "MB", "GB", "TB"};
                // The unit is floor(log base 1024 of length): 1536 bytes gives
                // log10(1536)/log10(1024) ≈ 1.06, so index 1, and 1536/1024 = 1.5 prints "1.5 kB";
                // 500 bytes gives index 0 and "500 B".
                int unitIndex = (int) (Math.log10(length) / Math.log10(1024.0d));
                StringBuilder sb = new StringBuilder();
                sb.append(new DecimalFormat("#,##0.#").format(length / Math.pow(1024.0d, unitIndex)));
                sb.append(' ');
                sb.append(units[unitIndex]);
                str = sb.toString();
            }

            textView.setText("📁 last Modified : " + format + " ■ " + str);
            // Name and details are filled in but then hidden, so only the thumbnail shows in the
            // row.
            textView2.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);

            imageView.setOnClickListener(new PremiumClickHandler(this, file, i,0));
            view.setOnLongClickListener(new FileLongClickListener(this, file, i));

            // The extension test is case-sensitive and matches any extension containing "pdf".
            // Such files also get PdfThumbnailLoader run for this file and holder on the IO
            // dispatcher in a new scope, in addition to the Glide load above.
            if(StringsKt.contains(FilesKt.getExtension(file),"pdf", false)) {
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PdfThumbnailLoader(this, file, viewHolder).load(continuation));
            }

        } else if (viewHolder instanceof AddButtonViewHolder) {
            view.setOnClickListener(new ActionClickListener(this, 1));
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 1 is the add button at position 0; any other type inflates a file row, whose child
        // views FileViewHolder resolves once.
        if (i == this.addViewType) {

            View addView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_add_button, viewGroup, false);
            Intrinsics.checkNotNull(addView);
            AddButtonViewHolder addButtonViewHolder = new AddButtonViewHolder(addView);

            View addIcon = addView.findViewById(R.id.icon_add);
            Intrinsics.checkNotNullExpressionValue(addIcon, "findViewById(...)");
            ImageView imageView = (ImageView) addIcon;
            return addButtonViewHolder;
        }
        Context context2 = this.context;
        LayoutInflater layoutInflater2 = LayoutInflater.from(context2);
        View fileItemView = layoutInflater2.inflate(R.layout.file_list_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(fileItemView, "inflate(...)");

        FileViewHolder fileViewHolder = new FileViewHolder(fileItemView);

        return fileViewHolder;
    }

    public final void updateFiles(List<File> list) {
        // first entry is a placeholder for the add button
        ArrayList fileList = CollectionsKt.arrayListOf(new File[]{new File("")});
        // The caller's list is copied after the placeholder, so later changes to it are not seen
        // until the next call; notifyDataSetChanged then rebinds every row.
        fileList.addAll(list);
        this.file = fileList;
        notifyDataSetChanged();
    }


}
