package app.ixverel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.pages.PageRangeItem;
import app.split.LabelListener;

import com.garvatro.android.pdfreader.pdfium.PdfDocument;
import com.garvatro.android.pdfreader.pdfium.PdfiumCore;
import com.ixnetro.signaturemakerpros.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The split screen's page grid: one thumbnail per page, each with a check box. Ticking pages keeps
 * selectedPages sorted and tells the selection listener (the pages) and the label listener (their summary).
 */
public final class PageThumbnailAdapter extends RecyclerView.Adapter<PageThumbnailAdapter.PageViewHolder> {

    /** Told the selected page numbers, in order, after each change. */
    public interface SelectionListener {
        void onSelectionChanged(List<Integer> selectedPages);
    }

    private static final int THUMBNAIL_WIDTH = 180;

    public final Context context;
    public final Uri uri;
    public final ArrayList<PageRangeItem> pageRanges;
    public final List<Integer> selectedPages = new ArrayList<>();
    public final boolean multiSelect;
    public final String password;
    public LabelListener listener;
    public SelectionListener selectionListener;
    private final ExecutorService renderer = newRenderer();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PageThumbnailAdapter(Context context, Uri uri, List<PageRangeItem> items, boolean multiSelect,
                                String password) {
        this.context = context;
        this.uri = uri;
        this.pageRanges = new ArrayList<>(items);
        this.multiSelect = multiSelect;
        this.password = password;
        for (PageRangeItem item : pageRanges) {
            if (item.selected) {
                selectedPages.add(item.pageNumber);
            }
        }
        Collections.sort(selectedPages);
    }

    /** One render thread that ends itself when idle, so no shutdown is needed. */
    private static ExecutorService newRenderer() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public void setListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public List<Integer> getSelectedPages() {
        return new ArrayList<>(selectedPages);
    }

    /** The selected pages as runs, e.g. pages 1, 2, 3 and 5 give "1-3, 5"; none gives "". */
    public String getRangeSummary() {
        StringBuilder summary = new StringBuilder();
        int i = 0;
        while (i < selectedPages.size()) {
            int start = selectedPages.get(i);
            int end = start;
            while (i + 1 < selectedPages.size() && selectedPages.get(i + 1) == end + 1) {
                end = selectedPages.get(++i);
            }
            if (summary.length() > 0) {
                summary.append(", ");
            }
            summary.append(start == end ? String.valueOf(start) : start + "-" + end);
            i++;
        }
        return summary.toString();
    }

    /** Ticks or clears one page; without multiSelect a tick clears every other page first. */
    public void setPageSelected(int position, boolean selected) {
        PageRangeItem item = pageRanges.get(position);
        if (selected && !multiSelect) {
            for (int i = 0; i < pageRanges.size(); i++) {
                if (i != position && pageRanges.get(i).selected) {
                    pageRanges.get(i).selected = false;
                    notifyItemChanged(i);
                }
            }
            selectedPages.clear();
        }
        item.selected = selected;
        if (selected) {
            if (!selectedPages.contains(item.pageNumber)) {
                selectedPages.add(item.pageNumber);
            }
        } else {
            selectedPages.remove(Integer.valueOf(item.pageNumber));
        }
        Collections.sort(selectedPages);
        notifyItemChanged(position);
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(getSelectedPages());
        }
        if (listener != null) {
            listener.onLabelChanged(getRangeSummary());
        }
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_page_thumbnail, parent, false);
        return new PageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PageViewHolder holder, int position) {
        PageRangeItem item = pageRanges.get(position);
        holder.pageNumber.setText(String.valueOf(item.pageNumber));
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(item.selected);
        holder.checkBox.setOnCheckedChangeListener((button, checked) -> {
            int at = holder.getBindingAdapterPosition();
            if (at != RecyclerView.NO_POSITION) {
                setPageSelected(at, checked);
            }
        });
        holder.itemView.setOnClickListener(v -> holder.checkBox.toggle());
        holder.thumbnail.setImageDrawable(null);
        holder.thumbnail.setTag(item.pageNumber);
        int pageIndex = item.pageNumber - 1;
        renderer.execute(() -> {
            Bitmap bitmap = renderPage(pageIndex);
            mainHandler.post(() -> {
                // The holder may show another page by now.
                if (bitmap != null && Integer.valueOf(item.pageNumber).equals(holder.thumbnail.getTag())) {
                    holder.thumbnail.setImageBitmap(bitmap);
                }
            });
        });
    }

    @Override
    public int getItemCount() {
        return pageRanges.size();
    }

    /** Draws one page on white at THUMBNAIL_WIDTH pixels wide; null when the document cannot be read. */
    private Bitmap renderPage(int pageIndex) {
        PdfiumCore core = new PdfiumCore(context);
        try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(uri, "r")) {
            if (fd == null) {
                return null;
            }
            PdfDocument document = core.openDocument(fd, password != null && !password.isEmpty() ? password : null);
            try {
                core.loadPage(document, pageIndex);
                int width = Math.max(1, core.getPageWidthPoint(document, pageIndex));
                int height = Math.max(1, core.getPageHeightPoint(document, pageIndex));
                int thumbHeight = Math.max(1, THUMBNAIL_WIDTH * height / width);
                Bitmap bitmap = Bitmap.createBitmap(THUMBNAIL_WIDTH, thumbHeight, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                core.renderPageBitmap(document, bitmap, pageIndex, 0, 0, THUMBNAIL_WIDTH, thumbHeight, false);
                return bitmap;
            } finally {
                core.closeDocument(document);
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static final class PageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView pageNumber;
        public final CheckBox checkBox;

        public PageViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.page_thumbnail);
            pageNumber = itemView.findViewById(R.id.page_number);
            checkBox = itemView.findViewById(R.id.page_check);
        }
    }
}
