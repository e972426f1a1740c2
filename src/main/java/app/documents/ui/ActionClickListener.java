/*
 * Click handler whose mode, fixed at construction with target and position, picks both the
 * target's type and the action. Mode 0 opens a bottom sheet of actions for one signature image,
 * and mode 1 applies a chosen date format to the PDF viewer's signature overlay and dismisses the
 * sheet. Mode 2 opens PageSliderActivity at one page of a batch. Any other mode forwards a long
 * click with the item at position to the document adapter's listener.
 */
package app.documents.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetro.signaturemakerpros.Activities.ViewActivity;
import com.ixnetro.signaturemakerpros.DocumentScanner.PageSliderActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.activity.PDFViewActivity;
import com.ixnetro.signaturemakerpros.pdfeditor.pdfviewer.PDFView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.adapter.OnItemActionListener;
import app.database.schema.SignatureModelWord;
import app.files.ModelFile;
import app.home.ImageLoadClickListener;
import app.image.DateFormats;
import app.listener.ClickActionListener;
import app.listener.ClickListener;
import app.recycler.adapters.DocumentListAdapter;
import app.ui.BatchPageAdapter;

public final class ActionClickListener implements View.OnClickListener {

	/**
	 * Its runtime type must match mode, or the cast in onClick throws ClassCastException.
	 */
	public final Object target;
	public final int position;

	public ActionClickListener(Object target, int position, int mode) {
		this.mode = mode;
		this.target = target;
		this.position = position;
	}

	// Selects which kind of target this click acts on.
	public final int mode;

	@Override
	public final void onClick(View view) {
		switch (mode) {
			case 0:
				// Mode 0: target must be an SignatureImagePagerAdapter whose controller is a ViewActivity.
				// The file and item are read from items at click time, so position must still
				// index that list.
				SignatureImagePagerAdapter adapter = (SignatureImagePagerAdapter) target;
				Log.e("TAG", "instantiateItem: Fab clicked ");
				ViewerController controller = adapter.controller;
				ArrayList items = adapter.items;
				int position = this.position;
				File file = new File(((SignatureModelWord)items.get(position)).signaturePath);
				SignatureModelWord item = (SignatureModelWord)items.get(position);
				ViewActivity activity = (ViewActivity)controller;
				activity.getClass();
				BottomSheetDialog sheet = new BottomSheetDialog(activity, 2132083180);
				sheet.setContentView(2131558545);
				((LinearLayout)sheet.findViewById(2131363864)).setOnClickListener(new ClickListener(18, activity, file));
				((LinearLayout)sheet.findViewById(2131363867)).setOnClickListener(new ClickActionListener(7, activity, file, item));
				((LinearLayout)sheet.findViewById(2131363865)).setOnClickListener(new ImageLoadClickListener(activity, item, 0));
				// Each sheet row gets its own listener carrying the activity plus the file, item
				// or sheet it acts on. Two of the rows are image-load variants with modes 2 and 1.
				View option1 = (LinearLayout)sheet.findViewById(2131363866);
				View option2 = (LinearLayout)sheet.findViewById(2131363868);
				((LinearLayout)sheet.findViewById(2131363869)).setOnClickListener(new ClickActionListener(8, activity, sheet, item));
				option2.setOnClickListener(new ImageLoadClickListener(activity, item, 1));
				option1.setOnClickListener(new ImageLoadClickListener(activity, item, 2));
				sheet.show();
				break;
			case 1:
				DocumentListAdapter adapter2 = (DocumentListAdapter)target;
				Object actionTarget = adapter2.secondary;
				ArrayList items2 = (ArrayList)adapter2.items;
				int position2 = this.position;
				SimpleDateFormat format = (SimpleDateFormat)items2.get(position2);
				PDFViewActivity activity3 = (PDFViewActivity)actionTarget;
				// The overlay mode, pending flag and edit state are set before the format is
				// stored in the static DateFormats.dateFormat. After that, every reader of that
				// field sees this choice, and the sheet held as the adapter's context is closed.
				activity3.pdfView.signatureOverlay.setMode(8);
				PDFView pdfView = activity3.pdfView;
				pdfView.signatureOverlay.pendingFlag = true;
				pdfView.setEditState(2131362014);
				DateFormats.dateFormat = (SimpleDateFormat)items2.get(position2);
				((BottomSheetDialog)adapter2.context).dismiss();
				break;
			case 2:
				BatchPageAdapter adapter3 = (BatchPageAdapter)target;
				// The batch id goes as an int extra and the clicked position as the page number,
				// so position must be a page index within that batch.
				Intent intent = new Intent(adapter3.activity, PageSliderActivity.class);
				intent.putExtra("key_document_id", (int)adapter3.batchId);
				intent.putExtra("key_page_number", this.position);
				adapter3.activity.startActivity(intent);
				break;
			default:
				// Default mode: secondary must be an OnItemActionListener, and items must hold
				// ModelFile entries with position still in range.
				DocumentListAdapter adapter4 = (DocumentListAdapter)target;
				position = this.position;
				try {
					if (false) {
						throw (IOException) null;
					}
					((OnItemActionListener)adapter4.secondary).onItemLongClick(position, (ModelFile)((ArrayList)adapter4.items).get(position));
				} catch (IOException e) {}
		}
	}
}
