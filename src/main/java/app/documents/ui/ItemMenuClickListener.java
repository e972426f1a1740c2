/*
 * Handles taps on items in the per-row popup menus of the document and signature lists. The type
 * passed to the constructor decides which row listener the stored listener is cast to:
 * ItemMenuOpenListener, FileMenuClickListener, TextFileMenuClickListener, ToolsMenuClickListener,
 * or the signature list's ItemMenuClickListener for any other type. That listener supplies the
 * adapter, holder and file the action works on. Every branch returns true, so a tap counts as
 * handled even when its item id matches no case.
 */
package app.documents.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.ixnetro.signaturemakerpros.Activities.AutoSignatureActivity;
import com.ixnetro.signaturemakerpros.Activities.ScanSingnatureNew.scan_signature.ScanSignActivity;
import com.ixnetro.signaturemakerpros.Activities.ViewActivity;
import com.ixnetro.signaturemakerpros.Database_Signature.WordRoomDatabase;
import com.ixnetro.signaturemakerpros.R;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.ixnetro.signaturemakerpros.stamp.StampSaveViewActivity;

import app.data.DocumentHandler;
import app.database.schema.SignatureModelWord;
import app.doc2pdf.ScreenBackgroundTask;
import app.imagefilter.ImageEffects;
import app.print.PdfPrintAdapter;
import app.signature.ui.DocumentViewHolder;
import app.signature.ui.ImageListAdapter;
import app.signature.ui.ImageSaveTask;
import app.tasks.WordWriteTask;

import java.io.File;

public final class ItemMenuClickListener implements android.widget.PopupMenu.OnMenuItemClickListener {
    /**
     * Picks the branch of onMenuItemClick and the class that listener is cast to; a mismatched
     * pair throws ClassCastException on the first tap.
     */
    public final int type;
    public final android.view.View.OnClickListener listener;

