/*
 * Adapter for a filterable list of saved signatures, plus two export helpers. Each row shows the
 * signature text and type and loads its image with Glide. It attaches SignatureItemClickListener
 * to the row and ItemMenuClickListener to the action button. ImageSaveTask uses both helpers:
 * createPdf writes bitmaps into an A4 PDF numbered by PageNumberStamper, and addToGallery
 * registers a saved image with MediaStore and the media scanner.
 */
package app.signature.ui;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.documents.ui.ItemFilter;
import app.documents.ui.MediaScanCompletedListener;
import app.database.schema.SignatureModelWord;
import app.gallery.DocumentPickerFragment;
import app.util.ViewInflater;
import com.lowagie.text.PageSize;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfWriter;
import com.bumptech.glide.Glide;

public final class ImageListAdapter extends RecyclerView.Adapter implements Filterable {
    public FragmentActivity context;
    public List<SignatureModelWord> entries;
    /**
     * items is the list counted and bound; while it is null the adapter reports zero rows.
     */
    public ArrayList<SignatureModelWord> items;
    public DocumentPickerFragment primaryListener;
    public DocumentPickerFragment secondaryListener;

    @Override // androidx.recyclerview.widget.U
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override // android.widget.Filterable
    public final Filter getFilter() {
        // Each call returns a new ItemFilter built with this adapter and mode 3.
        return new ItemFilter(this, 3);
    }

    @Override // androidx.recyclerview.widget.U
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DocumentViewHolder documentViewHolder = (DocumentViewHolder) viewHolder;
        FragmentActivity context = this.context;
        TextView textView = documentViewHolder.titleText;
        View view = documentViewHolder.actionButton;
        ImageView imageView = documentViewHolder.thumbnail;
        // Concatenating with strings means a null signatureText or signType is shown as the text
        // null instead of throwing.
        textView.setText("" + ((SignatureModelWord) this.items.get(i)).signatureText);
        documentViewHolder.subtitleText.setText(((SignatureModelWord) this.items.get(i)).signType + " ");
        if (((SignatureModelWord) this.items.get(i)).fontName != null) {
            ((SignatureModelWord) this.items.get(i)).getClass();
        }
        textView.setTextSize(16.0f);
        // An exception thrown while starting the Glide load is printed and the bind carries on.
        try {
            Glide.with(imageView.getContext()).load(((SignatureModelWord) this.items.get(i)).signaturePath).into(imageView);
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        // The thumbnail and the action button get the row position as a tag at bind time, and the
        // tag is refreshed on each rebind.
        imageView.setTag(Integer.valueOf(i));
        documentViewHolder.itemView.setOnClickListener(new SignatureItemClickListener(this, documentViewHolder));
        String[] strArr = {context.getString(2132018410), context.getString(2132018682), context.getString(2132017578), context.getString(2132018362), context.getString(2132017514), context.getString(2132018445), context.getString(2132018354), context.getString(2132018676)};
        new ArrayAdapter(textView.getContext(), 17367048, strArr).setDropDownViewResource(17367049);
        view.setTag(Integer.valueOf(i));
        view.setOnClickListener(new ItemMenuClickListener(this, documentViewHolder));
    }

    @Override // androidx.recyclerview.widget.U
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The four views are looked up once per holder here, because DocumentViewHolder's
        // constructor leaves them unset.
        View view = ViewInflater.inflate(viewGroup, 2131558741, viewGroup, false);
        DocumentViewHolder documentViewHolder = new DocumentViewHolder(view);
        documentViewHolder.titleText = (TextView) view.findViewById(2131364520);
        documentViewHolder.actionButton = (ImageView) view.findViewById(2131364382);
        documentViewHolder.thumbnail = (ImageView) view.findViewById(2131362974);
        documentViewHolder.subtitleText = (TextView) view.findViewById(2131364827);
        return documentViewHolder;
    }

    // Writes the bitmaps into a PDF in the app's Downloads folder, each centred on its own page.
    public final boolean createPdf(String str, ArrayList arrayList) {
        FragmentActivity context = this.context;
        Document documentSource = new Document();
        try {
            // The output folder is Downloads/<string resource>, created with its parents if
            // missing. If the folder still cannot be used, opening the stream below throws an
            // IOException, and the method returns false.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + context.getResources().getString(2132017247));
            if (!file.exists()) {
                file.mkdirs();
            }
            // An existing PDF with the same name is deleted first, so the export replaces it.
            // ImageSaveTask passes the whole source file name, so photo.png becomes photo.png.pdf.
            File file2 = new File(file, str + ".pdf");
            if (file2.exists()) {
                file2.delete();
            }
            // PageNumberStamper mode 0 is registered before open, so its onEndPage runs for every
            // page, including the last one when close is called.
            PdfWriter.getInstance(documentSource, new FileOutputStream(file2)).setPageEvent(new PageNumberStamper(0));
            documentSource.open();
            documentSource.addCreationDate();
            documentSource.addAuthor(context.getResources().getString(2132017247));
            documentSource.addCreator(context.getResources().getString(2132017247));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Bitmap bitmap = (Bitmap) it.next();
                // Each bitmap gets its own A4 page. The first newPage starts nothing extra,
                // because the document is still empty at that point.
                Rectangle pageSize = PageSize.A4;
                documentSource.setPageSize(pageSize);
                documentSource.newPage();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // PNG encoding is lossless and ignores the quality value of 100.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                Image image = Image.getInstance(byteArrayOutputStream.toByteArray());
                // scaleToFit keeps the aspect ratio. For example, on A4, which is 595 by 842
                // points, a 1000 by 500 image scales to 595 by 297.5. Then x is 0 and y is (842 -
                // 297.5) / 2 = 272.25.
                image.scaleToFit(pageSize.getWidth(), pageSize.getHeight());
                float x = (pageSize.getWidth() - image.getScaledWidth()) / 2.0f;
                float y = (pageSize.getHeight() - image.getScaledHeight()) / 2.0f;
                image.setAbsolutePosition(x, y);
                documentSource.add(image);
            }
            // Build and IO errors end up in the catch below, which tells the caller with false;
            // the finally block still closes an open document.
            documentSource.close();
            return true;
        } catch (DocumentException | IOException unused) {
            return false;
        } finally {
            if (documentSource.isOpen()) {
                documentSource.close();
            }
        }
    }

    /**
     * Adds an image path to MediaStore, then asks the media scanner to scan it. The MIME type is
     * image/png only when the path ends in .png in any letter case, so photo.PNG counts as png.
     * Any other path, including null, is recorded as image/jpeg.
     */
    public final void addToGallery(Context context, String str) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
        contentValues.put("mime_type", str != null && str.toLowerCase(Locale.ROOT).endsWith(".png") ? "image/png" : "image/jpeg");
        // _data is the MediaStore column that holds the raw file path.
        contentValues.put("_data", str);
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        MediaScannerConnection.scanFile(context, new String[]{str}, null, new MediaScanCompletedListener(2));
    }
}