    public ItemMenuClickListener(int type, android.view.View.OnClickListener listener) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final boolean onMenuItemClick(android.view.MenuItem menuItem) {

        switch (type) {
            case 0: {
                ItemMenuOpenListener itemMenuOpenListener = (ItemMenuOpenListener) listener;
                // The menu button's tag must be an Integer within the bounds of files, or get
                // throws before any item case runs.
                itemMenuOpenListener.adapter.filter = itemMenuOpenListener.adapter.files.get(((Integer) itemMenuOpenListener.holder.menuButton.getTag()).intValue());
                switch (menuItem.getItemId()) {
                    case R.id.menu_print: {
                        // Print, view, rename and share act on the adapter's filter File, set
                        // above from the tapped row's tag; delete uses the tag position.
                        PdfPrintAdapter printAdapter = new PdfPrintAdapter(((File) itemMenuOpenListener.adapter.filter));
                        // The builder sets no attributes, so the print dialog decides paper and
                        // margins; "print" is the system-service name of the print manager.
                        PrintAttributes attributes = new PrintAttributes.Builder().build();
                        ((PrintManager) ((Context) itemMenuOpenListener.adapter.context).getSystemService("print")).print("Document", printAdapter, attributes);
                        break;
                    }

                    case R.id.menu_delete: {
                        // Delete goes through the adapter's confirmation step with the tag
                        // position rather than the stored File.
                        FileListAdapter.confirmDelete(itemMenuOpenListener.adapter, (Integer) itemMenuOpenListener.holder.menuButton.getTag());

                        break;
                    }

                    case R.id.menu_view: {
                        Intent intent = new Intent(((Context) itemMenuOpenListener.adapter.context), PDFViewActivity.class);
                        intent.putExtra("external_document_request_uri", Uri.fromFile(((File) itemMenuOpenListener.adapter.filter)));
                        ((Context) itemMenuOpenListener.adapter.context).startActivity(intent);
                    }
                    break;
                    case R.id.menu_rename: {
                        FileListAdapter fileListAdapter = itemMenuOpenListener.adapter;
                        // This PDF list passes ".pdf" as the extension; the image list passes
                        // ".png" and the text list ".txt".
                        FileListAdapter.showRenameDialog(fileListAdapter, (File) fileListAdapter.filter, ".pdf");
                        break;
                    }

                    case R.id.menu_share: {
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(((Context) itemMenuOpenListener.adapter.context),
                                    ((Context) itemMenuOpenListener.adapter.context).getPackageName() + ".provider",
                                    ((File) itemMenuOpenListener.adapter.filter));
                        } else {
                            uri = Uri.fromFile(((File) itemMenuOpenListener.adapter.filter));
                        }
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        intent.setType("application/pdf");
                        Context context = ((Context) itemMenuOpenListener.adapter.context);
                        // createChooser lets the user pick the receiving app, with the Share
                        // string as its title.
                        context.startActivity(Intent.createChooser(intent, context.getResources().getText(R.string.Share)));
                        break;
                    }

                    default:
                        break;
                }
                return true;
            }

            case 1: {
                FileMenuClickListener fileMenuClickListener = (FileMenuClickListener) listener;
                File file = fileMenuClickListener.file;
                FileListAdapter adapter = fileMenuClickListener.adapter;
                FileViewHolder holder = fileMenuClickListener.holder;
                // Only the scan action uses the tag position; delete uses the holder's current
                // binding position, and the other actions use the listener's file.
                int position = (Integer) holder.menuButton.getTag();
                switch (menuItem.getItemId()) {
                    case R.id.menu_delete: {
                        // getBindingAdapterPosition returns NO_POSITION (-1) once the row is no
                        // longer bound, and that value is passed on as it is.
                        FileListAdapter.confirmDelete(adapter, holder.getBindingAdapterPosition());
                        break;
                    }

                    case R.id.menu_view: {
                        // Stamp images are recognised by "SignatureStamps" anywhere in the
                        // absolute path and open in StampSaveViewActivity.
                        if (file.getAbsolutePath().contains("SignatureStamps")) {
                            Intent intent = new Intent(((Context) adapter.context), StampSaveViewActivity.class);
                            intent.putExtra("stamp", file.getAbsolutePath());
                            ((Context) adapter.context).startActivity(intent);
                        } else {
                            // signature_type is false only for paths that contain "WaterMark":
                            // ".../WaterMark/w1.png" opens with false, and any other path opens
                            // with true.
                            boolean z = !file.getAbsolutePath().contains("WaterMark");
                            ((Context) adapter.context).startActivity(new Intent(((Context) adapter.context), ViewActivity.class).putExtra("path", file.getAbsolutePath()).putExtra("signature_type", z));
                        }
                        break;
                    }

                    case R.id.menu_rename: {

                        FileListAdapter.showRenameDialog(adapter, file, ".png");
                        break;
                    }

                    case R.id.menu_share: {
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(((Context) adapter.context),
                                    ((Context) adapter.context).getPackageName() + ".provider", file);
                        } else {
                            uri = Uri.fromFile(file);
                        }
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        intent.setType("image/*");
                        Context context = ((Context) adapter.context);
                        context.startActivity(Intent.createChooser(intent, context.getResources().getText(R.string.Share)));
                        break;
                    }

                    // Scan takes the file at the tag position in files, not the listener's file,
                    // and sends signature_type false.
                    case R.id.menu_scan: {
                        ((Context) adapter.context).startActivity(new Intent(((Context) adapter.context), ScanSignActivity.class).putExtra("path", ((File) adapter.files.get(position)).getAbsolutePath()).putExtra("signature_type", false));
                        break;
                    }

                    case R.id.menu_export: {
                        // Export runs ScreenBackgroundTask in its mode 1 for this file.
                        new ScreenBackgroundTask(adapter, file, 1).execute(new String[0]);
                        break;
                    }

                    default:
                        break;
                }
                return true;
            }

            case 2:{
                TextFileMenuClickListener textFileMenuClickListener = (TextFileMenuClickListener) listener;
                int itemId = menuItem.getItemId();
                // The ids are checked in nested order, delete, then rename, then share; any other
                // id does nothing.
                if (itemId != R.id.menu_delete) {
                    if (itemId != R.id.menu_rename) {
                        if (itemId == R.id.menu_share) {
                            Uri uri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                uri = FileProvider.getUriForFile(textFileMenuClickListener.adapter.context,
                                        textFileMenuClickListener.adapter.context.getPackageName() + ".provider",
                                        textFileMenuClickListener.file);
                            } else {
                                uri = Uri.fromFile(textFileMenuClickListener.file);
                            }
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.SEND");
                            intent.putExtra("android.intent.extra.STREAM", uri);
                            // Text files are shared as text/plain.
                            intent.setType("text/plain");
                            Context context = textFileMenuClickListener.adapter.context;
                            context.startActivity(Intent.createChooser(intent, context.getResources().getText(R.string.Share)));
                        }
                    } else {

                        GalleryFileListAdapter.showRenameDialog(textFileMenuClickListener.adapter, textFileMenuClickListener.file, ".txt");
                    }
                } else {
                    // Delete hands the holder's current binding position to the gallery adapter's
                    // delete dialog.
                    GalleryFileListAdapter.showDeleteDialog(textFileMenuClickListener.adapter, textFileMenuClickListener.holder.getBindingAdapterPosition());
                }
                return true;
            }

            case 3:{
                ToolsMenuClickListener toolsMenuClickListener = (ToolsMenuClickListener) listener;
                // The row index comes from the tag on the holder's more button; delete and view
                // use it, while print, rename and share use the listener's file.
                int position = (Integer) toolsMenuClickListener.holder.moreButton.getTag();
                switch (menuItem.getItemId()) {
                    case R.id.menu_delete: {
                        GalleryFileListAdapter.showDeleteDialog(toolsMenuClickListener.adapter, position);
                        break;
                    }

                    case R.id.menu_print_document: {
                        PdfPrintAdapter printAdapter = new PdfPrintAdapter(toolsMenuClickListener.file);
                        PrintAttributes attributes = new PrintAttributes.Builder().build();
                        ((PrintManager) toolsMenuClickListener.adapter.context.getSystemService("print")).print("Document", printAdapter, attributes);
                        break;
                    }

                    case R.id.menu_rename: {

                        GalleryFileListAdapter.showRenameDialog(toolsMenuClickListener.adapter, toolsMenuClickListener.file, ".pdf");
                        break;
                    }

                    case R.id.menu_share: {
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(toolsMenuClickListener.adapter.context,
                                    toolsMenuClickListener.adapter.context.getPackageName() + ".provider",
                                    toolsMenuClickListener.file);
                        } else {
                            uri = Uri.fromFile(toolsMenuClickListener.file);
                        }
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        intent.setType("application/pdf");
                        Context context = toolsMenuClickListener.adapter.context;
                        context.startActivity(Intent.createChooser(intent, context.getResources().getText(R.string.Share)));
                        break;
                    }

                    case R.id.menu_view: {
                        Intent intent = new Intent(toolsMenuClickListener.adapter.context, PDFViewActivity.class);
                        // View builds its File from the adapter's path list at the tag index, not
                        // from the listener's file.
                        intent.putExtra("external_document_request_uri", Uri.fromFile(new File(toolsMenuClickListener.adapter.paths.get(position))));
                        toolsMenuClickListener.adapter.context.startActivity(intent);
                        break;
                    }

                    default:
                        break;
                }
                return true;
            }

            default:{
                app.signature.ui.ItemMenuClickListener itemMenuClickListener = (app.signature.ui.ItemMenuClickListener) listener;
                ImageListAdapter adapter = itemMenuClickListener.adapter;
                DocumentViewHolder holder = itemMenuClickListener.holder;
                // Index into adapter.items from the tag on the holder's action button; every
                // action below reads the entry at that position.
                int textPosition = (Integer) holder.actionButton.getTag();
                switch (menuItem.getItemId()) {
                    case R.id.menu_delete_signature: {
                        try {
                            // The image file is deleted first, then the database row through
                            // WordWriteTask on the Room write executor. Any exception, such as a
                            // bad index or a detached fragment, ends the case silently with no
                            // toast.
                            Fragment fragment = adapter.secondaryListener;
                            SignatureModelWord signatureModelWord = adapter.items.get(textPosition);
                            DocumentHandler documentHandler = new DocumentHandler(fragment.getActivity());
                            new File(signatureModelWord.signaturePath).delete();
                            WordRoomDatabase.databaseWriteExecutor.execute(new WordWriteTask(10, documentHandler, signatureModelWord));
                            // The toast does not wait for the queued row deletion to finish.
                            Toast.makeText(fragment.getActivity(), "Signature Deleted", Toast.LENGTH_SHORT).show();
                            break;
                        } catch (Exception ignored) {
                            break;
                        }
                    }
                    case R.id.menu_scan: {
                        SignatureModelWord signature = adapter.items.get(textPosition);
                        // The chosen entry is stored in the static ImageEffects.documentRef before
                        // either activity starts, and the scan intent's path is read back from
                        // that field.
                        ImageEffects.documentRef = signature;
                        // contentEquals is exact and case-sensitive, so only a signType of "Auto"
                        // opens AutoSignatureActivity, while "auto" takes the scan path.
                        if (signature.signType.contentEquals("Auto")) {
                            holder.itemView.getContext().startActivity(new Intent(holder.itemView.getContext(), AutoSignatureActivity.class));
                        } else {
                            holder.itemView.getContext().startActivity(new Intent(holder.itemView.getContext(), ScanSignActivity.class).putExtra("path", ImageEffects.documentRef.signaturePath).putExtra("signature_type", true));
                        }
                        break;
                    }

                    case R.id.menu_share: {
                        File file = new File(adapter.items.get(textPosition).signaturePath);
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(adapter.context,
                                    adapter.context.getPackageName() + ".provider", file);
                        } else {
                            uri = Uri.fromFile(file);
                        }
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        intent.setType("image/*");
                        Context context = adapter.context;
                        context.startActivity(Intent.createChooser(intent, context.getResources().getText(R.string.Share)));
                        break;
                    }

                    case R.id.menu_share_signature: {
                        // ImageSaveTask runs in mode 0 for this option and in mode 1 for the
                        // white-background option, each on a File for the entry's signaturePath.
                        new ImageSaveTask(adapter, new File(adapter.items.get(textPosition).signaturePath), 0).execute(new String[0]);
                        break;
                    }

                    case R.id.menu_use_white_bg: {
                        new ImageSaveTask(adapter, new File(adapter.items.get(textPosition).signaturePath), 1).execute(new String[0]);
                        break;
                    }

                    case R.id.menu_view: {
                        holder.itemView.getContext().startActivity(new Intent(holder.itemView.getContext(), ViewActivity.class).putExtra("path", adapter.items.get(textPosition).signaturePath).putExtra("signature_type", true));
                        break;
                    }

                    case R.id.menu_view_edit: {
                        // The decoded bitmap is put in the static ImageEffects.cachedBitmap before
                        // the dialog opens; decodeFile returns null for a file it cannot decode.
                        ImageEffects.cachedBitmap = BitmapFactory.decodeFile(adapter.items.get(textPosition).signaturePath);
                        // The adapter's primaryListener must be set, since the dialog is opened
                        // through it.
                        adapter.primaryListener.showSelectDocumentDialog();
                        break;
                    }

                    default:
                        break;
                }
                return true;
            }
        }
    }
}
